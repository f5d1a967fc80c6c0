/*
 * Binds a one-argument callback to one CountryPackStatus so that it can run as a no-argument
 * action. Id 0 passes the status's spec to the callback.
 */
package app.offline.regions;

import app.data.repo.CountryPackStatus;

import n9.a0_2;

public final class RegionCallbackAction implements aa.a_2 {
    public final int actionId;
    public final aa.c_2 callback;
    public final CountryPackStatus region;

    public RegionCallbackAction(aa.c_2 function1, CountryPackStatus countryPackStatus, int i) {
        this.actionId = i;
        this.callback = function1;
        this.region = countryPackStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.callback.invoke(this.region.spec);
                break;
            // Every other id passes spec.id as a String; PackListContent uses id 1 this way for
            // deletes.
            default:
                String id = this.region.spec.id;
                this.callback.invoke(id);
                break;
        }
        return a0_2.a;
    }
}
