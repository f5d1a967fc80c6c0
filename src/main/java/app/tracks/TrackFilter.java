/*
 * Lists the five filters a track list can be narrowed by, with an entries list built from
 * values().
 */
package app.tracks;

import enums.EnumEntries;

import util.DateFormat2;

public enum TrackFilter {
    ALL,
    COMMUNITY,
    FAVORITES,
    OFFLINE,
    TRASH;

    private static final EnumEntries $ENTRIES = DateFormat2.enumEntries(values());

    TrackFilter() {
    }
}
