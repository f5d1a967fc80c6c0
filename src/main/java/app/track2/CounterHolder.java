/*
 * Holds one public, mutable and nullable Integer count with no behaviour.
 */
package app.track2;

public final class CounterHolder {
    public Integer count;
}
