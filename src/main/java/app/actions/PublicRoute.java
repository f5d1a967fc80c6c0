/*
 * Holds the slug from a web link whose chosen segment is "r", one of the targets DeepLinkScreen
 * hands to RouteCoroutine. Equality and hashing go by the slug alone, so two links with the same
 * slug compare equal.
 */
package app.actions;

import p.z0_2;

public final class PublicRoute implements DeepLinkTarget {
    public final String slug;

    public PublicRoute(String slug) {
        this.slug = slug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicRoute)) {
            return false;
        }
        if (!ba.l_2.b(this.slug, ((PublicRoute) obj).slug)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return z0_2.g("PublicRoute(slug=", this.slug, ")");
    }
}
