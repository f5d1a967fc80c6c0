/*
 * Decides what a location-based route request does, given latitude, longitude and a string.
 * Without location permission it parks the request in locationState and either shows the
 * disclosure or launches the fine-location permission request; with permission it goes straight to
 * MapScreens.buildRouteFromLocation.
 */
package app.map4;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.TripleClass;
import app.data.repo.RoutingRepository;
import app.jobs.ScopeHolder;
import app.lambda.MapState;
import app.map3.MapScreens;
import app.search.RoutingProfileStore;
import app.state.PermissionLauncher;

public final class LocationResultAction implements aa.f_2 {
   public final Context context;
   public final p0.v0_2 locationState;
   public final SharedPreferences preferences;
   public final PermissionLauncher launcher;
   public final p0.v0_2 disclosureVisible;
   public final ScopeHolder scope;
   public final p0.v0_2 errorState;
   public final RoutingProfileStore settings;
   public final RoutingRepository repository;
   public final MapState router;
   public final aa.c_2 onGranted;

   public LocationResultAction(Context ctx, p0.v0_2 locationState,
                               SharedPreferences preferences, PermissionLauncher launcher,
                               p0.v0_2 disclosureVisible, ScopeHolder scopeHolder, p0.v0_2 errorState,
                               RoutingProfileStore routingProfileStore, RoutingRepository routingRepository,
                               MapState mapState, aa.c_2 usecase) {
      this.context = ctx;
      this.locationState = locationState;
      this.preferences = preferences;
      this.launcher = launcher;
      this.disclosureVisible = disclosureVisible;
      this.scope = scopeHolder;
      this.errorState = errorState;
      this.settings = routingProfileStore;
      this.repository = routingRepository;
      this.router = mapState;
      this.onGranted = usecase;
   }

   @Override
   public Object c(Object p, Object p2, Object p3) {
       TripleClass pending;
      // The three arguments arrive as Object; the first two must be Numbers and the third a
      // String, or the casts throw.
      double latitude = ((Number) p).doubleValue();
      double longitude = ((Number) p2).doubleValue();
      String motorcycle = (String) p3;
      Context ctx = this.context;
      if (!MapScreens.hasLocationPermission(ctx)) {
          // The pending triple is stored before any prompt, so the coordinates and string stay in
          // state while the user answers.
          pending = new TripleClass(latitude, longitude, motorcycle);
          this.locationState.setValue(pending);
          // The preference defaults to false, so when no value is stored the disclosure is shown
          // and no permission request is launched yet.
          if (!this.preferences.getBoolean("location_disclosure_accepted", false)) {
              this.disclosureVisible.setValue(Boolean.TRUE);
          } else {
            this.launcher.launch("android.permission.ACCESS_FINE_LOCATION");
          }
      } else {
          var context = this.context;
          RoutingProfileStore settings = this.settings;
          RoutingRepository repository = this.repository;
          ScopeHolder scope = this.scope;
          p0.v0_2 errorState = this.errorState;
          MapState router = this.router;
          aa.c_2 onGranted = this.onGranted;
          // Route building gets router, onGranted, context, settings, repository, scope and
          // errorState; none of the permission state is touched on this path.
          MapScreens.buildRouteFromLocation(latitude, longitude, router, onGranted, context,
                  settings, repository, motorcycle, scope, errorState);
      }

      return n9.a0_2.a;
   }
}
