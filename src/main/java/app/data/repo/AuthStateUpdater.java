/*
 * Derives a signed-in flag from the FirebaseAuth field f and the service's token, and pushes it
 * into the service's authState holder.
 */
package app.data.repo;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateUpdater {

    public final CountryPackService service;

    public AuthStateUpdater(CountryPackService countryPackService) {
        this.service = countryPackService;
    }

    public final void updateAuthState(FirebaseAuth firebaseAuth) {
        pa.s0_2 mutableStateFlow = (pa.s0_2) this.service.authState;
        Boolean bool = (firebaseAuth.f != null) || (((String) this.service.token) != null) ? Boolean.TRUE : Boolean.FALSE;
        // Throws a NullPointerException if authState is null, before k is reached.
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, bool);
    }
}
