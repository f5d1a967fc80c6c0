/*
 * Names the four sources a result may report, and $ENTRIES wraps values() once.
 */
package app.data.repo;

public enum DataSource {
    NETWORK,
    CACHE,
    OFFLINE,
    DEMO;

    private static final u9.a_2 $ENTRIES = u2.l_2.h(values());
}
