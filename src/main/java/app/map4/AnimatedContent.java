/*
 * Captures the arguments for a track sheet and, each time invoke runs, hands all fifteen stored
 * values, in declaration order, to MapScreens.TrackSheet together with the first invoke argument
 * cast to p0.p_2. The values sit in final fields, so a changed input needs a new instance.
 */
package app.map4;

import app.dto.GeocodingFeatureDto;
import app.input.lambda.Modifier2;
import app.map3.MapScreens;
import app.runtime.ComposeRuntime;

public final class AnimatedContent implements aa.e_2 {
   public final MapTabUiState theme;
   public final GeocodingFeatureDto item;
   public final float width;
   public final aa.c_2 onItemClick;
   public final aa.c_2 onToggle;
   public final aa.c_2 onDismiss;
   public final aa.e_2 footer;
   public final aa.f_2 header;
   public final boolean enabled;
   public final String subtitle;
   public final aa.c_2 onChange;
   public final aa.a_2 onConfirm;
   public final aa.a_2 onCancel;
   public final aa.c_2 onRetry;
   public final Modifier2 modifier;

   public AnimatedContent(
      MapTabUiState theme,
      GeocodingFeatureDto item,
      float width,
      aa.c_2 onItemClick,
      aa.c_2 onToggle,
      aa.c_2 onDismiss,
      aa.e_2 footer,
      aa.f_2 header,
      boolean enabled,
      String subtitle,
      aa.c_2 onChange,
      aa.a_2 onConfirm,
      aa.a_2 onCancel,
      aa.c_2 onRetry,
      Modifier2 modifier,
      int flags) {
      this.theme = theme;
      this.item = item;
      this.width = width;
      this.onItemClick = onItemClick;
      this.onToggle = onToggle;
      this.onDismiss = onDismiss;
      this.footer = footer;
      this.header = header;
      this.enabled = enabled;
      this.subtitle = subtitle;
      this.onChange = onChange;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composer, Object flags) {
      // The flag value sent on is recomputed on every call from ComposeRuntime.changedFlags(1)
      // rather than taken from the second invoke argument.
      int flags3 = ComposeRuntime.changedFlags(1);
       MapScreens.TrackSheet(theme, item, width, onItemClick, onToggle, onDismiss, footer,
               header, enabled, subtitle, onChange, onConfirm, onCancel, onRetry, modifier,
               (p0.p_2) composer, flags3);
      // The result is always n9.a0_2.a, whatever TrackSheet does.
      return n9.a0_2.a;
   }
}
