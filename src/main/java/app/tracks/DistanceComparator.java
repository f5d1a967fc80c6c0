/*
 * Orders two objects by casting each and comparing the Double held in its b field.
 */
package app.tracks;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return j0.b_2.T((Double) ((n9.k_2) obj).b, (Double) ((n9.k_2) obj2).b);
    }
}
