/*
 * Receives the current device location for a route request: a non-null Location is launched as a
 * LocationResultJob on the stored scope, and a null one clears the loading flag and shows a short
 * toast.
 */
package app.map4;

import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import app.callbacks.ResultListener;
import app.data.repo.RoutingRepository;
import app.jobs.JobLauncher;
import app.jobs.ScopeHolder;
import app.lambda.MapState;
import app.map3.MapScreens;
import app.search.RoutingProfileStore;
import com.cyvedex.app.R;

public final class LocationResultHandler implements ResultListener {
   /**
    * These are the coordinates given at construction; they travel to the job alongside, and
    * separately from, the received location.
    */
   public final double latitude;
   public final double longitude;
   public final Context context;
   public final RoutingProfileStore store;
   public final RoutingRepository dataSource;
   public final String label;
   public final MapState router;
   public final aa.c_2 onResult;
   public final ScopeHolder scope;
   public final p0.v0_2 loadingState;

   public LocationResultHandler(double lat, double lon, MapState router, aa.c_2 onResult, Context context, RoutingProfileStore store,
      RoutingRepository dataSource, String label, ScopeHolder scope, p0.v0_2 loadingState) {
      this.scope = scope;
      this.context = context;
      this.latitude = lat;
      this.longitude = lon;
      this.store = store;
      this.dataSource = dataSource;
      this.label = label;
      this.router = router;
      this.onResult = onResult;
      this.loadingState = loadingState;
   }

   public void accept(Object location) {
       var loc = (Location) location;
       var ctx = context;
       var loadingState = this.loadingState;
       if (loc != null) {
           var job = new LocationResultJob(loc, latitude, longitude, store, dataSource, label, ctx, router, onResult, loadingState, null, 1);
           // The job receives the location, the stored coordinates and every other captured value
           // except scope, which JobLauncher.launch takes instead.
           JobLauncher.launch(scope, null, null, job, 3);
       } else {
           // loadingState is set to false first, so it does not stay true when no job is launched;
           // toast length 0 is Toast.LENGTH_SHORT.
           MapScreens.setBooleanState(loadingState, false);
           Toast.makeText(ctx, ctx.getString(R.string.location_unavailable), 0).show();
       }
   }
}
