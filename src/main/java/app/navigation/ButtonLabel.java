/*
 * Draws the label inside a button, text button, outlined button or list item, with the branch
 * chosen by stateIndex. c receives the scope, the composer and a change-flag integer; the single
 * stored object is cast to a different type in each branch, so the object given to the constructor
 * must fit its index or the cast throws ClassCastException. Every branch passes its scope with a
 * label such as "$this$Button" to ba.l_2.g, then either skips or draws, and returns n9.a0_2.a.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import app.core.AppUtils;
import app.data.repo.FavoriteSource;
import app.dto.TrackDto;
import app.forecast.viewmodel.LoadState;
import app.forecast.viewmodel.WeatherUiState;
import app.garage.FormState;
import app.garage.RideComposables;
import app.map3.BearingMath;
import app.route.ui.TaggedDecoder;
import app.ui.compose.ComposeLogs;

import com.cyvedex.app.R;

import java.time.LocalDate;
import java.util.List;

import l0.r4_2;
import l0.s6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class ButtonLabel implements aa.f_2 {
    public final int stateIndex;
    /**
     * Type expected per index: 0 MapUiState, 1 nullable Long, 2 Integer resource id, 3 FormState,
     * 4 p0.j2_2 holding a LocalDate, 5 String, 6 TrackDto, 7 FavoriteSource, any other
     * WeatherUiState.
     */
    public final Object weatherViewModel;

    public ButtonLabel(Object weatherViewModel, int stateIndex) {
        this.stateIndex = stateIndex;
        this.weatherViewModel = weatherViewModel;
    }

    @Override
    public final Object c(Object i, Object i2, Object changed) {
        // each index renders the content of a different button or list item
        switch (stateIndex) {
            case 0: {
                w.q0_2 $this$Button = (w.q0_2) i;
                p0.p_2 composer = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                ba.l_2.g($this$Button, "$this$Button");
                // Each branch skips drawing only when the flag integer masked with 0x11 equals 16
                // (for example 0x30, since 0x30 & 0x11 = 0x10) and composer.D() returns true.
                if ((intValue & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else if (((MapUiState) weatherViewModel).rerouting) {
                    composer.W(861361850);
                    b1.o_2 indicatorModifier = androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 16);
                    s6_2.a(2, 0, 438, 24, FollowScreenKt.onPrimaryColor, 0L, indicatorModifier, composer);
                    composer.q(false);
                } else {
                    composer.W(861625908);
                    String rerouteText = BuildProfileScreens.getStringRes(R.string.follow_action_reroute, composer);
                    x9_2.b(rerouteText, null, 0L, u3.c_2.o(14), o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                    composer.q(false);
                }
                return n9.a0_2.a;
            }
            case 1: {
                w.q0_2 buttonScope = (w.q0_2) i;
                p0.p_2 content = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                ba.l_2.g(buttonScope, "$this$Button");
                if ((intValue & 0x11) == 16 && content.D()) {
                    content.R();
                } else {
                    Long l = (Long) weatherViewModel;
                    content.W(1042179394);
                    String aiErrorRetry;
                    // A null Long falls back to the ai_generate label; otherwise
                    // ai_error_retry_after is formatted with the value, for example 30.
                    if (l == null) {
                        aiErrorRetry = null;
                    } else {
                        aiErrorRetry = BuildProfileScreens.getStringWithArgs(R.string.ai_error_retry_after, new Object[]{l.longValue()}, content);
                    }
                    content.q(false);
                    // Both keyed groups are opened and closed whether or not the Long is null, so
                    // the call sequence is the same on every pass.
                    content.W(1042178845);
                    String generate = aiErrorRetry == null ? BuildProfileScreens.getStringRes(R.string.ai_generate, content) : aiErrorRetry;
                    content.q(false);
                    j2.n0_2 labelStyle = ((wa_2) content.l(ya_2.a)).h;
                    x9_2.b(generate, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, labelStyle, content, 196608, 0, 65502);
                }
                return n9.a0_2.a;
            }
            case 2: {
                w.q0_2 TextButton = (w.q0_2) i;
                p0.p_2 composer = (p0.p_2) i2;
                int textButtonLabel = ((Number) changed).intValue();
                ba.l_2.g(TextButton, "$this$TextButton");
                if ((textButtonLabel & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // The stored Integer must be non-null, since it is unboxed as the resource id;
                    // the text color comes from field j of the value read via l0.t1_2.a.
                    String confirmButton = BuildProfileScreens.getStringRes((Integer) weatherViewModel, composer);
                    long flagtext = ((l0.q1_2) composer.l(l0.t1_2.a)).j;
                    x9_2.b(confirmButton, null, flagtext, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return n9.a0_2.a;
            }
            case 3: {
                w.q0_2 Button = (w.q0_2) i;
                p0.p_2 applyButton = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                ba.l_2.g(Button, "$this$Button");
                if ((intValue & 0x11) == 16 && applyButton.D()) {
                    applyButton.R();
                } else {
                    // submitting picks ride_applying, otherwise ride_apply; each goes through
                    // ComposeLogs.stringInGroup with its own key.
                    String applyText = ((FormState) weatherViewModel).submitting
                            ? ComposeLogs.stringInGroup(applyButton, 1238788671, R.string.ride_applying, applyButton, false)
                            : ComposeLogs.stringInGroup(applyButton, 1238895714, R.string.ride_apply, applyButton, false);
                    x9_2.b(applyText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, applyButton, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 4: {
                w.q0_2 applyButton = (w.q0_2) i;
                p0.p_2 slotTable = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                ba.l_2.g(applyButton, "$this$TextButton");
                if ((intValue & 0x11) == 16 && slotTable.D()) {
                    slotTable.R();
                } else {
                    p0.j2_2 interactionData = (p0.j2_2) weatherViewModel;
                    List list = RideComposables.presets;
                    // The p0.j2_2 value must hold a LocalDate; it is formatted with
                    // RideComposables.dateFormatter and shown as is.
                    String formatted = ((LocalDate) interactionData.getValue()).format(RideComposables.dateFormatter);
                    ba.l_2.f(formatted, "format(...)");
                    x9_2.b(formatted, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, slotTable, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 5: {
                w.q0_2 outlinedButton = (w.q0_2) i;
                p0.p_2 addWaypointText = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                ba.l_2.g(outlinedButton, "$this$OutlinedButton");
                if ((intValue & 0x11) == 16 && addWaypointText.D()) {
                    addWaypointText.R();
                } else {
                    // The stored String is shown unchanged as the label.
                    x9_2.b((String) weatherViewModel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, addWaypointText, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 6: {
                w.q0_2 buttonScope = (w.q0_2) i;
                p0.p_2 composer = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                TrackDto track = (TrackDto) weatherViewModel;
                ba.l_2.g(buttonScope, "$this$Button");
                if ((intValue & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // A profile matched by ja.v_2.U (flag true) against "walking" or "foot" gets
                    // the walk icon; any other profile, for example "gravel", gets the bike icon.
                    boolean cycling = !ja.v_2.U(track.profile, "walking", true) && !ja.v_2.U(track.profile, "foot", true);
                    r4_2.b(cycling ? AppUtils.getDirectionsBikeIcon() : TaggedDecoder.getDirectionsWalkIcon(), null, androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 18), 0L, composer, 432, 8);
                    // w.c_2.a with c_2.r(8) separates the 18 icon from the a11y_follow_route text.
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), composer);
                    String followText = BuildProfileScreens.getStringRes(R.string.a11y_follow_route, composer);
                    x9_2.b(followText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 7: {
                androidx.compose.foundation.lazy.a_2 item = (androidx.compose.foundation.lazy.a_2) i;
                p0.p_2 accountRow = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                FavoriteSource src = (FavoriteSource) weatherViewModel;
                ba.l_2.g(item, "$this$item");
                if ((intValue & 0x11) == 16 && accountRow.D()) {
                    accountRow.R();
                } else {
                    // The account section header is drawn first, then the summary built from the
                    // FavoriteSource's id, account key and syncing flag.
                    String stringRes = BuildProfileScreens.getStringRes(R.string.settings_account_section, accountRow);
                    BearingMath.sectionHeader(stringRes, accountRow, 0);
                    BearingMath.accountSummary(src.getSourceId(), src.getAccountKey(), src.isSyncing(), accountRow, 0);
                }
                return n9.a0_2.a;
            }
            default: {
                w.q0_2 outlinedButtonScope = (w.q0_2) i;
                p0.p_2 refreshText = (p0.p_2) i2;
                int intValue = ((Number) changed).intValue();
                ba.l_2.g(outlinedButtonScope, "$this$OutlinedButton");
                if ((intValue & 0x11) == 16 && refreshText.D()) {
                    refreshText.R();
                } else {
                    // Index 8 or any other unmatched index ends here; LOADING shows
                    // weather_computing, every other status weather_compute.
                    String refreshText2 = BuildProfileScreens.getStringRes(((WeatherUiState) weatherViewModel).status == LoadState.LOADING ? R.string.weather_computing : R.string.weather_compute, refreshText);
                    long modifier2 = 0L;
                    x9_2.b(refreshText2, null, modifier2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, refreshText, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
        }
    }
}
