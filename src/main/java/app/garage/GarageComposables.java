/*
 * Supplies small label and icon bodies for garage screens that take no receiver scope. The index
 * fixed at construction picks which body invoke draws, and eight shared singletons cover indices 0
 * to 7. Each call casts the composer, then either skips the group or draws one Text or back-arrow
 * Icon. Resource strings go through BuildProfileScreens.getStringRes; the rest are English
 * literals. GarageComposableLambdas wraps three of the singletons.
 */
package app.garage;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.lang.Unit;
import app.runtime.Composer;
import app.ui.compose.TracksUiKt;
import app.ui.material.IconKt;
import app.ui.material.TextKt;
import functions.Function2;

public final class GarageComposables implements Function2 {
    /**
     * Only 0 to 6 reach a named case. Any other value, including 7 and any negative, draws the
     * removal warning in the default branch.
     */
    public final int index;
    public static final GarageComposables logRideContent = new GarageComposables(0);
    public static final GarageComposables navBackContent = new GarageComposables(1);
    public static final GarageComposables rideDistanceContent = new GarageComposables(2);
    public static final GarageComposables garageTitleContent = new GarageComposables(3);
    public static final GarageComposables addBikeContent = new GarageComposables(4);
    /**
     * emptyContent (5) never draws anything, in either branch of its skip test.
     */
    public static final GarageComposables emptyContent = new GarageComposables(5);
    /**
     * Indices 1 and 6 draw the same back-arrow icon as separate instances.
     */
    public static final GarageComposables navBackButtonContent = new GarageComposables(6);
    public static final GarageComposables removeBikeWarningContent = new GarageComposables(7);

    public GarageComposables(int i) {
        this.index = i;
    }

    /**
     * changedArg must be a non-null Number and composerArg a Composer, or the casts and intValue
     * throw before anything is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case skips drawing when its inputs are unchanged and the composer allows skipping.
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The skip test shared by every case, worked through: changed 2 gives 2 & 3 =
                    // 2 and skips when composer.getSkipping() is true, and changed 6 also gives 2
                    // and skips. Changed 0, 1 and 3 give other values and draw.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.garage_log_ride, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Both the arrow image and the nav_back string are fetched again on every
                        // pass that is not skipped.
                        IconKt.Icon(TracksUiKt.getArrowBackIcon(), BuildProfileScreens.getStringRes(R.string.nav_back, composer), null, 0L, composer, 0, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.ride_distance_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(BuildProfileScreens.getStringRes(R.string.garage_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same literal as the add-bike button labels in GarageButtonComposables,
                        // but drawn with no button scope. Literal texts pass 6 after the composer,
                        // and resource texts pass 0.
                        TextKt.Text("Add bike", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        // There is no else branch, so when not skipping, this case returns without
                        // emitting any content.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Identical to case 1; changing one leaves the other as it is.
                        IconKt.Icon(TracksUiKt.getArrowBackIcon(), BuildProfileScreens.getStringRes(R.string.nav_back, composer), null, 0L, composer, 0, 12);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A fixed English warning, not taken from resources like the title and
                        // back-label cases.
                        TextKt.Text("This bike will be removed from your garage.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
