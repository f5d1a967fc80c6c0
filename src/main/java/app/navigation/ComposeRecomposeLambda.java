/*
 * Wraps one of four composable calls in a Function2 so it can be invoked later with a composer.
 * kind selects the call. Cases 0 to 2 cast content to their single argument and pass changedFlags
 * with bit 1 set as the changed value. The fourth case passes changedFlags itself as the first
 * argument of MapDialogs.PlacesDialog. Each call returns n9.Unit.a.
 */
package app.navigation;

import app.ai.route.AiRoutePanels;
import app.build.screen.BuildProfileScreens;
import app.map2.MapDialogs;
import app.search.RouteDisplayStats;
import functions.Function0;
import functions.Function2;

import java.util.List;

public final class ComposeRecomposeLambda implements Function2 {
    public final Object content;
    public final int changedFlags;

    public final int kind;

    /**
     * kind comes from the third argument. Values 0 to 2 select the three single-argument calls,
     * and anything else falls to the dialog branch.
     */
    public ComposeRecomposeLambda(Object content, int changedFlags, int test) {
        this.kind = test;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind to 3 and stores flags in changedFlags. The default branch passes it to
     * PlacesDialog as data, not as changed flags.
     */
    public ComposeRecomposeLambda(int flags, int unused, Function0 content) {
        this.kind = 3;
        this.changedFlags = flags;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object i2) {
        switch (kind) {
            case 0: {
                NavigatingState hud = (NavigatingState) content;
                p0.p_2 composer0 = (p0.p_2) composer;
                ((Integer) i2).intValue();
                // Bit 1 is forced on before p0.d_2.a0; for example, changedFlags 6 becomes 7.
                // Cases 1 and 2 do the same.
                int changedFlags = p0.d_2.a0(this.changedFlags | 1);
                FollowScreenKt.NavigationInstruction(hud, composer0, changedFlags);
                break;
            }
            case 1: {
                RouteDisplayStats routeStats = (RouteDisplayStats) content;
                p0.p_2 composer9 = (p0.p_2) composer;
                ((Integer) i2).intValue();
                int changed = p0.d_2.a0(this.changedFlags | 1);
                BuildProfileScreens.BuildStatsRow(routeStats, composer9, changed);
                break;
            }
            case 2: {
                List items = (List) this.content;
                p0.p_2 composer1 = (p0.p_2) composer;
                ((Integer) i2).intValue();
                int changed1 = p0.d_2.a0(this.changedFlags | 1);
                AiRoutePanels.showEditHistory(items, composer1, changed1);
                break;
            }
            default: {
                Function0 dialog = (Function0) this.content;
                p0.p_2 composer3 = (p0.p_2) composer;
                ((Integer) i2).intValue();
                // This branch uses a fixed 1 as its changed value, because changedFlags already
                // went to the dialog.
                int integer = p0.d_2.a0(1);
                MapDialogs.PlacesDialog(this.changedFlags, dialog, composer3, integer);
                break;
            }
        }
        return n9.Unit.a;
    }
}
