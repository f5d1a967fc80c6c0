package app.map;

import app.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.geometry.LatLng;

/**
 * Map click listener whose behaviour is selected by [kind]:
 * 0 passes the clicked coordinates to a provided callback, 1 runs a provided action without
 * consuming the click, any other kind passes the coordinates to the callback held in a state.
 */
public final class ClickListenerAdapter implements org.maplibre.android.maps.u_2 {
    public final int kind;
    public final Object target;

    public ClickListenerAdapter(Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    /**
     * Returning true consumes the click. Returning false lets it go on to other listeners.
     */
    @Override
    public final boolean b(LatLng latLng) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(latLng, "point");
                // The provider is queried on every click, so the latest callback is used.
                Function2 function2 = (Function2) function0.invoke();
                if (function2 != null) {
                    function2.invoke(Double.valueOf(latLng.b()), Double.valueOf(latLng.c()));
                }
                // The click is consumed even when no callback is set.
                return true;
            }
            case 1: {
                Function0 provider = (Function0) this.target;
                Intrinsics.checkNotNullParameter(latLng, "it");
                Function0 action = (Function0) provider.invoke();
                if (action != null) {
                    action.invoke();
                }
                // Not consumed, so the click still reaches other listeners after the action runs.
                return false;
            }
            default: {
                // The state must hold a function here. The click is always consumed.
                MutableState mutableState = (MutableState) this.target;
                Intrinsics.checkNotNullParameter(latLng, "latLng");
                ((Function2) mutableState.getValue()).invoke(Double.valueOf(latLng.b()), Double.valueOf(latLng.c()));
                return true;
            }
        }
    }
}
