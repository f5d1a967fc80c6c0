/*
 * Defers a call to one of two composables until a Composer is supplied. Tag 0 runs
 * GarageScreens.WearAlertEffect with an AlertState and a Function0. Tag 1 runs
 * BearingMath.ForecastCard with a ForecastViewModel and a Modifier2. content and action hold those
 * differing types and are cast back according to tag in invoke.
 */
package app.garage;

import app.forecast.viewmodel.ForecastViewModel;
import app.input.lambda.Modifier2;
import app.map3.BearingMath;
import app.runtime.Composer;
import app.runtime.ComposeRuntime;
import app.ui.alerts.AlertState;
import app.util.Unit;
import functions.Function0;
import functions.Function2;

public final class BikePriceContent implements Function2 {
    public final int tag;
    public final Double price;
    public final boolean flag;
    public final Object content;
    public final Object action;
    public final int changedFlags;

    public BikePriceContent(Double d, boolean z, AlertState alertState, Function0 function0, int i) {
        this.tag = 0;
        this.price = d;
        this.flag = z;
        this.content = alertState;
        this.action = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.tag) {
            case 0:
                // Sets the lowest bit of the stored flags before calling keyFor: 6 becomes 7, and
                // 7 stays 7.
                int changedFlags = ComposeRuntime.keyFor(this.changedFlags | 1);
                AlertState alertState = (AlertState) this.content;
                Function0 function0 = (Function0) this.action;
                GarageScreens.WearAlertEffect(this.price, this.flag, alertState, function0, composer, changedFlags);
                break;
            default:
                int changedFlags2 = ComposeRuntime.keyFor(this.changedFlags | 1);
                ForecastViewModel forecastViewModel = (ForecastViewModel) this.content;
                Modifier2 modifier2 = (Modifier2) this.action;
                // ForecastCard takes the flag before the price, the reverse of WearAlertEffect's
                // order.
                BearingMath.ForecastCard(forecastViewModel, this.flag, this.price, modifier2, composer, changedFlags2);
                break;
        }
        return Unit.value;
    }

    /**
     * Constructor for tag 1; the final int is stored unchanged and gets the same low-bit treatment
     * in invoke.
     */
    public BikePriceContent(ForecastViewModel forecastViewModel, boolean z, Double d, Modifier2 modifier2, int i) {
        this.tag = 1;
        this.content = forecastViewModel;
        this.flag = z;
        this.price = d;
        this.action = modifier2;
        this.changedFlags = i;
    }
}
