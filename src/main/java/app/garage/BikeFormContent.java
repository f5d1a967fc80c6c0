/*
 * Packages the arguments for one of two garage composables so they can be passed around as a
 * two-argument function of a Composer and an Integer. Each constructor picks a mode through tag
 * and stores its arguments in a shared set of fields, and several of those fields hold different
 * types in each mode. invoke later reads tag, casts each field back to the type its constructor
 * stored, and forwards everything with the Composer to GarageScreens.GarageContent or
 * GarageScreens.BikeDetailContent. Each constructor's storage layout and the matching branch in
 * invoke must be changed together.
 */
package app.garage;

import app.data.repo.TrackRepository;
import app.dto.BikeDto;
import app.dto.ComponentDto;
import app.input.lambda.Modifier2;
import app.runtime.Composer;
import app.runtime.ComposeRuntime;
import app.util.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function5;
import functions.Function6;

/**
 * tag 0 selects GarageContent and tag 1 selects BikeDetailContent; the callback field names fit
 * only some of the roles they carry in each mode.
 */
public final class BikeFormContent implements Function2 {
    public final int tag;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Function0 onSave;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onRetry;
    public final Function1 onNameChange;
    public final Function1 onTypeChange;
    public final Function1 onPriceChange;
    public final Function1 onCategoryChange;
    /**
     * data, handler and viewModel are typed Object because their type depends on the mode:
     * ComponentDto, Function5 and Function6 for tag 0, and Function1, TrackRepository and
     * Modifier2 for tag 1.
     */
    public final Object data;
    public final Object handler;
    public final Object viewModel;

    /**
     * Tag 0 layout: the two BikeDto values go into first and second, and the Function5 and
     * Function6 go into handler and viewModel, matching the casts in the tag 0 branch of invoke.
     */
    public BikeFormContent(boolean z, BikeDto bikeDto, BikeDto bikeDto2, ComponentDto componentDto, Function0 function0, Function5 function5, Function0 function02, Function6 function6, Function0 function03, Function1 function1, Function0 function04, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.tag = 0;
        this.flag = z;
        this.first = bikeDto;
        this.second = bikeDto2;
        this.data = componentDto;
        this.onSave = function0;
        this.handler = function5;
        this.onEdit = function02;
        this.viewModel = function6;
        this.onDelete = function03;
        this.onNameChange = function1;
        this.onRetry = function04;
        this.onTypeChange = function12;
        this.onPriceChange = function13;
        this.onCategoryChange = function14;
    }

    /**
     * Tag 1 layout: first holds the LoadState and second the boxed Double, which may be null; the
     * fifth Function1 is kept in data.
     */
    public BikeFormContent(LoadState loadState, Double d, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, TrackRepository repository, Modifier2 modifier, int i) {
        this.tag = 1;
        this.first = loadState;
        this.second = d;
        this.flag = z;
        this.onSave = function0;
        this.onEdit = function02;
        this.onDelete = function03;
        this.onRetry = function04;
        this.onNameChange = function1;
        this.onTypeChange = function12;
        this.onPriceChange = function13;
        this.onCategoryChange = function14;
        this.data = function15;
        this.handler = repository;
        this.viewModel = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.tag) {
            case 0:
                // The flags passed on come from a fixed constant run through
                // ComposeRuntime.keyFor, not from the incoming Integer.
                int changedFlags = ComposeRuntime.keyFor(102260737);
                BikeDto expandedBike = (BikeDto) this.first;
                BikeDto bikeDto = (BikeDto) this.second;
                boolean z = this.flag;
                Function0 function0 = this.onSave;
                Function0 function02 = this.onEdit;
                Function0 function03 = this.onDelete;
                Function0 function04 = this.onRetry;
                Function1 function1 = this.onNameChange;
                Function1 function12 = this.onTypeChange;
                Function1 function13 = this.onPriceChange;
                Function1 function14 = this.onCategoryChange;
                ComponentDto componentDto = (ComponentDto) this.data;
                Function5 function5 = (Function5) this.handler;
                Function6 function6 = (Function6) this.viewModel;
                GarageScreens.GarageContent(z, expandedBike, bikeDto, componentDto, function0, function5, function02, function6, function03, function1, function04, function12, function13, function14, composer, changedFlags);
                break;
            // Every tag other than 0 lands here, and each cast assumes the layout written by the
            // tag 1 constructor.
            default:
                int changedFlags2 = ComposeRuntime.keyFor(907542529);
                LoadState loadState = (LoadState) this.first;
                Double d = (Double) this.second;
                boolean z2 = this.flag;
                Function0 function05 = this.onSave;
                Function0 function06 = this.onEdit;
                Function0 function07 = this.onDelete;
                Function0 function08 = this.onRetry;
                Function1 function15 = this.onNameChange;
                Function1 function16 = this.onTypeChange;
                Function1 function17 = this.onPriceChange;
                Function1 function18 = this.onCategoryChange;
                Function1 function19 = (Function1) this.data;
                TrackRepository trackRepository = (TrackRepository) this.handler;
                Modifier2 modifier2 = (Modifier2) this.viewModel;
                GarageScreens.BikeDetailContent(loadState, d, z2, function05, function06, function07, function08, function15, function16, function17, function18, function19, trackRepository, modifier2, composer, changedFlags2);
                break;
        }
        return Unit.value;
    }
}
