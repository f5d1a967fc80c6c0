/*
 * Composable text body for route dialogs, where kind chooses which subtype of RouteDialogState the
 * source is read as. Kind 0 shows the message of an ErrorMessage. Any other kind formats
 * route_offline_budget_body with the estimated tile count of a BudgetExceeded. Each branch either
 * emits one text call or hands control to composer.R().
 */
package app.route;

import app.build.screen.BuildProfileScreens;

import com.cyvedex.app.R;

import l0.x9_2;

public final class RouteDialogText implements aa.e_2 {
    public final int kind;
    public final RouteDialogState source;

    public RouteDialogText(RouteDialogState dialogState, int i) {
        kind = i;
        source = dialogState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                p0.p_2 composer = (p0.p_2) composerArg;
                // If changedArg has low bits 2 (for example 6 & 3 = 2) and composer.D() is true,
                // no text is emitted and composer.R() runs instead.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    // The source is cast to ErrorMessage, so kind 0 must be paired with that
                    // subtype or a ClassCastException is thrown.
                    x9_2.b(((ErrorMessage) source).message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return n9.a0_2.a;
            }
            default: {
                p0.p_2 composer = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    // Every kind other than 0 ends up here and casts the source to BudgetExceeded.
                    // Its estimatedTiles value is the only format argument.
                    x9_2.b(BuildProfileScreens.getStringWithArgs(R.string.route_offline_budget_body, new Object[]{((BudgetExceeded) source).estimatedTiles}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return n9.a0_2.a;
            }
        }
    }
}
