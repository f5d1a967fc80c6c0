/*
 * Renders the track sheet inside an animated-visibility scope. Each call reads the current
 * MapTabUiState, selected geocoding feature, error flag and search query from their holders. It
 * then builds six callbacks around the captured view model, preferences, coroutine scope, routing
 * stores and state holders, and passes everything to MapScreens.TrackSheet. Each callback sits in
 * its own composer slot and is rebuilt only when a value it is checked against changes or the slot
 * still holds the empty marker; the counter callback is checked only for the empty marker. All
 * fields are final, so one instance always works over the same objects and reads fresh values from
 * the holders on each call.
 */
package app.map4;

import android.content.Context;
import android.content.SharedPreferences;

import app.actions.ActionDispatcher;
import app.actions.EventCallback;
import app.data.repo.RoutingRepository;
import app.dto.GeocodingFeatureDto;
import app.lambda.MapState;
import app.map3.MapScreens;
import app.search.AnimationDispatcher;
import app.search.RoutingProfileStore;
import app.search.SetIntStateAction;
import app.state.ChangeHandler;
import app.ui.CallbackAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.a1_2;
import app.runtime.j2_2;
import app.runtime.v0_2;

public final class SettingsSection implements Function3 {
    public final float $screenDensity;
    public final Function1 $onSave;
    public final Function1 $onClose;
    /**
     * Serves as the view model for the close, reset, action and dispatch callbacks, and it is part
     * of each of their change checks.
     */
    public final MapViewModel $visibilityState;
    public final Function2 $onReset;
    public final Context $context;
    public final SharedPreferences $preferences;
    public final ChangeHandler $onChange;
    public final ma.d0_2 $scope;
    public final RoutingProfileStore $routingProfileStore;
    public final RoutingRepository $routingRepository;
    public final MapState $mapState;
    public final v0_2 $uiState;
    /**
     * Read as a GeocodingFeatureDto on each call; the holder itself is also handed to
     * AnimationDispatcher and ActionDispatcher.
     */
    public final v0_2 $selectedGeocodingFeature;
    /**
     * Passed only into LocationResultAction, and not included in that action's change check.
     */
    public final v0_2 $locationState;
    public final v0_2 $disclosureVisible;
    /**
     * Read as a Boolean for the sheet and also captured by LocationResultAction.
     */
    public final v0_2 $errorState;
    public final j2_2 $searchQuery;
    public final a1_2 $counterState;

    public SettingsSection(float screenDensity, Function1 onSave, Function1 onClose, MapViewModel visibilityState, Function2 onReset, Context context, SharedPreferences preferences, ChangeHandler onChange, ma.d0_2 scope, RoutingProfileStore routingProfileStore, RoutingRepository routingRepository, MapState mapState, v0_2 uiState, v0_2 selectedGeocodingFeature, v0_2 locationState, v0_2 disclosureVisible, v0_2 errorState, v0_2 searchQuery, a1_2 counterState) {
        this.$screenDensity = screenDensity;
        this.$onSave = onSave;
        this.$onClose = onClose;
        this.$visibilityState = visibilityState;
        this.$onReset = onReset;
        this.$context = context;
        this.$preferences = preferences;
        this.$onChange = onChange;
        this.$scope = scope;
        this.$routingProfileStore = routingProfileStore;
        this.$routingRepository = routingRepository;
        this.$mapState = mapState;
        this.$uiState = uiState;
        this.$selectedGeocodingFeature = selectedGeocodingFeature;
        this.$locationState = locationState;
        this.$disclosureVisible = disclosureVisible;
        this.$errorState = errorState;
        this.$searchQuery = searchQuery;
        this.$counterState = counterState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the change flags and returns Unit to meet the Function3 contract.
        this.invoke((p.q_2) scope, (p0.p_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(p.q_2 scope, p0.p_2 composer, int changed) {
        // Throws before any state is read if the scope is null.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // Both values are read once, before the callbacks are built, so the whole pass sees one
        // consistent snapshot.
        MapTabUiState uiState = (MapTabUiState) this.$uiState.getValue();
        GeocodingFeatureDto selectedFeature = (GeocodingFeatureDto) this.$selectedGeocodingFeature.getValue();
        composer.W(1829957067);
        // The close callback captures both the view model and onClose, so a change in either one
        // rebuilds it.
        boolean invalid = composer.i(this.$visibilityState) | composer.g(this.$onClose);
        MapViewModel viewModel = this.$visibilityState;
        Function1 onClose = this.$onClose;
        Object remembered = composer.M();
        p0.p0_2 empty = p0.l_2.a;
        if (invalid || remembered == empty) {
            remembered = new EventCallback(15, viewModel, onClose);
            composer.g0(remembered);
        }

        Function1 closeCallback = (Function1) remembered;
        composer.q(false);
        composer.W(1829963833);
        invalid = composer.i(this.$visibilityState) | composer.g(this.$onReset);
        viewModel = this.$visibilityState;
        Function2 onReset = this.$onReset;
        remembered = composer.M();
        if (invalid || remembered == empty) {
            remembered = new AnimationDispatcher(viewModel, onReset, this.$selectedGeocodingFeature, 5);
            composer.g0(remembered);
        }

        Function2 resetCallback = (Function2) remembered;
        composer.q(false);
        composer.W(1829970031);
        // Eight captured values feed one flag through | and |=, so every check runs on each pass;
        // a change in any of them rebuilds the LocationResultAction. The location, disclosure and
        // error holders are captured as well but are not checked.
        invalid = composer.i(this.$context) | composer.i(this.$preferences);
        Context context = this.$context;
        SharedPreferences preferences = this.$preferences;
        invalid |= composer.i(this.$onChange);
        ChangeHandler onChange = this.$onChange;
        invalid |= composer.i(this.$scope);
        ma.d0_2 coroutineScope = this.$scope;
        invalid |= composer.i(this.$routingProfileStore);
        RoutingProfileStore routingProfileStore = this.$routingProfileStore;
        invalid |= composer.i(this.$routingRepository);
        RoutingRepository routingRepository = this.$routingRepository;
        invalid |= composer.i(this.$mapState);
        MapState mapState = this.$mapState;
        invalid |= composer.g(this.$onSave);
        Function1 onSave = this.$onSave;
        remembered = composer.M();
        if (invalid || remembered == empty) {
            remembered = new LocationResultAction(context, this.$locationState, preferences, onChange, this.$disclosureVisible, coroutineScope, this.$errorState, routingProfileStore, routingRepository, mapState, onSave);
            composer.g0(remembered);
        }

        Function3 locationCallback = (Function3) remembered;
        composer.q(false);
        // Read after the callbacks are built but within the same pass.
        boolean errorVisible = ((Boolean) this.$errorState.getValue()).booleanValue();
        String searchQuery = (String) this.$searchQuery.getValue();
        composer.W(1829976272);
        invalid = composer.i(this.$routingProfileStore);
        RoutingProfileStore profileStore = this.$routingProfileStore;
        remembered = composer.M();
        if (invalid || remembered == empty) {
            // Wraps profileStore's set(String) method as a one-argument function, so the sheet can
            // change the routing profile without holding the store.
            remembered = new CallbackAdapter(1, profileStore, RoutingProfileStore.class, "set", "set(Ljava/lang/String;)V", 0, 0, 17);
            composer.g0(remembered);
        }

        // The slot value is cast through ba.j_2 before it is used as a Function1.
        Function1 setProfile = (Function1) ((ba.j_2) remembered);
        composer.q(false);
        composer.W(1829978102);
        invalid = composer.i(this.$visibilityState);
        viewModel = this.$visibilityState;
        remembered = composer.M();
        if (invalid || remembered == empty) {
            remembered = new MapTabActionCallback(viewModel, 2);
            composer.g0(remembered);
        }

        Function0 actionCallback = (Function0) remembered;
        composer.q(false);
        composer.W(1829980194);
        invalid = composer.i(this.$visibilityState);
        viewModel = this.$visibilityState;
        remembered = composer.M();
        if (invalid || remembered == empty) {
            remembered = new ActionDispatcher(viewModel, this.$selectedGeocodingFeature, 16);
            composer.g0(remembered);
        }

        Function0 dispatchCallback = (Function0) remembered;
        composer.q(false);
        composer.W(1829984621);
        remembered = composer.M();
        if (remembered == empty) {
            // Only created while the slot is empty, so a later change of $counterState would not
            // replace this callback.
            remembered = new SetIntStateAction(this.$counterState, 4);
            composer.g0(remembered);
        }

        Function1 counterCallback = (Function1) remembered;
        composer.q(false);
        // TrackSheet receives the raw $onSave and $onClose along with the wrapped callbacks that
        // also capture them.
        MapScreens.TrackSheet(uiState, selectedFeature, this.$screenDensity, this.$onSave, this.$onClose, closeCallback, resetCallback, locationCallback, errorVisible, searchQuery, setProfile, actionCallback, dispatchCallback, counterCallback, null, composer, 0);
    }
}
