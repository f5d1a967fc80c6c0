/*
 * Handles a single location result: a non-null Location moves the camera, when a controller is
 * set, to its latitude and longitude and is then passed to onLocation.
 */
package app.map4;

import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import app.callbacks.ResultListener;
import app.map.CameraController;
import com.cyvedex.app.R;

public final class LocationCallback implements ResultListener {
   public final CameraController listener;
   public final aa.c_2 onLocation;
   public final Location lastLocation;
   public final Context context;

   public LocationCallback(CameraController listener, aa.c_2 onLocation,
                           Location lastLocation, Context context) {
      this.listener = listener;
      this.onLocation = onLocation;
      this.lastLocation = lastLocation;
      this.context = context;
   }

   public void accept(Object location) {
       var loc = (Location) location;
       if (loc != null) {
           var cameraController = listener;
           if (cameraController != null) cameraController.moveCamera(loc.getLatitude(), loc.getLongitude());
           onLocation.invoke(loc);
       } else {
           // A null result shows a long toast only when no earlier location was captured; with a
           // lastLocation present, the null is ignored. Toast length 1 is Toast.LENGTH_LONG.
           if (lastLocation == null) {
               Context ctx = context;
               Toast.makeText(ctx, ctx.getString(R.string.location_unavailable), 1).show();
           }
       }
   }
}
