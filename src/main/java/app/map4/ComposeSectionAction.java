/*
 * Puts three button-like composables behind one two-argument invoke, chosen by mode: 0 draws
 * BearingMath.ActionButton, 1 draws BearingMath.CompactActionButton, and every other value draws
 * TracksUiKt.TrackFilterItem. The target and modifier fields are typed Object and cast per mode,
 * so the stored objects must match the mode or invoke throws ClassCastException.
 */
package app.map4;

import app.input.lambda.Modifier2;
import app.map3.BearingMath;
import app.runtime.ComposeRuntime;
import app.style.TextStyleHolder;
import app.tracks.TrackFilter;
import app.ui.compose.TracksUiKt;

public final class ComposeSectionAction implements aa.e_2 {
   public final String label;
   public final Object target;
   public final boolean enabled;
   public final aa.a_2 onClick;
   public final Object modifier;
   public final int mode;

   /**
    * Arguments map by position onto label, target, enabled, onClick and modifier whatever their
    * parameter names, and mode comes from the last one; for a mode other than 0 or 1, target must
    * be a TrackFilter and modifier an aa.a_2.
    */
   public ComposeSectionAction(String contentDescription, Object content, boolean badgeColor, aa.a_2 layoutBounds, Object backgroundColor, int flags, int type) {
       this.mode = type;
      this.label = contentDescription;
      this.target = content;
      this.enabled = badgeColor;
      this.onClick = layoutBounds;
      this.modifier = backgroundColor;
   }

   /**
    * Fixes mode to 1, so instances built here always draw the compact button.
    */
   public ComposeSectionAction(TextStyleHolder style, String label, boolean enabled, aa.a_2 onClick, Modifier2 modifier, int flags) {
       this.mode = 1;
      this.target = style;
      this.label = label;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   public Object invoke(Object composer, Object flags) {
       switch (mode) {
           case 0: {
               var backgroundColor = (TextStyleHolder) target;
               var borderColor = (Modifier2) modifier;
               p0.p_2 composer0 = (p0.p_2) composer;
               int changedFlags = ComposeRuntime.changedFlags(1);
               BearingMath.ActionButton(changedFlags, onClick, borderColor, label, backgroundColor, composer0, enabled);
               break;
           }
           case 1: {
               var backgroundColor = (TextStyleHolder) target;
               var borderColor = (Modifier2) modifier;
               p0.p_2 composer0 = (p0.p_2) composer;
               int changedFlags = ComposeRuntime.changedFlags(1);
               BearingMath.CompactActionButton(changedFlags, onClick, borderColor, label, backgroundColor, composer0, enabled);
            break;
           }
           // Example: mode 2 with a TrackFilter target calls TrackFilterItem, which takes the
           // changed flags last rather than first.
           default: {
               var backgroundColor = (TrackFilter) target;
               var borderColor = (aa.a_2) modifier;
               p0.p_2 composer0 = (p0.p_2) composer;
               int changedFlags = ComposeRuntime.changedFlags(1);
               TracksUiKt.TrackFilterItem(label, backgroundColor, enabled, onClick, borderColor, composer0, changedFlags);
               break;
           }
       }
      return n9.a0_2.a;
   }
}
