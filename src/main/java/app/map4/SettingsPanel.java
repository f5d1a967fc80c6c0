/*
 * Builds a feature panel as one layout node with a background and spacing modifier and a measure
 * policy from w.p_2.a, whose children are BearingMath.FeatureHeader, an optional
 * BearingMath.CaptionLink and BearingMath.FeatureActions. All work happens in invoke, which
 * follows a fixed order: node creation, node updates, then children.
 */
package app.map4;

import app.dto.GeocodingFeatureDto;
import app.graphics.BrushBundle;
import app.input.lambda.AlignmentCompanion;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;
import app.map3.BearingMath;
import app.runtime.ComposeRuntime;
import app.theme.AppColors;
import app.util.ComposeLogs;

public final class SettingsPanel implements aa.e_2 {
   public final GeocodingFeatureDto item;
   public final aa.a_2 onOpen;
   public final aa.c_2 onTap;
   public final String caption;
   public final aa.f_2 header;
   public final aa.e_2 content;
   public final boolean expanded;

   public SettingsPanel(GeocodingFeatureDto string, aa.a_2 onOpen, aa.c_2 onUpCallback, aa.e_2 content, aa.f_2 cn, String caption, boolean str) {
      this.item = string;
      this.onOpen = onOpen;
      this.onTap = onUpCallback;
      this.caption = caption;
      this.header = cn;
      this.content = content;
      this.expanded = str;
   }

   @Override
   public Object invoke(Object builder, Object flags) {
       var composer = (p0.p_2) builder;
       // When the low two bits of the second argument equal 2 and composer.D() is true, only
       // composer.R() runs and nothing is emitted; for example, flags 6 gives 6 & 3 = 2, while 3
       // or 0 go on to draw.
       if ((((Number) flags).intValue() & 3) == 2 && composer.D()) {
           composer.R();
       } else {
           // Column node: feature header, optional caption link, then the feature actions
           BrushBundle background = AppColors.panelBackground;
           ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
           Modifier2 padded = androidx.compose.foundation.layout.b_2.i(
                   androidx.compose.foundation.a_2.a(modifierCompanion, background, null, 6), 16, 14);
           w.q_2 measurePolicy = w.p_2.a(w.j_2.c, AlignmentCompanion.horizontal, composer, 0);
           // keyHash and locals are read before the node is started, because both are written into
           // it below.
           int keyHash = composer.P;
           p0.g1_2 locals = composer.n();
           Modifier2 modifier = ModifierKt.resolve(padded, composer);
           NodeInitializer initializer = ComposeNodeFactories.constructor;
           composer.a0();
           if (composer.O) {
              composer.m(initializer);
           } else {
              composer.j0();
           }
           // Measure policy, locals, key hash and modifier are written in this order once the node
           // exists; the key hash is written only when composer.O is true or
           // ba.l_2.b(composer.M(), keyHash) is false.
           ComposeRuntime.updateNode(ComposeNodeFactories.setMeasurePolicy, measurePolicy, composer);
           ComposeRuntime.updateNode(ComposeNodeFactories.setLocals, locals, composer);
           NodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
           if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
               ComposeLogs.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
           }
           ComposeRuntime.updateNode(ComposeNodeFactories.setModifier, modifier, composer);
           BearingMath.FeatureHeader(item, onOpen, composer, 0);
           composer.W(1885457495);
           aa.c_2 onTap = this.onTap;
           // The call with the value 10 and CaptionLink run only when onTap is non-null, so
           // caption is used only on this path.
           if (onTap != null) {
               w.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 10), composer);
               BearingMath.CaptionLink(caption, onTap, null, composer, 0);
           }
           composer.q(false);
           w.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 12), composer);
           BearingMath.FeatureActions(item, header, content, expanded, composer, 0);
           composer.q(true);
       }
      return n9.a0_2.a;
   }
}
