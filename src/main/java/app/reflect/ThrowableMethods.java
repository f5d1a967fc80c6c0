/*
 * Resolves the addSuppressed handle once, at class initialization, from the public methods
 * Throwable exposes.
 */
package app.reflect;

import java.lang.reflect.Method;

/** Looks up {@code Throwable.addSuppressed(Throwable)} by reflection. */
public abstract class ThrowableMethods {
    /**
     * Null when the scan finds no matching method, so callers must check it before invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();

        Method found = null;
        for (Method method : methods) {
            if ("addSuppressed".equals(method.getName())) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Matches only the one-parameter overload whose parameter type is exactly
                // Throwable; the break keeps the first such match.
                if (parameterTypes.length == 1 && parameterTypes[0] == Throwable.class) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;

        // Scans for getSuppressed; the result is not kept.
        for (Method method : methods) {
            if ("getSuppressed".equals(method.getName())) {
                break;
            }
        }
    }
}
