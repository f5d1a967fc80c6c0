/*
 * Builds, once at class load, a table indexed by ordinal that gives INVALID 1, TOO_LONG 2 and
 * ABNORMAL 3.
 */
package app.garage;

public abstract class ValidationErrorMapping {
    // Maps each ValidationError constant to its switch case index.
    public static final int[] $SwitchMap$app$garage$ValidationError;

    static {
        int[] cases = new int[ValidationError.values().length];
        // Each slot is set inside its own try. A constant missing at run time raises
        // NoSuchFieldError, leaves its slot at 0, and does not stop the others.
        try {
            cases[ValidationError.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValidationError.TOO_LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ValidationError.ABNORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$garage$ValidationError = cases;
    }
}
