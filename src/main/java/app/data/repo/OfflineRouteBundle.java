/*
 * Bundles one offline route: its track id and name, the raw track JSON, the cue list and an
 * optional TrackDto. The constructor checks trackId, trackName and cues but not trackJson or
 * track, so those two may be null. equals, hashCode and toString all cover the same five fields,
 * so equal bundles hash equally.
 */
package app.data.repo;

import app.dto.TrackDto;

import java.util.List;

public final class OfflineRouteBundle {
    public final List cues;
    public final String trackId;
    public final String trackJson;
    public final String trackName;
    public final TrackDto track;

    public OfflineRouteBundle(String str, String str2, String str3, List list, TrackDto trackDto) {
        ba.l_2.g(str, "trackId");
        ba.l_2.g(str2, "trackName");
        ba.l_2.g(list, "cues");
        this.trackId = str;
        this.trackName = str2;
        this.trackJson = str3;
        this.cues = list;
        this.track = trackDto;
    }

    @Override
    public final String toString() {
        String str = this.trackId;
        String str2 = this.trackName;
        String str3 = this.trackJson;
        List list = this.cues;
        TrackDto trackDto = this.track;
        StringBuilder sb = new StringBuilder();
        sb.append("OfflineRouteBundle(trackId=");
        sb.append(str);
        sb.append(", trackName=");
        sb.append(str2);
        sb.append(", trackJson=");
        sb.append(str3);
        sb.append(", cues=");
        sb.append(list);
        sb.append(", track=");
        sb.append(trackDto);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Seeds with trackId's hash times 31, then folds in trackName, trackJson and cues through
        // the a3.a_2 helpers with multiplier 31.
        int prefixHash = a3.a_2.g(a3.a_2.g(this.trackId.hashCode() * 31, 31, this.trackName), 31, this.trackJson);
        int listHash = a3.a_2.h(this.cues, prefixHash, 31);
        // A null track adds 0 instead of calling hashCode.
        return (this.track == null ? 0 : this.track.hashCode()) + listHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineRouteBundle)) {
            return false;
        }
        OfflineRouteBundle offlineRouteBundle = (OfflineRouteBundle) obj;
        // Compares the fields in constructor order and stops at the first mismatch, so the cue
        // lists are compared only when id, name and JSON already match.
        return ba.l_2.b(this.trackId, offlineRouteBundle.trackId) && ba.l_2.b(this.trackName, offlineRouteBundle.trackName) && ba.l_2.b(this.trackJson, offlineRouteBundle.trackJson) && ba.l_2.b(this.cues, offlineRouteBundle.cues) && ba.l_2.b(this.track, offlineRouteBundle.track);
    }
}
