/*
 * Single-argument callbacks that store the value they receive in one Compose MutableState, with
 * the index deciding how the argument is cast and checked. Most branches null-check the argument
 * with Intrinsics and write it unchanged. Branches 0 and 6 also set MapDefaults.defaultStyle, and
 * branch 8 passes a Poi to a Function1 held in the state. Branches 9 and 10 return an
 * AnnotationDisposer instead of Unit, and the default branch stores the result of b() on its
 * argument. The state must hold the type that its index writes or reads.
 */
package app.navigation;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.dto.ComponentDto;
import app.dto.BikeDto;
import app.map.AnnotationDisposer;
import app.map.CameraController;
import app.map.MapDefaults;
import app.map.MapStyle;
import app.poi.Poi;
import app.build.screen.BuildProfileScreens;
import app.search.WaypointAtIndex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.forecast.state.y_2;

public final class SettingsValueSetter implements Function1 {

    /**
     * Fixed at construction. Indices 0 to 28 have their own cases, and anything else falls to the
     * default branch.
     */
    public final int index;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {

        switch (this.index) {
            case 0: {
                MapStyle mapStyle = (MapStyle) obj;
                Intrinsics.checkNotNullParameter(mapStyle, "style");
                // The style goes into the static MapDefaults.defaultStyle as well as the state, so
                // readers of that field see the same choice; index 6 does the same.
                MapDefaults.defaultStyle = mapStyle;
                this.state.setValue(mapStyle);
                break;
            }
            case 1: {
                Poi poi = (Poi) obj;
                Intrinsics.checkNotNullParameter(poi, "poi");
                this.state.setValue(poi);
                break;
            }
            case 2: {
                Boolean it = (Boolean) obj;
                // Unlike most branches, this Boolean is not null-checked before use; index 28 also
                // writes its Boolean directly.
                BuildProfileScreens.setDialogVisible(this.state, it);
                break;
            }
            case 3: {
                int i = ((Integer) obj).intValue();
                // Wraps the int, so an argument of 2 stores WaypointAtIndex(2).
                this.state.setValue(new WaypointAtIndex(i));
                break;
            }
            case 4: {
                y_2 it = (y_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                break;
            }
            // Ten indices share this String branch: 5, 7 and 11 to 18. Indices 24, 26 and 27
            // repeat it further down, and each of them rejects null.
            case 5:
            case 7:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18: {
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                this.state.setValue(it2);
                break;
            }
            case 6: {
                MapStyle mapStyle2 = (MapStyle) obj;
                Intrinsics.checkNotNullParameter(mapStyle2, "it");
                MapDefaults.defaultStyle = mapStyle2;
                this.state.setValue(mapStyle2);
                break;
            }
            case 8: {
                Poi poi2 = (Poi) obj;
                Intrinsics.checkNotNullParameter(poi2, "poi");
                // Here the state holds a callback, not a value. If no callback is set, the Poi is
                // dropped. The branch returns at once because nothing is written.
                Function1 function1 = (Function1) this.state.getValue();
                if (function1 != null) {
                    function1.invoke(poi2);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                DisposableEffectScope composeNodeScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(composeNodeScope, "$this$DisposableEffect");
                // Serves as a DisposableEffect body: the AnnotationDisposer built around this
                // state is returned as the effect's result. Index 10 differs only in passing 2
                // instead of 1.
                return new AnnotationDisposer(composeNodeScope, this.state, 1);
            }
            case 10: {
                DisposableEffectScope composeNodeScope2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(composeNodeScope2, "$this$DisposableEffect");
                return new AnnotationDisposer(composeNodeScope2, this.state, 2);
            }
            case 19: {
                // Indices 19 and 20 both store a BikeDto; 21 stores a ComponentDto and 22 a
                // CameraController.
                BikeDto bikeDto = (BikeDto) obj;
                Intrinsics.checkNotNullParameter(bikeDto, "it");
                this.state.setValue(bikeDto);
                break;
            }
            case 20: {
                BikeDto bikeDto2 = (BikeDto) obj;
                Intrinsics.checkNotNullParameter(bikeDto2, "it");
                this.state.setValue(bikeDto2);
                break;
            }
            case 21: {
                ComponentDto componentDto = (ComponentDto) obj;
                Intrinsics.checkNotNullParameter(componentDto, "it");
                this.state.setValue(componentDto);
                break;
            }
            case 22: {
                CameraController cameraController = (CameraController) obj;
                Intrinsics.checkNotNullParameter(cameraController, "controller");
                this.state.setValue(cameraController);
                break;
            }
            case 23: {
                y_2 it3 = (y_2) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.state.setValue(it3);
                break;
            }
            case 24:
            case 26:
            case 27: {
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                this.state.setValue(it4);
                break;
            }
            case 25: {
                Poi poi3 = (Poi) obj;
                Intrinsics.checkNotNullParameter(poi3, "poi");
                this.state.setValue(poi3);
                break;
            }
            case 28: {
                Boolean it5 = (Boolean) obj;
                this.state.setValue(it5);
                break;
            }
            default: {
                g1.v_2 value = (g1.v_2) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                // Stores value.b(), not the argument itself.
                this.state.setValue(value.b());
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public SettingsValueSetter(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }
}
