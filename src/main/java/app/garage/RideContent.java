/*
 * Draws the body of a ride-logging screen inside the given padding, as a padded column whose first
 * part depends on which RideUiState the uiState holder currently has. LoadingState shows a
 * centered s6_2 element, and NotFoundState and ErrorState show a message in color w from t1_2.a,
 * with a retry button in the error case. FormState shows the bike title, a distance field with
 * validation, an optional acknowledgement row, a date row, a conditions selector, an inline error
 * and a submit button. Unless the screen is loading, an actions bar follows when a ride with at
 * least two breadcrumbs was supplied. Each view-model callback is built only when
 * composer.i(viewModel) is true or composer.M() returns p0.l_2.a, and it is then stored with g0.
 */
package app.garage;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyvedex.app.R;
import com.cyvedex.app.follow.ActiveRideSnapshot$Companion;

import app.actions.ActionHandlers;
import app.compose.ComposeLogs;
import app.data.repo.TrackRepository;
import app.errors.ErrorMarker;
import app.errors.TextSizeHolder;
import app.map3.RouteUtils;
import app.navigation.ActiveRideSnapshot;
import app.navigation.ButtonLabel;
import app.build.screen.BuildProfileScreens;
import app.search.StateResetAction;
import app.text.TextResolver;
import app.ui.CallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l0.g6_2;
import l0.k9;
import l0.l7_2;
import l0.s6_2;
import l0.t1_2;
import l0.u6_2;
import l0.w5_2;
import l0.x9_2;

import app.runtime.j2_2;
import app.runtime.k2_2;

public final class RideContent implements Function3 {

    /**
     * Target of the callbacks built here (distance change, acknowledgement, retry, submit, ride
     * actions); validateDistance is also called on it twice per drawing pass.
     */
    public final RideViewModel viewModel;

    /**
     * May be null; the actions bar appears only when it is non-null and holds at least two
     * breadcrumbs.
     */
    public final ActiveRideSnapshot ride;

    /**
     * Passed untouched to RideActionsBar.
     */
    public final String rideId;

    /**
     * Only tested for null, which gives the hasGpxTrack flag for the actions bar.
     */
    public final TrackRepository rideMeta;

    /**
     * Read once to pick the branch and read again afterwards for the actions bar, so each read
     * sees the holder's value at that moment.
     */
    public final j2_2 uiState;

    public final j2_2 distanceInput;

    /**
     * Cast from getValue to Boolean, so it must hold a non-null Boolean whenever the
     * acknowledgement row is drawn.
     */
    public final j2_2 abnormalAcknowledged;

    /**
     * Given only to StateResetAction (variant 24), which becomes the date button's click handler.
     */
    public final p0.v0_2 confirmState;

    /**
     * Given only to ButtonLabel (variant 4), which supplies the date button's label.
     */
    public final j2_2 saveState;

    /**
     * Given only to SegmentedButtonLambda, together with the form and the view model.
     */
    public final j2_2 conditionsState;

    /**
     * Stores the arguments without checks; ride and rideMeta are the only ones tested for null
     * before use.
     */
    public RideContent(RideViewModel viewModel, ActiveRideSnapshot ride, String rideId, TrackRepository rideMeta, p0.v0_2 uiState, p0.v0_2 distanceInput, p0.v0_2 abnormalAcknowledged, p0.v0_2 confirmState, p0.v0_2 saveState, p0.v0_2 conditionsState) {
        this.viewModel = viewModel;
        this.ride = ride;
        this.rideId = rideId;
        this.rideMeta = rideMeta;
        this.uiState = uiState;
        this.distanceInput = distanceInput;
        this.abnormalAcknowledged = abnormalAcknowledged;
        this.confirmState = confirmState;
        this.saveState = saveState;
        this.conditionsState = conditionsState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        w.j0_2 padding = (w.j0_2) o;
        p0.p_2 composer = (p0.p_2) o1;
        // Caller flags; the bits under mask 6 are filled in below from composer.g(padding)
        // whenever the caller left them zero.
        int changed = ((Number) o2).intValue();
        b1.f_2 centerVertically = b1.b_2.o;
        b1.e_2 centerHorizontally = b1.b_2.r;
        Intrinsics.checkNotNullParameter(padding, "padding");
        // Example: changed = 0 with g(padding) true gives 4, and changed = 16 with g false gives
        // 18. A caller that already set either bit under 6 keeps its value.
        if ((changed & 6) == 0) {
            if (composer.g(padding)) {
                changed |= 4;
            } else {
                changed |= 2;
            }
        }
        // Mask 19 keeps bits 1, 2 and 16. With 18 and composer.D() true, only composer.R() runs.
        // With 20 (bit 4 plus 16), 20 & 19 is 16, so the whole body is drawn.
        if ((changed & 19) == 18 && composer.D()) {
            composer.R();
        } else {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(fillMaxSize, padding);
            // The same 16 serves as the outer padding through b_2.h and as the gap between column
            // children through spacedBy.
            float spacing = 16;
            b1.o_2 columnModifier = RouteUtils.withOutlineStroke(androidx.compose.foundation.layout.b_2.h(paddedModifier, spacing), RouteUtils.rememberPageState(composer));
            w.g_2 spacedBy = w.j_2.h(spacing);
            b1.e_2 startAlignment = b1.b_2.q;
            w.q_2 rootPolicy = w.p_2.a(spacedBy, startAlignment, composer, 6);
            // Every container below repeats this sequence: capture composer.P and composer.n(),
            // resolve the modifier with b1.a_2.c, and call a0. Then call m(nodeFactory) if
            // composer.O is true, or j0 otherwise. Then write the policy, the locals, the key hash
            // (only when O is true or M() differs from the captured value) and the modifier, in
            // that order. Each sequence is later closed by composer.q(true); for this root column
            // that is the method's last composer call.
            int rootKeyHash = composer.P;
            p0.g1_2 rootLocals = composer.n();
            b1.o_2 rootMaterialized = b1.a_2.c(columnModifier, composer);
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, rootPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, rootLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.M(), rootKeyHash)) {
                ComposeLogs.initNode(rootKeyHash, composer, rootKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, rootMaterialized, composer);
            // Exactly one of four branches runs; any other RideUiState type reaches the final else
            // and throws f2.e_2.
            RideUiState state = (RideUiState) this.uiState.getValue();
            // Sentinel that every remembered callback below compares with composer.M().
            p0.p0_2 empty = p0.l_2.a;
            if (state instanceof LoadingState) {
                // Each branch opens a composer.W group with its own constant key and closes it
                // with q(false); where the branch also builds a container, q(true) comes first.
                composer.W(1376263722);
                w.q_2 centerPolicy = w.p_2.a(w.j_2.e, centerHorizontally, composer, 54);
                int centerKeyHash = composer.P;
                p0.g1_2 centerLocals = composer.n();
                b1.o_2 centerMaterialized = b1.a_2.c(fillMaxSize, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setMeasurePolicy, centerPolicy, composer);
                p0.d_2.W(setLocals, centerLocals, composer);
                if (composer.O || !Intrinsics.areEqual(composer.M(), centerKeyHash)) {
                    ComposeLogs.initNode(centerKeyHash, composer, centerKeyHash, setKeyHash);
                }
                p0.d_2.W(setModifier, centerMaterialized, composer);
                // s6_2.a with default arguments and no modifier, placed inside the fillMaxSize
                // column built with policy flags 54.
                s6_2.a(0.0F, 0, 0, 31, 0L, 0L, null, composer);
                composer.q(true);
                composer.q(false);
            } else {
                b1.l_2 modifier = b1.l_2.a;
                if (state instanceof NotFoundState) {
                    composer.W(1376669605);
                    b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    w.q_2 centerPolicy = w.p_2.a(w.j_2.e, centerHorizontally, composer, 54);
                    int centerKeyHash = composer.P;
                    p0.g1_2 centerLocals = composer.n();
                    b1.o_2 centerMaterialized = b1.a_2.c(fillWidth, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, centerPolicy, composer);
                    p0.d_2.W(setLocals, centerLocals, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.M(), centerKeyHash)) {
                        ComposeLogs.initNode(centerKeyHash, composer, centerKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, centerMaterialized, composer);
                    // Message is ride_bike_not_found in color w, padded with b_2.j(modifier, 0, 8,
                    // 1); unlike the loading case, this column only fills the width.
                    String notFoundText = BuildProfileScreens.getStringRes(R.string.ride_bike_not_found, composer);
                    long errorColor = ((l0.q1_2) composer.l(t1_2.a)).w;
                    x9_2.b(notFoundText, androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 8, 1), errorColor, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 48, 0, 131064);
                    composer.q(true);
                    composer.q(false);
                } else {
                    if (state instanceof ErrorState) {
                        composer.W(1377302315);
                        b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        w.q_2 centerPolicy = w.p_2.a(w.j_2.e, centerHorizontally, composer, 54);
                        int centerKeyHash = composer.P;
                        p0.g1_2 centerLocals = composer.n();
                        b1.o_2 centerMaterialized = b1.a_2.c(fillWidth, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, centerPolicy, composer);
                        p0.d_2.W(setLocals, centerLocals, composer);
                        if (composer.O || !Intrinsics.areEqual(composer.M(), centerKeyHash)) {
                            ComposeLogs.initNode(centerKeyHash, composer, centerKeyHash, setKeyHash);
                        }
                        p0.d_2.W(setModifier, centerMaterialized, composer);
                        // TextResolver turns the ErrorState's error into the displayed string.
                        String errorText = TextResolver.toText(((ErrorState) state).error, composer);
                        k2_2 colorSchemeLocal = t1_2.a;
                        long errorColor = ((l0.q1_2) composer.l(colorSchemeLocal)).w;
                        x9_2.b(errorText, androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, 8, 1), errorColor, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 48, 0, 131064);
                        composer.W(-1899893867);
                        // The retry handler PriceValidationAction(viewModel, 0) is rebuilt when
                        // composer.i(viewModel) is true or M() returns the sentinel, and is then
                        // stored with g0; otherwise the value M returned is used.
                        boolean viewModelChanged = composer.i(this.viewModel);
                        Object remembered = composer.M();
                        if (viewModelChanged || remembered == empty) {
                            remembered = new PriceValidationAction(this.viewModel, 0);
                            composer.g0(remembered);
                        }
                        Function0 retryAction = (Function0) remembered;
                        composer.q(false);
                        w.k0_2 buttonDefaults = l0.c0_2.a;
                        // Button colors use field j of the same t1_2.a value, and the label is
                        // GarageComposableLambdas.errorActionContent.
                        u6_2.i(retryAction, null, false, null, l0.c0_2.f(0L, ((l0.q1_2) composer.l(colorSchemeLocal)).j, 0L, 0L, composer, 13), null, null,
                                GarageComposableLambdas.errorActionContent, composer, 805306368, 494);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        if (state instanceof FormState) {
                            composer.W(1378507347);
                            FormState form = (FormState) state;
                            // The negated flag goes to the distance field, the date button and,
                            // combined with validation, the submit button.
                            boolean submitting = form.submitting;
                            // Title drawn in text style f from u6_2.p.
                            x9_2.b(form.bike.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, u6_2.p(composer).f, composer, 0, 0, 65534);
                            String distanceText = (String) this.distanceInput.getValue();
                            composer.W(183019065);
                            boolean distanceChanged = composer.i(this.viewModel);
                            Object rememberedDistance = composer.M();
                            // Binds RideViewModel.onDistanceChange(String) as the field's change
                            // callback through CallbackAdapter, rebuilt under the same condition
                            // as the retry handler.
                            if (distanceChanged || rememberedDistance == empty) {
                                rememberedDistance = new CallbackAdapter(1, this.viewModel, RideViewModel.class, "onDistanceChange", "onDistanceChange(Ljava/lang/String;)V",
                                        0, 0, 11);
                                composer.g0(rememberedDistance);
                            }
                            ba.j_2 onDistanceChange = (ba.j_2) rememberedDistance;
                            composer.q(false);
                            d0.w0_2 keyboardOptions = new d0.w0_2(9, 0, 123);
                            b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                            w5_2 textFieldDefaults = w5_2.a;
                            long cursorColor = u6_2.o(composer).j;
                            long unfocusedTextColor = u6_2.o(composer).j;
                            // Three color slots, including the cursor and the unfocused text, all
                            // take field j from u6_2.o.
                            k9 textFieldColors = w5_2.c(0L, 0L, u6_2.o(composer).j, unfocusedTextColor, 0L, cursorColor, 0L, composer, 2139092735);
                            g6_2.a(distanceText, (Function1) onDistanceChange, fillWidth, !submitting, false, null, GarageComposableLambdas.distanceLabel, null, null, keyboardOptions, null, true, 0, 0, null,
                                    textFieldColors, composer, 1573248, 12779520, 4030384);
                            // A null result means the input is valid and no message is shown; the
                            // same call is made again for the submit button.
                            ValidationError validation = this.viewModel.validateDistance();
                            composer.W(183047471);
                            // The message needs both a non-null result and non-empty text, so with
                            // input "" nothing shows even when validation fails.
                            if (validation != null && ((String) this.distanceInput.getValue()).length() > 0) {
                                String stringRes;
                                composer.W(2049659682);
                                // Each known ValidationError maps to its own string; any other
                                // constant closes the open W group before throwing f2.e_2.
                                switch (validation) {
                                    case INVALID:
                                        stringRes = ComposeLogs.stringResourceWithKey(composer, 1153268754, R.string.ride_distance_invalid, composer, false);
                                        break;
                                    case TOO_LONG:
                                        stringRes = ComposeLogs.stringResourceWithKey(composer, 1153271475, R.string.ride_distance_too_long, composer, false);
                                        break;
                                    case ABNORMAL:
                                        stringRes = ComposeLogs.stringResourceWithKey(composer, 1153274227, R.string.ride_distance_abnormal, composer, false);
                                        break;
                                    default:
                                        composer.W(1153267320);
                                        composer.q(false);
                                        throw new f2.e_2();
                                }
                                composer.q(false);
                                // The validation message is drawn in color w from u6_2.o with
                                // style l.
                                x9_2.b(stringRes, null, u6_2.o(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, u6_2.p(composer).l, composer, 0, 0,
                                        65530);
                            }
                            composer.q(false);
                            composer.W(183060370);
                            // Non-numeric text such as "abc" parses to null and skips the row.
                            // "300" and "1000" both show it because both bounds are inclusive,
                            // while "299.9" and "1000.5" do not.
                            Double distance = StringsKt.toDoubleOrNull((String) this.distanceInput.getValue());
                            if (distance != null) {
                                double distanceValue = distance;
                                // Distances in this range need an explicit confirmation.
                                if (300.0 <= distanceValue && distanceValue <= 1000.0) {
                                    b1.o_2 ackRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                                    w.p0_2 ackPolicy = w.o0_2.a(w.j_2.a, centerVertically, composer, 48);
                                    int ackKeyHash = composer.P;
                                    p0.g1_2 ackLocals = composer.n();
                                    b1.o_2 ackMaterialized = b1.a_2.c(ackRowModifier, composer);
                                    composer.a0();
                                    if (composer.O) {
                                        composer.m(nodeFactory);
                                    } else {
                                        composer.j0();
                                    }
                                    p0.d_2.W(setMeasurePolicy, ackPolicy, composer);
                                    p0.d_2.W(setLocals, ackLocals, composer);
                                    if (composer.O || !Intrinsics.areEqual(composer.M(), ackKeyHash)) {
                                        ComposeLogs.initNode(ackKeyHash, composer, ackKeyHash, setKeyHash);
                                    }
                                    p0.d_2.W(setModifier, ackMaterialized, composer);
                                    // Current acknowledgement value, passed to l0.y0_2.a with a
                                    // CallbackAdapter bound to
                                    // onAbnormalDistanceAcknowledged(boolean).
                                    boolean acknowledged = (Boolean) this.abnormalAcknowledged.getValue();
                                    composer.W(-1899815738);
                                    boolean ackChanged = composer.i(this.viewModel);
                                    Object rememberedAck = composer.M();
                                    if (ackChanged || rememberedAck == empty) {
                                        rememberedAck = new CallbackAdapter(1, this.viewModel, RideViewModel.class, "onAbnormalDistanceAcknowledged",
                                                "onAbnormalDistanceAcknowledged(Z)V", 0, 0, 12);
                                        composer.g0(rememberedAck);
                                    }
                                    ba.j_2 onAcknowledged = (ba.j_2) rememberedAck;
                                    composer.q(false);
                                    l0.y0_2.a(acknowledged, (Function1) onAcknowledged, null, false, null, composer, 0);
                                    x9_2.b(BuildProfileScreens.getStringRes(R.string.ride_abnormal_confirm, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                            false, 0, 0, u6_2.p(composer).k, composer, 0, 0, 65534);
                                    // Closes the acknowledgement row; the W group opened before
                                    // parsing closes right after, whether or not the row was
                                    // drawn.
                                    composer.q(true);
                                }
                            }
                            composer.q(false);
                            // Row holding the date label followed by the date button.
                            b1.o_2 dateRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                            w.p0_2 datePolicy = w.o0_2.a(w.j_2.a, centerVertically, composer, 48);
                            int dateKeyHash = composer.P;
                            p0.g1_2 dateLocals = composer.n();
                            b1.o_2 dateMaterialized = b1.a_2.c(dateRowModifier, composer);
                            composer.a0();
                            if (composer.O) {
                                composer.m(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            p0.d_2.W(setMeasurePolicy, datePolicy, composer);
                            p0.d_2.W(setLocals, dateLocals, composer);
                            if (composer.O || !Intrinsics.areEqual(composer.M(), dateKeyHash)) {
                                ComposeLogs.initNode(dateKeyHash, composer, dateKeyHash, setKeyHash);
                            }
                            p0.d_2.W(setModifier, dateMaterialized, composer);
                            String dateLabel = BuildProfileScreens.getStringRes(R.string.ride_date_label, composer);
                            j2.n0_2 dateStyle = u6_2.p(composer).k;
                            float weight = 1.0F;
                            // A weight of zero or below throws IllegalArgumentException, and any
                            // weight above Float.MAX_VALUE is capped; with 1.0 the label gets
                            // weight 1 unchanged.
                            if (!(weight > 0.0)) {
                                String message = ComposeLogs.concat("invalid weight ", weight, "; must be greater than zero");
                                throw new IllegalArgumentException(message.toString());
                            }
                            x9_2.b(dateLabel, new LayoutWeightElement(!(weight > Float.MAX_VALUE) ? weight : Float.MAX_VALUE, true), 0L,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 65532);
                            composer.W(-1899787882);
                            // Unlike the other handlers, this one has no view-model key: it is
                            // built from confirmState only when composer.M() returns the sentinel.
                            Object rememberedDate = composer.M();
                            if (rememberedDate == empty) {
                                rememberedDate = new StateResetAction(this.confirmState, 24);
                                composer.g0(rememberedDate);
                            }
                            Function0 onDateClick = (Function0) rememberedDate;
                            composer.q(false);
                            w.k0_2 buttonDefaults = l0.c0_2.a;
                            // The third argument is !submitting, the colors use field j of u6_2.o,
                            // and the label is ButtonLabel(saveState, 4) wrapped by x0.f_2.b under
                            // its own key.
                            u6_2.k(onDateClick, null, !submitting, null, l0.c0_2.g(0L, u6_2.o(composer).j, composer, 13), null,
                                    x0.f_2.b(-1417076697, new ButtonLabel(this.saveState, 4), composer), composer, 805306374, 490);
                            // Closes the date row.
                            composer.q(true);
                            // Column for the conditions section, built with start alignment and
                            // the w.j_2.c arrangement.
                            w.q_2 conditionsPolicy = w.p_2.a(w.j_2.c, startAlignment, composer, 0);
                            int conditionsKeyHash = composer.P;
                            p0.g1_2 conditionsLocals = composer.n();
                            b1.o_2 conditionsMaterialized = b1.a_2.c(modifier, composer);
                            composer.a0();
                            if (composer.O) {
                                composer.m(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            p0.d_2.W(setMeasurePolicy, conditionsPolicy, composer);
                            p0.d_2.W(setLocals, conditionsLocals, composer);
                            if (composer.O || !Intrinsics.areEqual(composer.M(), conditionsKeyHash)) {
                                ComposeLogs.initNode(conditionsKeyHash, composer, conditionsKeyHash, setKeyHash);
                            }
                            p0.d_2.W(setModifier, conditionsMaterialized, composer);
                            String conditionsLabel = BuildProfileScreens.getStringRes(R.string.ride_conditions_label, composer);
                            j2.n0_2 conditionsStyle = u6_2.p(composer).k;
                            // The same gap of 8 pads the conditions label through b_2.l and the
                            // inline error through b_2.j.
                            float gap = 8;
                            x9_2.b(conditionsLabel, androidx.compose.foundation.layout.b_2.l(modifier, 0.0F, 0.0F, 0.0F, gap, 7), 0L, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, conditionsStyle, composer, 48, 0, 65532);
                            // The selector fills the width, and its content comes from
                            // SegmentedButtonLambda, which receives the form, the view model and
                            // conditionsState.
                            l7_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.0F,
                                    x0.f_2.b(252476797, new SegmentedButtonLambda(form, this.viewModel, this.conditionsState), composer), composer, 390);
                            composer.q(true);
                            // Optional form-level error, drawn after the conditions section and
                            // before the submit button.
                            TextSizeHolder inlineError = form.inlineError;
                            composer.W(183157968);
                            if (inlineError != null) {
                                String errorText;
                                // An ErrorMarker always shows the fixed ride_log_failed string;
                                // any other value goes through TextResolver inside its own W
                                // group.
                                if (inlineError instanceof ErrorMarker) {
                                    errorText = ComposeLogs.stringResourceWithKey(composer, 1238036053, R.string.ride_log_failed, composer, false);
                                } else {
                                    composer.W(1238152675);
                                    errorText = TextResolver.toText(inlineError, composer);
                                    composer.q(false);
                                }
                                long errorColor = u6_2.o(composer).w;
                                b1.o_2 errorModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, gap, 1);
                                x9_2.b(errorText, errorModifier, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                            }
                            composer.q(false);
                            composer.W(183177463);
                            boolean submitChanged = composer.i(this.viewModel);
                            Object rememberedSubmit = composer.M();
                            if (submitChanged || rememberedSubmit == empty) {
                                // Submit handler PriceValidationAction(viewModel, 1), built under
                                // the same condition as the retry handler.
                                rememberedSubmit = new PriceValidationAction(this.viewModel, 1);
                                composer.g0(rememberedSubmit);
                            }
                            Function0 submitAction = (Function0) rememberedSubmit;
                            composer.q(false);
                            // The third argument is true only when not submitting and
                            // validateDistance() returns null. For example, submitting false with
                            // a valid distance gives true, and any other combination gives false.
                            u6_2.b(submitAction, androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), !submitting && this.viewModel.validateDistance() == null, null, null,
                                    null, null, null, x0.f_2.b(729603192, new ButtonLabel(form, 3), composer), composer, 805306416, 504);
                            composer.q(false);
                        } else {
                            composer.W(182948086);
                            composer.q(false);
                            // A RideUiState that is none of the four handled types ends here with
                            // f2.e_2, after its W group is closed.
                            throw new f2.e_2();
                        }
                    }
                }
            }
            composer.W(183197034);
            // uiState is read again rather than reusing state, so this check uses the holder's
            // current value.
            if (!((RideUiState) this.uiState.getValue() instanceof LoadingState)) {
                ActiveRideSnapshot ride = this.ride;
                // A ride with zero or one breadcrumb gets no actions bar.
                if (ride != null && ride.breadcrumbs.size() >= 2) {
                    RideUiState current = (RideUiState) this.uiState.getValue();
                    FormState currentForm;
                    if (current instanceof FormState) {
                        currentForm = (FormState) current;
                    } else {
                        currentForm = null;
                    }
                    // Only a FormState can report submitting; NotFoundState and ErrorState give
                    // false.
                    boolean submitting = currentForm != null && currentForm.submitting;
                    boolean hasGpxTrack = this.rideMeta != null;
                    composer.W(183215198);
                    // The bitwise | makes both composer.i calls run on every pass, whereas ||
                    // would skip the second call after a true first result.
                    boolean actionsChanged = composer.i(this.viewModel) | composer.i(ride);
                    Object rememberedActions = composer.M();
                    if (actionsChanged || rememberedActions == empty) {
                        // ActionHandlers variant 5 receives the view model and this ride and
                        // becomes RideActionsBar's two-argument callback.
                        rememberedActions = new ActionHandlers(5, this.viewModel, ride);
                        composer.g0(rememberedActions);
                    }
                    Function2 onAction = (Function2) rememberedActions;
                    composer.q(false);
                    ActiveRideSnapshot$Companion companion = ActiveRideSnapshot.Companion;
                    RideComposables.RideActionsBar(ride, submitting, this.rideId, hasGpxTrack, onAction, composer, 4104);
                }
            }
            // q(false) closes the actions-bar group, and q(true) closes the root column opened at
            // the top.
            composer.q(false);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
