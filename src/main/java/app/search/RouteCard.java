/*
 * Wraps a BuildSheet in a j9.a surface: the modifier is widened, bounded by maxHeight, run through
 * an animation wrapper, given top corners of 28, AppColors.surfaceColor and a 1-wide border from
 * AppColors.borderBrush. All other fields are forwarded to the BuildSheet constructor by position,
 * not by name. For example `visible` lands in BuildSheet.expanded and decides which content is
 * shown, `expanded` lands in hasRoute, `enabled` in loading, selectedItem in filter, onClick in
 * onToggle and onSelect in onClick. A new BuildSheet is built on each pass that is not skipped.
 */
package app.search;

import java.util.List;
import java.util.Map;

import app.settings.TextSizeHolder;
import app.theme.AppColors;

import l0.j9;

public final class RouteCard implements aa.e_2 {
    public final b1.o_2 modifier;
    public final float maxHeight;
    public final boolean visible;
    public final aa.a_2 onClick;
    public final List items;
    public final RouteDisplayStats selectedItem;
    public final boolean enabled;
    public final boolean compact;
    public final boolean dark;
    public final boolean expanded;
    public final String title;
    public final aa.c_2 onSelect;
    public final aa.a_2 onBack;
    public final aa.a_2 onMap;
    public final aa.a_2 onShare;
    public final Map extras;
    public final TextSizeHolder sortOrder;
    public final aa.a_2 onRemove;
    public final aa.a_2 onEdit;
    public final aa.c_2 onRefresh;
    public final aa.c_2 onRetry;
    public final aa.a_2 onOpen;
    public final aa.a_2 onClose;
    public final aa.a_2 onDismiss;
    public final aa.c_2 onConfirm;
    public final aa.a_2 onCancel;
    public final aa.a_2 onNavigate;
    public final aa.a_2 content;
    public final aa.e_2 sheetContent;

    public RouteCard(b1.o_2 modifier, float maxHeight, boolean visible, aa.a_2 onClick, List items, RouteDisplayStats selectedItem, boolean enabled, boolean compact, boolean dark, boolean expanded, String title, aa.c_2 onSelect, aa.a_2 onBack, aa.a_2 onMap, aa.a_2 onShare, Map extras, TextSizeHolder sortOrder, aa.a_2 onRemove, aa.a_2 onEdit, aa.c_2 onRefresh, aa.c_2 onRetry, aa.a_2 onOpen, aa.a_2 onClose, aa.a_2 onDismiss, aa.c_2 onConfirm, aa.a_2 onCancel, aa.a_2 onNavigate, aa.a_2 content, aa.e_2 sheetContent) {
        this.modifier = modifier;
        this.maxHeight = maxHeight;
        this.visible = visible;
        this.onClick = onClick;
        this.items = items;
        this.selectedItem = selectedItem;
        this.enabled = enabled;
        this.compact = compact;
        this.dark = dark;
        this.expanded = expanded;
        this.title = title;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onMap = onMap;
        this.onShare = onShare;
        this.extras = extras;
        this.sortOrder = sortOrder;
        this.onRemove = onRemove;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onNavigate = onNavigate;
        this.content = content;
        this.sheetContent = sheetContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Same skip rule as the sheet body: flags with low bits 2 together with composer.D()
        // returning true lead to composer.R() and no surface.
        if ((intValue & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            // maxHeight is passed as the second bound, with 0.0F as the first, after a 1.0
            // fraction has been applied to the caller's modifier.
            b1.o_2 animatedModifier = androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(this.modifier, 1.0F), 0.0F, this.maxHeight, 1));
            float cornerRadius = 28;
            // Both corner arguments are 28, so only the two corners that c0.e_2.b targets are
            // rounded.
            c0.d_2 topCorners = c0.e_2.b(cornerRadius, cornerRadius);
            long surfaceColor = AppColors.surfaceColor;
            i1.h0_2 borderBrush = AppColors.borderBrush;
            r.m_2 border = new r.m_2(1, borderBrush);
            float elevation = 0;
            // The content lambda is made through x0.f_2.b under key -878250320. Elevation 0 and
            // the border are passed to j9.a together with the numeric flag arguments.
            j9.a(animatedModifier, topCorners, surfaceColor, 0L, 0.0F, elevation, border, x0.f_2.b(-878250320, new BuildSheet(this.visible, this.onClick, this.items, this.selectedItem, this.enabled, this.compact, this.dark, this.expanded, this.title, this.onSelect, this.onBack, this.onMap, this.onShare, this.extras, this.sortOrder, this.onRemove, this.onEdit, this.onRefresh, this.onRetry, this.onOpen, this.onClose, this.onDismiss, this.onConfirm, this.onCancel, this.onNavigate, this.content, this.sheetContent), composer), composer, 12779520, 24);
        }
        return n9.a0_2.a;
    }
}
