/*
 * Supplies initial values on demand through one Function0 whose case number picks what to build.
 * The choices are a new Compose MutableState (Booleans, the default map style or empty text), a
 * clock reading, the last camera position, a serial descriptor, a new AttributeMap or Unit. Each
 * call to a state case creates a new state object, so every caller that keeps the result owns its
 * own state. Case numbers outside 0–28 fall to the default and return Unit.
 */
package app.navigation;

import android.os.SystemClock;

import app.attributes.AttributeMap;
import app.forecast.state.LayoutNode;
import app.json.ArrayElementSerializer;
import app.json.LiteralElementSerializer;
import app.json.NullElementSerializer;
import app.json.ObjectElementSerializer;
import app.json.PrimitiveElementSerializer;
import app.map.CameraSnapshot;
import app.map.MapDefaults;
import app.map.MapStyle;
import app.map.RouteOverlay;
import app.route.TrackScreenKt;
import app.runtime.ComposeRuntime;
import app.runtime.SnapshotPolicy;
import app.serial.Descriptor;
import app.serial.DescriptorBuilder;
import app.serial.DescriptorImpl;
import app.serial.DescriptorKind;
import app.serialization.SingletonSerializer;
import app.text.TextChecks;
import app.util.ArrayUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.time.LocalTime;
import java.util.ArrayList;

public final class DefaultsSupplier implements Function0 {
    /**
     * Picks the value that invoke builds and is fixed at construction.
     */
    public final int caseIndex;

    public DefaultsSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // State cases wrap their initial value under the default snapshot policy.
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 1:
                return ComposeRuntime.mutableStateOf(Boolean.TRUE, SnapshotPolicy.defaultPolicy);
            case 2:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 3:
                MapStyle mapStyle = MapDefaults.defaultStyle;
                return ComposeRuntime.mutableStateOf(MapDefaults.defaultStyle, SnapshotPolicy.defaultPolicy);
            case 4:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 5:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 6:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 7:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 8:
                MapStyle mapStyle2 = MapDefaults.defaultStyle;
                return ComposeRuntime.mutableStateOf(MapDefaults.defaultStyle, SnapshotPolicy.defaultPolicy);
            case 9:
                // Returns the current hour, 0–23, in the default time zone.
                return Integer.valueOf(LocalTime.now().getHour());
            case 10:
                // Returns milliseconds since boot, including sleep, which wall-clock changes do
                // not affect.
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 11:
                // Wall-clock millis are reduced modulo Integer.MAX_VALUE so the cast to int cannot
                // overflow; Integer.MAX_VALUE + 5 gives 5. Case 13 does the same.
                return Integer.valueOf((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
            case 12:
                // Descriptor for the Unit object
                DescriptorKind kind = DescriptorKind.OBJECT;
                Descriptor[] typeParameters = new Descriptor[0];
                // The name is fixed and the kind is OBJECT, so neither guard can fail. Each call
                // builds a new descriptor with no type parameters.
                if (TextChecks.isBlank("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(DescriptorKind.CLASS)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                return new DescriptorImpl("kotlin.Unit", kind, builder.elements.size(), ArrayUtils.toList(typeParameters), builder);
            case 13:
                return Integer.valueOf((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
            case 14:
                return Long.valueOf(System.currentTimeMillis());
            case 15:
                return ComposeRuntime.mutableStateOf(Boolean.TRUE, SnapshotPolicy.defaultPolicy);
            case 16:
                // These cases return shared static descriptors rather than building new ones.
                return PrimitiveElementSerializer.descriptor;
            case 17:
                return NullElementSerializer.descriptor;
            case 18:
                return LiteralElementSerializer.descriptor;
            case 19:
                return ObjectElementSerializer.descriptor;
            case 20:
                return ArrayElementSerializer.descriptor;
            case 21:
                return new AttributeMap();
            case 22:
                return Unit.INSTANCE;
            case 23:
                // Falls back to the default camera when nothing is cached, then returns its (lat,
                // lng) pair.
                CameraSnapshot lastCamera = RouteOverlay.cameraCache;
                if (lastCamera == null) {
                    lastCamera = RouteOverlay.defaultCamera;
                }
                Double lat = lastCamera.lat;
                Double lng = lastCamera.lng;
                return new Pair(lat, lng);
            case 24:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 25:
                // An empty text value for an input field.
                return ComposeRuntime.mutableStateOf(new LayoutNode("", 0L, 6), SnapshotPolicy.defaultPolicy);
            case 26:
                return ComposeRuntime.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 27:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 28:
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            default:
                ArrayList arrayList = TrackScreenKt.mapStyleEntries;
                return Unit.INSTANCE;
        }
    }

    /**
     * Ignores the serializer and builds the Unit descriptor of case 12.
     */
    public DefaultsSupplier(SingletonSerializer serializer) {
        this.caseIndex = 12;
    }
}
