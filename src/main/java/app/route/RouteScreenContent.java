/*
 * Forwards the composer and thirty captured values, in constructor order, to
 * TrackScreenKt.TrackDetailScreen. The last three arguments are p0.d_2.a0 applied to the constant
 * 1, p0.d_2.a0 applied to flags, and changed unchanged.
 */
package app.route;

import app.dto.Track;
import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.map.MapStyle;
import app.forecast.viewmodel.ForecastViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import l0.x8;

public final class RouteScreenContent implements Function2 {
    public final Track session;
    public final Context context;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function2 content;
    public final Function0 onRefresh;
    public final Function0 onSelect;
    public final Function0 onShare;
    public final DataSource settings;
    public final FailureCause prefs;
    public final List routes;
    public final List waypoints;
    public final MapStyle mapStyle;
    public final Function1 onPoint;
    public final Set expanded;
    public final Function1 onToggle;
    public final Function5 onAction;
    public final Function1 onSelectItem;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final AiPlanDto state;
    public final Function0 onExpand;
    public final ForecastViewModel theme;
    public final Function0 onEdit;
    /**
     * A boxed Boolean, so null can be stored here and is forwarded as null.
     */
    public final Boolean enabled;
    public final Function1 onChange;
    public final x8 colors;
    public final Function0 onHelp;
    /**
     * Converted through p0.d_2.a0 before the call, unlike changed.
     */
    public final int flags;
    public final int changed;

    /**
     * The thirty-first parameter, ignoredFlags, is not stored, so nothing passed there reaches
     * TrackDetailScreen. Every other value is kept as a reference.
     */
    public RouteScreenContent(Track session, Context context, Function0 onBack, Function0 onSave,
                              Function2 content, Function0 onRefresh, Function0 onSelect,
                              Function0 onShare, DataSource settings, FailureCause prefs,
                              List routes, List waypoints, MapStyle mapStyle,
                              Function1 onPoint, Set expanded, Function1 onToggle,
                              Function5 onAction, Function1 onSelectItem,
                              Function0 onDismiss, Function0 onRetry, Function0 onOpen,
                              Function0 onClose, AiPlanDto state, Function0 onExpand,
                              ForecastViewModel theme, Function0 onEdit, Boolean enabled,
                              Function1 onChange, x8 colors, Function0 onHelp, int ignoredFlags,
                              int flags, int changed) {
        this.session = session;
        this.context = context;
        this.onBack = onBack;
        this.onSave = onSave;
        this.content = content;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onShare = onShare;
        this.settings = settings;
        this.prefs = prefs;
        this.routes = routes;
        this.waypoints = waypoints;
        this.mapStyle = mapStyle;
        this.onPoint = onPoint;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.onSelectItem = onSelectItem;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.state = state;
        this.onExpand = onExpand;
        this.theme = theme;
        this.onEdit = onEdit;
        this.enabled = enabled;
        this.onChange = onChange;
        this.colors = colors;
        this.onHelp = onHelp;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The preceding cast only type-checks the integer argument: a non-Integer throws
        // ClassCastException, null throws NullPointerException, and its value does not affect the
        // call. This first conversion always starts from 1, so it does not depend on any captured
        // field.
        int isRunning = p0.d_2.a0(1);
        int flagsLocal = p0.d_2.a0(flags);
        // The argument order must match TrackDetailScreen's parameter list exactly. Several
        // neighbours share a type, such as the Function0 callbacks onRefresh, onSelect and
        // onShare, so a swap would still compile but wire the wrong action.
        TrackScreenKt.TrackDetailScreen(
                session,
                context,
                onBack,
                onSave,
                content,
                onRefresh,
                onSelect,
                onShare,
                settings,
                prefs,
                routes,
                waypoints,
                mapStyle,
                onPoint,
                expanded,
                onToggle,
                onAction,
                onSelectItem,
                onDismiss,
                onRetry,
                onOpen,
                onClose,
                state,
                onExpand,
                theme,
                onEdit,
                enabled,
                onChange,
                colors,
                onHelp,
                composer,
                isRunning,
                flagsLocal,
                changed);
        return Unit.INSTANCE;
    }
}
