/*
 * Names the three failure causes a result may carry, and $ENTRIES wraps values() once.
 */
package app.data.repo;

public enum FailureCause {
    OFFLINE,
    AUTH_EXPIRED,
    SERVER_ERROR;

    private static final u9.a_2 $ENTRIES = u2.l_2.h(values());
}
