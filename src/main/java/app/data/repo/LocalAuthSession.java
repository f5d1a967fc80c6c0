/*
 * Keeps a token and sign-in state for a FavoriteSource. The String constructor stores the token,
 * puts a pa.s0_2 built from ja.o_2.p0(token) in developerModeState and wraps it with pa.b0_2 in
 * developerModeFlow. signIn and clearCache write TRUE and FALSE into that state through k, and
 * getEmail and getDisplayName return fixed text only while its value is true. isLoggedIn reads the
 * separate loggedIn field, not that state.
 */
package app.data.repo;

import android.content.Context;

import java.util.ArrayList;

public final class LocalAuthSession implements FavoriteSource {

    /**
     * Declared as Object. It holds a String with the String constructor and a Context with the map
     * constructor. getAccessToken casts it to String.
     */
    public final Object token;

    public Object developerModeState;

    public Object developerModeFlow;

    public boolean loggedIn;

    /**
     * Fills the fields with a new Object and two empty lists, and sets loggedIn to true.
     */
    public LocalAuthSession() {
        this.token = new Object();
        developerModeState = new ArrayList<>();
        developerModeFlow = new ArrayList<>();
        this.loggedIn = true;
    }

    /**
     * Stores the Context, the map and the location object in the token and state fields as given;
     * loggedIn comes from the caller.
     */
    public LocalAuthSession(final Context context, final org.maplibre.android.maps.n0_2 map, final org.maplibre.android.location.x_2 location, final boolean loggedIn) {
        this.token = context;
        this.developerModeState = map;
        this.developerModeFlow = location;
        this.loggedIn = loggedIn;
    }

    public LocalAuthSession(final String token) {
        this.loggedIn = true;
        this.token = token;
        // Signed in from the start when a non-blank token is given.
        final pa.s0_2 state = pa.h0_2.b(!ja.o_2.p0(token));
        developerModeState = state;
        // developerModeFlow wraps the same state object that signIn and clearCache update, and
        // getSignedInFlow returns it.
        developerModeFlow = new pa.b0_2(state);
    }

    @Override
    public String getEmail() {
        String value;
        // Reads the current value of the state each time, so the result changes as soon as signIn
        // or clearCache runs.
        if (((Boolean) ((pa.s0_2) this.developerModeState).getValue()).booleanValue()) {
            value = "developer@local";
        } else {
            value = null;
        }
        return value;
    }

    @Override
    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    @Override
    public String getDisplayName() {
        String value;
        if (((Boolean) ((pa.s0_2) this.developerModeState).getValue()).booleanValue()) {
            value = "Dev User";
        } else {
            value = null;
        }
        return value;
    }

    @Override
    public void clearCache() {
        ((pa.s0_2) this.developerModeState).k(null, Boolean.FALSE);
    }

    @Override
    public Object getAccessToken(final r9.d_2 continuation) {
        // Casts the token to String and returns either the token or null directly, without
        // suspending.
        final String token = (String) this.token;
        // A blank token counts as no token.
        if (!ja.o_2.p0(token)) {
            return token;
        } else {
            return null;
        }
    }

    @Override
    public Object signIn(final String s, final t9.c_2 continuation) {
        ((pa.s0_2) this.developerModeState).k(null, Boolean.TRUE);
        // Returns n9.a0_2.a right after the state is set, with no suspension.
        return n9.a0_2.a;
    }

    @Override
    public pa.b0_2 getSignedInFlow() {
        return (pa.b0_2) this.developerModeFlow;
    }
}
