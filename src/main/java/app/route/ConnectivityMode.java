/*
 * Lists the two connectivity modes, roaming and cellular, with a static entries holder built once
 * from values().
 */
package app.route;

public enum ConnectivityMode {
    ROAMING,
    CELLULAR;

    private static final u9.a_2 $ENTRIES = u2.l_2.h(values());
}
