/*
 * Common type for the shortening options; each one reports its own openRing flag.
 */
package ai.route;

public interface RouteStopOption {
    boolean isOpenRing();
}
