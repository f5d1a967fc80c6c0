/*
 * Orders Scope objects by comparing their b fields with compareTo; both kinds do the same thing.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    /**
     * Shared kind-0 instance, so callers need not create their own.
     */
    public static final ScopeComparator instance = new ScopeComparator(0);

    public final int kind;

    public ScopeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Arguments that are not Scope objects fail the cast with ClassCastException.
                return ((Scope) first).b.compareTo(((Scope) second).b);
            default:
                return ((Scope) first).b.compareTo(((Scope) second).b);
        }
    }
}
