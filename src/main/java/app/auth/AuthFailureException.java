/*
 * Exception that carries a code and a message, passed unchanged to FirebaseAuthException's
 * constructor.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuthException;

public final class AuthFailureException extends FirebaseAuthException {
    public AuthFailureException(String code, String message) {
        super(code, message);
    }
}
