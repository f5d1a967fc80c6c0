/*
 * Draws MapScreens.FloatingButton on invoke with the stored click action, padding value and
 * modifier, using flags from ComposeRuntime.changedFlags(1).
 */
package app.map4;

import app.input.lambda.Modifier2;
import app.map3.MapScreens;
import app.runtime.ComposeRuntime;

public final class FloatParamContent implements aa.e_2 {
   public final aa.a_2 content;
   public final float padding;
   public final Modifier2 modifier;

   /**
    * Arguments map by position onto content, padding and modifier.
    */
   public FloatParamContent(aa.a_2 JobStatus, float MapViewModel, Modifier2 modifier, int flags) {
       this.content = JobStatus;
       this.padding = MapViewModel;
       this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composer, Object flags) {
       int changedFlags = ComposeRuntime.changedFlags(1);
       MapScreens.FloatingButton(this.content, padding, modifier, (p0.p_2) composer, changedFlags);
       return n9.a0_2.a;
   }
}
