/*
 * Compose content for a navigation stop card, drawn through the composer passed as the first
 * invoke argument. Kind 0 emits the card itself: a header with a coloured badge, the stop name, a
 * distance subtitle and a close button, then a hint text, a full-width primary button and an
 * optional row of up to two secondary action buttons. Any other kind wraps a new kind 0 instance
 * carrying the same fields inside AppTheme. The second invoke argument is an int of flags; its low
 * two bits, together with composer.D(), decide whether the body is skipped.
 */
package app.navigation;

import com.cyvedex.app.R;

import i1.y_2;

import l0.r4_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.poi.Poi;
import app.theme.AppColors;
import app.theme.AppThemeKt;
import app.ui.compose.TracksUiKt;
import ba.Intrinsics;
import functions.Function0;
import functions.Function2;
import n9.Unit;

public final class NavStopContent implements Function2 {
  /**
   * A value of 0 renders the card directly; any other value wraps it in the theme.
   */
  public final int kind;
  public final Poi item;
  /**
   * Passed as is to the primary button label, while the primary and action buttons receive its
   * negation as their enabled argument.
   */
  public final boolean enabled;
  /**
   * start runs from the primary button, middle and end back the optional secondary buttons, and
   * trailing backs the close icon button.
   */
  public final Function0 start;
  public final Function0 middle;
  public final Function0 end;
  public final Function0 trailing;
  /**
   * Accent colour used for the badge fill, the badge border and the badge icon.
   */
  public final long color;
  /**
   * Distance in kilometres; null leaves the subtitle as the bare label.
   */
  public final Double distanceKm;
  public final String label;

  /**
   * Only stores the arguments; caseIndex becomes kind.
   */
  public NavStopContent(Poi poi, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, long j, Double distance, String str, int caseIndex) {
      this.kind = caseIndex;
      this.item = poi;
      this.enabled = z;
      this.start = function0;
      this.middle = function02;
      this.end = function03;
      this.trailing = function04;
      this.color = j;
      this.distanceKm = distance;
      this.label = str;
  }

  private Object compose(Object obj, Object obj2) {
      Unit unit = Unit.a;
      switch (this.kind) {
          case 0:
              {
                  p0.p_2 composer = (p0.p_2) obj;
                  // When the low two bits of the flags equal 2 and composer.D() returns true, the
                  // body is skipped and only composer.R() runs. The default branch uses
                  // the same guard.
                  if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                      composer.R();
                  } else {
                      b1.l_2 modifier = b1.l_2.a;
                      b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                      // These spacing constants are reused for several paddings and arrangements
                      // below, so changing one shifts more than one part of the card.
                      float cardPadding = 18;
                      float largeSpacing = 20;
                      b1.o_2 padded = androidx.compose.foundation.layout.b_2.i(fillWidth, cardPadding, largeSpacing);
                      float cornerRadius = 24;
                      b1.o_2 clipped = TracksUiKt.clip(padded, c0.e_2.a(cornerRadius));
                      long cardBackground = AppColors.cardBackground;
                      m6.d_2 rectangleShape = i1.p0_2.a;
                      // The padded modifier is clipped to the 24-radius shape first. The solid
                      // card colour and the card brush are then applied, then the border with the
                      // same radius, and finally the inner padding.
                      b1.o_2 withBackground = androidx.compose.foundation.a_2.a(androidx.compose.foundation.a_2.b(clipped, cardBackground, rectangleShape),
                              AppColors.cardBrush, null, 6);
                      float borderWidth = 1;
                      b1.o_2 bordered = j0.c_2.n(withBackground, borderWidth, AppColors.cardBorder, c0.e_2.a(cornerRadius));
                      float mediumSpacing = 16;
                      b1.o_2 cardModifier = androidx.compose.foundation.layout.b_2.k(bordered, cardPadding, mediumSpacing, cardPadding, largeSpacing);
                      float smallSpacing = 12;
                      w.g_2 cardArrangement = w.j_2.h(smallSpacing);
                      b1.e_2 alignStart = b1.b_2.q;
                      // The card column stacks its children using smallSpacing as arrangement and
                      // alignStart as horizontal alignment.
                      w.q_2 cardPolicy = w.p_2.a(cardArrangement, alignStart, composer, 6);
                      // Every layout node here follows one emission sequence. It reads composer.P
                      // as key, takes the locals, materialises the modifier and opens the node,
                      // creating it through nodeConstructor when composer.O is true and calling j0
                      // otherwise. It then writes the measure policy, the locals, the key hash
                      // when needed, and the modifier. The node opened here is closed by the last
                      // q(true) of this branch.
                      int cardKey = composer.P;
                      p0.g1_2 cardLocals = composer.n();
                      b1.o_2 cardNodeModifier = b1.a_2.c(cardModifier, composer);
                      a2.l_2.g.getClass();
                      a2.j_2 nodeConstructor = a2.k_2.b;
                      composer.a0();
                      if (composer.O) {
                          composer.m(nodeConstructor);
                      } else {
                          composer.j0();
                      }
                      a2.i_2 setMeasurePolicy = a2.k_2.f;
                      p0.d_2.W(setMeasurePolicy, cardPolicy, composer);
                      a2.i_2 setLocals = a2.k_2.e;
                      p0.d_2.W(setLocals, cardLocals, composer);
                      a2.i_2 setKeyHash = a2.k_2.g;
                      if (composer.O || !Intrinsics.b(composer.M(), cardKey)) {
                          a3.a_2.y(cardKey, composer, cardKey, setKeyHash);
                      }
                      a2.i_2 setModifier = a2.k_2.d;
                      p0.d_2.W(setModifier, cardNodeModifier, composer);
                      // The header row spans the full width, spreads its children with
                      // spaceBetween and centres them vertically. It is closed by the q(true) just
                      // after the close button.
                      b1.o_2 headerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                      w.e_2 spaceBetween = w.j_2.g;
                      b1.f_2 centerVertically = b1.b_2.o;
                      w.p0_2 headerPolicy = w.o0_2.a(spaceBetween, centerVertically, composer, 54);
                      int headerKey = composer.P;
                      p0.g1_2 headerLocals = composer.n();
                      b1.o_2 headerNodeModifier = b1.a_2.c(headerModifier, composer);
                      composer.a0();
                      if (composer.O) {
                          composer.m(nodeConstructor);
                      } else {
                          composer.j0();
                      }
                      p0.d_2.W(setMeasurePolicy, headerPolicy, composer);
                      p0.d_2.W(setLocals, headerLocals, composer);
                      if (composer.O || !Intrinsics.b(composer.M(), headerKey)) {
                          a3.a_2.y(headerKey, composer, headerKey, setKeyHash);
                      }
                      p0.d_2.W(setModifier, headerNodeModifier, composer);
                      // The title row gets rowScope.a(modifier, 1.0F) inside the header and holds
                      // the badge and the text column. It is closed right after the text column.
                      float rowSpacing = 10;
                      w.g_2 titleArrangement = w.j_2.h(rowSpacing);
                      w.r0_2 rowScope = w.r0_2.a;
                      b1.o_2 titleRowModifier = rowScope.a(modifier, 1.0F);
                      w.p0_2 titlePolicy = w.o0_2.a(titleArrangement, centerVertically, composer, 54);
                      int titleKey = composer.P;
                      p0.g1_2 titleLocals = composer.n();
                      b1.o_2 titleNodeModifier = b1.a_2.c(titleRowModifier, composer);
                      composer.a0();
                      if (composer.O) {
                          composer.m(nodeConstructor);
                      } else {
                          composer.j0();
                      }
                      p0.d_2.W(setMeasurePolicy, titlePolicy, composer);
                      p0.d_2.W(setLocals, titleLocals, composer);
                      if (composer.O || !Intrinsics.b(composer.M(), titleKey)) {
                          a3.a_2.y(titleKey, composer, titleKey, setKeyHash);
                      }
                      p0.d_2.W(setModifier, titleNodeModifier, composer);
                      // The badge is a 38-sized circle whose fill and border are the accent colour
                      // passed through y_2.b with 0.18 and 0.5. The box opened below is closed
                      // right after its icon.
                      b1.o_2 badgeSize = androidx.compose.foundation.layout.c_2.n(modifier, 38);
                      c0.d_2 circleShape = c0.e_2.a;
                      b1.o_2 badgeClipped = TracksUiKt.clip(badgeSize, circleShape);
                      long accentColor = color;
                      b1.o_2 badgeModifier = j0.c_2.m(androidx.compose.foundation.a_2.b(badgeClipped, y_2.b(0.18F, accentColor), rectangleShape), borderWidth,
                              y_2.b(0.5F, accentColor), circleShape);
                      y1.f0_2 boxPolicy = w.n_2.e(b1.b_2.e, false);
                      int boxKey = composer.P;
                      p0.g1_2 boxLocals = composer.n();
                      b1.o_2 boxNodeModifier = b1.a_2.c(badgeModifier, composer);
                      composer.a0();
                      if (composer.O) {
                          composer.m(nodeConstructor);
                      } else {
                          composer.j0();
                      }
                      p0.d_2.W(setMeasurePolicy, boxPolicy, composer);
                      p0.d_2.W(setLocals, boxLocals, composer);
                      if (composer.O || !Intrinsics.b(composer.M(), boxKey)) {
                          a3.a_2.y(boxKey, composer, boxKey, setKeyHash);
                      }
                      p0.d_2.W(setModifier, boxNodeModifier, composer);
                      // Icon drawn at size 20 (largeSpacing) in the accent colour.
                      r4_2.b(j0.b_2.c0(), null, androidx.compose.foundation.layout.c_2.n(modifier, largeSpacing), accentColor, composer, 432, 0);
                      composer.q(true);
                      // The text column also gets rowScope.a(…, 1.0F), so the name and subtitle
                      // take the room left beside the badge.
                      b1.o_2 textColumnModifier = rowScope.a(modifier, 1.0F);
                      w.q_2 textColumnPolicy = w.p_2.a(w.j_2.c, alignStart, composer, 0);
                      int textKey = composer.P;
                      p0.g1_2 textLocals = composer.n();
                      b1.o_2 textNodeModifier = b1.a_2.c(textColumnModifier, composer);
                      composer.a0();
                      if (composer.O) {
                          composer.m(nodeConstructor);
                      } else {
                          composer.j0();
                      }
                      p0.d_2.W(setMeasurePolicy, textColumnPolicy, composer);
                      p0.d_2.W(setLocals, textLocals, composer);
                      if (composer.O || !Intrinsics.b(composer.M(), textKey)) {
                          a3.a_2.y(textKey, composer, textKey, setKeyHash);
                      }
                      p0.d_2.W(setModifier, textNodeModifier, composer);
                      Poi poi = this.item;
                      String title = poi.name;
                      p0.k2_2 typographyLocal = ya_2.a;
                      j2.n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).h;
                      o2.t_2 titleWeight = o2.t_2.l;
                      long white = y_2.c;
                      // The stop name is drawn in white with the typography's title style.
                      x9_2.b(title, null, white, 0L, titleWeight, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 196992, 3120, 55258);
                      // Each W call around the distance text is matched by a q(false). Both
                      // distance branches open and close their own group before this outer group
                      // ends, and these pairs must stay balanced when editing.
                      composer.W(-737831323);
                      Number distance = this.distanceKm;
                      String distanceText;
                      if (distance == null) {
                          distanceText = null;
                      } else {
                          double doubleValue = distance.doubleValue();
                          // distances under one kilometre are shown in metres
                          if (doubleValue < 1.0) {
                              composer.W(1231749349);
                              // Metres are truncated, not rounded: 0.4567 km becomes (int) 456.7,
                              // which is 456.
                              distanceText = q5.a_2.v0(R.string.nav_distance_away_m, new Object[]{(int) (doubleValue * 1000.0)},
                                      composer);
                              composer.q(false);
                          } else {
                              composer.W(1231900567);
                              // At one kilometre or more, the raw double goes to the kilometre
                              // format resource; for example, 2.35 is passed as 2.35.
                              distanceText = q5.a_2.v0(R.string.nav_distance_away_km, new Object[]{doubleValue}, composer);
                              composer.q(false);
                          }
                      }
                      composer.q(false);
                      String label = this.label;
                      // With a distance, the subtitle reads label, a middle dot and the formatted
                      // distance; without one, it is just the label.
                      String subtitle = distanceText != null ? a3.a_2.p(label, " \u00b7 ", distanceText) : label;
                      j2.n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).l;
                      x9_2.b(subtitle, null, NavStopStyle.subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 384, 0, 65530);
                      // These two q(true) calls close the text column and then the title row.
                      composer.q(true);
                      composer.q(true);
                      // The close button has size 36 and runs trailing; spaceBetween places it at
                      // the header's far end.
                      b1.o_2 closeModifier = androidx.compose.foundation.layout.c_2.n(modifier, 36);
                      x0.a_2 closeIcon = NavStopLambdas.closeIconContent;
                      u6_2.g(trailing, closeModifier, false, null, closeIcon, composer, 196656, 28);
                      // Closes the header row.
                      composer.q(true);
                      String description = poi.description;
                      // A null description, or one for which ja.o_2.p0 is true, is treated as
                      // absent and replaced by the nav_custom_stop_hint resource.
                      if (description == null || ja.o_2.p0(description)) {
                          description = null;
                      }
                      composer.W(597589122);
                      String hint = description == null ? q5.a_2.u0(R.string.nav_custom_stop_hint, composer) : description;
                      composer.q(false);
                      j2.n0_2 hintStyle = ((wa_2) composer.l(typographyLocal)).k;
                      x9_2.b(hint, null, y_2.b(0.85F, white), 0L, null, 0L, null, 0L, 2, false, 4, 0, hintStyle, composer, 384, 3120,
                              55290);
                      // A small spacer of height 2 separates the hint from the primary button.
                      w.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 2), composer);
                      boolean enabled = this.enabled;
                      // The primary button is full width and 50 high, rounded with 16, with
                      // padding of 20 and 12 on each axis.
                      c0.d_2 buttonShape = c0.e_2.a(mediumSpacing);
                      w.k0_2 defaultPadding = l0.c0_2.a;
                      l0.b0_2 buttonColors = l0.c0_2.a(AppColors.buttonContainer, AppColors.buttonContent, 0L, 0L, composer, 12);
                      w.k0_2 buttonPadding = new w.k0_2(largeSpacing, smallSpacing, largeSpacing, smallSpacing);
                      b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier,
                              1.0F), 50);
                      // The label content receives the original enabled flag, while the buttons
                      // themselves get its negation.
                      x0.a_2 buttonContent = x0.f_2.b(-1294315620, new NavButtonLabel(1, enabled), composer);
                      boolean buttonsEnabled = !enabled;
                      u6_2.b(start, buttonModifier, buttonsEnabled, buttonShape, buttonColors, null, null, buttonPadding, buttonContent, composer, 817889328, 352);
                      composer.W(597659072);
                      Function0 firstAction = middle;
                      Function0 secondAction = end;
                      // The action row is emitted only when at least one secondary action exists.
                      // With both null, no row node is created and only the surrounding group
                      // runs.
                      if (firstAction != null || secondAction != null) {
                          b1.o_2 actionsModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                          w.p0_2 actionsPolicy = w.o0_2.a(w.j_2.h(8), b1.b_2.n, composer, 6);
                          int actionsKey = composer.P;
                          p0.g1_2 actionsLocals = composer.n();
                          b1.o_2 actionsNodeModifier = b1.a_2.c(actionsModifier, composer);
                          composer.a0();
                          if (composer.O) {
                              composer.m(nodeConstructor);
                          } else {
                              composer.j0();
                          }
                          p0.d_2.W(setMeasurePolicy, actionsPolicy, composer);
                          p0.d_2.W(setLocals, actionsLocals, composer);
                          if (composer.O || !Intrinsics.b(composer.M(), actionsKey)) {
                              a3.a_2.y(actionsKey, composer, actionsKey, setKeyHash);
                          }
                          p0.d_2.W(setModifier, actionsNodeModifier, composer);
                          composer.W(106181648);
                          float actionVerticalPadding;
                          // Each present action gets the same rowScope.a(…, 1.0F) modifier and a
                          // height of 44, so two actions are sized alike.
                          if (firstAction != null) {
                              c0.d_2 actionShape = c0.e_2.a(14);
                              l0.b0_2 actionColors = l0.c0_2.f(AppColors.secondaryContainer, white, 0L, 0L, composer, 12);
                              r.m_2 actionBorder = j0.d_2.a(borderWidth, AppColors.secondaryBorder);
                              // actionVerticalPadding is assigned in both branches because the
                              // second button reuses it even when the first action is absent.
                              actionVerticalPadding = rowSpacing;
                              w.k0_2 actionPadding = new w.k0_2(smallSpacing, actionVerticalPadding, smallSpacing, actionVerticalPadding);
                              u6_2.i(firstAction, androidx.compose.foundation.layout.c_2.f(rowScope.a(modifier, 1.0F), 44), buttonsEnabled, actionShape, actionColors,
                                      actionBorder, actionPadding, NavStopLambdas.firstActionContent, composer, 817889280, 288);
                          } else {
                              actionVerticalPadding = rowSpacing;
                          }
                          composer.q(false);
                          composer.W(106240909);
                          if (secondAction != null) {
                              c0.d_2 actionShape = c0.e_2.a(14);
                              l0.b0_2 actionColors = l0.c0_2.f(AppColors.secondaryContainer, white, 0L, 0L, composer, 12);
                              r.m_2 actionBorder = j0.d_2.a(borderWidth, AppColors.secondaryBorder);
                              w.k0_2 actionPadding = new w.k0_2(smallSpacing, actionVerticalPadding, smallSpacing, actionVerticalPadding);
                              u6_2.i(secondAction, androidx.compose.foundation.layout.c_2.f(rowScope.a(modifier, 1.0F), 44), buttonsEnabled, actionShape, actionColors,
                                      actionBorder, actionPadding, NavStopLambdas.secondActionContent, composer, 817889280, 288);
                          }
                          composer.q(false);
                          // Closes the action row node.
                          composer.q(true);
                      }
                      composer.q(false);
                      // Closes the card column opened at the start of this branch.
                      composer.q(true);
                  }
                  return unit;
              }
          default:
              {
                  // Theme wrapper: it rebuilds a kind 0 instance from the same fields and hands it
                  // to AppTheme with true as the first argument, after the same skip guard as kind
                  // 0.
                  p0.p_2 composer = (p0.p_2) obj;
                  if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                      composer.R();
                  } else {
                      String label = this.label;
                      AppThemeKt.AppTheme(true, x0.f_2.b(-228712766, new NavStopContent(this.item, enabled, start, middle, end, trailing, color, this.distanceKm, label, 0), composer), composer,
                              54);
                  }
                  return unit;
              }
      }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
      return compose(obj, obj2);
  }
}
