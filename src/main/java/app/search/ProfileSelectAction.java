/*
 * Applies a profile or travel-mode choice to RouteViewModel2 and keeps savedProfile as the profile
 * to return to. Variant 0 takes a profile string and remembers it only if it is not a walking
 * profile. Variant 1 takes a TravelMode and switches between "walking" and the remembered profile.
 * Any other variant remembers and applies the given profile without that check.
 */
package app.search;

import app.routing2.RoutingProfiles;
import app.routing2.TravelMode;

public final class ProfileSelectAction implements aa.c_2 {
    public final int variant;
    public final RouteViewModel2 $routeViewModel;
    public final p0.v0_2 savedProfile;

    public ProfileSelectAction(RouteViewModel2 routeViewModel2, p0.v0_2 savedProfile, int variant) {
        this.variant = variant;
        this.$routeViewModel = routeViewModel2;
        this.savedProfile = savedProfile;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String profile = (String) obj;
                ba.l_2.g(profile, "profile");
                // Walking profiles are not remembered as the last riding profile
                if (!RoutingProfiles.walkingProfiles.contains(profile)) {
                    this.savedProfile.setValue(profile);
                }
                this.$routeViewModel.setProfile(profile);
                return n9.a0_2.a;
            case 1:
                TravelMode mode = (TravelMode) obj;
                ba.l_2.g(mode, "mode");
                // Example: after variant 0 chose "road", picking WALKING applies "walking" but
                // leaves savedProfile at "road". Switching back to any other mode then applies
                // "road" again.
                if (mode == TravelMode.WALKING) {
                    this.$routeViewModel.setProfile("walking");
                } else {
                    this.$routeViewModel.setProfile((String) this.savedProfile.getValue());
                }
                break;
            default:
                String profile2 = (String) obj;
                ba.l_2.g(profile2, "profile");
                this.savedProfile.setValue(profile2);
                this.$routeViewModel.setProfile(profile2);
                return n9.a0_2.a;
        }
        return n9.a0_2.a;
    }
}
