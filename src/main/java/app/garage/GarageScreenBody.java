/*
 * Builds the body of the garage screen for a given content padding. It reads the current
 * GarageUiState and the filter flag, assembles seven callbacks, and passes them to
 * GarageScreens.BikeDetailContent along with progress, refresh, selection and the TrackRepository.
 * Each callback is stored in a composer slot between W and q(false), so later recompositions reuse
 * it. Callbacks that wrap the view model are rebuilt when composer.i reports that it changed;
 * those wrapping the state fields are built once and then kept.
 */
package app.garage;

import app.data.repo.TrackRepository;
import app.actions.ActionDispatcher;
import app.callbacks.SwitchLambda;
import app.navigation.SettingsValueSetter;

public final class GarageScreenBody implements aa.f_2 {
    public final Double progress;
    public final RideListViewModel viewModel;
    public final aa.a_2 onRefresh;
    public final aa.c_2 onSelect;
    public final TrackRepository repository;
    public final p0.j2_2 uiState;
    public final p0.v0_2 onFilter;
    public final p0.v0_2 onSort;
    public final p0.v0_2 onEdit;
    public final p0.v0_2 onDelete;
    public final p0.v0_2 onAdd;

    public GarageScreenBody(Double d, RideListViewModel rideListViewModel, aa.a_2 function0, aa.c_2 function1, TrackRepository trackRepository, p0.v0_2 flowState, p0.v0_2 mutableState, p0.v0_2 mutableState2, p0.v0_2 mutableState3, p0.v0_2 mutableState4, p0.v0_2 mutableState5) {
        this.progress = d;
        this.viewModel = rideListViewModel;
        this.onRefresh = function0;
        this.onSelect = function1;
        this.repository = trackRepository;
        this.uiState = flowState;
        this.onFilter = mutableState;
        this.onSort = mutableState2;
        this.onEdit = mutableState3;
        this.onDelete = mutableState4;
        this.onAdd = mutableState5;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        w.j0_2 padding = (w.j0_2) obj;
        p0.p_2 composer = (p0.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ba.l_2.g(padding, "padding");
        // skip when the padding is unchanged and the composer can reuse the previous output
        if ((((intValue & 6) == 0 ? intValue | (composer.g(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            // uiState must hold a GarageUiState and onFilter a Boolean; otherwise the casts fail,
            // and a null flag fails on unboxing.
            GarageUiState state = (GarageUiState) this.uiState.getValue();
            p0.v0_2 mutableState = this.onFilter;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            composer.W(2069771969);
            RideListViewModel rideListViewModel = this.viewModel;
            boolean i = composer.i(rideListViewModel);
            Object itemKey = composer.M();
            p0.p0_2 snapshotPolicy = p0.l_2.a;
            if (i || itemKey == snapshotPolicy) {
                // The filter action takes both the view model and the onFilter state holder, with
                // mode 13.
                itemKey = new ActionDispatcher(rideListViewModel, mutableState, 13);
                composer.g0(itemKey);
            }
            aa.a_2 onFilter = (aa.a_2) itemKey;
            composer.q(false);
            composer.W(2069776074);
            boolean i2 = composer.i(rideListViewModel);
            Object itemKey2 = composer.M();
            if (i2 || itemKey2 == snapshotPolicy) {
                // The local named onSort is this RefreshAction in mode 1, not the onSort field.
                itemKey2 = new RefreshAction(rideListViewModel, 1);
                composer.g0(itemKey2);
            }
            aa.a_2 onSort = (aa.a_2) itemKey2;
            composer.q(false);
            composer.W(2069779090);
            Object itemKey3 = composer.M();
            // This setter is created only while the slot holds the marker, so it keeps the onSort
            // holder it first captured.
            if (itemKey3 == snapshotPolicy) {
                // When invoked, mode 0 of GarageStateSetter sets the onSort state to TRUE; it is
                // passed on as the onEdit argument.
                itemKey3 = new GarageStateSetter(this.onSort, 0);
                composer.g0(itemKey3);
            }
            aa.a_2 onEdit = (aa.a_2) itemKey3;
            composer.q(false);
            composer.W(2069782221);
            Object itemKey4 = composer.M();
            if (itemKey4 == snapshotPolicy) {
                // These three SettingsValueSetter instances, modes 19, 20 and 21, wrap the onEdit,
                // onDelete and onAdd states. They become the onDelete, onAdd and onOpen arguments,
                // in that order.
                itemKey4 = new SettingsValueSetter(this.onEdit, 19);
                composer.g0(itemKey4);
            }
            aa.c_2 onDelete = (aa.c_2) itemKey4;
            composer.q(false);
            composer.W(2069784043);
            Object itemKey5 = composer.M();
            if (itemKey5 == snapshotPolicy) {
                itemKey5 = new SettingsValueSetter(this.onDelete, 20);
                composer.g0(itemKey5);
            }
            aa.c_2 onAdd = (aa.c_2) itemKey5;
            composer.q(false);
            composer.W(2069785776);
            Object itemKey6 = composer.M();
            if (itemKey6 == snapshotPolicy) {
                itemKey6 = new SettingsValueSetter(this.onAdd, 21);
                composer.g0(itemKey6);
            }
            aa.c_2 onOpen = (aa.c_2) itemKey6;
            composer.q(false);
            composer.W(2069787705);
            boolean i3 = composer.i(rideListViewModel);
            Object itemKey7 = composer.M();
            if (i3 || itemKey7 == snapshotPolicy) {
                // This is the only aa.c_2 callback rebuilt when the view model changes.
                itemKey7 = new SwitchLambda(rideListViewModel, 12);
                composer.g0(itemKey7);
            }
            aa.c_2 onOpenMapPicker = (aa.c_2) itemKey7;
            composer.q(false);
            b1.l_2 modifierCompanion = b1.l_2.a;
            // The modifier is derived from padding alone, starting from b1.l_2.a.
            b1.o_2 modifier = androidx.compose.foundation.layout.b_2.g(modifierCompanion, padding);
            Double d = this.progress;
            aa.a_2 onRefresh = this.onRefresh;
            aa.c_2 onSelect = this.onSelect;
            TrackRepository repository = this.repository;
            // Argument order matters here: onSort (the refresh action) comes before onRefresh, and
            // onSelect comes after onEdit. The trailing constant is passed on unchanged.
            GarageScreens.BikeDetailContent(state, d, booleanValue, onFilter, onSort, onRefresh, onEdit, onSelect, onDelete, onAdd, onOpen, onOpenMapPicker, repository, modifier, composer, 907542528);
        }
        return n9.a0_2.a;
    }
}
