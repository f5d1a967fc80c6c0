/*
 * Composable lambda that renders one geocoding feature by passing the stored feature, the action
 * and the composer to ResultUtils.resultItem.
 */
package search;

import app.dto.GeocodingFeatureDto;
import app.map3.ResultUtils;

import n9.a0_2;

import app.runtime.p_2;

public final class SwitchInvoker implements aa.e_2 {
    public final int variant;
    public final aa.c_2 action;
    public final GeocodingFeatureDto state;

    public SwitchInvoker(GeocodingFeatureDto geocodingFeatureDto, aa.c_2 function1, int i, int i2) {
        // Only the fourth constructor argument is kept, as variant.
        this.variant = i2;
        this.state = geocodingFeatureDto;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        // Both branches make the same call, so every variant renders the feature the same way,
        // with p0.d_2.a0(1) as the last argument.
        switch (variant) {
            case 0:
                ResultUtils.resultItem(this.state, this.action, composer, p0.d_2.a0(1));
                break;
            default:
                ResultUtils.resultItem(this.state, this.action, composer, p0.d_2.a0(1));
                break;
        }
        return a0_2.a;
    }
}
