/*
 * Function0 that runs one FollowController action, chosen by kind when invoked. Kinds 0 and 6
 * start the controller, 1 and 7 stop it, and 2 refreshes it. Kind 5 reverses the current track,
 * while 3, 4 and any other value relaunch a LocationTask for the last known location. The result
 * is always Unit.
 */
package app.navigation;

import app.callbacks.InitAction;
import app.dto.TrackDto;
import app.location.LocationTask;
import app.route.TrackScreenKt;
import app.ui.compose.TracksUiKt;
import functions.Function0;
import n9.Unit;

import android.location.Location;

import java.util.List;

public final class NavRunnable implements Function0 {
  public final int kind;
  public final FollowController controller;

  public NavRunnable(FollowController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
  }

  private Object handle() {
      switch (this.kind) {
          case 0:
              this.controller.start();
              break;
          case 1:
              this.controller.stop();
              break;
          case 2:
              FollowController.refresh(this.controller);
              break;
          // With no last location there is nothing to resend, so the task is launched only when
          // one exists.
          case 3:
              {
                  FollowController controller = this.controller;
                  Location location = controller.lastLocation;
                  if (location != null || location != null) {
                      ma.h0_2.w(androidx.lifecycle.s0_2.i(controller), null, null, new LocationTask(controller, location, null, 9), 3);
                  }
                  break;
              }
          case 4:
              {
                  FollowController controller = this.controller;
                  Location location = controller.lastLocation;
                  if (location != null || location != null) {
                      ma.h0_2.w(androidx.lifecycle.s0_2.i(controller), null, null, new LocationTask(controller, location, null, 9), 3);
                  }
                  break;
              }
          // Reversal needs both a loaded track and a NavigatingState in uiState; without either,
          // this branch does nothing.
          case 5:
              {
                  FollowController controller = this.controller;
                  TrackDto trackDto = controller.track;
                  if (trackDto != null) {
                      Object machineState = controller.uiState.getValue();
                      NavigatingState navigatingState = machineState instanceof NavigatingState ? (NavigatingState) machineState : null;
                      if (navigatingState != null) {
                          TrackDto reversed = TrackScreenKt.reverse(trackDto);
                          // The route points come from o9.l_2.s0 applied to the reversed track's
                          // segments. A null result, or fewer than two points, clears routePoints
                          // instead of keeping a one-point route.
                          List reversedRoute = (List) o9.l_2.s0(TracksUiKt.segments(reversed));
                          controller.routePoints = reversedRoute != null && reversedRoute.size() >= 2 ? reversedRoute : null;
                          // switchRoute receives the reversed track, the current navigating state
                          // and the announcement text. The route-changed listener is notified only
                          // after the switch.
                          controller.switchRoute(reversed, navigatingState, "Direction reversed");
                          InitAction spokenListener = controller.onRouteChanged;
                          if (spokenListener != null) {
                              spokenListener.invoke();
                          }
                          // Passing the last location through onLocation makes the controller
                          // process it against the reversed route without waiting for the next
                          // update.
                          Location location = controller.lastLocation;
                          if (location != null) {
                              controller.onLocation(location);
                          }
                      }
                  }
                  break;
              }
          case 6:
              this.controller.start();
              break;
          case 7:
              this.controller.stop();
              break;
          // Kinds 3 and 4 and every value outside 0 to 7 share this relaunch path.
          default:
              {
                  FollowController controller = this.controller;
                  Location location = controller.lastLocation;
                  if (location != null || location != null) {
                      ma.h0_2.w(androidx.lifecycle.s0_2.i(controller), null, null, new LocationTask(controller, location, null, 9), 3);
                  }
                  break;
              }
      }
      return Unit.a;
  }

  @Override
  public final Object invoke() {
      return handle();
  }
}
