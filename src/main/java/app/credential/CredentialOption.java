/*
 * Subclass of r3.j_2 that forwards type, priority and bundle to its constructor unchanged.
 */
package app.credential;

import android.os.Bundle;

import r3.j_2;

public final class CredentialOption extends j_2 {
    public CredentialOption(String type, int priority, Bundle bundle) {
        super(type, priority, bundle);
    }
}
