/*
 * Compose UI for a bike garage: one screen entry point plus the dialogs, rows and effects it
 * shows. GarageScreen builds a RideListViewModel from the garage repository and keeps remembered
 * holders that record which dialog is open. It passes their current values to GarageContent, which
 * composes the matching dialogs with handlers that share one view model, coroutine scope, snackbar
 * state and context. Every composable folds its caller's changed bits and per-argument checks into
 * a dirty mask, may bypass its body, caches values against the p0.l_2.a sentinel where needed, and
 * ends by storing a lambda with its own arguments in the scope from composer.v().
 */
package app.garage;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.cyvedex.app.R;
import com.cyvedex.app.follow.ActiveRideSnapshot$Companion;

import app.actions.ActionHandlers;
import app.actions.BoundArgumentAction;
import app.actions.LifecycleEffect;
import app.callbacks.SwitchLambda;
import app.data.repo.GarageRepository;
import app.data.repo.JsonConfigBlock;
import app.data.repo.TrackRepository;
import app.dto.BikeDto;
import app.dto.ComponentDto;
import app.map.StateRecomposeWrapper;
import app.navigation.ActiveRideSnapshot;
import app.navigation.BannerText;
import app.navigation.BikeDetailTitleContent;
import app.navigation.ButtonSlotContent;
import app.garage.FormContent;
import app.navigation.HorizontalArrangementLambda;
import app.navigation.MainScreenContent;
import app.navigation.RideCache;
import app.navigation.SearchLambda;
import app.coroutines.BinaryActionLambda;
import app.search.ChipRecompose;
import app.search.ParamDispatcher;
import app.search.ScreenContent2;
import app.search.StateResetAction;
import app.summary.ComposableLambdaBikeSummary;
import app.navigation.ScreenContentLambda2;
import app.ui.size.TextSizeHolder;
import app.ui.size.TextSizeKind;
import app.ui.status.StatusLevel;

import java.util.List;

import l0.a7_2;
import l0.g6_2;
import l0.j9;
import l0.p7_2;
import l0.r7_2;
import l0.s6_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x8;
import l0.x9_2;
import l0.ya_2;

import app.runtime.k2_2;

/**
 * Holds the garage composables, their two option lists and one click helper as static members;
 * there is no instance state, so each composable works only from its arguments, composer slots and
 * composition locals.
 */
public abstract class GarageScreens {
    /**
     * Code-to-label pairs for bike types, in display order. AddBikeDialog's type holder starts at
     * "GRAVEL", which matches the first code here. BikeSummary prints bike.type directly, so it
     * shows the code and not the label.
     */
    public static final List bikeTypes = o9.m_2.b0(new n9.k_2[]{new n9.k_2("GRAVEL", "Gravel"), new n9.k_2("ROAD", "Road"),
            new n9.k_2("MTB", "MTB"), new n9.k_2("COMMUTER", "Commuter")});
    /**
     * Code-to-label pairs for part categories; AddPartDialog's category holder starts at
     * "DRIVETRAIN", the first code in this list.
     */
    public static final List partCategories = o9.m_2.b0(new n9.k_2[]{new n9.k_2("DRIVETRAIN", "Drivetrain"),
            new n9.k_2("TIRES", "Tires"), new n9.k_2("BRAKES", "Brakes"), new n9.k_2("OTHER", "Other")});

    /**
     * Keeps five text holders for the new bike and hands the very same holder objects to the
     * confirm-slot lambda (ComposeLambda variant 0, which also gets onSubmit) and to the form body
     * (BikeFormFields variant 0), so both work on the same five objects. onDismiss is passed both
     * as u6_2.a's first argument and into the ButtonSlotContent slot. The title position holds the
     * static ComponentPalette.addBikeTitle.
     */
    public static final void AddBikeDialog(aa.a_2 onDismiss, aa.h onSubmit, p0.p_2 composer, int changed) {
        p0.p0_2 neverEqual = p0.p0_2.f;
        composer.Y(-1842595368);
        int dirty;
        // Slot 0 (bits 1-3) belongs to onDismiss. When the caller left bits 1-2 clear, the slot is
        // filled here with 4 if composer.i(onDismiss) reports true and with 2 otherwise; if the
        // caller set either bit, its value is kept as given.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.i(onDismiss) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Slot 1 (bits 4-6) for onSubmit follows the same rule with the values shifted by three
        // bits: 32 when composer.i reports true, 16 otherwise.
        int dirtyFlags = (changed & 0x30) == 0 ? dirty | (composer.i(onSubmit) ? 32 : 16) : dirty;
        // 0x13 keeps bit 0 and the low bit of slots 0 and 1, and 18 is 2 plus 16. Example: changed
        // 0 with both checks false gives 18, so the body may be bypassed. If onSubmit reports
        // true, the value is 34, and 34 & 0x13 = 2, so the dialog is composed.
        if ((dirtyFlags & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            composer.W(1975174309);
            // The first field reads the current slot directly. A fresh holder is built only when
            // the read returns the p0.l_2.a sentinel, and that holder is written back with
            // composer.g0. The same read, compare and store sequence repeats for every field.
            Object nameValue = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (nameValue == empty) {
                nameValue = p0.d_2.O("", neverEqual);
                composer.g0(nameValue);
            }
            p0.v0_2 nameState = (p0.v0_2) nameValue;
            // Keep the keys and the field order as they are: each later field is read through
            // a3.a_2.k with its own constant key, in the same sequence in which the holders were
            // first stored.
            Object brandValue = a3.a_2.k(1975175877, composer, false);
            if (brandValue == empty) {
                brandValue = p0.d_2.O("", neverEqual);
                composer.g0(brandValue);
            }
            p0.v0_2 brandState = (p0.v0_2) brandValue;
            Object modelValue = a3.a_2.k(1975177445, composer, false);
            if (modelValue == empty) {
                modelValue = p0.d_2.O("", neverEqual);
                composer.g0(modelValue);
            }
            p0.v0_2 modelState = (p0.v0_2) modelValue;
            Object typeValue = a3.a_2.k(1975179243, composer, false);
            if (typeValue == empty) {
                // The type starts as "GRAVEL", the first code in bikeTypes, so an untouched form
                // holds that type.
                typeValue = p0.d_2.O("GRAVEL", neverEqual);
                composer.g0(typeValue);
            }
            p0.v0_2 typeState = (p0.v0_2) typeValue;
            Object kmValue = a3.a_2.k(1975181254, composer, false);
            if (kmValue == empty) {
                // The distance holder keeps text rather than a number, starting at "0"; nothing in
                // this method converts what is typed.
                kmValue = p0.d_2.O("0", neverEqual);
                composer.g0(kmValue);
            }
            p0.v0_2 kmState = (p0.v0_2) kmValue;
            // Closes the group opened by composer.W(1975174309) before the field reads. The W and
            // q pairs in this file must stay balanced on every path, including inside branches.
            composer.q(false);
            // dirtyFlags & 0xe forwards onDismiss's slot unchanged, because onDismiss is also
            // u6_2.a's first argument. The constant 0x1b0c30 and the trailing 16276 do not depend
            // on the inputs.
            u6_2.a(onDismiss, x0.f_2.b(1099069472, new ComposeLambda(onSubmit, nameState, brandState, modelState, typeState, kmState, 0), composer), null,
                    x0.f_2.b(-1468752862, new ButtonSlotContent(onDismiss, 4), composer), ComponentPalette.addBikeTitle,
                    x0.f_2.b(-1025519067, new BikeFormFields(nameState, brandState, modelState, typeState, kmState, 0), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                    null, composer, dirtyFlags & 0xe | 0x1b0c30, 16276);
        }
        // The stored lambda receives the original changed value, not dirty, so a rerun recomputes
        // every per-argument check instead of reusing this pass's results.
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new HorizontalArrangementLambda(onDismiss, onSubmit, changed);
        }
    }

    /**
     * Same form-dialog shape as AddBikeDialog, here with holders for name, brand, category,
     * lifespan and service interval. Those holders are shared by ComposeLambda variant 1, which
     * also gets onSubmit, and by BikeFormFields variant 1. The category argument is shown through
     * BannerText in the position where AddBikeDialog passes its title. GarageContent passes the
     * bike's name as that argument, so it is independent of the category holder's own default.
     */
    public static final void AddPartDialog(String category, aa.a_2 onDismiss, aa.h onSubmit, p0.p_2 composer, int changed) {
        p0.p0_2 neverEqual = p0.p0_2.f;
        composer.Y(-1823894351);
        int dirty;
        if ((changed & 6) == 0) {
            // The category String is checked with composer.g, while the two callbacks use
            // composer.i; each result still lands as 4 or 2 in its slot.
            dirty = (composer.g(category) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slots are computed only where the caller left them open. GarageContent passes 48, which
        // fills onDismiss's slot (bits 4-5), so in that call only the category and onSubmit are
        // checked here.
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onSubmit) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of slots 0 to 2, and 146 = 2 + 16 + 128. With
        // GarageContent's 48, slot 1 already contributes 16, so the bypass then depends only on
        // the category and onSubmit both giving their low values.
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            composer.W(-1935103353);
            Object nameValue = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (nameValue == empty) {
                nameValue = p0.d_2.O("", neverEqual);
                composer.g0(nameValue);
            }
            p0.v0_2 nameState = (p0.v0_2) nameValue;
            Object brandValue = a3.a_2.k(-1935101785, composer, false);
            if (brandValue == empty) {
                brandValue = p0.d_2.O("", neverEqual);
                composer.g0(brandValue);
            }
            p0.v0_2 brandState = (p0.v0_2) brandValue;
            Object categoryValue = a3.a_2.k(-1935100111, composer, false);
            if (categoryValue == empty) {
                // The category starts at "DRIVETRAIN", the first code in partCategories.
                categoryValue = p0.d_2.O("DRIVETRAIN", neverEqual);
                composer.g0(categoryValue);
            }
            p0.v0_2 categoryState = (p0.v0_2) categoryValue;
            Object lifespanValue = a3.a_2.k(-1935098101, composer, false);
            if (lifespanValue == empty) {
                // Lifespan starts at "3000" and the service interval at "500", both as text. No
                // parsing happens in this method.
                lifespanValue = p0.d_2.O("3000", neverEqual);
                composer.g0(lifespanValue);
            }
            p0.v0_2 lifespanState = (p0.v0_2) lifespanValue;
            Object serviceIntervalValue = a3.a_2.k(-1935096150, composer, false);
            if (serviceIntervalValue == empty) {
                serviceIntervalValue = p0.d_2.O("500", neverEqual);
                composer.g0(serviceIntervalValue);
            }
            p0.v0_2 serviceIntervalState = (p0.v0_2) serviceIntervalValue;
            composer.q(false);
            // dirty >> 3 & 0xe moves onDismiss's slot (bits 4-6) down to slot 0, matching its
            // position as u6_2.a's first argument. For example, a slot value of 32 becomes 4, and
            // GarageContent's pre-filled 48 becomes 6.
            u6_2.a(onDismiss,
                    x0.f_2.b(-1039358215, new ComposeLambda(onSubmit, nameState, brandState, categoryState, lifespanState, serviceIntervalState, 1), composer),
                    null, x0.f_2.b(-1745954821, new ButtonSlotContent(onDismiss, 5), composer), x0.f_2.b(1842415869, new BannerText(category, 4), composer),
                    x0.f_2.b(-658366082, new BikeFormFields(nameState, brandState, categoryState, lifespanState, serviceIntervalState, 1), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                    null, composer, dirty >> 3 & 0xe | 0x1b0c30, 16276);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new ParamDispatcher(category, onDismiss, onSubmit, changed, 3);
        }
    }

    /**
     * Every argument slot is computed unconditionally, without checking whether the caller already
     * filled it. 0x12493 keeps bit 0 and the low bit of all six slots, and 74898 =
     * 2+16+128+1024+8192+65536, so the body is bypassed only when all six checks come out low and
     * composer.D() is true.
     */
    public static final void BikeList(BikeDto bike, List components, aa.a_2 onAddComponent, aa.a_2 onEditBike, aa.a_2 onDeleteBike, aa.c_2 onComponentClick, p0.p_2 composer, int changed) {
        composer.Y(1881144690);
        if (((changed | (composer.i(bike) ? 4 : 2) | (composer.i(components) ? 32 : 16) | (composer.i(onAddComponent) ? 256 : 128) | (composer.i(onEditBike) ? 2048 : 1024)
                | (composer.i(onDeleteBike) ? 16384 : 8192) | (composer.i(onComponentClick) ? 131072 : 65536)) & 0x12493) == 74898 && composer.D()) {
            composer.R();
        } else {
            // The outer modifier is full width, is padded with 16 and 8, and carries
            // onAddComponent through androidx.compose.foundation.a_2.e. The inner
            // BikeSummaryLambda receives the bike, the components list and all four callbacks,
            // including onAddComponent again. The third argument is built by u6_2.l from the p_3
            // field of the t1_2.a local. 196608 is a fixed flag word.
            u6_2.c(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.d(b1.l_2.a,
                    1.0F), 16, 8), false, null, new h2.h(0), onAddComponent, 3), null,
                    u6_2.l(((l0.q1_2) composer.l(t1_2.a)).p_3, 0L, composer, 0, 14), null, null,
                    x0.f_2.b(-160997312, new BikeSummaryLambda(bike, components, onAddComponent, onComponentClick, onEditBike, onDeleteBike), composer), composer, 196608, 26);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new BinaryActionLambda(bike, components, onAddComponent, onEditBike, onDeleteBike, onComponentClick, changed, 2);
        }
    }

    /**
     * Lays out one row with a weighted column holding the bike name and a detail line, followed by
     * a w.c_2.a element sized by c_2.r(8) and the total-distance text. Only the bike slot is
     * checked; mask 3 keeps bit 0 and that slot's low bit, so the body may be bypassed when the
     * result is 2.
     */
    public static final void BikeSummary(BikeDto bike, p0.p_2 composer, int changed) {
        composer.Y(1926776624);
        if (((changed | (composer.i(bike) ? 4 : 2)) & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            b1.l_2 modifierCompanion = b1.l_2.a;
            float weight = 1.0F;
            b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            w.p0_2 rowPolicy = w.o0_2.a(w.j_2.g, b1.b_2.o, composer, 54);
            // Each nested layout node in this file is built in the same order. First composer.P
            // and composer.n() are read and the modifier is materialised. Then the node is opened,
            // with composer.m when composer.O is true and composer.j0() otherwise. Finally measure
            // policy, locals, key hash and modifier are written. The key hash is written only when
            // composer.O is true or the stored value differs from rowKeyHash.
            int rowKeyHash = composer.P;
            p0.g1_2 rowLocals = composer.n();
            b1.o_2 rowModifier = b1.a_2.c(fillWidth, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeConstructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, rowLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                a3.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, rowModifier, composer);
            // With the constant weight 1.0F this check always passes, so the exception branch
            // cannot run. It would throw only if the literal were changed to zero, a negative
            // value or NaN, since !(NaN > 0) is true.
            if (!(1.0F > 0.0)) {
                String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // A weight above Float.MAX_VALUE, which can only be positive infinity, is clamped to
            // Float.MAX_VALUE; 1.0F passes through unchanged.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int columnKeyHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(weightElement, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            p0.d_2.W(setLocals, columnLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, columnModifier, composer);
            String bikeName = bike.name;
            k2_2 localTypography = ya_2.a;
            x9_2.b(bikeName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((wa_2) composer.l(localTypography)).h, composer, 0, 3120, 55294);
            // Joins brand and model with a space, then a space, a middle dot and a space before
            // the raw type code. For example, brand "B", model "M" and type "ROAD" give "B M ·
            // ROAD". A null field is printed as "null" by string concatenation.
            String details = bike.brand + " " + bike.model + " \u00b7 " + bike.type;
            j2.n0_2 detailsStyle = ((wa_2) composer.l(localTypography)).k;
            k2_2 localColors = t1_2.a;
            x9_2.b(details, null, ((l0.q1_2) composer.l(localColors)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer, 0, 0, 65530);
            // Closes the weighted column. The w.c_2.a element and the distance text that follow
            // belong to the row, which the second composer.q(true) closes.
            composer.q(true);
            w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), composer);
            // bike.totalKm is the single format argument for the garage_bike_total_km string
            // resource.
            String totalKm = q5.a_2.v0(R.string.garage_bike_total_km, new Object[]{bike.totalKm}, composer);
            j2.n0_2 totalKmStyle = ((wa_2) composer.l(localTypography)).m;
            x9_2.b(totalKm, null, ((l0.q1_2) composer.l(localColors)).j, 0L, null, 0L, null, 0L, 0, false, 0, 0, totalKmStyle, composer, 0, 0, 65530);
            composer.q(true);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposableLambdaBikeSummary(bike, changed, 5);
        }
    }

    /**
     * Shows a component's details. onBack serves both as u6_2.a's first argument and inside the
     * ButtonSlotContent slot, and the static ComponentPalette.componentDetailConfirm fills the
     * second position. BikeDetailTitleContent fills the title, and MainScreenContent forms the
     * body with the edit, service and unmount callbacks. The 0x2493 mask with 9362
     * (2+16+128+1024+8192) needs all five slots low for the bypass.
     */
    public static final void ComponentDetailScreen(ComponentDto component, aa.a_2 onBack, aa.a_2 onEdit, aa.a_2 onService, aa.a_2 onUnmount, p0.p_2 composer, int changed) {
        composer.Y(-2070223503);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onEdit) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onService) ? 2048 : 1024;
        }
        // onUnmount uses slot 4 (bits 13-15) and gets 16384 or 8192 under the same rule as the
        // other arguments.
        int dirtyFlags = (changed & 0x6000) == 0 ? dirty | (composer.i(onUnmount) ? 16384 : 8192) : dirty;
        if ((dirtyFlags & 0x2493) == 9362 && composer.D()) {
            composer.R();
        } else {
            // dirtyFlags >> 3 & 0xe moves onBack's slot to slot 0. GarageContent passes 0x30,
            // which pre-fills onBack's slot, so that call checks only the component and the three
            // action callbacks.
            u6_2.a(onBack, ComponentPalette.componentDetailConfirm, null, x0.f_2.b(-1842164933, new ButtonSlotContent(onBack, 6), composer),
                    x0.f_2.b(683330749, new BikeDetailTitleContent(component, 3), composer),
                    x0.f_2.b(-201405058, new MainScreenContent(component, onEdit, onService, onUnmount, 2), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                    dirtyFlags >> 3 & 0xe | 0x1b0c30, 16276);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new StateRecomposeWrapper(component, onBack, onEdit, onService, onUnmount, changed, 2);
        }
    }

    /**
     * Renders one component card: a header row with the name, then an optional service-due label
     * and the wear percentage, followed by a progress element fed by wearPercent. The wear value,
     * its colour and the service-due flag are all derived before any layout node is opened.
     */
    public static final void ComponentWearIndicator(ComponentDto component, aa.a_2 onClick, p0.p_2 composer, int changed) {
        composer.Y(-2091969653);
        if (((changed | (composer.i(component) ? 4 : 2) | (composer.i(onClick) ? 32 : 16)) & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            Double wearOverride = component.wearPercent;
            double lifespanKm = component.currentLifespanKm;
            double maxLifespanKm = component.maxLifespanKm;
            double lifespanHours = component.currentLifespanHours;
            double maxLifespanHours = component.maxLifespanHours;
            double wearPercent;
            // An explicit wearPercent on the component takes precedence over the counters, even
            // when it disagrees with them.
            if (wearOverride != null) {
                wearPercent = wearOverride;
            } else {
                // The higher of the distance and time wear ratios
                wearPercent = Math.max(maxLifespanKm > 0.0 ? lifespanKm / maxLifespanKm * 100.0 : 0.0, maxLifespanHours > 0.0 ? lifespanHours / maxLifespanHours * 100.0 : 0.0);
            }
            // A value of 90 or more is CRITICAL, 75 up to 90 is WARNING, and anything lower is OK.
            // Example: 2400 of 3000 km gives 80 and 50 of 200 hours gives 25, so the maximum is 80
            // and the status is WARNING. A limit of zero or less contributes 0, so a part with no
            // limits reads 0 and OK. A NaN override fails both comparisons and falls to OK.
            StatusLevel statusLevel = wearPercent >= 90.0 ? StatusLevel.CRITICAL : wearPercent >= 75.0 ? StatusLevel.WARNING : StatusLevel.OK;
            long wearColor;
            // CRITICAL uses the w colour of the t1_2.a local and OK uses its j colour, while
            // WARNING uses a fixed long constant through i1.p0_2.d. Each branch closes its own W
            // group with q(false). statusLevel is always one of the three constants assigned
            // above, so the default branch that throws f2.e_2 is not reached.
            switch (statusLevel) {
                case CRITICAL:
                    composer.W(-2120068057);
                    wearColor = ((l0.q1_2) composer.l(t1_2.a)).w;
                    composer.q(false);
                    break;
                case WARNING:
                    composer.W(-2120066765);
                    composer.q(false);
                    wearColor = i1.p0_2.d(4294286859L);
                    break;
                case OK:
                    composer.W(-2120064438);
                    wearColor = ((l0.q1_2) composer.l(t1_2.a)).j;
                    composer.q(false);
                    break;
                default:
                    composer.W(-2120070845);
                    composer.q(false);
                    throw new f2.e_2();
            }
            Boolean serviceDueOverride = component.serviceDue;
            double serviceKm = component.currentServiceKm;
            double serviceIntervalKm = component.serviceIntervalKm;
            double serviceHours = component.currentServiceHours;
            double serviceIntervalHours = component.serviceIntervalHours;
            // An explicit serviceDue value wins either way. Otherwise service is due when either
            // counter has reached a positive interval. Example: an interval of 500 km with 500 km
            // since the last service is due, because the test is >=. 499 km with a 0-hour interval
            // is not due, because a zero or negative interval switches that measure off.
            boolean serviceDue = serviceDueOverride != null ? serviceDueOverride.booleanValue() : serviceIntervalKm > 0.0 && serviceKm >= serviceIntervalKm || serviceIntervalHours > 0.0 && serviceHours >= serviceIntervalHours;
            b1.l_2 modifierCompanion = b1.l_2.a;
            // The full-width outer column carries onClick through
            // androidx.compose.foundation.a_2.e, so the callback is attached to the container of
            // both the header and the bar rather than to a single child.
            b1.o_2 clickableModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                    1.0F), false, null, new h2.h(0), onClick, 3), 0.0F, 2, 1);
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int columnKeyHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(clickableModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeConstructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, columnLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, columnModifier, composer);
            b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            w.e_2 spaceBetween = w.j_2.g;
            b1.f_2 centerVertically = b1.b_2.n;
            // The header row uses the same w.j_2.g arrangement as BikeSummary's row, with b1.b_2.n
            // alignment. The name is its first child and the badge row its second.
            w.p0_2 headerPolicy = w.o0_2.a(spaceBetween, centerVertically, composer, 6);
            int headerKeyHash = composer.P;
            p0.g1_2 headerLocals = composer.n();
            b1.o_2 headerModifier = b1.a_2.c(fillWidth, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, headerPolicy, composer);
            p0.d_2.W(setLocals, headerLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), headerKeyHash)) {
                a3.a_2.y(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, headerModifier, composer);
            String componentName = component.name;
            k2_2 localTypography = ya_2.a;
            x9_2.b(componentName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((wa_2) composer.l(localTypography)).k, composer, 0, 0, 65534);
            w.p0_2 badgePolicy = w.o0_2.a(w.j_2.a, centerVertically, composer, 0);
            int badgeKeyHash = composer.P;
            p0.g1_2 badgeLocals = composer.n();
            b1.o_2 badgeModifier = b1.a_2.c(modifierCompanion, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, badgePolicy, composer);
            p0.d_2.W(setLocals, badgeLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), badgeKeyHash)) {
                a3.a_2.y(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, badgeModifier, composer);
            // This group wraps only the optional label. Its q(false) sits after the if, so the
            // group is closed whether or not the label was emitted.
            composer.W(-513042970);
            // The due label uses the w colour of t1_2.a, the same colour that CRITICAL wear uses.
            if (serviceDue) {
                String serviceDueText = q5.a_2.u0(R.string.garage_service_due, composer);
                j2.n0_2 serviceDueStyle = ((wa_2) composer.l(localTypography)).n;
                long errorColor = ((l0.q1_2) composer.l(t1_2.a)).w;
                x9_2.b(serviceDueText, androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0F, 0.0F, 8, 0.0F, 11), errorColor, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, serviceDueStyle, composer, 48, 0, 65528);
            }
            composer.q(false);
            // The percentage is truncated by the int cast rather than rounded, and it is not
            // clamped: 79.9 shows as 79, and a part at 130% shows 130.
            x9_2.b(q5.a_2.v0(R.string.garage_wear_percent, new Object[]{(int) wearPercent}, composer), null, wearColor, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, ((wa_2) composer.l(localTypography)).n, composer, 0, 0, 65530);
            composer.q(true);
            composer.q(true);
            w.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 4), composer);
            composer.W(-1671232075);
            // The progress provider is rebuilt only when composer.c reports the double as changed
            // or the slot still holds the sentinel. Otherwise s6_2.b gets the stored
            // FractionProvider, which holds the wearPercent it was built with.
            boolean wearChanged = composer.c(wearPercent);
            Object progressValue = composer.M();
            if (wearChanged || progressValue == p0.l_2.a) {
                progressValue = new FractionProvider(wearPercent);
                composer.g0(progressValue);
            }
            aa.a_2 progress = (aa.a_2) progressValue;
            composer.q(false);
            s6_2.b(progress, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), wearColor, 0L, 0, 0.0F, null, composer, 48, 120);
            composer.q(true);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            // ActionHandlers takes the component, changed and the variant number before onClick;
            // keep that argument order when editing.
            recomposeScope.d = new ActionHandlers(component, changed, 6, onClick);
        }
    }

    /**
     * GarageContent uses this for the delete-bike confirmation, passing its dismiss action as
     * onBack and the bound delete action as onEdit. onEdit is wrapped in ButtonSlotContent in
     * u6_2.a's second position. onBack appears both as the first argument and in the
     * fourth-position slot. The body is the static ComponentPalette.deleteBikeText, and
     * BikeDetailTitleContent supplies the title for the bike.
     */
    public static final void BikeDetailScaffold(BikeDto bike, aa.a_2 onBack, aa.a_2 onEdit, p0.p_2 composer, int changed) {
        composer.Y(2116390265);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(bike) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onEdit) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            // dirty >> 3 & 0xe brings onBack's slot into slot 0. With GarageContent's 0x30
            // pre-fill the slot arrives as 48, and 48 >> 3 & 0xe = 6.
            u6_2.a(onBack, x0.f_2.b(1603520961, new ButtonSlotContent(onEdit, 7), composer), null, x0.f_2.b(1058648387, new ButtonSlotContent(onBack, 8), composer),
                    x0.f_2.b(513775813, new BikeDetailTitleContent(bike, 4), composer), ComponentPalette.deleteBikeText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                    dirty >> 3 & 0xe | 0x1b0c30, 16276);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new ParamDispatcher(bike, onBack, onEdit, changed, 2);
        }
    }

    /**
     * Only the label slot is computed here. The value and onClick slots come solely from the
     * caller's changed bits, so the 0x93/146 bypass can apply only if the caller already set 16
     * and 128 for them. The value text appears through BannerText variant 6, and the chip modifier
     * is full width.
     */
    public static final void LabeledChip(String label, String value, aa.c_2 onClick, p0.p_2 composer, int changed) {
        composer.Y(-1132328307);
        int dirty = changed | (composer.g(label) ? 4 : 2);
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            g6_2.a(label, onClick, androidx.compose.foundation.layout.c_2.d(b1.l_2.a, 1.0F), false, false, null,
                    x0.f_2.b(720919603, new BannerText(value, 6), composer), null, null, null, null, true, 0, 0, null, null, composer,
                    dirty & 0xe | 0x1801b0, 12582912, 8257464);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new ChipRecompose(label, value, onClick, changed);
        }
    }

    /**
     * Builds a column with a full-size modifier padded by 24, centred horizontally with the
     * w.j_2.e arrangement. It holds the garage_empty string in the s colour, a w.c_2.a element
     * from c_2.f(16), and a u6_2.b button that calls onAddBike. The button uses l0.c0_2.a colours
     * built from the j colour and is labelled by ComponentPalette.addBikeButtonLabel.
     */
    public static final void EmptyGarageState(aa.a_2 onAddBike, p0.p_2 composer, int changed) {
        composer.Y(-1750091974);
        int dirty = changed | (composer.i(onAddBike) ? 4 : 2);
        if ((dirty & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c, 24);
            b1.e_2 centerHorizontally = b1.b_2.r;
            w.q_2 columnPolicy = w.p_2.a(w.j_2.e, centerHorizontally, composer, 54);
            int columnKeyHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(paddedModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeConstructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, columnPolicy, composer);
            p0.d_2.W(a2.k_2.e, columnLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            p0.d_2.W(a2.k_2.d, columnModifier, composer);
            String emptyText = q5.a_2.u0(R.string.garage_empty, composer);
            j2.n0_2 emptyStyle = ((wa_2) composer.l(ya_2.a)).j;
            k2_2 localColors = t1_2.a;
            x9_2.b(emptyText, null, ((l0.q1_2) composer.l(localColors)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 65530);
            w.c_2.a(androidx.compose.foundation.layout.c_2.f(b1.l_2.a, 16), composer);
            w.k0_2 buttonDefaults = l0.c0_2.a;
            // dirty & 0xe forwards onAddBike's slot because it is u6_2.b's first argument;
            // 0x30000000 and 494 are fixed.
            u6_2.b(onAddBike, null, false, null, l0.c0_2.a(((l0.q1_2) composer.l(localColors)).j, 0L, 0L, 0L, composer, 14), null, null, null,
                    ComponentPalette.addBikeButtonLabel, composer, dirty & 0xe | 0x30000000, 494);
            composer.q(true);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new FormContent(changed, 3, onAddBike);
        }
    }

    /**
     * Dispatches the four overlays. Each one is composed only when its input is set, meaning
     * showAddBike is true or the bike or component is non-null. The overlays are independent, so
     * several can be composed in the same pass. Callbacks that need the chosen item are wrapped
     * here in cached lambdas bound to that item, so the dialogs receive actions already tied to
     * it.
     */
    public static final void GarageContent(boolean showAddBike, BikeDto addPartBike, BikeDto deleteBike, ComponentDto selectedComponent,
            aa.a_2 onDismissAddBike, aa.h onAddBike, aa.a_2 onDismissAddPart, aa.i_2 onAddPart, aa.a_2 onDismissDelete,
            aa.c_2 onDeleteBike, aa.a_2 onDismissComponent, aa.c_2 onEditComponent, aa.c_2 onServiceComponent,
            aa.c_2 onUnmountComponent, p0.p_2 composer, int changed) {
        composer.Y(-1331093446);
        // Slots 0-3 hold the four inputs, and slots 5, 7 and 9 hold the add-bike, add-part and
        // delete callbacks. Slots 4, 6 and 8, the three dismiss callbacks, are not checked here
        // and come only from changed. GarageScreen passes 102260736 (0x6186000), which sets both
        // low bits in exactly those three slots.
        int dirty = changed | (composer.h(showAddBike) ? 4 : 2) | (composer.i(addPartBike) ? 32 : 16) | (composer.i(deleteBike) ? 256 : 128) | (composer.i(selectedComponent) ? 2048 : 1024)
                | (composer.i(onAddBike) ? 131072 : 65536) | (composer.i(onAddPart) ? 8388608 : 4194304) | (composer.i(onDeleteBike) ? 536870912 : 268435456);
        // dirtyHigh covers the last five parameters. Slot 0 is fixed at 6 for onDismissComponent,
        // so only the edit, service and unmount callbacks are checked. The 0x493 mask with 1170
        // needs the low values 2, 16, 128 and 1024 for the bypass.
        int dirtyHigh = 6 | (composer.i(onEditComponent) ? 32 : 16) | (composer.i(onServiceComponent) ? 256 : 128) | (composer.i(onUnmountComponent) ? 2048 : 1024);
        if ((dirty & 0x12492493) == 306783378 && (dirtyHigh & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            composer.W(1407455312);
            if (showAddBike) {
                // dirty >> 12 & 0x7e shifts slots 4 and 5 (onDismissAddBike and onAddBike) into
                // slots 0 and 1, matching AddBikeDialog's parameter order, and drops bit 0.
                AddBikeDialog(onDismissAddBike, onAddBike, composer, dirty >> 12 & 0x7e);
            }
            composer.q(false);
            composer.W(1407459280);
            p0.p0_2 empty = p0.l_2.a;
            if (addPartBike != null) {
                String bikeName = addPartBike.name;
                composer.W(1407464471);
                // The submit wrapper is rebuilt when onAddPart's slot holds 4 (bit 23, 8388608) or
                // composer.i flags the bike. BikePartSubmit binds onAddPart to this bike, and the
                // bike's name becomes AddPartDialog's first argument.
                boolean invalid = (0x1c00000 & dirty) == 8388608 | composer.i(addPartBike);
                Object submitValue = composer.M();
                if (invalid || submitValue == empty) {
                    submitValue = new BikePartSubmit(0, onAddPart, addPartBike);
                    composer.g0(submitValue);
                }
                aa.h onSubmitPart = (aa.h) submitValue;
                composer.q(false);
                // 48 pre-fills AddPartDialog's onDismiss slot, so only the name and the submit
                // wrapper are checked inside that dialog.
                AddPartDialog(bikeName, onDismissAddPart, onSubmitPart, composer, 48);
            }
            composer.q(false);
            composer.W(1407470076);
            if (deleteBike != null) {
                composer.W(1407475112);
                // Rebuilt when onDeleteBike's slot holds 4 (bit 29, 536870912) or the bike is
                // flagged; BoundArgumentAction variant 12 ties onDeleteBike to this bike.
                boolean invalid = (0x70000000 & dirty) == 536870912 | composer.i(deleteBike);
                Object confirmValue = composer.M();
                if (invalid || confirmValue == empty) {
                    confirmValue = new BoundArgumentAction(12, onDeleteBike, deleteBike);
                    composer.g0(confirmValue);
                }
                aa.a_2 onConfirmDelete = (aa.a_2) confirmValue;
                composer.q(false);
                // dirty >> 6 & 0xe moves deleteBike's slot (bits 7-9) into slot 0, and 0x30
                // pre-fills the dismiss slot. The bound delete action lands in
                // BikeDetailScaffold's onEdit parameter.
                BikeDetailScaffold(deleteBike, onDismissDelete, onConfirmDelete, composer, dirty >> 6 & 0xe | 0x30);
            }
            composer.q(false);
            if (selectedComponent != null) {
                composer.W(1407482956);
                // Three ComponentAction wrappers (variants 0, 1 and 2) bind the edit, service and
                // unmount callbacks to the selected component. Each is rebuilt when its own high
                // slot holds 4 (32, 256 or 2048) or the component is flagged. Unlike the branches
                // above, this block opens its W groups only inside the if.
                boolean editInvalid = (dirtyHigh & 0x70) == 32 | composer.i(selectedComponent);
                Object editValue = composer.M();
                if (editInvalid || editValue == empty) {
                    editValue = new ComponentAction(onEditComponent, selectedComponent, 0);
                    composer.g0(editValue);
                }
                aa.a_2 onEdit = (aa.a_2) editValue;
                composer.q(false);
                composer.W(1407485196);
                boolean serviceInvalid = (dirtyHigh & 0x380) == 256 | composer.i(selectedComponent);
                Object serviceValue = composer.M();
                if (serviceInvalid || serviceValue == empty) {
                    serviceValue = new ComponentAction(onServiceComponent, selectedComponent, 1);
                    composer.g0(serviceValue);
                }
                aa.a_2 onService = (aa.a_2) serviceValue;
                composer.q(false);
                composer.W(1407487436);
                boolean unmountInvalid = (dirtyHigh & 0x1c00) == 2048 | composer.i(selectedComponent);
                Object unmountValue = composer.M();
                if (unmountInvalid || unmountValue == empty) {
                    unmountValue = new ComponentAction(onUnmountComponent, selectedComponent, 2);
                    composer.g0(unmountValue);
                }
                aa.a_2 onUnmount = (aa.a_2) unmountValue;
                composer.q(false);
                // dirty >> 9 & 0xe carries selectedComponent's slot (bits 10-12) into slot 0, and
                // 0x30 pre-fills the dismiss slot.
                ComponentDetailScreen(selectedComponent, onDismissComponent, onEdit, onService, onUnmount, composer, dirty >> 9 & 0xe | 0x30);
            }
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new GarageRecompose(showAddBike, addPartBike, deleteBike, selectedComponent, onDismissAddBike, onAddBike, onDismissAddPart,
                    onAddPart, onDismissDelete, onDeleteBike, onDismissComponent, onEditComponent, onServiceComponent, onUnmountComponent, changed);
        }
    }

    /**
     * Column showing the sync status text and one button. When syncStatus equals
     * TextSizeKind.Default and onProFeatureClick is non-null, the button calls onProFeatureClick.
     * In every other case, including a null onProFeatureClick, it calls onSyncNow.
     * onSyncStatusClick applies the same test.
     */
    public static final void SyncStatusRow(TextSizeHolder syncStatus, aa.a_2 onSyncNow, aa.a_2 onProFeatureClick, p0.p_2 composer, int changed) {
        composer.Y(-2094899990);
        int dirty = changed | (composer.i(syncStatus) ? 4 : 2) | (composer.i(onSyncNow) ? 32 : 16) | (composer.i(onProFeatureClick) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c, 24);
            composer.W(-1637979811);
            // JsonConfigBlock(9) is cached with no key, so it is built only when the slot holds
            // the sentinel. It is applied through h2.m_2.b with false as the second argument.
            Object semanticsValue = composer.M();
            if (semanticsValue == p0.l_2.a) {
                semanticsValue = new JsonConfigBlock(9);
                composer.g0(semanticsValue);
            }
            aa.c_2 semanticsBlock = (aa.c_2) semanticsValue;
            composer.q(false);
            b1.o_2 semanticsModifier = h2.m_2.b(paddedModifier, false, semanticsBlock);
            b1.e_2 centerHorizontally = b1.b_2.r;
            w.q_2 columnPolicy = w.p_2.a(w.j_2.e, centerHorizontally, composer, 54);
            int columnKeyHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(semanticsModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeConstructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, columnPolicy, composer);
            p0.d_2.W(a2.k_2.e, columnLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            p0.d_2.W(a2.k_2.d, columnModifier, composer);
            // The status text comes from s1.c_2.b0 applied to syncStatus and is drawn in the w
            // colour of t1_2.a.
            String statusText = s1.c_2.b0(syncStatus, composer);
            j2.n0_2 statusStyle = ((wa_2) composer.l(ya_2.a)).j;
            k2_2 localColors = t1_2.a;
            x9_2.b(statusText, null, ((l0.q1_2) composer.l(localColors)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 65530);
            // syncStatus.equals is called directly, so a null syncStatus would throw
            // NullPointerException here.
            boolean isDefaultStatus = syncStatus.equals(TextSizeKind.Default);
            b1.l_2 modifierCompanion = b1.l_2.a;
            if (isDefaultStatus && onProFeatureClick != null) {
                composer.W(1391206917);
                b1.o_2 buttonModifier = androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0F, 16, 0.0F, 0.0F, 13);
                w.k0_2 buttonDefaults = l0.c0_2.a;
                // dirty >> 6 & 0xe forwards onProFeatureClick's slot (slot 2) as u6_2.b's first
                // argument.
                u6_2.b(onProFeatureClick, buttonModifier, false, null, l0.c0_2.a(((l0.q1_2) composer.l(localColors)).j, 0L, 0L, 0L, composer, 14), null, null, null,
                        ComponentPalette.proFeatureButtonLabel, composer, dirty >> 6 & 0xe | 0x30000030, 492);
                composer.q(false);
            } else {
                composer.W(1391603965);
                b1.o_2 buttonModifier = androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0F, 16, 0.0F, 0.0F, 13);
                w.k0_2 buttonDefaults = l0.c0_2.a;
                // dirty >> 3 & 0xe forwards onSyncNow's slot (slot 1). This branch uses u6_2.i
                // with colours from l0.c0_2.f, where the other branch uses u6_2.b with l0.c0_2.a.
                u6_2.i(onSyncNow, buttonModifier, false, null, l0.c0_2.f(0L, ((l0.q1_2) composer.l(localColors)).j, 0L, 0L, composer, 13), null, null, ComponentPalette.syncNowButtonLabel,
                        composer, dirty >> 3 & 0xe | 0x30000030, 492);
                composer.q(false);
            }
            composer.q(true);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new SyncRowRecompose(syncStatus, onSyncNow, onProFeatureClick, changed, 0);
        }
    }

    /**
     * Entry point that builds the view model, keeps the dialog state and handlers, and draws the
     * scaffold. Its state is six cached objects: expanded and showAddBike (both false),
     * addPartBike, deleteBike and selectedComponent (all null), and an x8 snackbar state. The
     * scaffold body receives the holders themselves. GarageContent receives their current values,
     * dismiss actions that reset them, and handlers bound to the view model.
     */
    public static final void GarageScreen(GarageRepository garageRepository, Double d, Double d2, boolean z, aa.a_2 onAddBike, aa.c_2 onBikeClick, aa.a_2 onNavigateUp, aa.a_2 onProFeatureClick,
            TrackRepository trackRepository, p0.p_2 composer, int changed) {
        p0.p0_2 neverEqual = p0.p0_2.f;
        ba.l_2.g(garageRepository, "garageRepository");
        ba.l_2.g(onBikeClick, "onBikeClick");
        ba.l_2.g(onNavigateUp, "onNavigateUp");
        composer.Y(874939323);
        // All nine parameters are checked into slots 0-8. 0x30000000 fills slot 9, which has no
        // parameter, so that slot matches the bypass pattern. proFeatureFlags later isolates slot
        // 7 for onProFeatureClick.
        int dirty = changed | (composer.i(garageRepository) ? 4 : 2) | (composer.g(d) ? 32 : 16) | (composer.g(d2) ? 256 : 128) | (composer.h(z) ? 2048 : 1024)
                | (composer.i(onAddBike) ? 16384 : 8192) | (composer.i(onBikeClick) ? 131072 : 65536) | (composer.i(onNavigateUp) ? 1048576 : 524288)
                | (composer.i(onProFeatureClick) ? 8388608 : 4194304) | (composer.i(trackRepository) ? 67108864 : 33554432) | 0x30000000;
        if ((dirty & 0x12492493) == 306783378 && composer.D()) {
            composer.R();
        } else {
            composer.W(2084670044);
            boolean repositoryChanged = composer.i(garageRepository);
            Object factoryValue = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            // The factory SwitchLambda(garageRepository, 11) is rebuilt only when the repository
            // is flagged or the slot is empty.
            if (repositoryChanged || factoryValue == empty) {
                factoryValue = new SwitchLambda(garageRepository, 11);
                composer.g0(factoryValue);
            }
            aa.c_2 viewModelFactory = (aa.c_2) factoryValue;
            composer.q(false);
            composer.X(419377738);
            // A missing store owner throws IllegalStateException at once, before any state below
            // is created.
            androidx.lifecycle.d1_2 storeOwner = l4.b_2.a(composer);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ba.f_2 viewModelClass = ba.x_2.a(RideListViewModel.class);
            // The initializer registers the factory under the RideListViewModel class. j0.d_2.N
            // gets the class, the owner and the built initializers. If the owner is also an
            // androidx.lifecycle.j_2 it gets that owner's e() result, otherwise k4.a_2.b.
            f5.i_2 initializerBuilder = new f5.i_2(13);
            initializerBuilder.k(ba.x_2.a(RideListViewModel.class), viewModelFactory);
            androidx.lifecycle.x0_2 viewModel = j0.d_2.N(viewModelClass, storeOwner, null, initializerBuilder.o(),
                    storeOwner instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2) storeOwner).e() : k4.a_2.b, composer);
            composer.q(false);
            RideListViewModel rideListViewModel = (RideListViewModel) viewModel;
            // uiState is derived from the view model's garageRepository field by p0.d_2.y and is
            // passed only to the scaffold body.
            p0.v0_2 uiState = p0.d_2.y(rideListViewModel.garageRepository, composer);
            composer.W(2084673625);
            Object expandedValue = composer.M();
            if (expandedValue == empty) {
                expandedValue = p0.d_2.O(Boolean.FALSE, neverEqual);
                composer.g0(expandedValue);
            }
            p0.v0_2 expanded = (p0.v0_2) expandedValue;
            Object showAddBikeValue = a3.a_2.k(2084675673, composer, false);
            if (showAddBikeValue == empty) {
                showAddBikeValue = p0.d_2.O(Boolean.FALSE, neverEqual);
                composer.g0(showAddBikeValue);
            }
            p0.v0_2 showAddBike = (p0.v0_2) showAddBikeValue;
            Object addPartBikeValue = a3.a_2.k(2084677634, composer, false);
            if (addPartBikeValue == empty) {
                addPartBikeValue = p0.d_2.O(null, neverEqual);
                composer.g0(addPartBikeValue);
            }
            p0.v0_2 addPartBike = (p0.v0_2) addPartBikeValue;
            Object deleteBikeValue = a3.a_2.k(2084679810, composer, false);
            if (deleteBikeValue == empty) {
                deleteBikeValue = p0.d_2.O(null, neverEqual);
                composer.g0(deleteBikeValue);
            }
            p0.v0_2 deleteBike = (p0.v0_2) deleteBikeValue;
            Object selectedComponentValue = a3.a_2.k(2084682151, composer, false);
            if (selectedComponentValue == empty) {
                selectedComponentValue = p0.d_2.O(null, neverEqual);
                composer.g0(selectedComponentValue);
            }
            p0.v0_2 selectedComponent = (p0.v0_2) selectedComponentValue;
            Object snackbarValue = a3.a_2.k(2084684599, composer, false);
            if (snackbarValue == empty) {
                snackbarValue = new x8();
                composer.g0(snackbarValue);
            }
            x8 snackbarHostState = (x8) snackbarValue;
            composer.q(false);
            // The scope is created by p0.d_2.B only when the slot holds the sentinel, and it is
            // stored wrapped in a p0.w_2. The same scope object is then given to every handler
            // below and takes part in their rebuild tests.
            Object scopeValue = composer.M();
            if (scopeValue == empty) {
                ra.c_2 createdScope = p0.d_2.B(composer);
                p0.w_2 scopeHolder = new p0.w_2(createdScope);
                composer.g0(scopeHolder);
                scopeValue = scopeHolder;
            }
            ra.c_2 coroutineScope = ((p0.w_2) scopeValue).a;
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            composer.W(2084698731);
            boolean viewModelChanged = composer.i(rideListViewModel);
            Object resumedValue = composer.M();
            if (viewModelChanged || resumedValue == empty) {
                // ViewModelLambda variant 0 is rebuilt when the view model is flagged.
                // BindLifecycleObserver builds a LifecycleEffect from it.
                resumedValue = new ViewModelLambda(rideListViewModel, 0);
                composer.g0(resumedValue);
            }
            aa.a_2 onResumed = (aa.a_2) resumedValue;
            composer.q(false);
            BindLifecycleObserver(onResumed, composer, 0);
            // For WearAlertEffect, shifted & 0xe brings d2's slot 2 to slot 0, and shifted & 0x70
            // brings z's slot 3 to slot 1. 0x180 pre-fills the snackbar slot, and dirty >> 3 &
            // 0x1c00 moves onAddBike's slot 4 to slot 3 as onAddGpsTrack. As a result,
            // WearAlertEffect sees d2, while d goes to the scaffold body.
            int shifted = dirty >> 6;
            WearAlertEffect(d2, z, snackbarHostState, onAddBike, composer, shifted & 0x70 | (shifted & 0xe | 0x180) | dirty >> 3 & 0x1c00);
            // a7_2.a gets the top-bar lambda (ScreenContent2 with onNavigateUp and the showAddBike
            // holder), a slot wrapping the snackbar state, and GarageScreenBody. GarageScreenBody
            // receives d, the view model, both click callbacks, the track repository, uiState and
            // all five holders.
            a7_2.a(null, x0.f_2.b(207578231, new ScreenContent2(onNavigateUp, showAddBike, 1), composer), null,
                    x0.f_2.b(-660349131, new GarageScreenContent(snackbarHostState, 0), composer), null, 0, 0L, 0L, null,
                    x0.f_2.b(955517644,
                    new GarageScreenBody(d, rideListViewModel, onProFeatureClick, onBikeClick, trackRepository, uiState, expanded, showAddBike, addPartBike, deleteBike, selectedComponent), composer), composer,
                    805309488, 501);
            // The four holder values are read here, after the scaffold call, and are passed to
            // GarageContent as plain values.
            boolean showAddBikeDialog = (Boolean) showAddBike.getValue();
            BikeDto addPartBikeValueNow = (BikeDto) addPartBike.getValue();
            BikeDto deleteBikeValueNow = (BikeDto) deleteBike.getValue();
            ComponentDto selectedComponentNow = (ComponentDto) selectedComponent.getValue();
            composer.W(2084749364);
            Object dismissAddBikeValue = composer.M();
            if (dismissAddBikeValue == empty) {
                // Each dismiss action is a StateResetAction over one holder (variants 25-28). It
                // is cached with no key because the holder objects are fixed once stored.
                dismissAddBikeValue = new StateResetAction(showAddBike, 25);
                composer.g0(dismissAddBikeValue);
            }
            aa.a_2 onDismissAddBike = (aa.a_2) dismissAddBikeValue;
            composer.q(false);
            composer.W(2084751366);
            // 8388608 (bit 23) means onProFeatureClick's slot holds 4. All six handler tests below
            // combine this with checks on the view model, the scope and the context, so a change
            // in any of them rebuilds every handler.
            int proFeatureFlags = dirty & 0x1c00000;
            boolean addBikeInvalid = composer.i(rideListViewModel) | proFeatureFlags == 8388608 | composer.i(coroutineScope) | composer.i(context);
            Object addBikeValue = composer.M();
            if (addBikeInvalid || addBikeValue == empty) {
                // AddBikeHandler gets the showAddBike holder along with the shared view model,
                // callback, scope, snackbar state and context, and it becomes GarageContent's
                // onAddBike.
                AddBikeHandler addBikeHandler = new AddBikeHandler(rideListViewModel, showAddBike, onProFeatureClick, coroutineScope, snackbarHostState, context);
                composer.g0(addBikeHandler);
                addBikeValue = addBikeHandler;
            }
            aa.h onAddBikeSubmit = (aa.h) addBikeValue;
            Object dismissAddPartValue = a3.a_2.k(2084757744, composer, false);
            if (dismissAddPartValue == empty) {
                dismissAddPartValue = new StateResetAction(addPartBike, 26);
                composer.g0(dismissAddPartValue);
            }
            aa.a_2 onDismissAddPart = (aa.a_2) dismissAddPartValue;
            composer.q(false);
            composer.W(2084759651);
            boolean addPartInvalid = composer.i(rideListViewModel) | proFeatureFlags == 8388608 | composer.i(coroutineScope) | composer.i(context);
            Object addPartValue = composer.M();
            if (addPartInvalid || addPartValue == empty) {
                // EditBikeHandler is built with the addPartBike holder and is what GarageContent
                // receives as onAddPart.
                EditBikeHandler editBikeHandler = new EditBikeHandler(rideListViewModel, addPartBike, onProFeatureClick, coroutineScope, snackbarHostState, context);
                composer.g0(editBikeHandler);
                addPartValue = editBikeHandler;
            }
            aa.i_2 onAddPart = (aa.i_2) addPartValue;
            Object dismissDeleteValue = a3.a_2.k(2084767022, composer, false);
            if (dismissDeleteValue == empty) {
                dismissDeleteValue = new StateResetAction(deleteBike, 27);
                composer.g0(dismissDeleteValue);
            }
            aa.a_2 onDismissDelete = (aa.a_2) dismissDeleteValue;
            composer.q(false);
            composer.W(2084768874);
            boolean deleteInvalid = composer.i(rideListViewModel) | proFeatureFlags == 8388608 | composer.i(coroutineScope) | composer.i(context);
            Object deleteValue = composer.M();
            if (deleteInvalid || deleteValue == empty) {
                // BikeSelectionHandler takes four roles through its last argument: variant 1 with
                // the deleteBike holder for deletion, and variants 2, 3 and 0 with the
                // selectedComponent holder for edit, service and unmount.
                BikeSelectionHandler deleteHandler = new BikeSelectionHandler(rideListViewModel, deleteBike, onProFeatureClick, coroutineScope, snackbarHostState, context, 1);
                composer.g0(deleteHandler);
                deleteValue = deleteHandler;
            }
            aa.c_2 onDeleteBike = (aa.c_2) deleteValue;
            Object dismissComponentValue = a3.a_2.k(2084773683, composer, false);
            if (dismissComponentValue == empty) {
                dismissComponentValue = new StateResetAction(selectedComponent, 28);
                composer.g0(dismissComponentValue);
            }
            aa.a_2 onDismissComponent = (aa.a_2) dismissComponentValue;
            composer.q(false);
            composer.W(2084775679);
            boolean editInvalid = composer.i(rideListViewModel) | proFeatureFlags == 8388608 | composer.i(coroutineScope) | composer.i(context);
            Object editValue = composer.M();
            if (editInvalid || editValue == empty) {
                editValue = new BikeSelectionHandler(rideListViewModel, selectedComponent, onProFeatureClick, coroutineScope, snackbarHostState, context, 2);
                composer.g0(editValue);
            }
            aa.c_2 onEditComponent = (aa.c_2) editValue;
            composer.q(false);
            composer.W(2084781023);
            boolean serviceInvalid = composer.i(rideListViewModel) | proFeatureFlags == 8388608 | composer.i(coroutineScope) | composer.i(context);
            Object serviceValue = composer.M();
            if (serviceInvalid || serviceValue == empty) {
                BikeSelectionHandler serviceHandler = new BikeSelectionHandler(rideListViewModel, selectedComponent, onProFeatureClick, coroutineScope, snackbarHostState, context, 3);
                composer.g0(serviceHandler);
                serviceValue = serviceHandler;
            }
            aa.c_2 onServiceComponent = (aa.c_2) serviceValue;
            composer.q(false);
            composer.W(2084786367);
            boolean unmountInvalid = composer.i(rideListViewModel) | proFeatureFlags == 8388608 | composer.i(coroutineScope) | composer.i(context);
            Object unmountValue = composer.M();
            if (unmountInvalid || unmountValue == empty) {
                unmountValue = new BikeSelectionHandler(rideListViewModel, selectedComponent, onProFeatureClick, coroutineScope, snackbarHostState, context, 0);
                composer.g0(unmountValue);
            }
            aa.c_2 onUnmountComponent = (aa.c_2) unmountValue;
            composer.q(false);
            // 102260736 (0x6186000) pre-fills the slots of onDismissAddBike, onDismissAddPart and
            // onDismissDelete, which GarageContent does not check itself. Those three actions are
            // cached without keys above, so they remain the same objects from pass to pass.
            GarageContent(showAddBikeDialog, addPartBikeValueNow, deleteBikeValueNow, selectedComponentNow, onDismissAddBike, onAddBikeSubmit, onDismissAddPart, onAddPart,
                    onDismissDelete, onDeleteBike, onDismissComponent, onEditComponent, onServiceComponent, onUnmountComponent, composer, 102260736);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            // BikeFormContent receives all nine arguments and changed, in parameter order.
            recomposeScope.d = new BikeFormContent(garageRepository, d, d2, z, onAddBike, onBikeClick, onNavigateUp, onProFeatureClick, trackRepository, changed);
        }
    }

    /**
     * Prepares a coroutine scope and a last-ride snapshot first, then opens a full-size column.
     * When d is non-null, the column holds a card built from d and, if the snapshot has enough
     * points, an export bar. After that, n0.h.a wraps the BikeDetailLambda content together with z
     * and onEdit.
     */
    public static final void BikeDetailContent(BikeDetailState state, Double d, boolean z, aa.a_2 onEdit, aa.a_2 onRetry, aa.a_2 onDismiss, aa.a_2 onAction,
            aa.c_2 onShareClick, aa.c_2 onExportGpx, aa.c_2 onSaveToRide, aa.c_2 onBack, aa.c_2 onSelect, TrackRepository trackRepository, b1.o_2 modifier,
            p0.p_2 composer, int changed) {
        composer.Y(1994059616);
        // Slots 0-5 and 7 are checked here, while onAction, onExportGpx and onSaveToRide (slots 6,
        // 8 and 9) come only from changed. dirtyHigh covers onBack through modifier, with slot 0
        // preset to 6. The bypass needs both masks to show only low values.
        int dirty = changed | (composer.g(state) ? 4 : 2) | (composer.g(d) ? 32 : 16) | (composer.h(z) ? 256 : 128);
        int dirtyWithEdit = dirty | (composer.i(onEdit) ? 2048 : 1024);
        int dirtyFlags = dirtyWithEdit | (composer.i(onRetry) ? 16384 : 8192) | (composer.i(onDismiss) ? 131072 : 65536) | (composer.i(onShareClick) ? 8388608 : 4194304);
        int dirtyHigh = 0x1006 | (composer.i(onSelect) ? 32 : 16) | (composer.i(trackRepository) ? 256 : 128) | (!composer.i(null) ? 1024 : 2048)
                | (composer.g(modifier) ? 16384 : 8192);
        if ((dirtyFlags & 0x12492493) == 306783378 && (dirtyHigh & 0x2493) == 9362 && composer.D()) {
            composer.R();
        } else {
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            Object scopeValue = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (scopeValue == empty) {
                ra.c_2 createdScope = p0.d_2.B(composer);
                p0.w_2 scopeHolder = new p0.w_2(createdScope);
                composer.g0(scopeHolder);
                scopeValue = scopeHolder;
            }
            ra.c_2 coroutineScope = ((p0.w_2) scopeValue).a;
            composer.W(2135276964);
            // The snapshot is reloaded only when d's slot holds 4 (32 at this position) or the
            // slot is empty. A null d stores null. RideCache is constructed with the application
            // context rather than the composition's context.
            int distanceChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object snapshotValue = composer.M();
            if (distanceChanged != 0 || snapshotValue == empty) {
                if (d != null) {
                    Context applicationContext = context.getApplicationContext();
                    ba.l_2.f(applicationContext, "getApplicationContext(...)");
                    snapshotValue = new RideCache(applicationContext).loadLastCompletedRide();
                } else {
                    snapshotValue = null;
                }
                composer.g0(snapshotValue);
            }
            ActiveRideSnapshot lastRide = (ActiveRideSnapshot) snapshotValue;
            composer.q(false);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            b1.o_2 filledModifier = modifier.f(fillMaxSize);
            w.d_2 top = w.j_2.c;
            b1.e_2 start = b1.b_2.q;
            w.q_2 columnPolicy = w.p_2.a(top, start, composer, 0);
            int columnKeyHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(filledModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeConstructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, columnLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, columnModifier, composer);
            composer.W(2006662469);
            // The card and the whole export section sit inside this branch, so neither is composed
            // while d is null, whatever snapshot is cached.
            if (d != null) {
                long cardColor = ((l0.q1_2) composer.l(t1_2.a)).r;
                c0.d_2 cardShape = ((p7_2) composer.l(r7_2.a)).c;
                b1.l_2 modifierCompanion = b1.l_2.a;
                b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
                float horizontalPadding = 16;
                float spacing = 8;
                // The card is full width with 16 and 8 padding, uses the c shape of the r7_2.a
                // local and the r colour of t1_2.a, and takes BikeDetailTitleContent variant 5
                // over d as its content.
                j9.a(androidx.compose.foundation.layout.b_2.i(fillWidth, horizontalPadding, spacing), cardShape, cardColor, 0L, 0.0F, 0.0F, null,
                        x0.f_2.b(1951559692, new BikeDetailTitleContent(d, 5), composer), composer, 12582918, 120);
                // The export bar needs at least two recorded points
                if (lastRide != null && lastRide.breadcrumbs.size() >= 2) {
                    b1.o_2 exportModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                            1.0F), horizontalPadding, 4);
                    w.q_2 exportPolicy = w.p_2.a(w.j_2.h(spacing), start, composer, 6);
                    int exportKeyHash = composer.P;
                    p0.g1_2 exportLocals = composer.n();
                    b1.o_2 exportMaterialized = b1.a_2.c(exportModifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, exportPolicy, composer);
                    p0.d_2.W(setLocals, exportLocals, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), exportKeyHash)) {
                        a3.a_2.y(exportKeyHash, composer, exportKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, exportMaterialized, composer);
                    String exportLabel = q5.a_2.u0(R.string.a11y_export_gpx, composer);
                    // exportEnabled is true only when a track repository was given. ExportLambda
                    // is rebuilt when the repository, the scope or the snapshot is flagged.
                    boolean exportEnabled = trackRepository != null;
                    composer.W(-376214480);
                    boolean exportInvalid = composer.i(trackRepository) | composer.i(coroutineScope) | composer.i(lastRide);
                    Object exportValue = composer.M();
                    if (exportInvalid || exportValue == empty) {
                        exportValue = new ExportLambda(trackRepository, coroutineScope, lastRide);
                        composer.g0(exportValue);
                    }
                    aa.e_2 onExport = (aa.e_2) exportValue;
                    composer.q(false);
                    ActiveRideSnapshot$Companion companion = ActiveRideSnapshot.Companion;
                    // RideActionsBar gets the snapshot, false, the label, the enabled flag and the
                    // export action. Its flags forward dirtyHigh's 0x1c00 bits and fix the rest.
                    RideComposables.RideActionsBar(lastRide, false, exportLabel, exportEnabled, onExport, composer, 0x1038 | dirtyHigh & 0x1c00);
                    composer.q(true);
                }
            }
            // Closes the W(2006662469) group that wraps the whole card and export section, whether
            // or not d was null.
            composer.q(false);
            x0.a_2 content = x0.f_2.b(369322288, new BikeDetailLambda(state, onRetry, onDismiss, onAction, onSelect, onShareClick, onExportGpx, onSaveToRide, onBack), composer);
            int shifted = dirtyFlags >> 6;
            // shifted = dirtyFlags >> 6 brings z (slot 2) to slot 0 and onEdit (slot 3) to slot 1
            // for n0.h.a's first two arguments. That call takes fillMaxSize, while the caller's
            // modifier applies only to the column.
            n0.h.a(z, onEdit, fillMaxSize, null, null, null, content, composer, shifted & 0xe | 0x180180 | shifted & 0x70);
            composer.q(true);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            // GarageRecompose is also used by GarageContent with a different argument list; here
            // it receives this method's fourteen arguments and changed, in order.
            recomposeScope.d = new GarageRecompose(state, d, z, onEdit, onRetry, onDismiss, onAction, onShareClick, onExportGpx, onSaveToRide, onBack, onSelect,
                    trackRepository, modifier, changed);
        }
    }

    /**
     * Top bar titled by ComponentPalette.garageTitle, with ButtonSlotContent around onNavigateUp
     * and an actions slot from SearchLambda(onAdd, 1). Only onNavigateUp's slot is checked, so for
     * the 0x13/18 bypass onAdd's bit 4 must come from the caller.
     */
    public static final void GarageTopBar(aa.a_2 onNavigateUp, aa.a_2 onAdd, p0.p_2 composer, int changed) {
        composer.Y(-1652573818);
        if ((((composer.i(onNavigateUp) ? 4 : 2) | changed) & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            l0.w_2.b(ComponentPalette.garageTitle, null, x0.f_2.b(95415168, new ButtonSlotContent(onNavigateUp, 9), composer),
                    x0.f_2.b(-1664297353, new SearchLambda(onAdd, 1), composer), 0.0F, null, null, composer, 3462, 242);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new ActionLambda(onNavigateUp, onAdd, changed, 0);
        }
    }

    /**
     * Builds a LifecycleEffect (variant 8) from the current lifecycle owner and onResumed, and
     * passes it to p0.d_2.c together with the owner.
     */
    public static final void BindLifecycleObserver(aa.a_2 onResumed, p0.p_2 composer, int changed) {
        composer.Y(111162531);
        int dirty = (composer.i(onResumed) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            androidx.lifecycle.u_2 lifecycleOwner = (androidx.lifecycle.u_2) composer.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            composer.W(-1064387117);
            // The effect is rebuilt when onResumed's slot holds 4 or the lifecycle owner is
            // flagged; otherwise the stored effect is reused.
            boolean invalid = (dirty & 0xe) == 4 | composer.i(lifecycleOwner);
            Object effectValue = composer.M();
            if (invalid || effectValue == p0.l_2.a) {
                effectValue = new LifecycleEffect(8, lifecycleOwner, onResumed);
                composer.g0(effectValue);
            }
            aa.c_2 effect = (aa.c_2) effectValue;
            composer.q(false);
            p0.d_2.c(lifecycleOwner, effect, composer);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new FormContent(changed, 2, onResumed);
        }
    }

    /**
     * Prepares a WearAlertTask from z, the snackbar state, the context, d and onAddGpsTrack, with
     * null as its last argument. It passes the task to p0.d_2.g together with d and the boxed z.
     */
    public static final void WearAlertEffect(Double d, boolean z, x8 snackbarHostState, aa.a_2 onAddGpsTrack, p0.p_2 composer, int changed) {
        composer.Y(735137449);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(d) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(z) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(snackbarHostState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onAddGpsTrack) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            Boolean flagKey = z;
            composer.W(-93005760);
            // The task is rebuilt when any argument slot holds 4 or the context is flagged. From
            // GarageScreen the snackbar slot arrives pre-filled as 0x180 (384). Because 384 &
            // 0x380 is 384 rather than 256, the snackbar state alone does not trigger a rebuild in
            // that call.
            boolean invalid = (dirty & 0xe) == 4 | ((dirty & 0x70) == 32 | (dirty & 0x380) == 256 | composer.i(context))
                    | (dirty & 0x1c00) == 2048;
            Object taskValue = composer.M();
            if (invalid || taskValue == p0.l_2.a) {
                WearAlertTask wearAlertTask = new WearAlertTask(z, snackbarHostState, context, d, onAddGpsTrack, null);
                composer.g0(wearAlertTask);
                taskValue = wearAlertTask;
            }
            aa.e_2 task = (aa.e_2) taskValue;
            composer.q(false);
            p0.d_2.g(d, flagKey, task, composer);
        }
        p0.m1_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            recomposeScope.d = new FollowContentLambda(d, z, snackbarHostState, onAddGpsTrack, changed);
        }
    }

    /**
     * Click helper that is not composable and makes the same choice as SyncStatusRow. If
     * ba.l_2.b(syncStatus, TextSizeKind.Default) holds and onProFeatureClick is non-null, that
     * callback runs and the method returns. Otherwise ScreenContentLambda2 variant 6, carrying the
     * snackbar state, context and status, is passed to ma.h0_2.w with coroutineScope and 3. A null
     * onProFeatureClick with the default status therefore takes the second path.
     */
    public static final void onSyncStatusClick(aa.a_2 onProFeatureClick, ma.d0_2 coroutineScope, x8 snackbarHostState, Context context, TextSizeHolder syncStatus) {
        if (ba.l_2.b(syncStatus, TextSizeKind.Default) && onProFeatureClick != null) {
            onProFeatureClick.invoke();
            return;
        }
        ma.h0_2.w(coroutineScope, null, null, new ScreenContentLambda2(snackbarHostState, context, syncStatus, null, 6), 3);
    }
}
