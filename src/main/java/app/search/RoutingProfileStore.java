/*
 * Stores and exposes the selected routing profile. The constructor restores the last saved profile
 * from SharedPreferences. setProfile normalizes a new profile, saves it unless it is "direct" or a
 * walking profile, and publishes it through mutableProfile. profile refers to that same object.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import app.routing2.RoutingProfiles;

public final class RoutingProfileStore {
    private static final RoutingProfileCompanion Companion = new RoutingProfileCompanion();
    public final SharedPreferences prefs;
    public final pa.s0_2 mutableProfile;
    public final pa.s0_2 profile;

    public RoutingProfileStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("cyvedex_routing_profile", 0);
        ba.l_2.f(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        String string = sharedPreferences.getString("last_routing_profile", null);
        // A stored direct or walking profile is not restored; the default is used instead
        this.mutableProfile = pa.h0_2.b((ba.l_2.b(string, "direct") || o9.l_2.m0((Iterable) RoutingProfiles.walkingProfiles, string)) ? RoutingProfiles.normalizeProfile(null, "road") : RoutingProfiles.normalizeProfile(string, "road"));
        this.profile = this.mutableProfile;
    }

    public final void setProfile(String str) {
        ba.l_2.g(str, "profile");
        String normalizedProfile = RoutingProfiles.normalizeProfile(str, "road");
        // Only profiles the constructor would restore are saved. The published value changes in
        // every case, so a walking choice takes effect now but is not restored on the next start.
        if (!normalizedProfile.equals("direct") && !RoutingProfiles.walkingProfiles.contains(RoutingProfiles.normalizeProfile(normalizedProfile, "road"))) {
            this.prefs.edit().putString("last_routing_profile", normalizedProfile).apply();
        }
        pa.s0_2 mutableStateFlow = this.mutableProfile;
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, normalizedProfile);
    }
}
