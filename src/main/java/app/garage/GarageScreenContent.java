/*
 * A two-argument callback that calls u6_2.j with the captured snackbar host state, two nulls and
 * the flags 6 and 6, unless skipping is allowed. The id chooses among three switch branches whose
 * bodies are identical.
 */
package app.garage;

import l0.u6_2;
import l0.x8;

public final class GarageScreenContent implements aa.e_2 {
    public final int id;
    public final x8 snackbarHostState;

    public GarageScreenContent(x8 x8Var, int i) {
        this.id = i;
        this.snackbarHostState = x8Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                // skip when nothing changed and the composer can reuse the previous output
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    u6_2.j(this.snackbarHostState, null, null, composer, 6, 6);
                    break;
                } else {
                    composer.R();
                    break;
                }
            case 1:
                p0.p_2 composer2 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.D()) {
                    u6_2.j(this.snackbarHostState, null, null, composer2, 6, 6);
                    break;
                } else {
                    composer2.R();
                    break;
                }
            // Ids other than 0 and 1 use this branch, with the same effect.
            default:
                p0.p_2 composer3 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.D()) {
                    u6_2.j(this.snackbarHostState, null, null, composer3, 6, 6);
                    break;
                } else {
                    composer3.R();
                    break;
                }
        }
        return n9.a0_2.a;
    }
}
