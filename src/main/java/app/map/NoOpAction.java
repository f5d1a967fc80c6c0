/*
 * Implements p0.d0_2 with an a() that does nothing.
 */
package app.map;

public final class NoOpAction implements p0.d0_2 {
    @Override
    public final void a() {
    }
}
