/*
 * A no-argument callback over one mutable state, with behaviour chosen by `kind`. Writing kinds
 * store TRUE, FALSE or null, or call mb.b_2.P with false, and return the shared n9.a0_2.a result.
 * Reading kinds 5 through 20 return the current value, cast to the type that kind expects. The
 * default covers 29 and above as well as negative kinds.
 */
package app.search;

import android.util.LruCache;

import app.garage.GarageScreens;
import app.garage.RideComposables;
import app.map2.PhotoStrip;

import java.util.List;

public final class StateResetAction implements aa.a_2 {
    public final int kind;
    public final p0.v0_2 state;

    public StateResetAction(p0.v0_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Boolean flag;
        aa.c_2 valueCallback;
        aa.e_2 pairCallback;
        aa.c_2 otherValueCallback;
        aa.a_2 action;
        n9.a0_2 unit = n9.a0_2.a;
        p0.v0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.TRUE;
                mutableState.setValue(bool);
                return unit;
            case 1:
                mutableState.setValue(null);
                return unit;
            case 2:
                // Kind 2 writes through mb.b_2.P instead of calling setValue directly.
                mb.b_2.P(mutableState, false);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                // A read fails with ClassCastException when the state holds another type; a null
                // value passes the cast and is returned as is.
                return (n9.k_2) mutableState.getValue();
            case 6:
                Float floatState = (Float) mutableState.getValue();
                return floatState;
            case 7:
                flag = (Boolean) mutableState.getValue();
                // Kinds 7 and 12 unbox the value, so a null stored there throws
                // NullPointerException, unlike the other reading kinds.
                flag.booleanValue();
                return flag;
            case 8:
                valueCallback = (aa.c_2) mutableState.getValue();
                return valueCallback;
            case 9:
                pairCallback = (aa.e_2) mutableState.getValue();
                return pairCallback;
            case 10:
                return (n9.k_2) mutableState.getValue();
            case 11:
                Float otherFloatState = (Float) mutableState.getValue();
                return otherFloatState;
            case 12:
                flag = (Boolean) mutableState.getValue();
                flag.booleanValue();
                return flag;
            case 13:
                valueCallback = (aa.c_2) mutableState.getValue();
                return valueCallback;
            case 14:
                pairCallback = (aa.e_2) mutableState.getValue();
                return pairCallback;
            case 15:
                otherValueCallback = (aa.c_2) mutableState.getValue();
                return otherValueCallback;
            case 16:
                pairCallback = (aa.e_2) mutableState.getValue();
                return pairCallback;
            case 17:
                otherValueCallback = (aa.c_2) mutableState.getValue();
                return otherValueCallback;
            case 18:
                action = (aa.a_2) mutableState.getValue();
                return action;
            case 19:
                valueCallback = (aa.c_2) mutableState.getValue();
                return valueCallback;
            case 20:
                action = (aa.a_2) mutableState.getValue();
                return action;
            case 21:
                mutableState.setValue(null);
                return unit;
            case 22:
                // Reading this static field, like the ones in kind 24 and the default, leaves the
                // value that is written unchanged; it only makes sure the owning class is
                // initialised.
                LruCache lruCache = PhotoStrip.bitmapCache;
                mutableState.setValue(null);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                List list = RideComposables.scaleFactors;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(null);
                return unit;
            case 27:
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(null);
                return unit;
            default:
                List bikeTypes = GarageScreens.bikeTypes;
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
