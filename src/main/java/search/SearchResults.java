/*
 * Value holder for a list of geocoding features that implements DownloadItem. Its equality, hash
 * code and text form all derive from the features list alone.
 */
package search;

import java.util.ArrayList;

public final class SearchResults implements DownloadItem {
    public final ArrayList features;

    public SearchResults(ArrayList features) {
        this.features = features;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the object is equal only to another
        // SearchResults whose features list is equal element by element, in the same order.
        if (this != other) {
            boolean same = false;
            if (other instanceof SearchResults) {
                SearchResults results = (SearchResults) other;
                if (this.features.equals(results.features)) {
                    same = true;
                }
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.features.hashCode();
    }

    @Override
    public final String toString() {
        return "Results(features=" + this.features + ")";
    }
}
