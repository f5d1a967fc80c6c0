/*
 * Three tabs, in the order MAP, TRACKS, MORE; ENTRIES is built once from values().
 */
package app.map2;

public enum MapTab {
    MAP,
    TRACKS,
    MORE;

    private static final u9.a_2 ENTRIES = u2.l_2.h(values());
}
