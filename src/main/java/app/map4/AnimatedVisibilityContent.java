/*
 * Renders a feature detail panel inside an animated-visibility scope: c casts its first argument
 * to VisibilityScope, passes it with the label "$this$AnimatedVisibility" to ba.l_2.g, then hands
 * the stored values to BearingMath.FeatureDetailsPanel.
 */
package app.map4;

import app.animation.VisibilityScope;
import app.dto.GeocodingFeatureDto;
import app.map3.BearingMath;

public final class AnimatedVisibilityContent implements aa.f_2 {
   public final GeocodingFeatureDto item;
   public final aa.f_2 header;
   public final aa.e_2 content;
   public final aa.a_2 onDismiss;
   public final boolean visible;
   public final String title;
   public final aa.c_2 onSelect;

   public AnimatedVisibilityContent(GeocodingFeatureDto item, aa.a_2 onDismiss,
                                    aa.c_2 onSelect, aa.e_2 content, aa.f_2 header,
                                    String title, boolean visible) {
      this.item = item;
      this.header = header;
      this.content = content;
      this.onDismiss = onDismiss;
      this.visible = visible;
      this.title = title;
      this.onSelect = onSelect;
   }

   @Override
   public Object c(Object scope, Object composer, Object flags) {
       p0.p_2 composer0 = (p0.p_2) composer;
       VisibilityScope visibilityScope = (VisibilityScope) scope;
       ((Number) flags).intValue();
       ba.l_2.g(visibilityScope, "$this$AnimatedVisibility");
       GeocodingFeatureDto item = this.item;
       // With a null item the method draws nothing and still returns n9.a0_2.a, so the other
       // fields are read only when a feature is present.
       if (item != null) {
           aa.c_2 onSelect = this.onSelect;
           // The modifier is passed as null and the flag value as 0 here, unlike ContentPanel,
           // which forwards its own modifier and computed flags.
           BearingMath.FeatureDetailsPanel(item, header, content, onDismiss, null, visible, title, onSelect, composer0, 0);
       }

      return n9.a0_2.a;
   }
}
