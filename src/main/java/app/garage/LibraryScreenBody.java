/*
 * Two-argument composable callback that forwards its nine stored values, together with the
 * composer taken from the first argument, to GarageScreens.GarageScreen.
 */
package app.garage;

import app.data.repo.GarageRepository;
import app.data.repo.TrackRepository;

public final class LibraryScreenBody implements aa.e_2 {
    public final GarageRepository filterState;
    public final Double latitude;
    public final Double longitude;
    public final boolean nearMe;
    public final aa.a_2 onReset;
    public final aa.c_2 onPick;
    public final aa.a_2 onToggle;
    public final aa.a_2 onApply;
    public final TrackRepository settings;

    public LibraryScreenBody(
            GarageRepository filterState,
            Double latitude,
            Double longitude,
            boolean nearMe,
            aa.a_2 onReset,
            aa.c_2 onPick,
            aa.a_2 onToggle,
            aa.a_2 onApply,
            TrackRepository settings,
            int i
    ) {
        this.filterState = filterState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nearMe = nearMe;
        this.onReset = onReset;
        this.onPick = onPick;
        this.onToggle = onToggle;
        this.onApply = onApply;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument has to be a p0.p_2, because it becomes GarageScreen's composer.
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).getClass();
        // The changed value passed on is computed from the constant 1, not from the second
        // argument.
        int changed = p0.d_2.a0(1);

        GarageScreens.GarageScreen(
                filterState,
                latitude,
                longitude,
                nearMe,
                onReset,
                onPick,
                onToggle,
                onApply,
                settings,
                composer,
                changed
        );

        return n9.a0_2.a;
    }
}
