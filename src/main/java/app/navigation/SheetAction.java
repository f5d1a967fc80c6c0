/*
 * Wraps one of three screen-level composable calls in a single callable object, chosen by which
 * constructor built it. Each constructor stores its arguments in the same six generic slots plus
 * label and fixes kind. invoke switches on kind, casts the slots back to the types that
 * constructor stored, and calls the map screen, the AI route edit panel or the ride editor with
 * the given composer.
 */
package app.navigation;

import java.util.List;

import app.ai.route.AiRoutePanels;
import app.ai.route.RoutePlannerViewModel;
import app.build.screen.BuildProfileScreens;
import app.data.repo.GarageRepository;
import app.data.repo.PoiRepository;
import app.data.repo.RoutingRepository;
import app.data.repo.TrackRepository;
import app.garage.RideComposables;
import routing.geo.GeoPoint;

/**
 * kind is 0, 1 or 2 and selects both how the generic slots are read and which screen invoke
 * renders.
 */
public final class SheetAction implements aa.e_2 {
    public final int kind;
    /**
     * The meaning of model, value, data, extra, callback and options depends on kind; each
     * constructor's assignments define the layout that invoke relies on.
     */
    public final Object model;
    public final String label;
    public final Object value;
    public final Object data;
    public final Object extra;
    public final Object callback;
    public final Object options;

    /**
     * kind 0: repositories, map state and result/dismiss callbacks for the map screen.
     */
    public SheetAction(String label, TrackRepository trackRepository, RoutingRepository routingRepository, a2.p_2 mapState, PoiRepository poiRepository, aa.c_2 onResult, aa.a_2 onDismiss, int flags) {
        this.kind = 0;
        this.label = label;
        this.model = trackRepository;
        this.value = routingRepository;
        this.data = mapState;
        this.extra = poiRepository;
        this.callback = onResult;
        this.options = onDismiss;
    }

    /**
     * kind 1: inputs for the route planner's edit panel, including points, a location and an
     * optional timestamp.
     */
    public SheetAction(RoutePlannerViewModel routePlannerViewModel, String label, String title, List points, String description, GeoPoint geoPoint, Long timestamp, int flags) {
        this.kind = 1;
        this.model = routePlannerViewModel;
        this.label = label;
        this.value = title;
        this.data = points;
        this.extra = description;
        this.callback = geoPoint;
        this.options = timestamp;
    }

    /**
     * kind 2: inputs for the ride editor. This constructor assigns the same slots in a different
     * order, so invoke's casts must follow this mapping.
     */
    public SheetAction(String label, Double distance, GarageRepository garageRepository, aa.c_2 onSave, aa.a_2 onDismiss, String name, TrackRepository trackRepository, int flags) {
        this.kind = 2;
        this.label = label;
        this.value = distance;
        this.data = garageRepository;
        this.callback = onSave;
        this.options = onDismiss;
        this.extra = name;
        this.model = trackRepository;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts in each branch hold because only the matching constructor sets that kind
        // value.
        switch (this.kind) {
            case 0:
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Number) changedArg).intValue();
                // Slot order here must match the kind 0 constructor: model is the track
                // repository, value the routing repository, data the map state, extra the POI
                // repository.
                BuildProfileScreens.MapScreen(this.label, (TrackRepository) this.model, (RoutingRepository) this.value, (a2.p_2) this.data, (PoiRepository) this.extra, (aa.c_2) this.callback, (aa.a_2) this.options, composer, p0.d_2.a0(196609));
                return n9.a0_2.a;
            case 1:
                RoutePlannerViewModel routePlannerViewModel = (RoutePlannerViewModel) this.model;
                String label = this.label;
                String title = (String) this.value;
                List points = (List) this.data;
                String description = (String) this.extra;
                GeoPoint geoPoint = (GeoPoint) this.callback;
                Long timestamp = (Long) this.options;
                p0.p_2 panelComposer = (p0.p_2) composerArg;
                ((Number) changedArg).intValue();
                // The nullable Long timestamp and the other panel arguments come back from the
                // slots in kind 1 order.
                AiRoutePanels.showEditPanel(routePlannerViewModel, label, title, points, description, geoPoint, timestamp, panelComposer, p0.d_2.a0(1));
                return n9.a0_2.a;
            // Only the three constructors set kind, so this branch is reached only for kind 2.
            default:
                Double distance = (Double) this.value;
                GarageRepository garageRepository = (GarageRepository) this.data;
                aa.c_2 onSave = (aa.c_2) this.callback;
                aa.a_2 onDismiss = (aa.a_2) this.options;
                String name = (String) this.extra;
                TrackRepository trackRepository = (TrackRepository) this.model;
                p0.p_2 editorComposer = (p0.p_2) composerArg;
                ((Number) changedArg).intValue();
                // Forwards the label, the optional distance and the name together with the
                // repositories and the save/dismiss callbacks.
                RideComposables.RideEditor(this.label, distance, garageRepository, onSave, onDismiss, name, trackRepository, editorComposer, p0.d_2.a0(1));
                return n9.a0_2.a;
        }
    }
}
