/*
 * Renders one of two entry forms from five shared value holders. invoke reads every holder and
 * shows the text ones through GarageScreens.LabeledChip, each paired with a setter that writes
 * back into the same holder. It also builds a grid of selectable type chips whose action stores
 * the chosen code. The kind field, fixed at construction, picks the layout: 0 is the bike form and
 * any other value falls through to the component form. The type grid reads and writes
 * selectedState in the bike form but modelState in the component form, so the same holder means
 * different things depending on kind.
 */
package app.garage;

import app.navigation.BannerText;
import app.navigation.SettingsValueSetter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fields of the garage forms. Kind 0 lays out the bike form (name, brand, model, bike type, initial odometer).
 * Kind 1 lays out the component form, where the states hold, in constructor order, the component name, brand,
 * component type, max lifespan and service interval.
 */
public final class BikeFormFields implements aa.e_2 {
  /**
   * Set once in the constructor; invoke switches with only a case 0 and a default, so 0 gives the
   * bike layout and every other value gives the component layout.
   */
  public final int kind;

  /**
   * Backs the first text field in both layouts; its setter is a SettingsValueSetter built with 11
   * in the bike form and 15 in the component form.
   */
  public final p0.v0_2 nameState;

  /**
   * Backs the brand field in both layouts, with setter number 12 in the bike form and 16 in the
   * component form.
   */
  public final p0.v0_2 brandState;

  /**
   * Holds the model text in kind 0 (setter 13), but in any other kind holds the code of the chosen
   * type chip, written by a SetValueAction built with 1.
   */
  public final p0.v0_2 modelState;

  /**
   * Holds the chosen bike type code in kind 0, written by a SetValueAction built with 0, and the
   * max lifespan text otherwise (setter 17).
   */
  public final p0.v0_2 selectedState;

  /**
   * Holds the initial odometer text in kind 0 (setter 14) and the service interval text otherwise
   * (setter 18).
   */
  public final p0.v0_2 odometerState;

  /**
   * Stores the holders and kind without checks; invoke calls getValue on each of the five in
   * either layout.
   */
  public BikeFormFields(p0.v0_2 nameState,
      p0.v0_2 brandState,
      p0.v0_2 modelState,
      p0.v0_2 selectedState,
      p0.v0_2 odometerState,
      int kind) {
    this.kind = kind;
    this.nameState = nameState;
    this.brandState = brandState;
    this.modelState = modelState;
    this.selectedState = selectedState;
    this.odometerState = odometerState;
  }

  /**
   * Takes the composer as o and an int flag word as o1. Both arms build the same nesting: an outer
   * block, text fields, a type block holding one block per chunk of two entries, then the trailing
   * fields. Both arms return n9.a0_2.a.
   */
  @Override
  public final Object invoke(Object o, Object o1) {
    switch (this.kind) {
      case 0:
        {
          p0.p_2 composer = (p0.p_2) o;
          // When o1's low two bits equal 2 and D() returns true, only R() runs. For example, o1 =
          // 6 gives 6 & 3 = 2, so this path is taken if D() agrees, while o1 = 1 gives 1 and
          // always builds.
          if ((((Number) o1).intValue() & 3) == 2 && composer.D()) {
            composer.R();
          } else {
            // The outer block spaces its items by 8; the nested type block uses 4 and each chunk
            // uses 6.
            w.g_2 spacing = w.j_2.h(8);
            b1.e_2 start = b1.b_2.q;
            w.q_2 columnPolicy = w.p_2.a(spacing, start, composer, 6);
            int keyHash = composer.P;
            p0.g1_2 locals = composer.n();
            b1.l_2 modifier = b1.l_2.a;
            b1.o_2 materialized = b1.a_2.c(modifier, composer);
            a2.j_2 nodeFactory = a2.k_2.b;
            // Opens the outer block, then calls m(nodeFactory) when O is true and j0 otherwise.
            // The matching q(true) comes after the last field, so any new branch must still reach
            // it.
            composer.a0();
            if (composer.O) {
              composer.m(nodeFactory);
            } else {
              composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, locals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            // The key hash read from P before the block opened is written only when O is true or
            // ba.l_2.b(M(), keyHash) returns false.
            if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
              a3.a_2.y(keyHash, composer, keyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, materialized, composer);
            // Each text field follows one pattern: read the holder, fetch the stored object, and
            // only when it is the p0.l_2.a marker build a SettingsValueSetter and hand it to g0.
            // Later calls reuse that setter, because it captures only the holder, which is a final
            // field of this instance.
            String name = (String) nameState.getValue();
            composer.W(864964721);
            Object onNameChange = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (onNameChange == empty) {
              onNameChange = new SettingsValueSetter(nameState, 11);
              composer.g0(onNameChange);
            }
            aa.c_2 nameSetter = (aa.c_2) onNameChange;
            // Every W(...) in this method is balanced by a q(false), and every a0 by a q(true);
            // keep those pairs together when moving calls.
            composer.q(false);
            GarageScreens.LabeledChip(name, "Bike name", nameSetter, composer, 0x1B0);
            String brand = (String) brandState.getValue();
            composer.W(864967762);
            Object onBrandChange = composer.M();
            if (onBrandChange == empty) {
              onBrandChange = new SettingsValueSetter(brandState, 12);
              composer.g0(onBrandChange);
            }
            aa.c_2 brandSetter = (aa.c_2) onBrandChange;
            composer.q(false);
            GarageScreens.LabeledChip(brand, "Brand", brandSetter, composer, 0x1B0);
            String model = (String) modelState.getValue();
            composer.W(864970834);
            Object onModelChange = composer.M();
            if (onModelChange == empty) {
              onModelChange = new SettingsValueSetter(modelState, 13);
              composer.g0(onModelChange);
            }
            aa.c_2 modelSetter = (aa.c_2) onModelChange;
            composer.q(false);
            GarageScreens.LabeledChip(model, "Model", modelSetter, composer, 0x1B0);
            // Nested inside the outer block, the type block reuses its start alignment, node
            // factory and setter objects; only the spacing of 4 differs.
            w.q_2 typePolicy = w.p_2.a(w.j_2.h(4), start, composer, 6);
            int typeKeyHash = composer.P;
            p0.g1_2 typeLocals = composer.n();
            b1.o_2 typeMaterialized = b1.a_2.c(modifier, composer);
            composer.a0();
            if (composer.O) {
              composer.m(nodeFactory);
            } else {
              composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, typePolicy, composer);
            p0.d_2.W(setLocals, typeLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), typeKeyHash)) {
              a3.a_2.y(typeKeyHash, composer, typeKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, typeMaterialized, composer);
            composer.W(-806807466);
            // bike types laid out two per row
            ArrayList rows = o9.l_2.V0((Iterable) GarageScreens.bikeTypes, 2, 2);
            // Given the two-per-row grouping, five entries give chunks of 2, 2 and 1. That makes
            // three chunk blocks, each opened with a0 here and closed by its own q(true) at the
            // end of the loop body.
            for (Object item : rows) {
              List row = (List) item;
              b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
              // Chunk contents are spaced 6 apart and use b1.b_2.n instead of the start alignment
              // of the outer blocks.
              w.p0_2 rowPolicy = w.o0_2.a(w.j_2.h(6), b1.b_2.n, composer, 6);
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
              composer.W(936188805);
              Iterator iterator = ((Iterable) row).iterator();
              w.r0_2 rowScope = w.r0_2.a;
              while (iterator.hasNext()) {
                // Each entry is an n9.k_2 pair whose a field is the stored code and whose b field
                // is the shown label; only the code is compared and saved.
                n9.k_2 p = (n9.k_2) iterator.next();
                String code = (String) p.a;
                String label = (String) p.b;
                boolean selected = ba.l_2.b((String) selectedState.getValue(), code);
                composer.W(1617033720);
                // Unlike the text setters, this action is also rebuilt when g(code) returns true,
                // because SetValueAction captures the entry's code as well as the holder.
                boolean codeChanged = composer.g(code);
                Object onSelect = composer.M();
                if (codeChanged || onSelect == empty) {
                  onSelect = new SetValueAction(code, selectedState, 0);
                  composer.g0(onSelect);
                }
                aa.a_2 selectAction = (aa.a_2) onSelect;
                composer.q(false);
                // Each chip gets its selection flag, its cached action, a BannerText label built
                // with 3, and rowScope.a(modifier, 1.0F), the same argument the filler below
                // receives.
                l0.l1_2.c(selected, selectAction, x0.f_2.b(-1017439164, new BannerText(label, 3), composer),
                    rowScope.a(modifier, 1.0F), false, null, null, null, null, composer, 0x180);
              }
              composer.q(false);
              composer.W(936202879);
              // keeps a single chip in the last row at half width
              if (row.size() == 1) {
                w.c_2.a(rowScope.a(modifier, 1.0F), composer);
              }
              composer.q(false);
              composer.q(true);
            }
            // Closes the W(-806807466) opened before the loop first, then the type block with
            // q(true); the order mirrors the opening order.
            composer.q(false);
            composer.q(true);
            String odometer = (String) odometerState.getValue();
            composer.W(865009242);
            Object onOdometerChange = composer.M();
            if (onOdometerChange == empty) {
              onOdometerChange = new SettingsValueSetter(odometerState, 14);
              composer.g0(onOdometerChange);
            }
            aa.c_2 odometerSetter = (aa.c_2) onOdometerChange;
            composer.q(false);
            // Comes after the type block is closed, so it belongs to the outer block at spacing 8.
            GarageScreens.LabeledChip(odometer, "Initial odometer (km)", odometerSetter, composer, 0x1B0);
            // Closes the outer block opened at the start of this arm.
            composer.q(true);
          }
          return n9.a0_2.a;
        }
      // Reached for every kind other than 0. The layout matches the bike arm but drops the model
      // field, keeps the type choice in modelState, and ends with two distance fields.
      default:
        {
          p0.p_2 composer = (p0.p_2) o;
          if ((((Number) o1).intValue() & 3) == 2 && composer.D()) {
            composer.R();
          } else {
            w.g_2 spacing = w.j_2.h(8);
            b1.e_2 start = b1.b_2.q;
            w.q_2 columnPolicy = w.p_2.a(spacing, start, composer, 6);
            int keyHash = composer.P;
            p0.g1_2 locals = composer.n();
            b1.l_2 modifier = b1.l_2.a;
            b1.o_2 materialized = b1.a_2.c(modifier, composer);
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
              composer.m(nodeFactory);
            } else {
              composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, locals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
              a3.a_2.y(keyHash, composer, keyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, materialized, composer);
            String name = (String) nameState.getValue();
            composer.W(145724371);
            Object onNameChange = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (onNameChange == empty) {
              // Setter numbers 15 to 18 in this arm differ from 11 to 14 in the bike arm, so the
              // two forms never pass the same number to SettingsValueSetter.
              onNameChange = new SettingsValueSetter(nameState, 15);
              composer.g0(onNameChange);
            }
            aa.c_2 nameSetter = (aa.c_2) onNameChange;
            composer.q(false);
            GarageScreens.LabeledChip(name, "Component name", nameSetter, composer, 0x1B0);
            String brand = (String) brandState.getValue();
            composer.W(145727764);
            Object onBrandChange = composer.M();
            if (onBrandChange == empty) {
              onBrandChange = new SettingsValueSetter(brandState, 16);
              composer.g0(onBrandChange);
            }
            aa.c_2 brandSetter = (aa.c_2) onBrandChange;
            composer.q(false);
            GarageScreens.LabeledChip(brand, "Brand (optional)", brandSetter, composer, 0x1B0);
            w.q_2 typePolicy = w.p_2.a(w.j_2.h(4), start, composer, 6);
            int typeKeyHash = composer.P;
            p0.g1_2 typeLocals = composer.n();
            b1.o_2 typeMaterialized = b1.a_2.c(modifier, composer);
            composer.a0();
            if (composer.O) {
              composer.m(nodeFactory);
            } else {
              composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, typePolicy, composer);
            p0.d_2.W(setLocals, typeLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), typeKeyHash)) {
              a3.a_2.y(typeKeyHash, composer, typeKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, typeMaterialized, composer);
            composer.W(-1203060915);
            // component types laid out two per row
            ArrayList rows = o9.l_2.V0((Iterable) GarageScreens.componentTypes, 2, 2);
            for (Object item : rows) {
              List row = (List) item;
              b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
              w.p0_2 rowPolicy = w.o0_2.a(w.j_2.h(6), b1.b_2.n, composer, 6);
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
              composer.W(20782143);
              Iterator iterator = ((Iterable) row).iterator();
              w.r0_2 rowScope = w.r0_2.a;
              while (iterator.hasNext()) {
                n9.k_2 p = (n9.k_2) iterator.next();
                String code = (String) p.a;
                String label = (String) p.b;
                // The type grid here compares against and writes to modelState instead of
                // selectedState, and its SetValueAction is built with 1 rather than 0.
                boolean selected = ba.l_2.b((String) modelState.getValue(), code);
                composer.W(304080694);
                boolean codeChanged = composer.g(code);
                Object onSelect = composer.M();
                if (codeChanged || onSelect == empty) {
                  onSelect = new SetValueAction(code, modelState, 1);
                  composer.g0(onSelect);
                }
                aa.a_2 selectAction = (aa.a_2) onSelect;
                composer.q(false);
                // The label is a BannerText built with 5 here, against 3 in the bike arm, under a
                // different content key.
                l0.l1_2.c(selected, selectAction, x0.f_2.b(-1166265059, new BannerText(label, 5), composer),
                    rowScope.a(modifier, 1.0F), false, null, null, null, null, composer, 0x180);
              }
              composer.q(false);
              composer.W(20795968);
              // keeps a single chip in the last row at half width
              if (row.size() == 1) {
                w.c_2.a(rowScope.a(modifier, 1.0F), composer);
              }
              composer.q(false);
              composer.q(true);
            }
            composer.q(false);
            composer.q(true);
            // selectedState is not used by this arm's type grid, so it carries the max lifespan
            // text.
            String lifespan = (String) selectedState.getValue();
            composer.W(145763928);
            Object onLifespanChange = composer.M();
            if (onLifespanChange == empty) {
              onLifespanChange = new SettingsValueSetter(selectedState, 17);
              composer.g0(onLifespanChange);
            }
            aa.c_2 lifespanSetter = (aa.c_2) onLifespanChange;
            composer.q(false);
            GarageScreens.LabeledChip(lifespan, "Max lifespan (km)", lifespanSetter, composer, 0x1B0);
            // The service interval is read from odometerState, the last holder, and written back
            // through setter number 18.
            String interval = (String) odometerState.getValue();
            composer.W(145769852);
            Object onIntervalChange = composer.M();
            if (onIntervalChange == empty) {
              onIntervalChange = new SettingsValueSetter(odometerState, 18);
              composer.g0(onIntervalChange);
            }
            aa.c_2 intervalSetter = (aa.c_2) onIntervalChange;
            composer.q(false);
            GarageScreens.LabeledChip(interval, "Service interval (km)", intervalSetter, composer, 0x1B0);
            composer.q(true);
          }
          return n9.a0_2.a;
        }
    }
  }
}
