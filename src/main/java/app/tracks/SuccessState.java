/*
 * Carries the loaded form of the tracks state: the track items, profiles and selection, the active
 * filter, the near-me flag, per-track distances, data source, paging offset, an optional failure
 * cause and a loading flag. It is an immutable value object whose equality, hash and text form
 * cover all ten fields, so a changed state is detected by comparing whole objects.
 */
package app.tracks;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;

import java.util.List;
import java.util.Map;

public final class SuccessState implements TracksState {
    public final List items;
    public final List profiles;
    public final String selectedProfile;
    public final TrackFilter filterMode;
    public final boolean nearMeOnly;
    public final Map distancesKm;
    public final DataSource source;
    /**
     * Null when no further page offset is held; it counts as 0 in the hash.
     */
    public final Integer nextOffset;
    /**
     * Optional; a null cause also hashes as 0.
     */
    public final FailureCause cause;
    public final boolean isLoading;

    public SuccessState(List items, List profiles, String selectedProfile, TrackFilter filterMode, boolean nearMeOnly, Map distancesKm, DataSource source, Integer nextOffset, FailureCause cause, boolean isLoading) {
        ba.l_2.g(items, "items");
        ba.l_2.g(filterMode, "filterMode");
        ba.l_2.g(source, "source");
        this.items = items;
        this.profiles = profiles;
        this.selectedProfile = selectedProfile;
        this.filterMode = filterMode;
        this.nearMeOnly = nearMeOnly;
        this.distancesKm = distancesKm;
        this.source = source;
        this.nextOffset = nextOffset;
        this.cause = cause;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessState) {
                SuccessState successState = (SuccessState) obj;
                // Fields are compared in declaration order; filterMode, source and cause are enums
                // and are compared by identity, and the three nullable fields go through the same
                // null-tolerant check as items.
                if (ba.l_2.b(this.items, successState.items) && this.profiles.equals(successState.profiles) && ba.l_2.b(this.selectedProfile, successState.selectedProfile) && this.filterMode == successState.filterMode && this.nearMeOnly == successState.nearMeOnly && this.distancesKm.equals(successState.distancesKm) && this.source == successState.source && ba.l_2.b(this.nextOffset, successState.nextOffset) && this.cause == successState.cause && this.isLoading == successState.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order, multiplying the running value by 31
        // before each next field is added, matching the fields that equals compares.
        int profilesHash = a3.a_2.h(this.profiles, this.items.hashCode() * 31, 31);
        String selected = this.selectedProfile;
        int hash = (this.source.hashCode() + ((this.distancesKm.hashCode() + p.z0_2.b((this.filterMode.hashCode() + ((profilesHash + (selected == null ? 0 : selected.hashCode())) * 31)) * 31, 31, this.nearMeOnly)) * 31)) * 31;
        Integer offset = this.nextOffset;
        int hashWithOffset = (hash + (offset == null ? 0 : offset.hashCode())) * 31;
        FailureCause failureCause = this.cause;
        // isLoading is added last without a further multiply, so it only shifts the hash by
        // Boolean.hashCode (1231 for true, 1237 for false).
        return Boolean.hashCode(this.isLoading) + ((hashWithOffset + (failureCause != null ? failureCause.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Success(items=" + this.items + ", profiles=" + this.profiles + ", selectedProfile=" + this.selectedProfile + ", filterMode=" + this.filterMode + ", nearMeOnly=" + this.nearMeOnly + ", distancesKm=" + this.distancesKm + ", source=" + this.source + ", nextOffset=" + this.nextOffset + ", cause=" + this.cause + ", isLoading=" + this.isLoading + ")";
    }
}
