/*
 * Builds one of two contents, chosen by the constructor used. Kind 0 renders a bike summary, one
 * wear indicator per component and three buttons. Kind 1 renders a map track either through
 * MapScreens.TrackCardContainer or through TrackDialogs.trackDialog. The callback fields are
 * declared as n9.e_2 so the same fields can carry aa.a_2 actions for kind 0 and aa.c_2 callbacks
 * for kind 1, and c casts them back by kind. Click handlers capture a callback plus one item, and
 * are rebuilt only when nothing is stored yet or the g/i checks on their inputs return true.
 */
package app.garage;

import app.dto.BikeDto;
import app.dto.ComponentDto;
import app.dto.TrackDto;
import app.dto.TrackMapItemDto;
import app.map3.MapScreens;
import app.map3.TrackDialogs;
import app.map4.DiscoverAction;
import app.map4.MapTabUiState;

import java.util.Collection;
import java.util.List;

/**
 * Kind 0 fills the bike card (summary, components and action buttons); kind 1 shows the selected track
 * on the map, either as a discover route card or as the track dialog.
 */
public final class FormContent implements aa.f_2 {
  /**
   * Set to 0 or 1 by the constructor used; c sends any non-zero value to the track layout.
   */
  public final int kind;

  /**
   * Holds a BikeDto for kind 0, or a TrackMapItemDto for kind 1 that may be null; when it is null,
   * kind 1 renders nothing.
   */
  public final Object subject;

  /**
   * Holds the component list for kind 0 (an empty list skips the component section), or the
   * MapTabUiState for kind 1.
   */
  public final Object details;

  /**
   * Drives the full-width button in kind 0; in kind 1 it is passed to both the card container and
   * the track dialog.
   */
  public final aa.a_2 onMainAction;

  /**
   * Called through one ItemForwardAction per component in kind 0, and wrapped with the track in
   * the save DiscoverAction in kind 1.
   */
  public final aa.c_2 onItemAction;

  /**
   * Holds an aa.a_2 for kind 0, used by the first text button, or an aa.c_2 for kind 1, wrapped
   * with the track as the click handler.
   */
  public final n9.e_2 onFirstAction;

  /**
   * Holds an aa.a_2 for kind 0, used by the second text button, or an aa.c_2 for kind 1, wrapped
   * with the track as the star handler.
   */
  public final n9.e_2 onSecondAction;

  public FormContent(BikeDto bike, List components, aa.a_2 onMainAction, aa.c_2 onItemAction,
      aa.a_2 onFirstAction, aa.a_2 onSecondAction) {
    kind = 0;
    subject = bike;
    details = components;
    this.onMainAction = onMainAction;
    this.onItemAction = onItemAction;
    this.onFirstAction = onFirstAction;
    this.onSecondAction = onSecondAction;
  }

  /**
   * The first argument is never read; o1 is the composer and o2 is an int flag word used only by
   * kind 0.
   */
  @Override
  public final Object c(Object o, Object o1, Object o2) {
    n9.a0_2 unit = n9.a0_2.a;
    p0.p0_2 empty = p0.l_2.a;
    switch (kind) {
      case 0:
        {
          p0.p_2 composer = (p0.p_2) o1;
          int changed = ((Number) o2).intValue();
          // Kind 0 skips all layout when (o2 & 0x11) equals 16 and D() is true. For example, o2 =
          // 16 can skip, while o2 = 17 gives 17 and always builds.
          if ((changed & 0x11) == 16 && composer.D()) {
            composer.R();
          } else {
            float padding = 16;
            b1.l_2 modifier = b1.l_2.a;
            b1.o_2 padded = androidx.compose.foundation.layout.b_2.h(modifier, padding);
            BikeDto bike = (BikeDto) subject;
            List components = (List) details;
            aa.a_2 firstAction = (aa.a_2) onFirstAction;
            aa.a_2 secondAction = (aa.a_2) onSecondAction;
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int keyHash = composer.P;
            p0.g1_2 locals = composer.n();
            b1.o_2 materialized = b1.a_2.c(padded, composer);
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
              composer.m(nodeFactory);
            } else {
              composer.j0();
            }
            p0.d_2.W(a2.k_2.f, columnPolicy, composer);
            p0.d_2.W(a2.k_2.e, locals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
              a3.a_2.y(keyHash, composer, keyHash, setKeyHash);
            }
            p0.d_2.W(a2.k_2.d, materialized, composer);
            GarageScreens.BikeSummary(bike, composer, 0);
            // This W is closed by the q(false) after the if, so it stays balanced even when the
            // list is empty.
            composer.W(-349694332);
            if (!((Collection) components).isEmpty()) {
              // With three components this emits a 12 spacer, then each indicator followed by an 8
              // spacer. The 12 spacer after the if follows, so the last indicator is trailed by 8
              // and then 12.
              w.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 12), composer);
              for (ComponentDto component : (List<ComponentDto>) components) {
                composer.W(1534918772);
                // The single | evaluates both checks on every pass, so i(component) runs even when
                // g(onItemAction) is already true.
                boolean inputsChanged = composer.g(onItemAction) | composer.i(component);
                Object onClick = composer.M();
                if (inputsChanged || onClick == empty) {
                  // Built with 3, the handler captures exactly the two inputs checked above, which
                  // is why a change in either one forces a new handler.
                  onClick = new ItemForwardAction(onItemAction, component, 3);
                  composer.g0(onClick);
                }
                aa.a_2 clickAction = (aa.a_2) onClick;
                composer.q(false);
                GarageScreens.ComponentWearIndicator(component, clickAction, composer, 0);
                w.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 8), composer);
              }
            }
            composer.q(false);
            w.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 12), composer);
            b1.o_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            w.k0_2 defaultPadding = l0.c0_2.a;
            l0.b0_2 buttonColors = l0.c0_2.f(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, 0L, 0L, composer, 13);
            x0.a_2 buttonContent = ComposableSingletons.buttonContent;
            l0.u6_2.i(onMainAction, fillMaxWidth, false, null, buttonColors, null, null, buttonContent, composer,
                0x30000030, 0x1EC);
            b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            w.p0_2 rowPolicy = w.o0_2.a(w.j_2.g, b1.b_2.n, composer, 6);
            int rowKeyHash = composer.P;
            p0.g1_2 rowLocals = composer.n();
            b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
            a2.j_2 rowNodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
              composer.m(rowNodeFactory);
            } else {
              composer.j0();
            }
            p0.d_2.W(a2.k_2.f, rowPolicy, composer);
            p0.d_2.W(a2.k_2.e, rowLocals, composer);
            a2.i_2 rowSetKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
              a3.a_2.y(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
            }
            p0.d_2.W(a2.k_2.d, rowMaterialized, composer);
            // Both text buttons sit in one block after the main button. Its q(true) comes first,
            // followed by the outer column's.
            l0.u6_2.k(firstAction, null, false, null, null, null, ComposableSingletons.firstTextButtonContent,
                composer, 0x30000000, 0x1FE);
            l0.u6_2.k(secondAction, null, false, null, null, null, ComposableSingletons.secondTextButtonContent,
                composer, 0x30000000, 0x1FE);
            composer.q(true);
            composer.q(true);
          }
          return unit;
        }
      default:
        {
          // Kind 1 neither reads o2 nor has a skip check, so it builds fully on every call.
          p0.p_2 composer = (p0.p_2) o1;
          aa.c_2 onTrackStarred = (aa.c_2) onSecondAction;
          aa.c_2 onTrackClicked = (aa.c_2) onFirstAction;
          MapTabUiState state = (MapTabUiState) details;
          TrackMapItemDto track = (TrackMapItemDto) subject;
          // A null track renders nothing but still returns unit.
          if (track != null) {
            // discover routes get the download card instead of the track dialog
            if (ja.v_2.b0(track.id, "discover:", false)) {
              composer.W(-1000396692);
              boolean downloading = state.isSavingDiscoverRoute;
              composer.W(-1002096561);
              // Checks the track and onItemAction with a single |, so both checks run on every
              // pass before the save action is reused or rebuilt.
              boolean inputsChanged = composer.i(track) | composer.g(onItemAction);
              Object onSave = composer.M();
              if (inputsChanged || onSave == empty) {
                onSave = new DiscoverAction(track, onItemAction);
                composer.g0(onSave);
              }
              aa.a_2 saveAction = (aa.a_2) onSave;
              composer.q(false);
              MapScreens.TrackCardContainer(track, downloading, saveAction, onMainAction, composer, 0);
              composer.q(false);
            } else {
              composer.W(-999967373);
              TrackDto selectedTrack = state.selectedTrack;
              composer.W(-1002083188);
              boolean clickChanged = composer.g(onTrackClicked) | composer.i(track);
              Object onClick = composer.M();
              if (clickChanged || onClick == empty) {
                // The click and star handlers are built with 1 and 2, and each has its own check
                // of its callback plus the track, so one can be reused while the other is rebuilt.
                onClick = new DiscoverAction(onTrackClicked, track, 1);
                composer.g0(onClick);
              }
              aa.a_2 clickAction = (aa.a_2) onClick;
              composer.q(false);
              composer.W(-1002080821);
              boolean starChanged = composer.g(onTrackStarred) | composer.i(track);
              Object onStar = composer.M();
              if (starChanged || onStar == empty) {
                onStar = new DiscoverAction(onTrackStarred, track, 2);
                composer.g0(onStar);
              }
              aa.a_2 starAction = (aa.a_2) onStar;
              composer.q(false);
              TrackDialogs.trackDialog(track, selectedTrack, clickAction, starAction, onMainAction, null,
                  composer, 0);
              composer.q(false);
            }
          }
          return unit;
        }
    }
  }

  /**
   * Takes one-argument callbacks for the first and second actions, unlike the kind-0 constructor,
   * and takes onItemAction before onMainAction.
   */
  public FormContent(TrackMapItemDto track, MapTabUiState state, aa.c_2 onItemAction, aa.a_2 onMainAction,
      aa.c_2 onFirstAction, aa.c_2 onSecondAction) {
    kind = 1;
    subject = track;
    details = state;
    this.onItemAction = onItemAction;
    this.onMainAction = onMainAction;
    this.onFirstAction = onFirstAction;
    this.onSecondAction = onSecondAction;
  }
}
