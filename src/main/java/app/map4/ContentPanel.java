/*
 * Holds the inputs of BearingMath.FeatureDetailsPanel and draws it on invoke, forwarding its own
 * modifier and flags from ComposeRuntime.changedFlags(1). Unlike AnimatedVisibilityContent, it
 * does not test source for null before the call.
 */
package app.map4;

import app.dto.GeocodingFeatureDto;
import app.input.lambda.Modifier2;
import app.map3.BearingMath;
import app.runtime.ComposeRuntime;

public final class ContentPanel implements aa.e_2 {
   public final GeocodingFeatureDto source;
   public final aa.f_2 header;
   public final aa.e_2 content;
   public final aa.a_2 onClose;
   public final Modifier2 modifier;
   public final boolean visible;
   public final String title;
   public final aa.c_2 onSelect;

   /**
    * Parameters map by position, not by name, onto source, header, content, onClose, modifier,
    * visible, title and onSelect.
    */
   public ContentPanel(GeocodingFeatureDto feature, aa.f_2 JobStatus, aa.e_2 BaseMapViewModel, aa.a_2 MapStyleRepository, Modifier2 string, boolean str, String ImageListing, aa.c_2 MapStyle, int flags) {
      this.source = feature;
      this.header = JobStatus;
      this.content = BaseMapViewModel;
      this.onClose = MapStyleRepository;
      this.modifier = string;
      this.visible = str;
      this.title = ImageListing;
      this.onSelect = MapStyle;
   }

   public Object invoke(Object composer, Object flags) {
       int flags3 = ComposeRuntime.changedFlags(1);
       BearingMath.FeatureDetailsPanel(source, header, content, onClose, modifier, visible, title, onSelect, (p0.p_2) composer, flags3);
      return n9.a0_2.a;
   }
}
