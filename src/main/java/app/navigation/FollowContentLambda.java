/*
 * Three-argument callback holding one zero-argument block and a kind chosen at construction; c()
 * passes that block to one of four composables, using the composer received as the second
 * argument. Kind 0 passes it to u6_2.b with a shape, elevation, colours, a two-colour border and
 * padding; kind 1 passes it to u6_2.k with ComponentPalette.iconContent; kind 2 passes it to
 * TracksUiKt.actionButton; any other kind passes it to BearingMath.itemButton.
 */
package app.navigation;

import app.garage.ComponentPalette;
import app.map3.BearingMath;
import app.ui.compose.TracksUiKt;
import i1.y_2;
import l0.u6_2;
import o7.AppColors;

public final class FollowContentLambda implements aa.f_2 {
    public final int kind;
    public final aa.a_2 block;

    public FollowContentLambda(aa.a_2 function0, int kind) {
        this.kind = kind;
        this.block = function0;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        aa.a_2 function0 = this.block;
        // Any kind other than 0, 1 or 2 takes the default branch.
        switch (kind) {
            case 0:
                p.q_2 AnimatedVisibility = (p.q_2) obj;
                p0.p_2 _this = (p0.p_2) obj2;
                ((Number) obj3).intValue();
                ba.l_2.g(AnimatedVisibility, "$this$AnimatedVisibility");
                c0.d_2 shape = c0.e_2.a(20);
                l0.g0_2 elevation = l0.c0_2.b(30, 0);
                l0.b0_2 colors = l0.c0_2.a(NavHudComponents.surfaceColor, AppColors.contentColor, 0L, 0L, _this, 12);
                // The two colours placed in colorIn become the brush of a border of width 1.
                y_2[] colorIn = new y_2[2];
                long firstColor = i1.p0_2.c(1728053247);
                colorIn[0] = new y_2(firstColor);
                long secondColor = i1.p0_2.c(654311423);
                colorIn[1] = new y_2(secondColor);
                r.m_2 border = new r.m_2((float) 1, m6.d_2.m(o9.m_2.b0(colorIn)));
                b1.o_2 heightModifier = androidx.compose.foundation.layout.c_2.f(b1.l_2.a, 48);
                x0.a_2 iconSlot = FollowComposables3.iconSlot;
                u6_2.b(function0, heightModifier, false, shape, colors, elevation, border, new w.k0_2(16, 8, 16, 8), iconSlot, _this, 819462192, 260);
                return n9.a0_2.a;
            case 1:
                w.q0_2 TopAppBar = (w.q0_2) obj;
                p0.p_2 _this2 = (p0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                ba.l_2.g(TopAppBar, "$this$TopAppBar");
                // The block is rendered unless changed masked with 17 equals 16 and D() returns
                // true, in which case R() is called instead; for example, changed 16 with D() true
                // takes the R() path, while changed 17 or 0 always renders.
                if ((changed & 17) != 16 || !_this2.D()) {
                    u6_2.k(function0, null, false, null, null, null, ComponentPalette.iconContent, _this2, 805306368, 510);
                } else {
                    _this2.R();
                }
                return n9.a0_2.a;
            case 2:
                androidx.compose.foundation.lazy.a_2 item = (androidx.compose.foundation.lazy.a_2) obj;
                p0.p_2 _this3 = (p0.p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                ba.l_2.g(item, "$this$item");
                // Same flag test as kind 1, guarding TracksUiKt.actionButton.
                if ((changed2 & 17) != 16 || !_this3.D()) {
                    TracksUiKt.actionButton(function0, _this3, 0);
                } else {
                    _this3.R();
                }
                return n9.a0_2.a;
            default:
                androidx.compose.foundation.lazy.a_2 item2 = (androidx.compose.foundation.lazy.a_2) obj;
                p0.p_2 _this4 = (p0.p_2) obj2;
                int changed3 = ((Number) obj3).intValue();
                ba.l_2.g(item2, "$this$item");
                // Same flag test again, guarding BearingMath.itemButton.
                if ((changed3 & 17) != 16 || !_this4.D()) {
                    BearingMath.itemButton(function0, _this4, 0);
                } else {
                    _this4.R();
                }
                return n9.a0_2.a;
        }
    }
}
