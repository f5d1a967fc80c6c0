/*
 * Declares one getter that returns a provider id string.
 */
package app.auth;

public interface ProviderIdentifiable {
    String getProviderId();
}
