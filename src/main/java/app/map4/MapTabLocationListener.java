/*
 * Forwards a Location's latitude and longitude, boxed as Doubles, to SearchViewModel.setLocation
 * and returns Unit. All three kinds do the same forwarding. Kinds 0 and 1 first check the argument
 * under the name "loc", so a null fails there. The default branch has no such check, so a null
 * fails at getLatitude with a NullPointerException.
 */
package app.map4;

import android.location.Location;
import functions.Function1;
import search.SearchViewModel;
import ba.Intrinsics;
import n9.Unit;

public final class MapTabLocationListener implements Function1 {
    public final int kind;
    public final SearchViewModel locationReceiver;

    public MapTabLocationListener(SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.locationReceiver = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(location, "loc");
                this.locationReceiver.setLocation(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
                break;
            case 1:
                Location location2 = (Location) obj;
                Intrinsics.checkNotNullParameter(location2, "loc");
                this.locationReceiver.setLocation(Double.valueOf(location2.getLatitude()), Double.valueOf(location2.getLongitude()));
                break;
            default:
                Location location3 = (Location) obj;
                this.locationReceiver.setLocation(Double.valueOf(location3.getLatitude()), Double.valueOf(location3.getLongitude()));
                break;
        }
        return Unit.INSTANCE;
    }
}
