/*
 * Built once at class load: CRITICAL, WARNING and OK get 1, 2 and 3, and any other ordinal keeps
 * 0.
 */
package app.garage;

import app.status.ServiceStatus;

// Maps each status constant to its case index for switches over ServiceStatus.
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$status$ServiceStatus;

    static {
        int[] mapping = new int[ServiceStatus.values().length];
        // A constant absent at run time raises NoSuchFieldError, which leaves its slot at 0 rather
        // than failing setup.
        try {
            mapping[ServiceStatus.CRITICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceStatus.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceStatus.OK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$status$ServiceStatus = mapping;
    }
}
