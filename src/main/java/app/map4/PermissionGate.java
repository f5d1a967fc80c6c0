/*
 * Draws the permission floating button inside an animated-visibility scope. c casts its arguments,
 * builds or reuses a PermissionRequestAction from the captured context, view model, preferences,
 * launcher and the two state holders, and passes it with elevation to MapScreens.FloatingButton.
 */
package app.map4;

import android.content.Context;
import android.content.SharedPreferences;

import app.animation.VisibilityScope;
import app.map3.MapScreens;
import search.SearchViewModel;
import app.navigation.PermissionRequestAction;
import app.runtime.ComposerEmpty;
import app.state.PermissionLauncher;

public final class PermissionGate implements aa.f_2 {
   public final Context context;
   public final SearchViewModel permissions;
   public final SharedPreferences preferences;
   public final PermissionLauncher launcher;
   public final float elevation;
   public final p0.v0_2 disclosureState;
   public final p0.v0_2 acceptedState;

   public PermissionGate(Context context, SearchViewModel searchViewModel,
                         SharedPreferences preferences, PermissionLauncher launcher, float elevation,
                         p0.v0_2 disclosureState, p0.v0_2 acceptedState) {
      this.context = context;
      this.permissions = searchViewModel;
      this.preferences = preferences;
      this.launcher = launcher;
      this.elevation = elevation;
      this.disclosureState = disclosureState;
      this.acceptedState = acceptedState;
   }

   @Override
   public Object c(Object scope, Object composer0, Object flags) {
       VisibilityScope visibilityScope = (VisibilityScope) scope;
       p0.p_2 composer = (p0.p_2) composer0;
       ((Number) flags).intValue();
       ba.l_2.g(visibilityScope, "$this$AnimatedVisibility");
       composer.W(1829937771);
       boolean changed = composer.i(context);
       SearchViewModel viewModel = permissions;
       // Only context, the view model, preferences and launcher feed the change test;
       // disclosureState and acceptedState do not, so new state holders alone with the same four
       // inputs keep the action built earlier.
       changed = changed | composer.i(viewModel) | composer.i(preferences) | composer.i(launcher);
       // Reuse the remembered click action unless one of its inputs changed
       Object remembered = composer.M();
       // Comparing with ComposerEmpty.INSTANCE also forces a new action whenever the stored value
       // is that marker.
       if (changed || remembered == ComposerEmpty.INSTANCE) {
           PermissionRequestAction action = new PermissionRequestAction(context, disclosureState, viewModel, preferences, launcher, acceptedState);
           composer.g0(action);
           remembered = action;
       }

       aa.a_2 action1 = (aa.a_2) remembered;
       composer.q(false);
       // FloatingButton receives a null modifier and flags 0.
       MapScreens.FloatingButton(action1, elevation, null, composer, 0);
       return n9.a0_2.a;
   }
}
