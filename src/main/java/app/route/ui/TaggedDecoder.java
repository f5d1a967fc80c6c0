/*
 * Bundles an abstract decoder base with a large set of unrelated static helpers. The decoder part
 * handles each per-element decode by calling the matching single-value decode. Every structure it
 * begins is the same instance. Value types a subclass does not override throw, and only long, int,
 * byte and short are left abstract. The largest helper composes the route-building screen. It
 * obtains three view models, keeps many remembered and saveable states, starts keyed background
 * effects, and emits a map, a toolbar column, one of three bottom areas and optional dialogs,
 * passing remembered callbacks between them. The rest are self-contained utilities sharing only
 * the debugMode flag and the icon cache fields: lazily built vector icons, serializer lookup from
 * runtime values, a track rebuild that merges a new route with a kept tail, text layout and
 * accessibility helpers, a dependency cycle check, credential conversion and a JSON instance
 * builder.
 */
package app.route.ui;

import accessibility.NodeInfo;

import ai.AiAccessStore;
import ai.AiPanel;
import ai.AiRouteViewModel;
import ai.DismissAction;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import auth.AuthCredential;
import auth.FacebookCredential;
import auth.GenericCredential;
import auth.GithubCredential;
import auth.GoogleCredential;
import auth.PlayGamesCredential;
import auth.TwitterCredential;

import border.BorderStroke;

import build.AiViewModelFactory;
import build.ApplyEditAction;
import build.BuildScreenParts;
import build.BuildScreenRestarter;
import app.search.BuildUiState;
import build.BuildViewModel;
import app.search.BuildViewModelFactory;
import build.ExitConfirmButton;
import build.HeightRecorder;
import build.InitialPointTask;
import build.MapActionHandler;
import build.ModeSelectorRestarter;
import build.OpenAiAction;
import build.PickFinish;
import build.PickStart;
import build.PickStop;
import build.PickTarget;
import build.PickWaypoint;
import build.PoiButtons;
import build.PoiClickHandler;
import build.PoiTitle;
import build.PointPickedHandler;
import build.PointSearchBody;
import build.PointSearchRestarter;
import build.ProfileAction;
import build.ProfileStore;
import build.RouteDisplay;
import build.SectionTitleRestarter;
import build.ToolbarChipRestarter;
import build.WeatherViewModelFactory;

import calls.BuildAction;

import camera.CameraHandler;

import collections.ArraysKt;
import collections.CollectionsKt;
import collections.EmptyList;
import collections.Iterables;
import collections.Lists;
import collections.MutableLists;

import com.google.android.gms.internal.auth_api.zbaq;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.firebase.components.DependencyCycleException;
import com.cyvedex.app.R;

import common.CommonUi;

import components.Component;
import components.ComponentNode;
import components.Dep;
import components.Dependency;
import components.Qualified;

import controls.DialogButton;
import controls.MapControls;
import controls.SaveDialogRestarter;

import core.Unit;

import descriptors.SerialDescriptor;

import drawables.DrawableManager;

import app.dto.EstimatedTimeDto;
import app.dto.LineStringGeometryDto;
import app.dto.OsmPoiDto;
import app.dto.RouteForecastResponseDto;
import app.dto.RouteGeoJsonDto;
import app.dto.RouteGeoJsonFeatureDto;
import app.dto.RouteStatsDto;
import app.dto.RoutingResponseDto;
import app.dto.TrackDto;
import app.dto.WaypointDto;

import effects.GeocodeTask;
import effects.PanelContent;
import effects.PoiLoadCall;
import effects.SuspendTask;
import effects.ViewModelCall;

import encoding.CompositeDecoder;
import encoding.Decoder;

import errors.AppException;

import events.LifecycleEvent;

import viewmodel.CreationExtras;
import extras.EmptyExtras;

import font.FontWeight;

import forecast.ForecastTask;

import foundation.Arrangements;
import foundation.Boxes;
import foundation.ColumnPolicy;
import foundation.Columns;
import foundation.RowPolicy;
import foundation.RowScopeInstance;
import foundation.RowScopes;
import foundation.Rows;
import foundation.Spacers;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import routing.geo.GeoPoint;

import geometry.Offset;
import geometry.Rect;

import graphics.Color;
import graphics.Rectangles;
import graphics.ShadowDefaults;
import graphics.SolidColor;

import input.TextFieldValue;

import internals.CollectionSerializer;
import internals.GeneratedDescriptor;
import internals.NothingSerializer;
import internals.PairedSerializer;
import internals.Polymorphism;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import json.DiscriminatorMode;
import json.JsonBuilder;
import json.JsonConfiguration;
import json.JsonFormat;
import json.JsonInstance;

import jsonwriter.JsonEncoder;

import jvm.ClassReference;
import jvm.FunctionReference;
import jvm.Intrinsics;
import jvm.Reflection;
import jvm.TypeIntrinsics;

import kit.Factories;
import kit.GeoMath;
import kit.MapIcons;
import kit.Ranges;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import layout.LayoutCoordinates;
import layout.MeasurePolicy;

import map.LastLocation;
import app.map.MapStyle;
import map.RouteMap;
import map.WindMarkers;

import mapping.Mappers;

import material.ColorScheme;
import material.ColorSchemeLocals;
import material.Icons;
import material.MaterialDialogs;
import material.SnackbarHostState;
import material.Surfaces;
import material.Texts;
import material.Typography;
import material.TypographyLocals;

import misc.Misc;

import modules.SerializersModule;

import node.NodeFactory;
import app.lambda.NodeSetter;
import node.NodeSetters;
import node.RouteSource;
import node.UiNode;

import owners.ViewModelOwners;

import platform.PlatformLocals;
import platform.ViewConfiguration;
import platform.ViewModelReference;

import app.poi.Poi;

import pooling.PoolingListenerHolder;

import profiles.ProfileNames;

import reflect.KClass;
import reflect.KType;

import repository.AiRepository;
import repository.GeocodingRepository;
import app.data.repo.RoutingRepository;
import repository.TracksRepository;
import repository.WeatherRepository;

import app.routing2.EstimatedTime;
import app.routing2.RoutingProfiles;
import app.routing2.TravelMode;

import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import runtime.Composers;
import runtime.LocalMap;
import runtime.MutableIntState;
import app.runtime.MutableState;
import runtime.RestartScope;
import runtime.ScopeHolder;
import runtime.State;
import runtime.StatePolicy;

import saveable.Dialogs;
import saveable.Saveables;

import scopes.CoroutineScope;

import screens.DismissButtonContent;
import screens.InitialValue;
import screens.NavigateBackAction;
import screens.ProfileSyncTask;
import screens.SaveDialogBody;
import screens.SaveRouteAction;
import screens.StateAction;
import screens.StateSetter;
import screens.StateToggle;
import screens.TextContent;

import semantics.CollectionInfo;
import semantics.Role;
import semantics.SemanticsConfiguration;
import app.semantics.SemanticsNode;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;

import sequences.SequenceIterator;

import app.callbacks.Codec;
import serialization.PolymorphicBase;
import serialization.SerializationError;
import serialization.ValueSupplier;

import shape.CornerShape;
import shape.Shapes;

import shared.Shared;

import status.StatusMessage;

import style.ResolvedTextDirection;

import support.Outlined;

import text.InclusionStrategies;
import text.MultiParagraph;
import text.TextLayoutInput;
import text.TextLayoutResult;
import text.TextRanges;
import text.TextStyle;

import textfield.LayoutResultProxy;
import app.track2.TextFieldState;

import theme.AppColors;

import typeinfo.TypeInfo;

import ui.Alignments;
import ui.BiasAlignment;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import app.input.lambda.Modifier;
import ui.VerticalAlignment;

import unit.Density;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import app.forecast.viewmodel.WeatherUiState;
import weather.WeatherViewModel;

import window.DialogProperties;

/**
 * Subclasses must implement decodeLong, decodeInt, decodeByte and decodeShort. Every other
 * primitive decode here throws SerializationError through throwUntypedValueError. So a type whose
 * fields need strings, booleans, chars, floats, doubles or enums fails with this base unless those
 * methods are overridden as well. Because beginStructure returns this, nested objects are decoded
 * by the same instance as their parent.
 */
public abstract class TaggedDecoder implements Decoder, CompositeDecoder {
    /**
     * When true, rethrowIfDebug and rethrowIfDebugWithMessage turn a caught exception into an
     * AppException; when false they do nothing. Being volatile, a value set on one thread is
     * visible to readers on other threads.
     */
    public static volatile boolean debugMode;
    /**
     * Each cachedXxxIcon field starts null and is filled by its getter on first use. Every later
     * call returns that stored instance, so all callers share one ImageVector per icon.
     */
    public static ImageVector cachedDirectionsWalkIcon;
    public static ImageVector cachedVolumeOffIcon;
    public static ImageVector cachedBatterySaverIcon;
    public static ImageVector cachedBrightnessHighIcon;
    public static ImageVector cachedCloseIcon;
    public static ImageVector cachedDownloadIcon;
    public static ImageVector cachedFileUploadIcon;

    /**
     * Picks the text direction that applies at an offset. When the character at offset shares its
     * line with the one before or the one after, the bidi run direction at offset is returned.
     * Otherwise the paragraph direction is returned. Empty text always takes the paragraph
     * direction, because the neighbour checks are skipped.
     */
    public static final ResolvedTextDirection findWordBoundary(TextLayoutResult textLayout, int offset) {
        TextLayoutInput input = textLayout.layoutInput;
        if (input.text.text.length() != 0) {
            int lineIndex = textLayout.getLineForOffset(offset);
            // offset-1 is probed only when offset is above 0, and offset+1 only when offset is
            // before the end of the text. Both probes therefore stay within 0..length, and either
            // one matching the line of offset is enough.
            if (offset != 0 && lineIndex == textLayout.getLineForOffset(offset - 1)
                    || offset != input.text.text.length() && lineIndex == textLayout.getLineForOffset(offset + 1)) {
                return textLayout.getBidiRunDirection(offset);
            }
        }
        return textLayout.getParagraphDirection(offset);
    }

    /**
     * Builds the volume-off vector once and caches it. The list read from path after the
     * coordinate calls below is added to the builder as a single path with a black SolidColor
     * brush. The order of those calls must be kept, since the resulting list follows it.
     */
    public static final ImageVector getVolumeOffIcon() {
        ImageVector cached = cachedVolumeOffIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidColor brush = new SolidColor(Color.BLACK);
        androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
        path.s(16.5F, 12.0F);
        path.j(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
        path.A(2.21F);
        path.r(2.45F, 2.45F);
        path.j(0.03F, -0.2F, 0.05F, -0.41F, 0.05F, -0.63F);
        path.g();
        path.s(19.0F, 12.0F);
        path.j(0.0F, 0.94F, -0.2F, 1.82F, -0.54F, 2.64F);
        path.r(1.51F, 1.51F);
        path.h(20.63F, 14.91F, 21.0F, 13.5F, 21.0F, 12.0F);
        path.j(0.0F, -4.28F, -2.99F, -7.86F, -7.0F, -8.77F);
        path.A(2.06F);
        path.j(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
        path.g();
        path.s(4.27F, 3.0F);
        path.q(3.0F, 4.27F);
        path.q(7.73F, 9.0F);
        path.q(3.0F, 9.0F);
        path.A(6.0F);
        path.p(4.0F);
        path.r(5.0F, 5.0F);
        path.A(-6.73F);
        path.r(4.25F, 4.25F);
        path.j(-0.67F, 0.52F, -1.42F, 0.93F, -2.25F, 1.18F);
        path.A(2.06F);
        path.j(1.38F, -0.31F, 2.63F, -0.95F, 3.69F, -1.81F);
        path.q(19.73F, 21.0F);
        path.q(21.0F, 19.73F);
        path.r(-9.0F, -9.0F);
        path.q(4.27F, 3.0F);
        path.g();
        path.s(12.0F, 4.0F);
        path.q(9.91F, 6.09F);
        path.q(12.0F, 8.18F);
        path.q(12.0F, 4.0F);
        path.g();
        // The cache field is assigned only after build returns. If building throws,
        // cachedVolumeOffIcon stays null and the next call simply tries again.
        ImageVectorBuilder.addPath(builder, (ArrayList) path.a, brush);
        return cachedVolumeOffIcon = builder.build();
    }

    /**
     * Chooses a serializer from the runtime shape of value rather than from a declared type. Null
     * gets a nullable Nothing serializer. A List or Set becomes a collection serializer over one
     * element serializer inferred from its items, with a different kind argument for each. A Map
     * pairs inferred key and value serializers. Any other value is looked up by its Kotlin class.
     * module is required and is passed down to the collection helpers, but the final class lookup
     * does not receive it.
     */
    public static final Codec serializerForValue(Object value, SerializersModule module) {
        Intrinsics.checkNotNullParameter(module, "module");
        if (value == null) {
            return Shared.nullable(NothingSerializer.INSTANCE);
        }
        // Lists, sets and maps recurse through serializerForCollection, which infers the element
        // serializer from the items and throws IllegalStateException when they have different
        // serial names. For example, List.of(1, 2) gets the serializer of the class of 1 wrapped
        // in a collection serializer.
        if (value instanceof List) {
            Codec elements = serializerForCollection((Collection) value, module);
            return new CollectionSerializer(elements, 0);
        }
        // A non-empty array returns the serializer of its first element, not a collection
        // serializer. For example, an array [3, 4] yields the serializer for the class of 3. An
        // empty array, or one whose first element is null, falls back to a collection serializer
        // of Nothing.
        if (value instanceof Object[]) {
            Object first = ArraysKt.firstOrNull((Object[]) value);
            if (first != null) {
                return serializerForValue(first, module);
            }
            NothingSerializer nothing = NothingSerializer.INSTANCE;
            return new CollectionSerializer(nothing, 0);
        }
        if (value instanceof Set) {
            Codec elements = serializerForCollection((Collection) value, module);
            return new CollectionSerializer(elements, 2);
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            Codec keys = serializerForCollection((Collection) map.keySet(), module);
            Codec values = serializerForCollection(map.values(), module);
            return new PairedSerializer(keys, values, 1);
        }
        Reflection.getOrCreateKotlinClass(value.getClass());
        return Shared.serializer(Reflection.getOrCreateKotlinClass(value.getClass()));
    }

    /**
     * The seven codes are Java's Character punctuation categories: dash 20, start 21, end 22,
     * connector 23, other 24, initial quote 29 and final quote 30. So '-', '(' and '!' count as
     * punctuation, while '+', which is a math symbol, and '$', a currency symbol, do not.
     */
    public static final boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Adds U+00A0, the no-break space, to what Character.isWhitespace accepts, since that method
     * returns false for it. A text split on this test therefore breaks at no-break spaces too.
     */
    public static final boolean isWhitespace(int codePoint) {
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    // Route building screen: map, toolbar, bottom panel and its dialogs.
    public static final void BuildRouteScreen(RoutingRepository routingRepository, TracksRepository tracksRepository,
            GeocodingRepository geocodingRepository, WeatherRepository weatherRepository, AiRepository aiRepository,
            AiAccessStore aiAccessStore, ProfileStore profileStore, RouteSource source, Double initialLat,
            Double initialLon, Function2 onRouteSaved, Function1 onSourceSaved, Function0 onNavigateUp,
            Composer composer, int changed) {
        // Composes the whole route screen inside one restartable group. All arguments are
        // null-checked except source, the two initial coordinates and onSourceSaved, which may be
        // null. The method first gathers view models, states and effects. It then emits a
        // full-size box holding the map, a top column and one bottom area, followed by the
        // optional pick, POI, save, style and exit dialogs. Everything between startRestartGroup
        // and endRestartGroup must stay balanced on both the skipping and the composing path.
        BiasAlignment bottomCenter = Alignments.BOTTOM_CENTER;
        Intrinsics.checkNotNullParameter(routingRepository, "routingRepository");
        Intrinsics.checkNotNullParameter(tracksRepository, "tracksRepository");
        Intrinsics.checkNotNullParameter(geocodingRepository, "geocodingRepository");
        Intrinsics.checkNotNullParameter(weatherRepository, "weatherRepository");
        Intrinsics.checkNotNullParameter(aiRepository, "aiRepository");
        Intrinsics.checkNotNullParameter(aiAccessStore, "aiAccessStore");
        Intrinsics.checkNotNullParameter(profileStore, "profileStore");
        Intrinsics.checkNotNullParameter(onRouteSaved, "onRouteSaved");
        Intrinsics.checkNotNullParameter(onNavigateUp, "onNavigateUp");
        composer.startRestartGroup(-533625591);
        // Each argument takes its own pair of bits: the higher value when the composer reports it
        // changed, the lower one otherwise. For example, routingRepository adds 4 or 2 and
        // tracksRepository adds 32 or 16. The first nine arguments, up to initialLat, fill dirty;
        // initialLon and the three callbacks fill dirty1 with the same layout, starting again at 4
        // or 2. Later remember blocks read these slots to decide whether a value must be rebuilt.
        int dirtyStart = changed | (composer.changedInstance(routingRepository) ? 4 : 2)
                | (composer.changedInstance(tracksRepository) ? 32 : 16)
                | (composer.changedInstance(geocodingRepository) ? 256 : 128);
        int dirty = dirtyStart | (composer.changedInstance(weatherRepository) ? 2048 : 1024)
                | (composer.changedInstance(aiRepository) ? 16384 : 8192)
                | (composer.changedInstance(aiAccessStore) ? 131072 : 65536)
                | (composer.changedInstance(profileStore) ? 1048576 : 524288)
                | (composer.changedInstance(source) ? 8388608 : 4194304)
                | (composer.changed(initialLat) ? 536870912 : 268435456);
        int dirty1 = (composer.changed(initialLon) ? 4 : 2) | (composer.changedInstance(onRouteSaved) ? 32 : 16)
                | (composer.changedInstance(onSourceSaved) ? 256 : 128)
                | (composer.changedInstance(onNavigateUp) ? 2048 : 1024);
        // The whole body is skipped only when the masked bits of both words match their unchanged
        // patterns and the composer allows skipping. When a single argument changes, its slot
        // differs and the full body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1115069404);
            // For profileStore the dirty slot is reused: its three bits equal 1048576 exactly when
            // it was reported changed. composer.changed is asked as well, so a change seen either
            // way rebuilds the factory.
            boolean buildInvalid = composer.changed(routingRepository) | composer.changed(tracksRepository)
                    | ((dirty & 0x380000) == 1048576 || composer.changed(profileStore));
            // This remember pattern repeats throughout the method. The slot is read first. If it
            // holds Composers.EMPTY, meaning it has never been written, or a key has changed, a
            // new value is built and stored. Otherwise the stored instance is reused, so callbacks
            // and factories keep their identity across recompositions.
            Object buildFactoryValue = composer.rememberedValue();
            StatePolicy empty = Composers.EMPTY;
            if (buildInvalid || buildFactoryValue == empty) {
                buildFactoryValue = new BuildViewModelFactory(routingRepository, tracksRepository, profileStore);
                composer.updateRememberedValue(buildFactoryValue);
            }
            BuildViewModelFactory buildFactory = (BuildViewModelFactory) buildFactoryValue;
            composer.endReplaceGroup();
            // Gets the build view model from the nearest ViewModelStoreOwner with the remembered
            // factory. Creation extras come from the owner's default provider when it has one, and
            // are empty otherwise. With no owner, composition fails with IllegalStateException.
            // The AI and weather view models below repeat this sequence but pass explicit string
            // keys where this call passes null.
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner buildOwner = ViewModelOwners.current(composer);
            if (buildOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras buildExtras = buildOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) buildOwner).getDefaultViewModelCreationExtras()
                    : EmptyExtras.INSTANCE;
            ViewModel buildModel = Factories.viewModel(Reflection.getOrCreateKotlinClass(BuildViewModel.class),
                    buildOwner, null, buildFactory, buildExtras, composer);
            composer.endReplaceableGroup();
            BuildViewModel buildViewModel = (BuildViewModel) buildModel;
            composer.startReplaceGroup(1115095525);
            // The AI factory captures buildViewModel, so it is rebuilt whenever that instance
            // changes. This also means the build view model must be obtained before the AI one.
            boolean aiInvalid = composer.changed(aiRepository) | composer.changed(buildViewModel);
            Object aiFactoryValue = composer.rememberedValue();
            if (aiInvalid || aiFactoryValue == empty) {
                aiFactoryValue = new AiViewModelFactory(aiRepository, buildViewModel);
                composer.updateRememberedValue(aiFactoryValue);
            }
            AiViewModelFactory aiFactory = (AiViewModelFactory) aiFactoryValue;
            composer.endReplaceGroup();
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner aiOwner = ViewModelOwners.current(composer);
            if (aiOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras aiExtras = aiOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) aiOwner).getDefaultViewModelCreationExtras()
                    : EmptyExtras.INSTANCE;
            ViewModel aiModel = Factories.viewModel(Reflection.getOrCreateKotlinClass(AiRouteViewModel.class), aiOwner,
                    "AiRouteViewModel", aiFactory, aiExtras, composer);
            composer.endReplaceableGroup();
            AiRouteViewModel aiViewModel = (AiRouteViewModel) aiModel;
            // Each flow is turned into Compose state here. Reading getValue() on these states
            // further down is what ties this screen's output to the values they emit.
            MutableState aiAccess = ComposeRuntime.collectAsState(aiAccessStore.getAccess(), composer);
            State aiAnswer = ComposeRuntime.collectAsState(aiViewModel.getAnswer(), composer);
            MutableState aiRoutePoints = ComposeRuntime.collectAsState(aiViewModel.getRoutePoints(), composer);
            State aiPois = ComposeRuntime.collectAsState(aiViewModel.getPois(), composer);
            composer.startReplaceGroup(1115117465);
            Object aiPanelValue = composer.rememberedValue();
            // Whether the AI panel is open. It starts closed and, unlike the rememberSaveable
            // values further down, is held only by a plain remember. The back handler, the toolbar
            // AI button and the choice of bottom area all read it.
            if (aiPanelValue == empty) {
                aiPanelValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(aiPanelValue);
            }
            MutableState aiPanelOpen = (MutableState) aiPanelValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1115129241);
            boolean weatherInvalid = composer.changed(weatherRepository);
            Object weatherFactoryValue = composer.rememberedValue();
            if (weatherInvalid || weatherFactoryValue == empty) {
                weatherFactoryValue = new WeatherViewModelFactory(weatherRepository);
                composer.updateRememberedValue(weatherFactoryValue);
            }
            WeatherViewModelFactory weatherFactory = (WeatherViewModelFactory) weatherFactoryValue;
            composer.endReplaceGroup();
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner weatherOwner = ViewModelOwners.current(composer);
            if (weatherOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras weatherExtras = weatherOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) weatherOwner).getDefaultViewModelCreationExtras()
                    : EmptyExtras.INSTANCE;
            ViewModel weatherModel = Factories.viewModel(Reflection.getOrCreateKotlinClass(WeatherViewModel.class),
                    weatherOwner, "WeatherViewModel", weatherFactory, weatherExtras, composer);
            composer.endReplaceableGroup();
            WeatherViewModel weatherViewModel = (WeatherViewModel) weatherModel;
            composer.startReplaceGroup(1115144871);
            // POIs shown on the map, null until something stores them. poiRevision next to it is a
            // counter passed to the map with them. PoiClickHandler and PoiLoadCall each receive
            // both states.
            Object mapPoisValue = composer.rememberedValue();
            if (mapPoisValue == empty) {
                mapPoisValue = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(mapPoisValue);
            }
            MutableState mapPois = (MutableState) mapPoisValue;
            // The remembered values from here to the next endReplaceGroup are read through
            // Outlined.nextRemembered, each with its own key. When inserting or removing one, keep
            // the group starts and ends balanced.
            Object revisionValue = Outlined.nextRemembered(1115147224, composer);
            if (revisionValue == empty) {
                revisionValue = ComposeRuntime.mutableIntStateOf(0);
                composer.updateRememberedValue(revisionValue);
            }
            MutableIntState poiRevision = (MutableIntState) revisionValue;
            Object cameraValue = Outlined.nextRemembered(1115154054, composer);
            // The camera target is chosen only on first composition: the explicit coordinates when
            // both are given, else the map's last known location, else null. GeoPoint takes
            // longitude first here, so initialLat 48.1 with initialLon 11.6 gives GeoPoint(11.6,
            // 48.1). Later changes to initialLat or initialLon do not move this value, because the
            // slot is no longer empty.
            if (cameraValue == empty) {
                GeoPoint start;
                if (initialLat != null && initialLon != null) {
                    start = new GeoPoint(initialLon, initialLat);
                } else {
                    LastLocation last = RouteMap.lastLocation;
                    start = last != null ? new GeoPoint(last.lon, last.lat) : null;
                }
                cameraValue = ComposeRuntime.mutableStateOf(start);
                composer.updateRememberedValue(cameraValue);
            }
            State cameraTarget = (MutableState) cameraValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1115168347);
            // Reuses aiAccessStore's dirty slot, which equals 131072 when it changed, and asks the
            // composer as a fallback. Either one recreates the SuspendTask.
            int accessInvalid = (dirty & 0x70000) != 131072 && !composer.changedInstance(aiAccessStore) ? 0 : 1;
            Object accessTaskValue = composer.rememberedValue();
            if (accessInvalid != 0 || accessTaskValue == empty) {
                accessTaskValue = new SuspendTask(aiAccessStore, null, 2);
                composer.updateRememberedValue(accessTaskValue);
            }
            Function2 accessTask = (Function2) accessTaskValue;
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            // The only key passed is Unit, which never changes between compositions.
            ComposeRuntime.launchedEffect(accessTask, unit, composer);
            MutableState uiState = ComposeRuntime.collectAsState(buildViewModel.getUiState(), composer);
            Object[] profileInputs = new Object[0];
            composer.startReplaceGroup(1115172866);
            boolean profileInvalid = composer.changed(uiState);
            Object profileInitValue = composer.rememberedValue();
            if (profileInvalid || profileInitValue == empty) {
                profileInitValue = new ValueSupplier(uiState, 5);
                composer.updateRememberedValue(profileInitValue);
            }
            Function0 profileInit = (Function0) profileInitValue;
            composer.endReplaceGroup();
            // The selected profile is kept through Saveables.rememberSaveable with no input keys.
            // Its ValueSupplier initializer reads from uiState and is rebuilt when uiState
            // changes.
            MutableState selectedProfile = (MutableState) Saveables.rememberSaveable(profileInputs, null, profileInit,
                    composer, 0, 6);
            String profile = getUiState(uiState).getProfile();
            composer.startReplaceGroup(1115177491);
            boolean syncInvalid = composer.changed(uiState) | composer.changed(selectedProfile);
            Object syncValue = composer.rememberedValue();
            if (syncInvalid || syncValue == empty) {
                syncValue = new ProfileSyncTask(uiState, selectedProfile, null, 1);
                composer.updateRememberedValue(syncValue);
            }
            Function2 profileSync = (Function2) syncValue;
            composer.endReplaceGroup();
            // Keyed on the view model's current profile string. Each profile change hands
            // ProfileSyncTask both uiState and the saved selectedProfile.
            ComposeRuntime.launchedEffect(profileSync, profile, composer);
            TravelMode travelMode;
            // Any profile listed in WALKING_PROFILES selects walking. Every other profile, unknown
            // ones included, falls to cycling. travelMode also decides below whether the cycling
            // profile selector is shown.
            if (RoutingProfiles.WALKING_PROFILES.contains(getUiState(uiState).getProfile())) {
                travelMode = TravelMode.WALKING;
            } else {
                travelMode = TravelMode.CYCLING;
            }
            MutableState routing = ComposeRuntime.collectAsState(buildViewModel.getRouting(), composer);
            MutableState building = ComposeRuntime.collectAsState(buildViewModel.getBuilding(), composer);
            MutableState saving = ComposeRuntime.collectAsState(buildViewModel.getSaving(), composer);
            MutableState saveStatus = ComposeRuntime.collectAsState(buildViewModel.getSaveStatus(), composer);
            State routeStatus = ComposeRuntime.collectAsState(buildViewModel.getRouteStatus(), composer);
            State weatherState = ComposeRuntime.collectAsState(weatherViewModel.state, composer);
            RoutingResponseDto routingKey = getRouting(routing);
            String profileKey = getUiState(uiState).getProfile();
            composer.startReplaceGroup(1115203534);
            boolean forecastInvalid = composer.changed(routing) | composer.changedInstance(weatherViewModel)
                    | composer.changed(uiState);
            Object forecastValue = composer.rememberedValue();
            if (forecastInvalid || forecastValue == empty) {
                forecastValue = new ForecastTask(weatherViewModel, routing, uiState, null, 2);
                composer.updateRememberedValue(forecastValue);
            }
            Function2 forecastTask = (Function2) forecastValue;
            composer.endReplaceGroup();
            // Keyed on both the routing response and the profile, so a new route or a profile
            // switch relaunches ForecastTask. The task object itself is rebuilt when routing,
            // uiState or weatherViewModel change.
            ComposeRuntime.launchedEffect2(routingKey, profileKey, forecastTask, composer);
            composer.startReplaceGroup(1115220057);
            Object saveDialogValue = composer.rememberedValue();
            if (saveDialogValue == empty) {
                saveDialogValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(saveDialogValue);
            }
            MutableState saveDialogOpen = (MutableState) saveDialogValue;
            Object exitDialogValue = Outlined.nextRemembered(1115222105, composer);
            if (exitDialogValue == empty) {
                exitDialogValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(exitDialogValue);
            }
            MutableState exitDialogOpen = (MutableState) exitDialogValue;
            Object nameValue = Outlined.nextRemembered(1115233574, composer);
            if (nameValue == empty) {
                // The route name starts as an empty TextFieldValue. InitialPointTask,
                // ApplyEditAction, StateAction and SaveRouteAction all receive this same state.
                nameValue = ComposeRuntime.mutableStateOf(new TextFieldValue("", 0L, 6));
                composer.updateRememberedValue(nameValue);
            }
            MutableState routeName = (MutableState) nameValue;
            Object descriptionValue = Outlined.nextRemembered(1115235990, composer);
            if (descriptionValue == empty) {
                descriptionValue = ComposeRuntime.mutableStateOf("");
                composer.updateRememberedValue(descriptionValue);
            }
            MutableState routeDescription = (MutableState) descriptionValue;
            Object pickTargetValue = Outlined.nextRemembered(1115238057, composer);
            if (pickTargetValue == empty) {
                pickTargetValue = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(pickTargetValue);
            }
            // Which point the search dialog is picking for. Null means no dialog: the pick section
            // near the end only composes PointSearchDialog when this holds a value.
            MutableState pickTarget = (MutableState) pickTargetValue;
            Object snackbarValue = Outlined.nextRemembered(1115240567, composer);
            if (snackbarValue == empty) {
                snackbarValue = new SnackbarHostState();
                composer.updateRememberedValue(snackbarValue);
            }
            SnackbarHostState snackbarState = (SnackbarHostState) snackbarValue;
            composer.endReplaceGroup();
            // The coroutine scope is wrapped in a ScopeHolder and stored once. MapActionHandler
            // therefore receives the same scope across recompositions.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                CoroutineScope newScope = ComposeRuntime.rememberScope(composer);
                ScopeHolder holder = new ScopeHolder(newScope);
                composer.updateRememberedValue(holder);
                scopeValue = holder;
            }
            CoroutineScope scope = ((ScopeHolder) scopeValue).scope;
            // Reads the Android Context from composition locals. It is passed to MapActionHandler
            // and ApplyEditAction.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            MutableState hasChanges = ComposeRuntime.collectAsState(buildViewModel.getHasChanges(), composer);
            boolean aiPanelShown = (Boolean) aiPanelOpen.getValue();
            composer.startReplaceGroup(1115256719);
            boolean aiBackInvalid = composer.changed(aiAnswer) | composer.changedInstance(aiViewModel);
            Object aiBackValue = composer.rememberedValue();
            if (aiBackInvalid || aiBackValue == empty) {
                aiBackValue = new StateAction(aiViewModel, aiAnswer, aiPanelOpen, 2);
                composer.updateRememberedValue(aiBackValue);
            }
            Function0 onAiBack = (Function0) aiBackValue;
            composer.endReplaceGroup();
            // This back handler is enabled only while the AI panel is open, and StateAction built
            // from aiViewModel, aiAnswer and aiPanelOpen handles the press.
            CommonUi.backHandler(aiPanelShown, onAiBack, composer, 0);
            // Exit confirmation is needed only when there are unsaved changes and neither the save
            // dialog nor the AI panel is open. Because this condition requires the panel to be
            // closed, the two back handlers are never enabled together. With no changes both are
            // disabled.
            boolean confirmExit = (Boolean) hasChanges.getValue() && !(Boolean) saveDialogOpen.getValue()
                    && !(Boolean) aiPanelOpen.getValue();
            composer.startReplaceGroup(1115264991);
            Object exitBackValue = composer.rememberedValue();
            if (exitBackValue == empty) {
                exitBackValue = new StateToggle(exitDialogOpen, 26);
                composer.updateRememberedValue(exitBackValue);
            }
            Function0 onExitBack = (Function0) exitBackValue;
            composer.endReplaceGroup();
            CommonUi.backHandler(confirmExit, onExitBack, composer, 48);
            Object[] initialInputs = new Object[0];
            composer.startReplaceGroup(1115276304);
            Object initialInitValue = composer.rememberedValue();
            if (initialInitValue == empty) {
                initialInitValue = new InitialValue(6);
                composer.updateRememberedValue(initialInitValue);
            }
            Function0 initialInit = (Function0) initialInitValue;
            composer.endReplaceGroup();
            // A saved flag passed into InitialPointTask together with the source, both coordinates
            // and the name and description states.
            MutableState initialPointHandled = (MutableState) Saveables.rememberSaveable(initialInputs, null,
                    initialInit, composer, 3072, 6);
            composer.startReplaceGroup(1115280282);
            // The coordinate checks reuse dirty bits: initialLat's slot equals 536870912 and
            // initialLon's slot equals 4 exactly when each was reported changed.
            boolean initialInvalid = composer.changedInstance(source) | composer.changed(initialPointHandled)
                    | composer.changedInstance(buildViewModel) | (dirty & 0x70000000) == 536870912
                    | (dirty1 & 0xe) == 4;
            Object initialTaskValue = composer.rememberedValue();
            if (initialInvalid || initialTaskValue == empty) {
                initialTaskValue = new InitialPointTask(source, buildViewModel, initialLat, initialLon,
                        initialPointHandled, routeName, routeDescription, null);
                composer.updateRememberedValue(initialTaskValue);
            }
            Function2 initialTask = (Function2) initialTaskValue;
            composer.endReplaceGroup();
            // The initial-point task is relaunched whenever either coordinate changes.
            ComposeRuntime.launchedEffect2(initialLat, initialLon, initialTask, composer);
            composer.startReplaceGroup(1115344280);
            Object topBarValue = composer.rememberedValue();
            if (topBarValue == empty) {
                topBarValue = ComposeRuntime.mutableIntStateOf(0);
                composer.updateRememberedValue(topBarValue);
            }
            // Pixel heights written by the HeightRecorder modifiers on the top column and on the
            // bottom panels. Both start at 0 until first measured. They are passed to
            // RouteMap.show as top and bottom padding, and the bottom height also lifts the
            // snackbar.
            MutableIntState topBarHeight = (MutableIntState) topBarValue;
            Object bottomPanelValue = Outlined.nextRemembered(1115346168, composer);
            if (bottomPanelValue == empty) {
                bottomPanelValue = ComposeRuntime.mutableIntStateOf(0);
                composer.updateRememberedValue(bottomPanelValue);
            }
            MutableIntState bottomPanelHeight = (MutableIntState) bottomPanelValue;
            composer.endReplaceGroup();
            Object[] fullscreenInputs = new Object[0];
            composer.startReplaceGroup(1115348624);
            Object fullscreenInitValue = composer.rememberedValue();
            if (fullscreenInitValue == empty) {
                fullscreenInitValue = new InitialValue(7);
                composer.updateRememberedValue(fullscreenInitValue);
            }
            Function0 fullscreenInit = (Function0) fullscreenInitValue;
            composer.endReplaceGroup();
            MutableState mapFullscreen = (MutableState) Saveables.rememberSaveable(fullscreenInputs, null,
                    fullscreenInit, composer, 3072, 6);
            RoutingResponseDto currentRouting = getRouting(routing);
            // Null when there is no routing response yet. routeDisplay is reused for the map's
            // route points, the weather content lambda and ApplyEditAction.
            RouteDisplay routeDisplay = currentRouting != null ? Mappers.toRouteDisplay(currentRouting) : null;
            RoutingResponseDto windRoutingKey = getRouting(routing);
            RouteForecastResponseDto windForecastKey = ((WeatherUiState) weatherState.getValue()).getForecast();
            composer.startReplaceGroup(1115388354);
            // Wind markers are recomputed only when the routing response or the forecast object
            // changes. Missing route points or wind data become empty lists. distanceKm is
            // converted to metres, so 12.5 km becomes 12500.0, and with no route the distance is
            // 0.
            boolean windInvalid = composer.changed(windRoutingKey) | composer.changed(windForecastKey);
            Object windValue = composer.rememberedValue();
            double noDistance = 0.0;
            EmptyList emptyList = EmptyList.INSTANCE;
            if (windInvalid || windValue == empty) {
                RoutingResponseDto windRouting = getRouting(routing);
                RouteDisplay windDisplay;
                if (windRouting != null) {
                    windDisplay = Mappers.toRouteDisplay(windRouting);
                } else {
                    windDisplay = null;
                }
                List windPoints;
                if (windDisplay != null) {
                    windPoints = windDisplay.points;
                } else {
                    windPoints = null;
                }
                if (windPoints == null) {
                    windPoints = emptyList;
                }
                RouteForecastResponseDto windForecast = ((WeatherUiState) weatherState.getValue()).getForecast();
                List wind;
                if (windForecast != null) {
                    wind = windForecast.wind;
                } else {
                    wind = null;
                }
                windValue = WindMarkers.windMarkers(windPoints, wind == null ? emptyList : wind,
                        (windDisplay != null ? windDisplay.distanceKm : 0.0) * 1000.0);
                composer.updateRememberedValue(windValue);
            }
            List windMarkers = (List) windValue;
            composer.endReplaceGroup();
            RoutingResponseDto rainRoutingKey = getRouting(routing);
            RouteForecastResponseDto rainForecastKey = ((WeatherUiState) weatherState.getValue()).getForecast();
            composer.startReplaceGroup(1115400985);
            // Same scheme as the wind markers, but built over the forecast's rain list and passed
            // to WindMarkers.rainMarkers.
            boolean rainInvalid = composer.changed(rainRoutingKey) | composer.changed(rainForecastKey);
            Object rainValue = composer.rememberedValue();
            if (rainInvalid || rainValue == empty) {
                RoutingResponseDto rainRouting = getRouting(routing);
                RouteDisplay rainDisplay;
                if (rainRouting != null) {
                    rainDisplay = Mappers.toRouteDisplay(rainRouting);
                } else {
                    rainDisplay = null;
                }
                List rainPoints;
                if (rainDisplay != null) {
                    rainPoints = rainDisplay.points;
                } else {
                    rainPoints = null;
                }
                if (rainPoints == null) {
                    rainPoints = emptyList;
                }
                RouteForecastResponseDto rainForecast = ((WeatherUiState) weatherState.getValue()).getForecast();
                List rain;
                if (rainForecast != null) {
                    rain = rainForecast.rain;
                } else {
                    rain = null;
                }
                rainValue = WindMarkers.rainMarkers(rainPoints, rain == null ? emptyList : rain,
                        (rainDisplay != null ? rainDisplay.distanceKm : noDistance) * 1000.0);
                composer.updateRememberedValue(rainValue);
            }
            List rainMarkers = (List) rainValue;
            composer.endReplaceGroup();
            List aiPoiKey = (List) aiPois.getValue();
            composer.startReplaceGroup(1115415266);
            // Converts each OsmPoiDto from the AI view model into a Poi for the map. The label
            // becomes the name, with the category used when the label is null. The list is rebuilt
            // only when the AI POI list changes. Latitude is passed before longitude to Poi here.
            boolean poisInvalid = composer.changed(aiPoiKey);
            Object poisValue = composer.rememberedValue();
            if (poisInvalid || poisValue == empty) {
                Iterable found = (Iterable) (List) aiPois.getValue();
                ArrayList converted = new ArrayList<>(Iterables.collectionSizeOrDefault(found, 10));
                poisValue = converted;
                for (OsmPoiDto osmPoi : (Iterable<OsmPoiDto>) found) {
                    String id = osmPoi.getId();
                    String name = osmPoi.label;
                    if (name == null) {
                        name = osmPoi.category;
                    }
                    String category = osmPoi.category;
                    double lon = osmPoi.getLon();
                    double lat = osmPoi.getLat();
                    Double distance = osmPoi.getDistance();
                    converted.add(new Poi(id, name, category, lat, lon, null, null, null, null, distance, null, null,
                            null, null, null, false, 130528));
                }
                composer.updateRememberedValue(poisValue);
            }
            List poiItems = (List) poisValue;
            composer.endReplaceGroup();
            Object[] styleInputs = new Object[0];
            composer.startReplaceGroup(1115428937);
            Object styleInitValue = composer.rememberedValue();
            if (styleInitValue == empty) {
                styleInitValue = new InitialValue(8);
                composer.updateRememberedValue(styleInitValue);
            }
            Function0 styleInit = (Function0) styleInitValue;
            composer.endReplaceGroup();
            MutableState mapStyle = (MutableState) Saveables.rememberSaveable(styleInputs, null, styleInit, composer,
                    3072, 6);
            composer.startReplaceGroup(1115431481);
            Object stylePickerValue = composer.rememberedValue();
            if (stylePickerValue == empty) {
                stylePickerValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stylePickerValue);
            }
            MutableState stylePickerOpen = (MutableState) stylePickerValue;
            Object selectedPoiValue = Outlined.nextRemembered(1115433524, composer);
            if (selectedPoiValue == empty) {
                selectedPoiValue = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(selectedPoiValue);
            }
            MutableState selectedPoi = (MutableState) selectedPoiValue;
            composer.endReplaceGroup();
            // The style URL is looked up again only when the chosen MapStyle changes.
            MapStyle styleKey = getMapStyle(mapStyle);
            composer.startReplaceGroup(1115436389);
            boolean styleInvalid = composer.changed(styleKey);
            Object styleUrlValue = composer.rememberedValue();
            if (styleInvalid || styleUrlValue == empty) {
                styleUrlValue = getMapStyle(mapStyle).getStyleUrl();
                composer.updateRememberedValue(styleUrlValue);
            }
            String styleUrl = (String) styleUrlValue;
            composer.endReplaceGroup();
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Emits the root box node. A new node is created only while the composer is inserting,
            // and the existing one is reused otherwise. The measure policy, composition locals,
            // key hash and materialized modifier are then set on it. The key hash setter runs only
            // on insert or when the stored hash differs. The last endNode in the composing branch,
            // after the snackbar host, closes this box.
            Modifier boxModifier = androidx.compose.foundation.layout.c_2.c(base);
            MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.TOP_START, false);
            int boxKeyHash = ComposeRuntime.currentKeyHash(composer);
            LocalMap boxLocals = composer.currentLocalMap();
            Modifier boxMaterialized = ComposedModifiers.materialize(boxModifier, composer);
            UiNode.COMPANION.getClass();
            NodeFactory boxFactory = NodeSetters.constructorRef();
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(NodeSetters.measurePolicySetter(), boxPolicy, composer);
            ComposeRuntime.setNodeValue(NodeSetters.localMapSetter(), boxLocals, composer);
            NodeSetter boxKeySetter = NodeSetters.keyHashSetter();
            if (composer.isInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                Outlined.updateKeyHash(boxKeyHash, composer, boxKeyHash, boxKeySetter);
            }
            ComposeRuntime.setNodeValue(NodeSetters.modifierSetter(), boxMaterialized, composer);
            List waypoints = getUiState(uiState).getWaypoints();
            List routePoints = routeDisplay != null ? routeDisplay.points : emptyList;
            RoutingResponseDto geoJsonRouting = getRouting(routing);
            RouteGeoJsonDto geoJson;
            if (geoJsonRouting != null) {
                geoJson = geoJsonRouting.getGeoJson();
            } else {
                geoJson = null;
            }
            RoutingResponseDto surfaceRouting = getRouting(routing);
            RouteStatsDto surfaceStats;
            List surfaces;
            // A missing stats block or surface breakdown becomes an empty list. The same holds for
            // the elevation profile below, so the map always receives non-null lists.
            if (surfaceRouting != null && (surfaceStats = surfaceRouting.stats) != null) {
                surfaces = surfaceStats.surfaceBreakdown;
            } else {
                surfaces = null;
            }
            if (surfaces == null) {
                surfaces = emptyList;
            }
            RoutingResponseDto profileRouting = getRouting(routing);
            RouteStatsDto profileStats;
            List profilePoints;
            if (profileRouting != null && (profileStats = profileRouting.stats) != null) {
                profilePoints = profileStats.profilePoints;
            } else {
                profilePoints = null;
            }
            List elevation = profilePoints == null ? emptyList : profilePoints;
            int topPaddingPx = getTopBarHeight(topBarHeight);
            int bottomPaddingPx = bottomPanelHeight.getIntValue();
            Iterable aiPoints = (Iterable) getAiRoutePoints(aiRoutePoints);
            // AI route points are passed to the map as [lon, lat] pairs. For example,
            // GeoPoint(11.6, 48.1), stored as lon then lat, becomes [11.6, 48.1].
            ArrayList aiCoordinates = new ArrayList<>(Iterables.collectionSizeOrDefault(aiPoints, 10));
            Iterator iterator = aiPoints.iterator();
            while (iterator.hasNext()) {
                Double[] pair = new Double[2];
                GeoPoint point = (GeoPoint) iterator.next();
                pair[0] = point.lon;
                pair[1] = point.lat;
                aiCoordinates.add(CollectionsKt.listOf(pair));
            }
            List shownPois = getMapPois(mapPois);
            int revision = getPoiRevision(poiRevision);
            Modifier mapModifier = androidx.compose.foundation.layout.c_2.c(base);
            composer.startReplaceGroup(841380327);
            // Both handlers here are remembered without keys. They capture only states that are
            // themselves created once above.
            Object poiClickValue = composer.rememberedValue();
            if (poiClickValue == empty) {
                poiClickValue = new PoiClickHandler(mapPois, poiRevision, selectedPoi);
                composer.updateRememberedValue(poiClickValue);
            }
            Function1 onPoiClick = (Function1) poiClickValue;
            Object cameraMoveValue = Outlined.nextRemembered(841374567, composer);
            if (cameraMoveValue == empty) {
                cameraMoveValue = new CameraHandler(cameraTarget, 2);
                composer.updateRememberedValue(cameraMoveValue);
            }
            Function2 onCameraMove = (Function2) cameraMoveValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(841376994);
            // The map action handler is rebuilt when either view model, the scope, the context or
            // the fullscreen state changes. snackbarState is captured too but is not a key.
            boolean mapActionInvalid = composer.changedInstance(aiViewModel) | composer.changedInstance(buildViewModel)
                    | composer.changedInstance(scope) | composer.changedInstance(context)
                    | composer.changed(mapFullscreen);
            Object mapActionValue = composer.rememberedValue();
            if (mapActionInvalid || mapActionValue == empty) {
                mapActionValue = new MapActionHandler(aiViewModel, buildViewModel, scope, snackbarState, context,
                        mapFullscreen);
                composer.updateRememberedValue(mapActionValue);
            }
            Function2 onMapAction = (Function2) mapActionValue;
            composer.endReplaceGroup();
            // The map is emitted first in the box, before the top column and the bottom area. It
            // gets the bar heights as padding, the AI route and POIs, weather markers, shown POIs
            // with their revision, and the three remembered handlers.
            RouteMap.show(waypoints, routePoints, styleUrl, geoJson, surfaces, elevation, null, null, null, null,
                    topPaddingPx, bottomPaddingPx, aiCoordinates, poiItems, onPoiClick, windMarkers, rainMarkers,
                    shownPois, revision, onCameraMove, onMapAction, mapModifier, composer, 0);
            BiasAlignment topCenter = Alignments.TOP_CENTER;
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // The top column is aligned to the top centre of the box and kept below the status
            // bar. topPadding is reused later as the spacer above the AI answer card.
            Modifier topBarBase = Spacers.statusBarsPadding(
                    androidx.compose.foundation.layout.c_2.e(boxScope.a(base, topCenter)));
            float topPadding = 10;
            Modifier topBarPadded = androidx.compose.foundation.layout.b_2.l(topBarBase, 0.0F, topPadding, 0.0F, 0.0F,
                    13);
            composer.startReplaceGroup(841395517);
            Object topBarSizeValue = composer.rememberedValue();
            if (topBarSizeValue == empty) {
                // Records the column's measured height into topBarHeight, which feeds the map's
                // top padding.
                topBarSizeValue = new HeightRecorder(topBarHeight, 0);
                composer.updateRememberedValue(topBarSizeValue);
            }
            Function1 onTopBarSized = (Function1) topBarSizeValue;
            composer.endReplaceGroup();
            Modifier topBarModifier = androidx.compose.ui.layout.a_2.d(topBarPadded, onTopBarSized);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int columnKeyHash = ComposeRuntime.currentKeyHash(composer);
            LocalMap columnLocals = composer.currentLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materialize(topBarModifier, composer);
            UiNode.COMPANION.getClass();
            NodeFactory columnFactory = NodeSetters.constructorRef();
            // The column node follows the same create-or-reuse sequence as the box. It stays open
            // until the endNode after the AI answer card.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(NodeSetters.measurePolicySetter(), columnPolicy, composer);
            ComposeRuntime.setNodeValue(NodeSetters.localMapSetter(), columnLocals, composer);
            NodeSetter columnKeySetter = NodeSetters.keyHashSetter();
            if (composer.isInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Outlined.updateKeyHash(columnKeyHash, composer, columnKeyHash, columnKeySetter);
            }
            ComposeRuntime.setNodeValue(NodeSetters.modifierSetter(), columnMaterialized, composer);
            Modifier toolbarModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.e(base), 12, 0.0F, 2);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy toolbarPolicy = Rows.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int toolbarKeyHash = ComposeRuntime.currentKeyHash(composer);
            LocalMap toolbarLocals = composer.currentLocalMap();
            Modifier toolbarMaterialized = ComposedModifiers.materialize(toolbarModifier, composer);
            NodeFactory toolbarFactory = NodeSetters.constructorRef();
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(toolbarFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(NodeSetters.measurePolicySetter(), toolbarPolicy, composer);
            ComposeRuntime.setNodeValue(NodeSetters.localMapSetter(), toolbarLocals, composer);
            NodeSetter toolbarKeySetter = NodeSetters.keyHashSetter();
            if (composer.isInserting() || !Intrinsics.areEqual(composer.rememberedValue(), toolbarKeyHash)) {
                Outlined.updateKeyHash(toolbarKeyHash, composer, toolbarKeyHash, toolbarKeySetter);
            }
            ComposeRuntime.setNodeValue(NodeSetters.modifierSetter(), toolbarMaterialized, composer);
            ImageVector backIcon = CommonUi.backIcon();
            String backLabel = Shared.stringResource(R.string.nav_back, composer);
            composer.startReplaceGroup(-928949127);
            // (dirty1 & 0x1c00) == 2048 is onNavigateUp's slot reporting changed. The back action
            // also receives hasChanges and exitDialogOpen.
            boolean backInvalid = composer.changed(hasChanges) | (dirty1 & 0x1c00) == 2048;
            Object backValue = composer.rememberedValue();
            if (backInvalid || backValue == empty) {
                backValue = new NavigateBackAction(onNavigateUp, hasChanges, exitDialogOpen, 1);
                composer.updateRememberedValue(backValue);
            }
            Function0 onBack = (Function0) backValue;
            composer.endReplaceGroup();
            MapControls.iconButton(backIcon, backLabel, onBack, null, false, 0, false, false, composer, 0, 248);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Equal-weight spacers on both sides of TravelModeSelector centre it between the back
            // button and the action row.
            Spacers.spacer(RowScopes.weight(rowScope, base, 1.0F), composer);
            composer.startReplaceGroup(-928940363);
            boolean modeInvalid = composer.changedInstance(buildViewModel) | composer.changed(selectedProfile);
            Object modeValue = composer.rememberedValue();
            if (modeInvalid || modeValue == empty) {
                modeValue = new ProfileAction(buildViewModel, selectedProfile, 1);
                composer.updateRememberedValue(modeValue);
            }
            Function1 onModeSelected = (Function1) modeValue;
            composer.endReplaceGroup();
            float gap = 6;
            TravelModeSelector(travelMode, onModeSelected, androidx.compose.foundation.layout.b_2.j(base, gap, 0.0F, 2),
                    composer, 384);
            Spacers.spacer(RowScopes.weight(rowScope, base, 1.0F), composer);
            RowPolicy actionsPolicy = Rows.rowPolicy(Arrangements.spacedBy(2), centerVertically, composer, 54);
            int actionsKeyHash = ComposeRuntime.currentKeyHash(composer);
            LocalMap actionsLocals = composer.currentLocalMap();
            Modifier actionsMaterialized = ComposedModifiers.materialize(base, composer);
            NodeFactory actionsFactory = NodeSetters.constructorRef();
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(actionsFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(NodeSetters.measurePolicySetter(), actionsPolicy, composer);
            ComposeRuntime.setNodeValue(NodeSetters.localMapSetter(), actionsLocals, composer);
            NodeSetter actionsKeySetter = NodeSetters.keyHashSetter();
            if (composer.isInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                Outlined.updateKeyHash(actionsKeyHash, composer, actionsKeyHash, actionsKeySetter);
            }
            ComposeRuntime.setNodeValue(NodeSetters.modifierSetter(), actionsMaterialized, composer);
            // The icon and the accessibility label both follow the fullscreen state, and the
            // button shows as active while fullscreen is on.
            ImageVector fullscreenIcon = isMapFullscreen(mapFullscreen) ? Mappers.collapseIcon() : MapIcons.expandIcon();
            String fullscreenLabel = Shared.stringResource(isMapFullscreen(mapFullscreen)
                    ? R.string.map_fullscreen_collapse_a11y : R.string.map_fullscreen_expand_a11y, composer);
            boolean fullscreenActive = isMapFullscreen(mapFullscreen);
            composer.startReplaceGroup(-1874973769);
            boolean fullscreenInvalid = composer.changed(mapFullscreen);
            Object fullscreenValue = composer.rememberedValue();
            if (fullscreenInvalid || fullscreenValue == empty) {
                fullscreenValue = new StateToggle(mapFullscreen, 28);
                composer.updateRememberedValue(fullscreenValue);
            }
            Function0 onFullscreen = (Function0) fullscreenValue;
            composer.endReplaceGroup();
            MapControls.iconButton(fullscreenIcon, fullscreenLabel, onFullscreen, null, fullscreenActive, 0, false,
                    false, composer, 0, 232);
            ImageVector layersIcon = MapIcons.layersIcon();
            String styleLabel = Shared.stringResourceWithArgs(R.string.map_style_button_a11y,
                    new Object[]{getMapStyle(mapStyle).getLabel()}, composer);
            MapStyle currentStyle = getMapStyle(mapStyle);
            MapStyle standardStyle = MapStyle.STANDARD;
            // The style button is marked active and highlighted whenever any style other than
            // STANDARD is chosen.
            boolean styleActive = currentStyle != standardStyle;
            boolean styleHighlighted = getMapStyle(mapStyle) != standardStyle;
            composer.startReplaceGroup(-1874959153);
            Object stylePickerOpenValue = composer.rememberedValue();
            if (stylePickerOpenValue == empty) {
                stylePickerOpenValue = new StateToggle(stylePickerOpen, 29);
                composer.updateRememberedValue(stylePickerOpenValue);
            }
            Function0 onStyleClick = (Function0) stylePickerOpenValue;
            composer.endReplaceGroup();
            MapControls.iconButton(layersIcon, styleLabel, onStyleClick, null, styleActive, 0, styleHighlighted, false,
                    composer, 384, 168);
            composer.startReplaceGroup(-1874956508);
            // The AI button is shown unless access is exactly FALSE. A null access value, as
            // before the store has answered, still shows it.
            if (!Intrinsics.areEqual(getAiAccess(aiAccess), Boolean.FALSE)) {
                ImageVector aiIcon = Misc.aiIcon();
                String aiLabel = Shared.stringResource(R.string.ai_entry, composer);
                composer.startReplaceGroup(-1874947319);
                Object openAiValue = composer.rememberedValue();
                if (openAiValue == empty) {
                    openAiValue = new OpenAiAction(aiPanelOpen, 0);
                    composer.updateRememberedValue(openAiValue);
                }
                Function0 onOpenAi = (Function0) openAiValue;
                composer.endReplaceGroup();
                MapControls.iconButton(aiIcon, aiLabel, onOpenAi, null, true, 0, false, false, composer, 24960, 232);
            }
            composer.endReplaceGroup();
            // The first endNode closes the actions row and the second closes the toolbar row. The
            // column stays open for the hint and the AI card.
            composer.endNode();
            composer.endNode();
            // Below the toolbar comes the cycling profile selector when in cycling mode and not
            // fullscreen. Otherwise a hint card appears when no waypoints exist yet, and otherwise
            // nothing. So in fullscreen with an empty route the hint still appears, because the
            // first test fails and the second holds. The empty branch still opens and closes its
            // own group.
            if (!isMapFullscreen(mapFullscreen) && travelMode == TravelMode.CYCLING) {
                composer.startReplaceGroup(905701346);
                Spacers.spacer(androidx.compose.foundation.layout.c_2.f(base, gap), composer);
                List cyclingProfiles = RoutingProfiles.cyclingProfiles();
                String currentProfile = getUiState(uiState).getProfile();
                composer.startReplaceGroup(-386418907);
                boolean selectorInvalid = composer.changed(selectedProfile) | composer.changedInstance(buildViewModel);
                Object selectorValue = composer.rememberedValue();
                if (selectorInvalid || selectorValue == empty) {
                    selectorValue = new ProfileAction(buildViewModel, selectedProfile, 2);
                    composer.updateRememberedValue(selectorValue);
                }
                Function1 onProfileSelected = (Function1) selectorValue;
                composer.endReplaceGroup();
                Shared.ProfileSelector(cyclingProfiles, currentProfile, onProfileSelected,
                        androidx.compose.foundation.layout.c_2.e(base), composer, 3072);
                composer.endReplaceGroup();
            } else if (getUiState(uiState).getWaypoints().isEmpty()) {
                composer.startReplaceGroup(906202213);
                Spacers.spacer(androidx.compose.foundation.layout.c_2.f(base, gap), composer);
                CornerShape hintShape = Shapes.mediumRounded();
                long hintColor = AppColors.SURFACE;
                BorderStroke hintBorder = new BorderStroke(1, AppColors.OUTLINE);
                Surfaces.surface(androidx.compose.foundation.layout.b_2.j(base, 24, 0.0F, 2), hintShape, hintColor, 0L,
                        0.0F, 0.0F, hintBorder, BuildScreenParts.HINT, composer, 12582918, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(906855693);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-386386003);
            // The AI answer card is shown only while the panel is open and an answer string
            // exists. The same test picks the first bottom-area case below.
            if ((Boolean) aiPanelOpen.getValue() && (String) aiAnswer.getValue() != null) {
                Spacers.spacer(androidx.compose.foundation.layout.c_2.f(base, topPadding), composer);
                CornerShape answerShape = Shapes.rounded(20);
                long answerColor = AppColors.SURFACE;
                BorderStroke answerBorder = new BorderStroke(1, AppColors.OUTLINE);
                Surfaces.surface(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.e(base),
                        24, 0.0F, 2), answerShape, answerColor, 0L, 0.0F, 0, answerBorder,
                        ComposableLambdas.remember(2026769664, new PanelContent(2, aiViewModel, aiAnswer), composer),
                        composer, 12779526, 24);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // There are three exclusive bottom areas. With an answer present, only a one-off task
            // handed bottomPanelHeight runs and no bottom panel is emitted. With the panel open
            // but no answer yet, the AI panel is shown. Otherwise the build panel is shown.
            if ((Boolean) aiPanelOpen.getValue() && (String) aiAnswer.getValue() != null) {
                composer.startReplaceGroup(319843873);
                composer.startReplaceGroup(841604999);
                Object resetValue = composer.rememberedValue();
                if (resetValue == empty) {
                    resetValue = new SuspendTask(bottomPanelHeight, null, 3);
                    composer.updateRememberedValue(resetValue);
                }
                Function2 resetPanelHeight = (Function2) resetValue;
                composer.endReplaceGroup();
                ComposeRuntime.launchedEffect(resetPanelHeight, unit, composer);
                composer.endReplaceGroup();
            } else if ((Boolean) aiPanelOpen.getValue()) {
                composer.startReplaceGroup(320052193);
                // The AI panel gets the profile converted by ProfileNames and the camera target,
                // which can be null. The close and POI-loaded callbacks are remembered, the first
                // keyed on aiViewModel.
                String aiProfile = ProfileNames.toAiProfile(getUiState(uiState).getProfile());
                GeoPoint center = (GeoPoint) cameraTarget.getValue();
                composer.startReplaceGroup(841614496);
                boolean closeInvalid = composer.changedInstance(aiViewModel);
                Object closeValue = composer.rememberedValue();
                if (closeInvalid || closeValue == empty) {
                    closeValue = new ViewModelCall(aiViewModel, aiPanelOpen, 5);
                    composer.updateRememberedValue(closeValue);
                }
                Function0 onCloseAi = (Function0) closeValue;
                Object poiLoadValue = Outlined.nextRemembered(841618889, composer);
                if (poiLoadValue == empty) {
                    poiLoadValue = new PoiLoadCall(4, mapPois, poiRevision);
                    composer.updateRememberedValue(poiLoadValue);
                }
                Function2 onPoisLoaded = (Function2) poiLoadValue;
                composer.endReplaceGroup();
                Modifier aiPanelBase = boxScope.a(base, bottomCenter);
                composer.startReplaceGroup(841627576);
                Object aiSizeValue = composer.rememberedValue();
                if (aiSizeValue == empty) {
                    aiSizeValue = new HeightRecorder(bottomPanelHeight, 2);
                    composer.updateRememberedValue(aiSizeValue);
                }
                Function1 onAiPanelSized = (Function1) aiSizeValue;
                composer.endReplaceGroup();
                AiPanel.show(aiViewModel, aiProfile, center, onCloseAi, onPoisLoaded,
                        androidx.compose.ui.layout.a_2.d(aiPanelBase, onAiPanelSized), composer, 24576);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(320848769);
                List panelWaypoints = getUiState(uiState).getWaypoints();
                Map waypointNames = getUiState(uiState).getWaypointNames();
                // && binds tighter than ||, so building alone shows progress. Without building,
                // progress needs at least two waypoints with neither a status message nor a
                // routing response yet, for example just after the second waypoint is added.
                boolean showProgress = isBuilding(building) || getUiState(uiState).getWaypoints().size() >= 2
                        && (StatusMessage) routeStatus.getValue() == null && getRouting(routing) == null;
                StatusMessage status = (StatusMessage) routeStatus.getValue();
                boolean hasRoute = getRouting(routing) != null;
                boolean canUndo = getUiState(uiState).getCanUndo();
                boolean canRedo = getUiState(uiState).getCanRedo();
                String panelProfile = getUiState(uiState).getProfile();
                composer.startReplaceGroup(841664209);
                // Each callback from here to BuildPanel is rebuilt only when buildViewModel
                // changes. They are passed to BuildPanel by position, so the argument order there
                // decides which button gets which action.
                boolean removeInvalid = composer.changedInstance(buildViewModel);
                Object removeValue = composer.rememberedValue();
                if (removeInvalid || removeValue == empty) {
                    removeValue = new ViewModelReference(buildViewModel, 3);
                    composer.updateRememberedValue(removeValue);
                }
                FunctionReference removeRef = (FunctionReference) removeValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841665933);
                boolean undoInvalid = composer.changedInstance(buildViewModel);
                Object undoValue = composer.rememberedValue();
                if (undoInvalid || undoValue == empty) {
                    undoValue = new BuildAction(buildViewModel, 5);
                    composer.updateRememberedValue(undoValue);
                }
                FunctionReference undoRef = (FunctionReference) undoValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841667789);
                boolean action6Invalid = composer.changedInstance(buildViewModel);
                Object action6Value = composer.rememberedValue();
                if (action6Invalid || action6Value == empty) {
                    action6Value = new BuildAction(buildViewModel, 6);
                    composer.updateRememberedValue(action6Value);
                }
                FunctionReference action6Ref = (FunctionReference) action6Value;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841674245);
                boolean redoInvalid = composer.changedInstance(buildViewModel);
                Object redoValue = composer.rememberedValue();
                if (redoInvalid || redoValue == empty) {
                    redoValue = new BuildAction(buildViewModel, 7);
                    composer.updateRememberedValue(redoValue);
                }
                FunctionReference redoRef = (FunctionReference) redoValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841675589);
                boolean action8Invalid = composer.changedInstance(buildViewModel);
                Object action8Value = composer.rememberedValue();
                if (action8Invalid || action8Value == empty) {
                    action8Value = new BuildAction(buildViewModel, 8);
                    composer.updateRememberedValue(action8Value);
                }
                FunctionReference action8Ref = (FunctionReference) action8Value;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841677197);
                boolean moveInvalid = composer.changedInstance(buildViewModel);
                Object moveValue = composer.rememberedValue();
                if (moveInvalid || moveValue == empty) {
                    moveValue = new ViewModelReference(buildViewModel, 4);
                    composer.updateRememberedValue(moveValue);
                }
                FunctionReference moveRef = (FunctionReference) moveValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841700493);
                boolean action9Invalid = composer.changedInstance(buildViewModel);
                Object action9Value = composer.rememberedValue();
                if (action9Invalid || action9Value == empty) {
                    action9Value = new BuildAction(buildViewModel, 9);
                    composer.updateRememberedValue(action9Value);
                }
                FunctionReference action9Ref = (FunctionReference) action9Value;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841704260);
                Function0 onApplyEdit;
                // An apply-edit callback exists only when editing an existing source; for a new
                // route BuildPanel receives null. (dirty1 & 0x380) == 256 is onSourceSaved's slot
                // reporting changed.
                if (source != null) {
                    composer.startReplaceGroup(841705916);
                    boolean applyInvalid = (dirty1 & 0x380) == 256
                            | (composer.changed(routing) | composer.changedInstance(routeDisplay)
                                    | composer.changedInstance(buildViewModel) | composer.changed(uiState)
                                    | composer.changedInstance(source) | composer.changedInstance(context));
                    Object applyValue = composer.rememberedValue();
                    if (applyInvalid || applyValue == empty) {
                        applyValue = new ApplyEditAction(routeDisplay, buildViewModel, source, context, onSourceSaved,
                                routing, routeName, uiState);
                        composer.updateRememberedValue(applyValue);
                    }
                    onApplyEdit = (Function0) applyValue;
                    composer.endReplaceGroup();
                } else {
                    onApplyEdit = null;
                }
                composer.endReplaceGroup();
                boolean fullscreen = isMapFullscreen(mapFullscreen);
                Modifier panelBase = boxScope.a(base, bottomCenter);
                composer.startReplaceGroup(841766360);
                Object panelSizeValue = composer.rememberedValue();
                if (panelSizeValue == empty) {
                    // Records the build panel's height into bottomPanelHeight. The AI panel uses
                    // its own HeightRecorder on the same state.
                    panelSizeValue = new HeightRecorder(bottomPanelHeight, 1);
                    composer.updateRememberedValue(panelSizeValue);
                }
                Function1 onPanelSized = (Function1) panelSizeValue;
                composer.endReplaceGroup();
                Modifier panelModifier = androidx.compose.ui.layout.a_2.d(panelBase, onPanelSized);
                composer.startReplaceGroup(841655589);
                Object pickStartValue = composer.rememberedValue();
                if (pickStartValue == empty) {
                    pickStartValue = new StateToggle(pickTarget, 19);
                    composer.updateRememberedValue(pickStartValue);
                }
                Function0 onPickStart = (Function0) pickStartValue;
                Object pickFinishValue = Outlined.nextRemembered(841658182, composer);
                if (pickFinishValue == empty) {
                    pickFinishValue = new StateToggle(pickTarget, 20);
                    composer.updateRememberedValue(pickFinishValue);
                }
                Function0 onPickFinish = (Function0) pickFinishValue;
                Object pickWaypointValue = Outlined.nextRemembered(841661010, composer);
                if (pickWaypointValue == empty) {
                    pickWaypointValue = new StateSetter(pickTarget, 3);
                    composer.updateRememberedValue(pickWaypointValue);
                }
                Function1 onPickWaypoint = (Function1) pickWaypointValue;
                composer.endReplaceGroup();
                Function1 onRemove = (Function1) removeRef;
                Function0 onUndo = (Function0) undoRef;
                Function0 onRedo = (Function0) redoRef;
                composer.startReplaceGroup(841678918);
                boolean aiOpenInvalid = composer.changedInstance(buildViewModel) | composer.changedInstance(aiViewModel);
                Object aiOpenValue = composer.rememberedValue();
                if (aiOpenInvalid || aiOpenValue == empty) {
                    aiOpenValue = new ViewModelCall(3, buildViewModel, aiViewModel);
                    composer.updateRememberedValue(aiOpenValue);
                }
                Function0 onAskAi = (Function0) aiOpenValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841683757);
                boolean saveOpenInvalid = composer.changedInstance(buildViewModel);
                Object saveOpenValue = composer.rememberedValue();
                if (saveOpenInvalid || saveOpenValue == empty) {
                    saveOpenValue = new StateAction((Object) buildViewModel, (Object) routeName,
                            (Object) saveDialogOpen, 1);
                    composer.updateRememberedValue(saveOpenValue);
                }
                Function0 onOpenSave = (Function0) saveOpenValue;
                composer.endReplaceGroup();
                Function0 onAction9 = (Function0) action9Ref;
                ComposableLambda weatherContent = ComposableLambdas.remember(-46049179,
                        new PanelContent(1, weatherViewModel, routeDisplay), composer);
                composer.startReplaceGroup(841760122);
                boolean fullscreenToggleInvalid = composer.changed(mapFullscreen);
                Object fullscreenToggleValue = composer.rememberedValue();
                if (fullscreenToggleInvalid || fullscreenToggleValue == empty) {
                    fullscreenToggleValue = new StateToggle(mapFullscreen, 21);
                    composer.updateRememberedValue(fullscreenToggleValue);
                }
                Function0 onToggleFullscreen = (Function0) fullscreenToggleValue;
                composer.endReplaceGroup();
                Function0 onAction8 = (Function0) action8Ref;
                Function0 onAction6 = (Function0) action6Ref;
                composer.startReplaceGroup(841669674);
                Object addStopValue = composer.rememberedValue();
                if (addStopValue == empty) {
                    addStopValue = new StateToggle(pickTarget, 22);
                    composer.updateRememberedValue(addStopValue);
                }
                Function0 onAddStop = (Function0) addStopValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(841672467);
                boolean supplierInvalid = composer.changedInstance(buildViewModel);
                Object supplierValue = composer.rememberedValue();
                if (supplierInvalid || supplierValue == empty) {
                    supplierValue = new ValueSupplier(buildViewModel, 6);
                    composer.updateRememberedValue(supplierValue);
                }
                Function0 onReverse = (Function0) supplierValue;
                composer.endReplaceGroup();
                Function1 onMove = (Function1) moveRef;
                composer.startReplaceGroup(841647666);
                boolean panelProfileInvalid = composer.changed(selectedProfile) | composer.changedInstance(buildViewModel);
                Object panelProfileValue = composer.rememberedValue();
                if (panelProfileInvalid || panelProfileValue == empty) {
                    panelProfileValue = new ProfileAction(buildViewModel, selectedProfile, 0);
                    composer.updateRememberedValue(panelProfileValue);
                }
                Function1 onPanelProfile = (Function1) panelProfileValue;
                composer.endReplaceGroup();
                // Many of these arguments share the type Function0 or Function1. Swapping two of
                // them still compiles but wires the wrong control, so any change to this list must
                // match BuildPanel's parameter order.
                Shared.BuildPanel(panelWaypoints, routeDisplay, showProgress, status, hasRoute, onPickStart,
                        onPickFinish, onPickWaypoint, onRemove, onUndo, onRedo, onAskAi, onOpenSave, onAction9,
                        onApplyEdit, weatherContent, fullscreen, onToggleFullscreen, waypointNames, canUndo, canRedo,
                        onAction8, onAction6, onAddStop, onReverse, onMove, panelProfile, onPanelProfile,
                        panelModifier, composer, 14352384);
                composer.endReplaceGroup();
            }
            // Converts the bottom panel's pixel height through the current Density and adds 16. If
            // toDp yields 300, the snackbar host gets a bottom padding of 316. The snackbar
            // therefore sits above whichever bottom panel recorded its height last.
            float snackbarOffset = ((Density) composer.consume(PlatformLocals.LOCAL_DENSITY))
                    .toDp(bottomPanelHeight.getIntValue());
            MaterialDialogs.snackbarHost(snackbarState, androidx.compose.foundation.layout.b_2.l(
                    boxScope.a(base, bottomCenter), 0.0F, 0.0F, 0.0F, snackbarOffset + 16, 7), null, composer, 6, 4);
            composer.endNode();
            PickTarget target = getPickTarget(pickTarget);
            composer.startReplaceGroup(1115872031);
            // The search is centred on the camera target. Failing that it uses the last waypoint
            // in the list, then the map's last known location, and otherwise no centre at all.
            if (target != null) {
                GeoPoint near = (GeoPoint) cameraTarget.getValue();
                if (near == null) {
                    WaypointDto firstWaypoint = (WaypointDto) Lists.lastOrNull(getUiState(uiState).getWaypoints());
                    if (firstWaypoint != null) {
                        near = new GeoPoint(firstWaypoint.getLon(), firstWaypoint.getLat());
                    } else {
                        near = null;
                    }
                    if (near == null) {
                        LastLocation last = RouteMap.lastLocation;
                        if (last != null) {
                            near = new GeoPoint(last.lon, last.lat);
                        } else {
                            near = null;
                        }
                    }
                }
                int titleRes;
                // Each pick target maps to its dialog title. A PickTarget that is none of the four
                // known kinds throws AppException during composition.
                if (Intrinsics.areEqual(target, PickStart.INSTANCE)) {
                    titleRes = R.string.build_set_start;
                } else if (Intrinsics.areEqual(target, PickFinish.INSTANCE)) {
                    titleRes = R.string.build_set_finish;
                } else if (Intrinsics.areEqual(target, PickStop.INSTANCE)) {
                    titleRes = R.string.build_add_stop;
                } else {
                    if (!(target instanceof PickWaypoint)) {
                        throw new AppException(6);
                    }
                    titleRes = R.string.build_edit_waypoint;
                }
                String pickTitle = Shared.stringResource(titleRes, composer);
                Double nearLat = near != null ? Double.valueOf(near.lat) : null;
                Double nearLon = near != null ? Double.valueOf(near.lon) : null;
                composer.startReplaceGroup(1115898230);
                Object pickDismissValue = composer.rememberedValue();
                if (pickDismissValue == empty) {
                    pickDismissValue = new StateToggle(pickTarget, 23);
                    composer.updateRememberedValue(pickDismissValue);
                }
                Function0 onPickDismiss = (Function0) pickDismissValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1115900720);
                boolean pickedInvalid = composer.changedInstance(target) | composer.changedInstance(buildViewModel);
                Object pickedValue = composer.rememberedValue();
                if (pickedInvalid || pickedValue == empty) {
                    pickedValue = new PointPickedHandler(target, buildViewModel, pickTarget);
                    composer.updateRememberedValue(pickedValue);
                }
                Function3 onPicked = (Function3) pickedValue;
                composer.endReplaceGroup();
                // dirty >> 6 & 0xe moves geocodingRepository's slot from bits 7–9 down to bits
                // 1–3, its slot in PointSearchDialog, so its changed state carries over. 0x6000
                // fills onDismiss's slot, so PointSearchDialog does not compute that slot itself:
                // it only computes slots whose bits are zero.
                PointSearchDialog(geocodingRepository, pickTitle, nearLat, nearLon, onPickDismiss, onPicked, composer,
                        dirty >> 6 & 0xe | 0x6000);
            }
            composer.endReplaceGroup();
            Poi poi = getSelectedPoi(selectedPoi);
            composer.startReplaceGroup(1115921751);
            // Selecting a POI opens an alert dialog with its title and buttons. Dismissing it goes
            // through StateToggle on selectedPoi.
            if (poi != null) {
                composer.startReplaceGroup(1115921106);
                Object poiDismissValue = composer.rememberedValue();
                if (poiDismissValue == empty) {
                    poiDismissValue = new StateToggle(selectedPoi, 24);
                    composer.updateRememberedValue(poiDismissValue);
                }
                Function0 onPoiDismiss = (Function0) poiDismissValue;
                composer.endReplaceGroup();
                MaterialDialogs.alertDialog(onPoiDismiss,
                        ComposableLambdas.remember(-1481286977, new DismissButtonContent(selectedPoi, 3), composer),
                        null, null, ComposableLambdas.remember(-2096379197, new PoiTitle(poi, 0), composer),
                        ComposableLambdas.remember(2044815044, new PoiButtons(buildViewModel, poi, selectedPoi, 0),
                                composer),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1116025038);
            if ((Boolean) saveDialogOpen.getValue()) {
                TextFieldValue nameField = getRouteName(routeName);
                composer.startReplaceGroup(1116027465);
                Object nameChangeValue = composer.rememberedValue();
                if (nameChangeValue == empty) {
                    nameChangeValue = new StateSetter(routeName, 4);
                    composer.updateRememberedValue(nameChangeValue);
                }
                Function1 onNameChange = (Function1) nameChangeValue;
                composer.endReplaceGroup();
                String description = getRouteDescription(routeDescription);
                composer.startReplaceGroup(1116030608);
                Object descriptionChangeValue = composer.rememberedValue();
                if (descriptionChangeValue == empty) {
                    descriptionChangeValue = new StateSetter(routeDescription, 5);
                    composer.updateRememberedValue(descriptionChangeValue);
                }
                Function1 onDescriptionChange = (Function1) descriptionChangeValue;
                composer.endReplaceGroup();
                boolean savingNow = isSaving(saving);
                StatusMessage saveMessage = getSaveStatus(saveStatus);
                composer.startReplaceGroup(1116034362);
                boolean dismissInvalid = composer.changedInstance(buildViewModel);
                Object dismissValue = composer.rememberedValue();
                if (dismissInvalid || dismissValue == empty) {
                    dismissValue = new ViewModelCall(buildViewModel, saveDialogOpen, 4);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onSaveDismiss = (Function0) dismissValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1116038630);
                // (dirty1 & 0x70) == 32 is onRouteSaved's slot reporting changed, so a new save
                // callback rebuilds SaveRouteAction.
                boolean saveInvalid = (dirty1 & 0x70) == 32 | composer.changedInstance(buildViewModel);
                Object saveValue = composer.rememberedValue();
                if (saveInvalid || saveValue == empty) {
                    SaveRouteAction saveAction = new SaveRouteAction(buildViewModel, routeName, routeDescription,
                            onRouteSaved, saveDialogOpen);
                    composer.updateRememberedValue(saveAction);
                    saveValue = saveAction;
                }
                Function0 onSave = (Function0) saveValue;
                composer.endReplaceGroup();
                // The flags 3120 fill the slots of the two change callbacks, so SaveRouteDialog
                // does not compute them itself. i3 of 64 marks the button text as defaulted, so
                // the null passed here is replaced by the build_save string.
                SaveRouteDialog(nameField, onNameChange, description, onDescriptionChange, savingNow, saveMessage, null,
                        onSaveDismiss, onSave, composer, 3120, 64);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1116054017);
            // The style picker writes the chosen style through StateSetter and closes through
            // StateToggle. The selection handler is rebuilt when mapStyle changes.
            if (isStylePickerShown(stylePickerOpen)) {
                MapStyle pickerStyle = getMapStyle(mapStyle);
                composer.startReplaceGroup(1116057789);
                boolean styleSelectInvalid = composer.changed(mapStyle);
                Object styleSelectValue = composer.rememberedValue();
                if (styleSelectInvalid || styleSelectValue == empty) {
                    styleSelectValue = new StateSetter(mapStyle, 6);
                    composer.updateRememberedValue(styleSelectValue);
                }
                Function1 onStyleSelected = (Function1) styleSelectValue;
                Object styleDismissValue = Outlined.nextRemembered(1116061812, composer);
                if (styleDismissValue == empty) {
                    styleDismissValue = new StateToggle(stylePickerOpen, 25);
                    composer.updateRememberedValue(styleDismissValue);
                }
                Function0 onStyleDismiss = (Function0) styleDismissValue;
                composer.endReplaceGroup();
                MapControls.stylePicker(pickerStyle, onStyleSelected, onStyleDismiss, composer, 384);
            }
            composer.endReplaceGroup();
            // The exit dialog's confirm button is given onNavigateUp and exitDialogOpen. Its
            // dismiss paths toggle exitDialogOpen.
            if (isExitDialogShown(exitDialogOpen)) {
                composer.startReplaceGroup(1116065940);
                Object exitDismissValue = composer.rememberedValue();
                if (exitDismissValue == empty) {
                    exitDismissValue = new StateToggle(exitDialogOpen, 27);
                    composer.updateRememberedValue(exitDismissValue);
                }
                Function0 onExitDismiss = (Function0) exitDismissValue;
                composer.endReplaceGroup();
                MaterialDialogs.alertDialog(onExitDismiss,
                        ComposableLambdas.remember(-1738991652, new ExitConfirmButton(onNavigateUp, exitDialogOpen, 0),
                                composer),
                        null, ComposableLambdas.remember(-2046537762, new DismissButtonContent(exitDialogOpen, 4),
                                composer),
                        BuildScreenParts.EXIT_TITLE, BuildScreenParts.EXIT_TEXT, null, 0L, 0L, 0L, 0L, 0.0F, null,
                        composer, 1772598, 16276);
            }
        }
        // When a restart scope exists, the restarter re-invokes the screen with the same arguments
        // and the caller's original changed value, not the computed dirty words.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BuildScreenRestarter(routingRepository, tracksRepository, geocodingRepository,
                    weatherRepository, aiRepository, aiAccessStore, profileStore, source, initialLat, initialLon,
                    onRouteSaved, onSourceSaved, onNavigateUp, changed));
        }
    }

    /**
     * True for whitespace that does not break a line. Types 13 and 14 are Character.LINE_SEPARATOR
     * and PARAGRAPH_SEPARATOR, and 10 is the newline. So a space, a tab and a no-break space pass,
     * while '\n' and U+2028 do not.
     */
    public static final boolean isNonLineWhitespace(int codePoint) {
        if (isWhitespace(codePoint)) {
            int type = Character.getType(codePoint);
            if (type != 14 && type != 13 && codePoint != 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like the other one-line getters below, this reads the state's current value and casts it. A
     * state holding a different type fails here with ClassCastException.
     */
    public static final List getAiRoutePoints(MutableState state) {
        return (List) state.getValue();
    }

    /**
     * Passes the iterator twice to Factories.createCoroutine and stores the returned step in
     * nextStep. Nothing in this method advances the iterator.
     */
    public static SequenceIterator newStateHolder(Function2 block) {
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = Factories.createCoroutine(block, iterator, iterator);
        return iterator;
    }

    public static final List getMapPois(MutableState state) {
        return (List) state.getValue();
    }

    /**
     * Prefers a serializer resolved from the full Kotlin type when it has type arguments, such as
     * List<String>. A null type, a type without arguments, or a null lookup result falls back to
     * the class serializer. That fallback is wrapped as nullable when the type is marked nullable;
     * a generic lookup result is returned as is.
     */
    public static final Codec serializerForTypeInfo(SerializersModule module, TypeInfo typeInfo) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(typeInfo, "typeInfo");
        KClass kClass = typeInfo.type;
        KType kType = typeInfo.kotlinType;
        if (kType != null) {
            Codec serializer;
            if (kType.getArguments().isEmpty()) {
                serializer = null;
            } else {
                serializer = Shared.serializerForType(module, kType);
            }
            if (serializer != null) {
                return serializer;
            }
        }
        Codec serializer = Shared.serializer(kClass);
        return kType != null && kType.isMarkedNullable() ? Shared.nullable(serializer) : serializer;
    }

    public static final int getPoiRevision(MutableIntState state) {
        return state.getIntValue();
    }

    /**
     * Gives a selectable child of a selectable group collection-item info for accessibility. The
     * parent must carry SELECTABLE_GROUP and have no CollectionInfo or one with non-negative
     * counts, and the node must carry SELECTED. If any condition fails, node is left untouched.
     */
    public static final void setCollectionItemInfo(NodeInfo node, SemanticsNode semanticsNode) {
        SemanticsConfiguration config = semanticsNode.getConfig();
        SemanticsPropertyKey itemInfoKey = SemanticsProperties.COLLECTION_ITEM_INFO;
        Object itemInfo = config.props.get(itemInfoKey);
        Object none = null;
        if ((itemInfo == null ? null : itemInfo) != null) {
            throw new ClassCastException();
        }
        SemanticsNode parent = semanticsNode.getParent();
        if (parent != null) {
            SemanticsConfiguration parentConfig = parent.getConfig();
            SemanticsPropertyKey groupKey = SemanticsProperties.SELECTABLE_GROUP;
            Object group = parentConfig.props.get(groupKey);
            if ((group == null ? null : group) != null) {
                SemanticsConfiguration parentConfig2 = parent.getConfig();
                SemanticsPropertyKey infoKey = SemanticsProperties.COLLECTION_INFO;
                Object infoValue = parentConfig2.props.get(infoKey);
                CollectionInfo collectionInfo = (CollectionInfo) (infoValue != null ? infoValue : none);
                if (collectionInfo == null || collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0) {
                    SemanticsConfiguration selfConfig = semanticsNode.getConfig();
                    SemanticsPropertyKey selectedKey = SemanticsProperties.SELECTED;
                    if (selfConfig.props.containsKey(selectedKey)) {
                        ArrayList visibleItems = new ArrayList<>();
                        List children = SemanticsNode.getChildren(parent, 4);
                        int size = children.size();
                        int index = 0;
                        // The position counts how many siblings carrying SELECTED are placed
                        // before this node. In a group of three tabs, the second tab gets index 1.
                        for (int i = 0; i < size; i++) {
                            SemanticsNode child = (SemanticsNode) children.get(i);
                            SemanticsConfiguration childConfig = child.getConfig();
                            SemanticsPropertyKey childSelectedKey = SemanticsProperties.SELECTED;
                            if (childConfig.props.containsKey(childSelectedKey)) {
                                visibleItems.add(child);
                                if (child.layoutNode.getPlaceOrder() < semanticsNode.layoutNode.getPlaceOrder()) {
                                    index++;
                                }
                            }
                        }
                        if (!visibleItems.isEmpty()) {
                            // When the siblings spread wider than tall, the index becomes the
                            // column and the row is 0; otherwise the index becomes the row. So the
                            // middle of three side-by-side tabs becomes row 0, column 1.
                            boolean horizontal = hasSmallSpread(visibleItems);
                            int row = horizontal ? 0 : index;
                            int column = horizontal ? index : 0;
                            SemanticsConfiguration selfConfig2 = semanticsNode.getConfig();
                            SemanticsPropertyKey selfSelectedKey = SemanticsProperties.SELECTED;
                            Object selected = selfConfig2.props.get(selfSelectedKey);
                            // The arguments are row index, row span 1, column index, column span
                            // 1, not a heading, and the selected flag. A null SELECTED value
                            // counts as not selected.
                            AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(row,
                                    1, column, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                            node.info.setCollectionItemInfo(info);
                        }
                    }
                }
            }
        }
    }

    public static final BuildUiState getUiState(MutableState state) {
        return (BuildUiState) state.getValue();
    }

    /**
     * Adds a shadow layer only for a positive elevation; zero or negative returns modifier
     * unchanged. The flag z is true exactly when a layer is added. Float.compare orders NaN above
     * every number, so a NaN elevation also adds a layer with z true.
     */
    public static Modifier applyShadow(Modifier modifier, float elevation, CornerShape shape) {
        boolean z = true;
        if (Float.compare(elevation, 0) <= 0) {
            z = false;
        }
        long ambient = ShadowDefaults.AMBIENT;
        if (Float.compare(elevation, 0) > 0 || z) {
            return modifier.then(new ShadowGraphicsLayerElement(elevation, shape, z, ambient, ambient));
        }
        return modifier;
    }

    public static final RoutingResponseDto getRouting(MutableState state) {
        return (RoutingResponseDto) state.getValue();
    }

    // Rebuilds the track geometry and stats from the new route plus the kept tail of the track.
    public static final TrackDto withUpdatedRoute(TrackDto currentTrack, RoutingResponseDto routing, double startLat,
            double startLon, double endLat, double endLon, List tailCoords, String profile) {
        // currentTrack.stats must not be null: its distance, ascent, descent and profile points
        // are read further down.
        Intrinsics.checkNotNullParameter(currentTrack, "currentTrack");
        RouteStatsDto currentTrackStats = currentTrack.stats;
        Intrinsics.checkNotNullParameter(tailCoords, "tailCoords");
        Intrinsics.checkNotNullParameter(profile, "effectiveProfile");
        List nullList = null;
        RouteGeoJsonDto geoJson;
        List features;
        List routeCoordinates;
        // Joins the coordinates of every feature in the new route's GeoJSON, in order. A null
        // routing, GeoJSON or feature list gives an empty list.
        if (routing != null && (geoJson = routing.geoJson) != null && (features = geoJson.features) != null) {
            Iterable featureList = (Iterable) features;
            routeCoordinates = new ArrayList<>();
            for (RouteGeoJsonFeatureDto feature : (Iterable<RouteGeoJsonFeatureDto>) featureList) {
                MutableLists.addAll(routeCoordinates, (Iterable) feature.geometry.coordinates);
            }
        } else {
            routeCoordinates = null;
        }
        if (routeCoordinates == null) {
            routeCoordinates = EmptyList.INSTANCE;
        }
        int isFallback;
        // A null routing, or one whose source is offline_compass, counts as a fallback.
        if (routing != null && !Intrinsics.areEqual(routing.source, "offline_compass")) {
            isFallback = 0;
        } else {
            isFallback = 1;
        }
        List tailStartPoint = (List) Lists.firstOrNull(tailCoords);
        // A fallback, or a route with fewer than two points, becomes a straight line of start and
        // end. The tail's first point is added when it has at least two values. Points here are
        // listed longitude first.
        if (isFallback != 0 || routeCoordinates.size() < 2) {
            // For example, start lat 1 lon 2, end lat 3 lon 4, and tail [[5,6],[7,8]] give
            // [[2,1],[4,3],[5,6]]. The append step below then adds [7,8].
            routeCoordinates = ArraysKt.listOfNotNull(new List[]{CollectionsKt.listOf(new Double[]{startLon, startLat}),
                    CollectionsKt.listOf(new Double[]{endLon, endLat}),
                    tailStartPoint != null && tailStartPoint.size() >= 2 ? tailStartPoint : nullList});
        }
        // The tail is appended without its first point. A tail with fewer than two points is
        // ignored entirely.
        List finalCoordinates = tailCoords.size() >= 2
                ? Lists.plus((Collection) routeCoordinates, (Iterable) Lists.drop((Iterable) tailCoords, 1))
                : routeCoordinates;
        double baseDescent = 0.0;
        double baseDistance;
        // The router's distance is used when it is positive. For a fallback, missing stats or a
        // zero distance, the route coordinates are measured instead, before the tail is added, and
        // 0 is used when that measurement yields nothing. The short-circuit keeps routing.stats
        // from being read on a null routing.
        if (isFallback != 0 || routing.stats == null || !((baseDistance = routing.stats.distance) > 0.0)) {
            Double measured = ArraysKt.lastOrNull(GeoMath.cumulativeDistances(routeCoordinates));
            if (measured != null) {
                baseDistance = measured;
            } else {
                baseDistance = 0.0;
            }
        }
        Double tailLength;
        double appendedDistance;
        if (tailCoords.size() >= 2 && (tailLength = ArraysKt.lastOrNull(GeoMath.cumulativeDistances(tailCoords))) != null) {
            appendedDistance = tailLength;
        } else {
            appendedDistance = 0.0;
        }
        // The merged distance is the base distance plus the tail length, rounded through
        // Outlined.roundTo.
        double preservedDistance = Outlined.roundTo(baseDistance + appendedDistance, 100.0, 100.0);
        double trackDistance = currentTrackStats.distance;
        // The tail's share of the old track, clamped to 0..1. The divisor is at least 0.01, so a
        // zero-length track cannot divide by zero. A 2000 m tail of an 8000 m track gives 0.25, so
        // a quarter of the old ascent and descent is added to the new route's.
        double appendedRatio = Misc.coerceIn(appendedDistance / (trackDistance < 0.01 ? 0.01 : trackDistance), 0.0, 1.0);
        RouteStatsDto routingStats;
        double baseAscent;
        if (routing != null && (routingStats = routing.stats) != null) {
            baseAscent = routingStats.ascent;
        } else {
            baseAscent = 0.0;
        }
        // Math.rint rounds to the nearest whole number with ties to even. With old ascent 400,
        // ratio 0.25 and a router ascent of 50.5, the result is rint(150.5) = 150.
        double preservedAscent = Math.rint(currentTrackStats.ascent * appendedRatio + baseAscent);
        if (routing != null) {
            RouteStatsDto descentStats = routing.stats;
            if (descentStats != null) {
                baseDescent = descentStats.descent;
            }
        }
        double preservedDescent = Math.rint(currentTrackStats.descent * appendedRatio + baseDescent);
        // The time estimate comes from the merged distance and ascent with the given profile, not
        // from any time the router returned.
        EstimatedTime estimatedTime = RoutingProfiles.estimate(preservedDistance, preservedAscent, profile);
        RouteGeoJsonFeatureDto updatedFeature = new RouteGeoJsonFeatureDto(new LineStringGeometryDto("LineString",
                finalCoordinates));
        // Geometry becomes one LineString feature over the merged coordinates inside a
        // FeatureCollection. Stats are replaced too, keeping the old track's profile points. The
        // remaining arguments go straight to TrackDto.copy.
        return TrackDto.copy(currentTrack, null, null, null,
                new RouteGeoJsonDto("FeatureCollection", GeoMath.listOf(updatedFeature)),
                new RouteStatsDto(preservedDistance, preservedAscent, preservedDescent, currentTrackStats.profilePoints,
                        null, null, new EstimatedTimeDto(estimatedTime.minMinutes, estimatedTime.avgMinutes,
                                estimatedTime.maxMinutes)),
                false, 1855);
    }

    public static final boolean isBuilding(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Does nothing unless debugMode is set. Then it throws an AppException whose message is the
     * exception's toString text, so only that text survives, not the stack trace.
     */
    public static void rethrowIfDebug(Exception e1) {
        if (debugMode) {
            throw new AppException(String.format("%s", e1));
        }
    }

    public static final boolean isSaving(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * The message reads "message - exception text", for example "Load failed -
     * java.io.IOException: timeout".
     */
    public static void rethrowIfDebugWithMessage(String message, Throwable e1) {
        if (debugMode) {
            throw new AppException(String.format("%s - %s", message, e1));
        }
    }

    public static final StatusMessage getSaveStatus(MutableState state) {
        return (StatusMessage) state.getValue();
    }

    /**
     * Reads one attribute from the platform style Animation_Activity and returns its resource id,
     * or -1 when that style does not define it. The TypedArray is recycled before returning
     * because the platform pools these arrays.
     */
    public static int resolveResourceId(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    public static final boolean isExitDialogShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Rounds to one decimal place, half away from zero, and formats with String.valueOf. NaN and
     * the infinities are returned as fixed strings first. For example, 2.46 gives raw 24.6, which
     * is truncated to 24 and then raised to 25 because the remainder is 0.6, so the result is
     * "2.5". For -2.46, 24 becomes -25, so the result is "-2.5".
     */
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }

        int roundingScale = 0;
        // scale is at least 1, so the divisor is 10 and the String.valueOf(finalValue) branch
        // below is the one taken.
        int scale = Math.max(1, roundingScale);
        float divisor = (float) Math.pow(10.0f, scale);
        float rawValue = value * divisor;
        int roundedValue = (int) rawValue;
        if (rawValue - roundedValue >= 0.5f) {
            roundedValue++; // Round up
        } else if (roundedValue - rawValue >= 0.5f) {
            roundedValue--;
        }

        float finalValue = roundedValue / divisor;

        if (scale > 0) {
            return String.valueOf(finalValue);
        } else {
            return String.valueOf((int) finalValue);
        }
    }

    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Converts an auth credential into the auth API's request object by testing each supported
     * credential type in turn. Which token or secret goes into which position differs per type,
     * and str is passed through in every case. Because isAssignableFrom also matches subclasses,
     * the first matching check wins. An unrecognised type throws IllegalArgumentException.
     */
    public static zzahr toFirebaseCredential(AuthCredential credential, String str) {
        if (GoogleCredential.class.isAssignableFrom(credential.getClass())) {
            GoogleCredential google = (GoogleCredential) credential;
            return new zzahr(google.idToken, google.accessToken, "google.com", null, null, null, str, null, null);
        }
        if (FacebookCredential.class.isAssignableFrom(credential.getClass())) {
            FacebookCredential facebook = (FacebookCredential) credential;
            return new zzahr(null, facebook.accessToken, "facebook.com", null, null, null, str, null, null);
        }
        if (TwitterCredential.class.isAssignableFrom(credential.getClass())) {
            TwitterCredential twitter = (TwitterCredential) credential;
            return new zzahr(null, twitter.token, "twitter.com", null, twitter.secret, null, str, null, null);
        }
        if (GithubCredential.class.isAssignableFrom(credential.getClass())) {
            GithubCredential github = (GithubCredential) credential;
            return new zzahr(null, github.token, "github.com", null, null, null, str, null, null);
        }
        if (PlayGamesCredential.class.isAssignableFrom(credential.getClass())) {
            PlayGamesCredential playGames = (PlayGamesCredential) credential;
            return new zzahr(null, null, "playgames.google.com", null, null, playGames.serverAuthCode, str, null, null);
        }
        if (!GenericCredential.class.isAssignableFrom(credential.getClass())) {
            throw new IllegalArgumentException("Unsupported credential type.");
        }
        GenericCredential generic = (GenericCredential) credential;
        // A generic credential that already carries a cached response returns it unchanged instead
        // of building a new object.
        zzahr cached = generic.cachedResponse;
        if (cached != null) {
            return cached;
        }
        return new zzahr(generic.idToken, generic.accessToken, generic.provider, null, generic.secret, null, str,
                generic.pendingToken, generic.rawNonce);
    }

    public static final TextFieldValue getRouteName(MutableState state) {
        return (TextFieldValue) state.getValue();
    }

    public static final String getRouteDescription(MutableState state) {
        return (String) state.getValue();
    }

    public static final PickTarget getPickTarget(MutableState state) {
        return (PickTarget) state.getValue();
    }

    public static final int getTopBarHeight(MutableIntState state) {
        return state.getIntValue();
    }

    public static final boolean isMapFullscreen(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final Boolean getAiAccess(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final MapStyle getMapStyle(MutableState state) {
        return (MapStyle) state.getValue();
    }

    public static final boolean isStylePickerShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final Poi getSelectedPoi(MutableState state) {
        return (Poi) state.getValue();
    }

    /**
     * Starts a JsonBuilder from JsonFormat.DEFAULT's configuration, lets configure change it, and
     * then builds a JsonInstance with the default module. Only six flags are copied into the
     * builder and read back afterwards. Indent, class discriminator, discriminator mode and array
     * polymorphism are taken from the defaults, so configure cannot change them here.
     */
    public static JsonInstance buildJson(Function1 configure) {
        JsonFormat companion = JsonFormat.DEFAULT;
        Intrinsics.checkNotNullParameter(companion, "from");
        JsonBuilder builder = new JsonBuilder();
        JsonConfiguration companionConfiguration = companion.configuration;
        builder.encodeDefaults = companionConfiguration.encodeDefaults;
        builder.ignoreUnknownKeys = companionConfiguration.ignoreUnknownKeys;
        builder.isLenient = companionConfiguration.isLenient;
        builder.allowStructuredMapKeys = companionConfiguration.allowStructuredMapKeys;
        String prettyPrintIndent = companionConfiguration.prettyPrintIndent;
        String classDiscriminator = companionConfiguration.classDiscriminator;
        DiscriminatorMode discriminatorMode = companionConfiguration.discriminatorMode;
        boolean useArrayPolymorphism = companionConfiguration.useArrayPolymorphism;
        builder.coerceInputValues = companionConfiguration.coerceInputValues;
        builder.explicitNulls = companionConfiguration.explicitNulls;
        SerializersModule module = companion.module;

        configure.invoke(builder);
        if (!Intrinsics.areEqual(prettyPrintIndent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        boolean encodeDefaults = builder.encodeDefaults;
        boolean isLenient = builder.isLenient;
        boolean allowStructuredMapKeys = builder.allowStructuredMapKeys;
        boolean explicitNulls = builder.explicitNulls;
        boolean ignoreUnknownKeys = builder.ignoreUnknownKeys;
        boolean coerceInputValues = builder.coerceInputValues;
        JsonConfiguration configuration = new JsonConfiguration(encodeDefaults, isLenient, allowStructuredMapKeys,
                explicitNulls, ignoreUnknownKeys, prettyPrintIndent, classDiscriminator, coerceInputValues,
                useArrayPolymorphism, discriminatorMode);
        Intrinsics.checkNotNullParameter(module, "module");
        return new JsonInstance(configuration, module);
    }

    /**
     * Shows the save dialog as an alert. The confirm and dismiss buttons are DialogButton lambdas,
     * the button text is passed where the exit dialog passes its title, and the body holds the
     * name and description fields with the status message. Closing through the alert's own dismiss
     * path runs DismissAction.
     */
    public static final void SaveRouteDialog(TextFieldValue routeName, Function1 onRouteNameChange,
            String routeDescription, Function1 onRouteDescriptionChange, boolean hasUnsavedChanges,
            StatusMessage state, String saveButtonText, Function0 onNavigateBack, Function0 onSaveClick,
            Composer p_, int i2, int i3) {
        Intrinsics.checkNotNullParameter(routeName, "name");
        Intrinsics.checkNotNullParameter(onRouteNameChange, "onNameChange");
        Intrinsics.checkNotNullParameter(routeDescription, "description");
        Intrinsics.checkNotNullParameter(onRouteDescriptionChange, "onDescriptionChange");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onDismiss");
        Intrinsics.checkNotNullParameter(onSaveClick, "onSave");
        p_.startRestartGroup(568005390);
        int i4 = (p_.changed(routeName) ? 4 : 2) | i2;
        int i5 = ((i2 & 0x30) == 0 ? i4 | (p_.changedInstance(onRouteNameChange) ? 32 : 16) : i4)
                | (p_.changed(routeDescription) ? 256 : 128);
        int i7 = ((i2 & 0xc00) == 0 ? i5 | (p_.changedInstance(onRouteDescriptionChange) ? 2048 : 1024) : i5)
                | (p_.changedBoolean(hasUnsavedChanges) ? 16384 : 8192) | (p_.changedInstance(state) ? 131072 : 65536);
        int i8;
        String buttonText;
        // Bit 0x40 of i3 means the caller left saveButtonText at its default. On a fresh defaults
        // pass the build_save string is then used and the text's dirty slot is cleared.
        if ((i3 & 0x40) == 0) {
            buttonText = saveButtonText;
            if (p_.changed(saveButtonText)) {
                i8 = 1048576;
            } else {
                i8 = 524288;
            }
        } else {
            buttonText = saveButtonText;
            i8 = 524288;
        }
        int i10 = i7 | i8 | (p_.changedInstance(onNavigateBack) ? 8388608 : 4194304)
                | (p_.changedInstance(onSaveClick) ? 67108864 : 33554432);
        // The dialog is skipped only when every masked argument slot reports unchanged and the
        // composer allows skipping.
        if ((0x2492493 & i10) == 38347922 && p_.getSkipping()) {
            p_.skipToGroupEnd();
        } else {
            p_.startDefaults();
            if ((i2 & 1) != 0 && !p_.getDefaultsInvalid()) {
                p_.skipToGroupEnd();
                if ((i3 & 0x40) != 0) {
                    i10 &= ~0x380000;
                }
            } else if ((i3 & 0x40) != 0) {
                buttonText = Shared.stringResource(R.string.build_save, p_);
                i10 &= ~0x380000;
            }
            p_.endDefaults();
            p_.startReplaceGroup(-2008696801);
            // DismissAction is rebuilt when hasUnsavedChanges' slot equals 16384 or
            // onNavigateBack's slot equals 8388608, meaning either argument changed.
            int i11 = ((0xe000 & i10) == 16384 ? 1 : 0) | ((i10 & 0x1c00000) != 8388608 ? 0 : 1);
            Object valueToEncode = p_.rememberedValue();
            if (i11 != 0 || valueToEncode == Composers.EMPTY) {
                valueToEncode = new DismissAction(hasUnsavedChanges, onNavigateBack);
                p_.updateRememberedValue(valueToEncode);
            }
            Function0 onCancelAction = (Function0) valueToEncode;
            p_.end(false);
            MaterialDialogs.alertDialog(onCancelAction,
                    ComposableLambdas.remember(216524118, new DialogButton(0, onSaveClick, hasUnsavedChanges), p_), null,
                    ComposableLambdas.remember(339805784, new DialogButton(1, onNavigateBack, hasUnsavedChanges), p_),
                    ComposableLambdas.remember(463087450, new TextContent(buttonText, 2), p_),
                    ComposableLambdas.remember(-1622755365, new SaveDialogBody(hasUnsavedChanges, routeName,
                            onRouteNameChange, routeDescription, onRouteDescriptionChange, state), p_),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, p_, 1772592, 16276);
        }
        // The restarter keeps the resolved buttonText. After a default was applied it therefore
        // carries the resource string rather than null.
        RestartScope endMark = p_.endRestartGroup();
        if (endMark != null) {
            endMark.block = new SaveDialogRestarter(routeName, onRouteNameChange, routeDescription,
                    onRouteDescriptionChange, hasUnsavedChanges, state, buttonText, onNavigateBack, onSaveClick, i2, i3);
        }
    }

    /**
     * Draws a clickable pill-shaped row with an icon and a label. A selected chip uses the primary
     * background with on-primary content and a semi-bold label. An unselected chip has a
     * transparent background, white content at 0.78 alpha and medium weight. None of the arguments
     * are null-checked.
     */
    public static final void ToolbarChip(int i5, Function0 onAction, String buttonText, ImageVector a_, Composer p_,
            boolean isSelected) {
        p_.startRestartGroup(861604824);
        int i = i5 | (p_.changed(buttonText) ? 4 : 2) | (p_.changed(a_) ? 32 : 16)
                | (p_.changedBoolean(isSelected) ? 256 : 128) | (p_.changedInstance(onAction) ? 2048 : 1024);
        if ((i & 0x493) == 1170 && p_.getSkipping()) {
            p_.skipToGroupEnd();
        } else {
            long sel = isSelected ? AppColors.PRIMARY : Color.TRANSPARENT;
            long icon = isSelected ? AppColors.ON_PRIMARY : Color.withAlpha(0.78F, Color.WHITE);
            EmptyModifier buttonModifier = EmptyModifier.INSTANCE;
            Modifier chipModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.a_2.b(CommonUi.clip(androidx.compose.foundation.layout.c_2.f(buttonModifier,
                            32), Shapes.PILL), sel, Rectangles.SHAPE), false, null, new Role(4), onAction, 3), 12, 0.0F, 2);
            VerticalAlignment contentAlignment = Alignments.CENTER_VERTICALLY;
            RowPolicy rowWith = Rows.rowPolicy(Arrangements.spacedBy(5), contentAlignment, p_, 54);
            int keyHash = p_.compoundKeyHash;
            LocalMap currentCompositionLocalMap = p_.compositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(chipModifier, p_);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            p_.startReusableNode();
            if (p_.inserting) {
                p_.createNode(factory);
            } else {
                p_.useNode();
            }
            ComposeRuntime.setNodeValue(NodeSetters.MEASURE_POLICY_SETTER, rowWith, p_);
            ComposeRuntime.setNodeValue(NodeSetters.LOCAL_MAP_SETTER, currentCompositionLocalMap, p_);
            NodeSetter keyHashSetter = NodeSetters.KEY_HASH_SETTER;
            if (p_.inserting || !Intrinsics.areEqual(p_.rememberedValue(), keyHash)) {
                Outlined.updateKeyHash(keyHash, p_, keyHash, keyHashSetter);
            }
            ComposeRuntime.setNodeValue(NodeSetters.MODIFIER_SETTER, materialized, p_);
            // i >> 3 & 0xe moves the icon's slot from bits 4–6 to bits 1–3, its first-parameter
            // slot in Icons.icon. 0x1b0 fills the next two slots.
            Icons.icon(a_, null, androidx.compose.foundation.layout.c_2.n(buttonModifier, 15), icon, p_,
                    i >> 3 & 0xe | 0x1b0, 0);
            TextStyle uiFont = ((Typography) p_.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelLarge;
            Texts.text(buttonText, null, icon, 0L, isSelected ? FontWeight.SEMI_BOLD : FontWeight.MEDIUM, 0L, null, 0L,
                    0, false, 1, 0, uiFont, p_, i & 0xe, 3072, 57306);
            p_.end(true);
        }
        RestartScope end = p_.endRestartGroup();
        if (end != null) {
            end.block = new ToolbarChipRestarter(buttonText, a_, isSelected, onAction, i5);
        }
    }

    /**
     * Wraps a pill Surface with an outline in a centred box. The mode choices are drawn by
     * PanelContent, which is given selectedMode and onModeSelected. The box node follows the same
     * create-or-reuse sequence as the route screen's nodes.
     */
    public static final void TravelModeSelector(TravelMode selectedMode, Function1 onModeSelected, Modifier o_,
            Composer p_, int i3) {
        Intrinsics.checkNotNullParameter(selectedMode, "selectedMode");
        Intrinsics.checkNotNullParameter(onModeSelected, "onModeSelected");
        p_.startRestartGroup(-527494356);
        if (((i3 | (p_.changed(selectedMode) ? 4 : 2) | (p_.changedInstance(onModeSelected) ? 32 : 16)) & 0x93) == 146
                && p_.getSkipping()) {
            p_.skipToGroupEnd();
        } else {
            Modifier paddedModifier = androidx.compose.foundation.layout.c_2.q(o_, 0.0F, 44, 13);
            MeasurePolicy maxSize = Boxes.boxPolicy(Alignments.CENTER, false);
            int box = p_.compoundKeyHash;
            LocalMap compositionLocalMap = p_.compositionLocalMap();
            Modifier modifier1 = ComposedModifiers.materialize(paddedModifier, p_);
            UiNode.COMPANION.getClass();
            NodeFactory stateHandle = NodeSetters.CONSTRUCTOR;
            p_.startReusableNode();
            if (p_.inserting) {
                p_.createNode(stateHandle);
            } else {
                p_.useNode();
            }
            ComposeRuntime.setNodeValue(NodeSetters.MEASURE_POLICY_SETTER, maxSize, p_);
            ComposeRuntime.setNodeValue(NodeSetters.LOCAL_MAP_SETTER, compositionLocalMap, p_);
            NodeSetter updater = NodeSetters.KEY_HASH_SETTER;
            if (p_.inserting || !Intrinsics.areEqual(p_.rememberedValue(), box)) {
                Outlined.updateKeyHash(box, p_, box, updater);
            }
            ComposeRuntime.setNodeValue(NodeSetters.MODIFIER_SETTER, modifier1, p_);

            Surfaces.surface(null, Shapes.PILL, AppColors.SURFACE, 0L, 0.0F, 0, new BorderStroke(1, AppColors.OUTLINE),
                    ComposableLambdas.remember(648547277, new PanelContent(3, selectedMode, onModeSelected), p_), p_,
                    12779520, 25);
            p_.end(true);
        }
        RestartScope end = p_.endRestartGroup();
        if (end != null) {
            end.block = new ModeSelectorRestarter(selectedMode, onModeSelected, o_, i3, 0);
        }
    }

    /**
     * Each change slot is computed only when the caller left its bits at zero, so a caller can
     * pre-fill slots it already knows. The dialog keeps the query, results, loading and failed
     * flags in states compared by structural equality. These are remembered inside this function,
     * so closing and reopening the dialog starts again with an empty query.
     */
    public static final void PointSearchDialog(GeocodingRepository geocodingRepository, String title, Double lat,
            Double lon, Function0 onDismiss, Function3 onPicked, Composer content, int i3) {
        StatePolicy structural = StatePolicy.STRUCTURAL;
        content.startRestartGroup(524961451);
        int i5;
        if ((i3 & 6) == 0) {
            i5 = (content.changedInstance(geocodingRepository) ? 4 : 2) | i3;
        } else {
            i5 = i3;
        }
        if ((i3 & 0x30) == 0) {
            i5 |= content.changed(title) ? 32 : 16;
        }
        if ((i3 & 0x180) == 0) {
            i5 |= content.changed(lat) ? 256 : 128;
        }
        if ((i3 & 0xc00) == 0) {
            i5 |= content.changed(lon) ? 2048 : 1024;
        }
        if ((i3 & 0x6000) == 0) {
            i5 |= content.changedInstance(onDismiss) ? 16384 : 8192;
        }
        int effectiveFlags = (0x30000 & i3) == 0 ? i5 | (content.changedInstance(onPicked) ? 131072 : 65536) : i5;
        if ((0x12493 & effectiveFlags) == 74898 && content.getSkipping()) {
            content.skipToGroupEnd();
        } else {
            content.startReplaceGroup(-974319885);
            Object queryValue = content.rememberedValue();
            StatePolicy empty = Composers.EMPTY;
            if (queryValue == empty) {
                queryValue = ComposeRuntime.mutableStateOfPolicy("", structural);
                content.updateRememberedValue(queryValue);
            }
            MutableState query = (MutableState) queryValue;
            Object resultsValue = Outlined.nextRememberedAfterEnd(-974318217, content, false);
            if (resultsValue == empty) {
                resultsValue = ComposeRuntime.mutableStateOfPolicy(EmptyList.INSTANCE, structural);
                content.updateRememberedValue(resultsValue);
            }
            MutableState results = (MutableState) resultsValue;
            Object loadingValue = Outlined.nextRememberedAfterEnd(-974315402, content, false);
            if (loadingValue == empty) {
                loadingValue = ComposeRuntime.mutableStateOfPolicy(Boolean.FALSE, structural);
                content.updateRememberedValue(loadingValue);
            }
            MutableState loading = (MutableState) loadingValue;
            Object failedValue = Outlined.nextRememberedAfterEnd(-974313514, content, false);
            if (failedValue == empty) {
                failedValue = ComposeRuntime.mutableStateOfPolicy(Boolean.FALSE, structural);
                content.updateRememberedValue(failedValue);
            }
            MutableState failed = (MutableState) failedValue;
            content.end(false);
            String value = (String) query.getValue();
            content.startReplaceGroup(-974309863);
            // lat's slot equals 256 and lon's equals 2048 when changed. Together with the
            // repository check, any of the three rebuilds GeocodeTask.
            boolean searchInvalid = (effectiveFlags & 0x380) == 256 | content.changedInstance(geocodingRepository)
                    | (effectiveFlags & 0x1c00) == 2048;
            Object action = content.rememberedValue();
            if (searchInvalid || action == empty) {
                action = new GeocodeTask(geocodingRepository, lat, lon, query, results, loading, failed, null, 2);
                content.updateRememberedValue(action);
            }
            Function2 block = (Function2) action;
            content.end(false);
            // The geocoding task is relaunched whenever the query text or either centre coordinate
            // changes, so each edit of the query starts a new run.
            ComposeRuntime.launchedEffect3(value, lat, lon, block, content);
            // effectiveFlags >> 12 & 0xe moves onDismiss's slot from bits 13–15 to bits 1–3, its
            // slot in Dialogs.dialog. The body lambda receives the title, both callbacks and all
            // four states.
            Dialogs.dialog(onDismiss, new DialogProperties(3), ComposableLambdas.remember(511823668,
                    new PointSearchBody(onPicked, onDismiss, title, query, results, loading, failed, 1), content),
                    content, effectiveFlags >> 12 & 0xe | 0x1b0);
        }
        RestartScope restartScope = content.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new PointSearchRestarter(geocodingRepository, title, lat, lon, onDismiss, onPicked, i3);
        }
    }

    /**
     * Draws s in the titleSmall style. When bit 2 of i3 is set, color falls back to the theme's
     * onSurfaceVariant, but only on a fresh defaults pass.
     */
    public static final void SectionTitle(String s, long color, Composer p_, int i2, int i3) {
        p_.startRestartGroup(-967834571);
        int i4 = i2 | (p_.changed(s) ? 4 : 2) | ((i3 & 2) == 0 && p_.changedLong(color) ? 32 : 16);
        if ((i4 & 0x13) == 18 && p_.getSkipping()) {
            p_.skipToGroupEnd();
        } else {
            p_.startDefaults();
            if ((i2 & 1) != 0 && !p_.getDefaultsInvalid()) {
                p_.skipToGroupEnd();
                if ((i3 & 2) != 0) {
                    i4 &= ~0x70;
                }
            } else if ((i3 & 2) != 0) {
                color = ((ColorScheme) p_.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).onSurfaceVariant;
                i4 &= ~0x70;
            }
            p_.endDefaults();
            TextStyle fontFamily = ((Typography) p_.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleSmall;
            // i4 << 3 & 0x380 moves color's slot from bits 4–6 to bits 7–9, its slot in
            // Texts.text. i4 & 0xe keeps s in the first slot, and 0x30 fills the modifier slot.
            Texts.text(s, androidx.compose.foundation.layout.b_2.j(EmptyModifier.INSTANCE, 0.0F, 12, 1), color, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, fontFamily, p_, i4 & 0xe | 0x30 | i4 << 3 & 0x380, 0, 65528);
        }
        RestartScope end = p_.endRestartGroup();
        if (end != null) {
            end.block = new SectionTitleRestarter(s, color, i2, i3, 0);
        }
    }

    /**
     * Creates one Bundle per LifecycleEvent, holding its type and timestamp under event_type and
     * event_timestamp. The input order is kept, an empty list gives an empty list, and an element
     * of another type throws ClassCastException.
     */
    public static final ArrayList toBundles(ArrayList list) {
        ArrayList result = new ArrayList<>();
        int i = 0;
        int size = list.size();
        while (i < size) {
            Object next = list.get(i);
            i++;
            LifecycleEvent event = (LifecycleEvent) next;
            Bundle b = new Bundle();
            b.putInt("event_type", event.type);
            b.putLong("event_timestamp", event.timestamp);
            result.add(b);
        }
        return result;
    }

    /**
     * Looks up the text ranges under two rectangles and joins them, taking the start from the
     * first and the end from the second. Ranges are packed with the start in the high 32 bits and
     * the end in the low 32. First range (5,9) with second range (12,20) gives (5,20). A collapsed
     * result from either lookup returns TextRanges.ZERO.
     */
    public static final long closestDistance(TextFieldState textState, Rect pos, Rect pos2, int offset) {
        long currentPos = getPositionOf(textState, pos, offset);
        if (TextRanges.isCollapsed(currentPos)) {
            return TextRanges.ZERO;
        }
        long anchorOffset = getPositionOf(textState, pos2, offset);
        if (TextRanges.isCollapsed(anchorOffset)) {
            return TextRanges.ZERO;
        }
        int start = (int) (currentPos >> 32);
        int minStart = Math.min(start, start);
        int end = (int) (anchorOffset & 0xFFFFFFFFL);
        return Ranges.textRange(minStart, Math.max(end, end));
    }

    /**
     * True when the offset sits on a bidi direction change. Inside a line that means the run
     * direction differs from that of the previous character. At a line start or end it means the
     * paragraph direction differs from the run direction at offset. For example, the first letter
     * of a Hebrew word inside English text returns true.
     */
    public static final boolean isWordStart(TextLayoutResult textLayout, int offset) {
        int lineIndex = textLayout.getLineForOffset(offset);
        if (offset != textLayout.getLineStart(lineIndex) && offset != textLayout.getLineEnd(lineIndex, false)
                ? textLayout.getBidiRunDirection(offset) != textLayout.getBidiRunDirection(offset - 1)
                : textLayout.getParagraphDirection(offset) != textLayout.getBidiRunDirection(offset)) {
            return true;
        }
        return false;
    }

    // True when the items are spread wider horizontally than vertically.
    public static final boolean hasSmallSpread(ArrayList list) {
        // Sums the absolute centre-to-centre gaps between neighbouring nodes and compares the two
        // totals. Centres (0,0), (100,5) and (200,0) sum to (200,10), so the result is true. Equal
        // totals give false, and fewer than two items give true.
        if (list.size() >= 2) {
            List distanceList;
            if (list.size() != 0 && list.size() != 1) {
                ArrayList distances = new ArrayList<>();
                distanceList = distances;
                Object previous = list.get(0);
                int lastIndex = CollectionsKt.getLastIndex(list);
                int index = 0;
                while (index < lastIndex) {
                    index++;
                    Object current = list.get(index);
                    SemanticsNode currentNode = (SemanticsNode) current;
                    SemanticsNode previousNode = (SemanticsNode) previous;
                    long distanceBetween = Shared.packOffset(
                            Math.abs(Offset.getX(previousNode.getBounds().getCenter())
                                    - Offset.getX(currentNode.getBounds().getCenter())),
                            Math.abs(Offset.getY(previousNode.getBounds().getCenter())
                                    - Offset.getY(currentNode.getBounds().getCenter())));
                    distances.add(new Offset(distanceBetween));
                    previous = current;
                }
            } else {
                distanceList = EmptyList.INSTANCE;
            }
            long total;
            // The list has at least two items here, so distanceList holds at least one gap and the
            // empty-reduce exception is never reached.
            if (((Collection) distanceList).size() == 1) {
                total = ((Offset) Lists.first(distanceList)).packedValue;
            } else {
                if (distanceList.isEmpty()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object accumulator = Lists.first(distanceList);
                int lastIndex = CollectionsKt.getLastIndex(distanceList);
                if (1 <= lastIndex) {
                    int index = 1;
                    while (true) {
                        long next = ((Offset) distanceList.get(index)).packedValue;
                        long sum = Offset.plus(((Offset) accumulator).packedValue, next);
                        accumulator = new Offset(sum);
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                total = ((Offset) accumulator).packedValue;
            }
            float horizontalDistance = Offset.getX(total);
            if (!(Offset.getY(total) < horizontalDistance)) {
                return false;
            }
        }
        return true;
    }

    // Topologically sorts the component graph and reports a cycle if some components remain.
    public static void checkForCycles(ArrayList list) {
        // Maps each provided interface to the nodes providing it, with the key split by whether
        // the component's type is 0. A second provider under a key whose component type is 0
        // throws IllegalArgumentException. Providers of other types may share a key. One node is
        // made per component and added under every interface it provides.
        HashMap mapEntries = new HashMap<>(list.size());
        int size = list.size();
        int sorted = 0;
        int i = 0;
        while (i < size) {
            Object next = list.get(i);
            i++;
            Component component = (Component) next;
            ComponentNode value = new ComponentNode(component);
            for (Qualified interfaceName : (Set<Qualified>) component.providedInterfaces) {
                boolean single;
                Dep key = new Dep(interfaceName, !(single = component.type == 0));
                if (!mapEntries.containsKey(key)) {
                    mapEntries.put(key, new HashSet<>());
                }
                Set providers = (Set) mapEntries.get(key);
                if (!providers.isEmpty() && single) {
                    throw new IllegalArgumentException("Multiple components provide " + interfaceName + ".");
                }
                providers.add(value);
            }
        }
        Iterator it = mapEntries.values().iterator();
        while (it.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) it.next()) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies of type 0 add edges. Each one links the node to every
                    // provider under the key whose set flag is injection == 2. A dependency with
                    // no provider is skipped, not reported.
                    if (dependency.type == 0) {
                        Set providers = (Set) mapEntries.get(new Dep(dependency.anInterface, dependency.injection == 2));
                        if (providers == null) {
                            continue;
                        }
                        for (ComponentNode provider : (Set<ComponentNode>) providers) {
                            node.dependencies.add(provider);
                            provider.dependents.add(node);
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet<>();
        for (Set providers : (Collection<Set>) mapEntries.values()) {
            allNodes.addAll(providers);
        }
        HashSet currentQueue = new HashSet<>();
        // Runs a topological sort starting from nodes that nothing depends on. Each step removes
        // one node and frees its dependencies once their last dependent is gone, counting one
        // sorted node. If A and B depend on each other, neither starts free, so the count stays 0
        // and both are reported below.
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            if (node.dependents.isEmpty()) {
                currentQueue.add(node);
            }
        }
        while (!currentQueue.isEmpty()) {
            ComponentNode node = (ComponentNode) currentQueue.iterator().next();
            currentQueue.remove(node);
            sorted++;
            for (ComponentNode dependency : (HashSet<ComponentNode>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    currentQueue.add(dependency);
                }
            }
        }
        if (sorted == list.size()) {
            return;
        }
        // The nodes reported are those that still have both dependents and dependencies after the
        // sort.
        ArrayList currentNodes = new ArrayList<>();
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                currentNodes.add(node.component);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(currentNodes.toArray()));
    }

    /**
     * Finds one serializer for all non-null elements by comparing serial names. Two distinct names
     * throw IllegalStateException listing them in order of first appearance. No non-null elements
     * gives Nothing. If any element is null and the chosen serializer is not nullable, it is
     * wrapped as nullable. So [1, null, 2] gives the Int serializer made nullable, while [1, "a"]
     * throws.
     */
    public static final Codec serializerForCollection(Collection collection, SerializersModule module) {
        Iterable iterable = (Iterable) collection;
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList values = new ArrayList<>();
        for (Object v : iterable) {
            if (v != null) {
                values.add(v);
            }
        }
        ArrayList serializers = new ArrayList<>(Iterables.collectionSizeOrDefault(values, 10));
        int size = values.size();
        int k = 0;
        int i2 = 0;
        while (i2 < size) {
            Object element = values.get(i2);
            i2++;
            // Each element is resolved through serializerForValue, so nested lists and maps
            // recurse and can throw the same mixed-type error.
            serializers.add(serializerForValue(element, module));
        }
        HashSet currentSet = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        int serializerCount = serializers.size();
        int j = 0;
        while (j < serializerCount) {
            Object serializer = serializers.get(j);
            j++;
            if (currentSet.add(((Codec) serializer).getDescriptor().getSerialName())) {
                distinct.add(serializer);
            }
        }
        if (distinct.size() > 1) {
            StringBuilder stringBuilder = new StringBuilder("Serializing collections of different element types is not yet supported. Selected serializers: ");
            ArrayList names = new ArrayList<>(Iterables.collectionSizeOrDefault(distinct, 10));
            int distinctCount = distinct.size();
            while (k < distinctCount) {
                Object serializer = distinct.get(k);
                k++;
                names.add(((Codec) serializer).getDescriptor().getSerialName());
            }
            String message = stringBuilder.append(names).toString();
            throw new IllegalStateException(message.toString());
        }
        Codec selected = (Codec) Lists.singleOrNull(distinct);
        if (selected == null) {
            selected = NothingSerializer.INSTANCE;
        }
        if (!selected.getDescriptor().isNullable() && (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty())) {
            for (Object element : iterable) {
                if (element == null) {
                    return Shared.nullable(selected);
                }
            }
        }
        return selected;
    }

    /**
     * Reports that no serializer is registered for className under the descriptor's base class.
     * The method has no normal return: a throw null follows the reporting call.
     */
    public static final void throwMissingSubclassSerializer(PolymorphicBase desc, CompositeDecoder decoder,
            String className) {
        Intrinsics.checkNotNullParameter(desc, "<this>");
        SerializersModule module = decoder.getSerializersModule();
        KClass baseClass = desc.baseClass;
        module.getClass();
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        TypeIntrinsics.checkArity(1, null);
        Polymorphism.throwSubtypeNotRegistered(className, baseClass);
        throw null;
    }

    public static final void throwMissingSerializerForValue(PolymorphicBase serialDesc, JsonEncoder jsonOutput,
            Object value) {
        Intrinsics.checkNotNullParameter(serialDesc, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        SerializersModule module = jsonOutput.getSerializersModule();
        KClass baseClass = serialDesc.baseClass;
        module.getClass();
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        // The reported name is the value's simple class name, or the class's string form when it
        // has none, as for anonymous classes.
        if (((ClassReference) baseClass).isInstance(value)) {
            TypeIntrinsics.checkArity(1, null);
        }
        ClassReference valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
        String valueStr = valueClass.getSimpleName();
        Polymorphism.throwSubtypeNotRegistered(valueStr == null ? String.valueOf(valueClass) : valueStr, baseClass);
        throw null;
    }

    /**
     * Builds the battery-saver vector once and caches it in cachedBatterySaverIcon. The list read
     * from path after the calls below becomes one path with a black brush. The cache is set only
     * after build succeeds.
     */
    public static final ImageVector getBatterySaverIcon() {
        ImageVector cached = cachedBatterySaverIcon;
        if (cached != null) {
            return cached;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.BatterySaver", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;

        SolidColor brush = new SolidColor(Color.BLACK);
        androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
        path.s(16.0F, 4.0F);
        path.p(-2.0F);
        path.z(2.0F);
        path.p(-4.0F);
        path.A(2.0F);
        path.o(8.0F);
        path.h(7.45F, 4.0F, 7.0F, 4.45F, 7.0F, 5.0F);
        path.A(16.0F);
        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
        path.p(8.0F);
        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.z(5.0F);
        path.h(17.0F, 4.45F, 16.55F, 4.0F, 16.0F, 4.0F);
        path.g();
        path.s(15.0F, 14.0F);
        path.p(-2.0F);
        path.A(2.0F);
        path.p(-2.0F);
        path.A(-2.0F);
        path.o(9.0F);
        path.A(-2.0F);
        path.p(2.0F);
        path.A(-2.0F);
        path.p(2.0F);
        path.A(2.0F);
        path.p(2.0F);
        path.z(14.0F);
        path.g();

        ArrayList batteryPathNodes = (ArrayList) path.a;
        ImageVectorBuilder.addPath(builder, batteryPathNodes, brush);

        return cachedBatterySaverIcon = builder.build();
    }

    /**
     * Builds the high-brightness vector once and caches it. The subpaths are appended in one
     * sequence, so their order must be kept. The result is stored in cachedBrightnessHighIcon only
     * after build returns.
     */
    public static final ImageVector getBrightnessHighIcon() {
        ImageVector cached = cachedBrightnessHighIcon;
        if (cached != null) {
            return cached;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.BrightnessHigh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;

        SolidColor brush = new SolidColor(Color.BLACK);

        androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
        path.s(20.0F, 8.69F);
        path.q(20.0F, 4.0F);
        path.p(-4.69F);
        path.q(12.0F, 0.69F);
        path.q(8.69F, 4.0F);
        path.q(4.0F, 4.0F);
        path.A(4.69F);
        path.q(0.69F, 12.0F);
        path.q(4.0F, 15.31F);
        path.q(4.0F, 20.0F);
        path.p(4.69F);
        path.q(12.0F, 23.31F);
        path.q(15.31F, 20.0F);
        path.q(20.0F, 20.0F);
        path.A(-4.69F);
        path.q(23.31F, 12.0F);
        path.q(20.0F, 8.69F);
        path.g();
        path.s(12.0F, 18.0F);
        path.j(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
        path.v(2.69F, -6.0F, 6.0F, -6.0F);
        path.v(6.0F, 2.69F, 6.0F, 6.0F);
        path.v(-2.69F, 6.0F, -6.0F, 6.0F);
        path.g();
        path.s(12.0F, 8.0F);
        path.j(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
        path.v(1.79F, 4.0F, 4.0F, 4.0F);
        path.v(4.0F, -1.79F, 4.0F, -4.0F);
        path.v(-1.79F, -4.0F, -4.0F, -4.0F);
        path.g();

        ArrayList brightnessPathNodes = (ArrayList) path.a;
        ImageVectorBuilder.addPath(builder, brightnessPathNodes, brush);

        return cachedBrightnessHighIcon = builder.build();
    }

    /**
     * Builds the close vector once and caches it in cachedCloseIcon. Later calls return that
     * instance without touching path.
     */
    public static final ImageVector getCloseIcon() {
        ImageVector cached = cachedCloseIcon;
        if (cached != null) {
            return cached;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;

        SolidColor brush = new SolidColor(Color.BLACK);
        androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
        path.s(19.0F, 6.41F);
        path.q(17.59F, 5.0F);
        path.q(12.0F, 10.59F);
        path.q(6.41F, 5.0F);
        path.q(5.0F, 6.41F);
        path.q(10.59F, 12.0F);
        path.q(5.0F, 17.59F);
        path.q(6.41F, 19.0F);
        path.q(12.0F, 13.41F);
        path.q(17.59F, 19.0F);
        path.q(19.0F, 17.59F);
        path.q(13.41F, 12.0F);
        path.g();

        ArrayList closePathNodes = (ArrayList) path.a;
        ImageVectorBuilder.addPath(builder, closePathNodes, brush);

        return cachedCloseIcon = builder.build();
    }

    /**
     * Builds the walking vector once and caches it. Like the volume-off icon, its builder gets
     * true in the position where the other icons pass false.
     */
    public static final ImageVector getDirectionsWalkIcon() {

        ImageVector cached = cachedDirectionsWalkIcon;
        if (cached != null) {
            return cached;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.DirectionsWalk", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;

        SolidColor brush = new SolidColor(Color.BLACK);

        androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);

        path.s(13.5F, 5.5F);
        path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.v(-0.9F, -2.0F, -2.0F, -2.0F);
        path.v(-2.0F, 0.9F, -2.0F, 2.0F);
        path.v(0.9F, 2.0F, 2.0F, 2.0F);
        path.g();

        path.s(9.8F, 8.9F);
        path.q(7.0F, 23.0F);
        path.p(2.1F);
        path.r(1.8F, -8.0F);
        path.r(2.1F, 2.0F);
        path.A(6.0F);
        path.p(2.0F);
        path.A(-7.5F);
        path.r(-2.1F, -2.0F);
        path.r(0.6F, -3.0F);
        path.h(14.8F, 12.0F, 16.8F, 13.0F, 19.0F, 13.0F);
        path.A(-2.0F);
        path.j(-1.9F, 0.0F, -3.5F, -1.0F, -4.3F, -2.4F);
        path.r(-1.0F, -1.6F);
        path.j(-0.4F,  -0.6F, -1.0F, -1.0F, -1.7F, -1.0F);
        path.j(-0.3F, 0.0F, -0.5F, 0.1F, -0.8F, 0.1F);
        path.q(6.0F, 8.3F);
        path.z(13.0F);
        path.p(2.0F);
        path.z(9.6F);
        path.r(1.8F, -0.7F);

        ArrayList walkPathNodes = (ArrayList) path.a;
        ImageVectorBuilder.addPath(builder, walkPathNodes, brush);

        return cachedDirectionsWalkIcon = builder.build();
    }

    /**
     * Builds the download vector once and caches it in cachedDownloadIcon. The list read from path
     * is added with a black SolidColor brush before build.
     */
    public static final ImageVector getDownloadIcon() {

        ImageVector cached = cachedDownloadIcon;
        if (cached != null) {
            return cached;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;

        SolidColor brush = new SolidColor(Color.BLACK);
        androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
        path.s(5.0F, 20.0F);
        path.p(14.0F);
        path.A(-2.0F);
        path.o(5.0F);
        path.z(20.0F);
        path.g();
        path.s(19.0F, 9.0F);
        path.p(-4.0F);
        path.z(3.0F);
        path.o(9.0F);
        path.A(6.0F);
        path.o(5.0F);
        path.r(7.0F, 7.0F);
        path.q(19.0F, 9.0F);
        path.g();

        ArrayList downloadPathNodes = (ArrayList) path.a;
        ImageVectorBuilder.addPath(builder, downloadPathNodes, brush);

        return cachedDownloadIcon = builder.build();
    }

    /**
     * Each call asks the shared DrawableManager for the drawable. Any caching happens inside that
     * manager, not here.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return DrawableManager.get().getDrawable(context, resId);
    }

    /**
     * Builds the file-upload vector once and caches it in cachedFileUploadIcon. The cache is set
     * only after build succeeds, so a failed build is retried on the next call.
     */
    public static final ImageVector getFileUploadIcon() {
        ImageVector cached = cachedFileUploadIcon;
        if (cached != null) {
            return cached;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.FileUpload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int defaultTint = VectorDefaults.DEFAULT_FILL_TYPE;

        SolidColor brush = new SolidColor(Color.BLACK);

        androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
        path.s(9.0F, 16.0F);
        path.p(6.0F);
        path.A(-6.0F);
        path.p(4.0F);
        path.r(-7.0F, -7.0F);
        path.r(-7.0F, 7.0F);
        path.p(4.0F);
        path.g();

        path.s(5.0F, 18.0F);
        path.p(14.0F);
        path.A(2.0F);
        path.q(5.0F, 20.0F);
        path.g();

        ArrayList fileUploadPathNodes = (ArrayList) path.a;
        ImageVectorBuilder.addPath(builder, fileUploadPathNodes, brush);

        return cachedFileUploadIcon = builder.build();
    }

    /**
     * Returns the line under a point, or -1 when the point lies outside that line's vertical
     * bounds or the layout width. Each bound is widened by the margin from fallback, or by 0 when
     * fallback is null. With margin 8, line top 40, bottom 60 and width 300, y=35 hits, y=30 gives
     * -1, and x=-5 still hits.
     */
    public static final int findLineAt(MultiParagraph layoutResult, long coordinates, ViewConfiguration fallback) {
        float zeroedFallback = fallback != null ? fallback.getLineMargin() : 0.0f;
        int lineIndex = layoutResult.getLineForVerticalPosition(Offset.getY(coordinates));

        if (Offset.getY(coordinates) < layoutResult.getLineTop(lineIndex) - zeroedFallback ||
                Offset.getY(coordinates) > layoutResult.getLineBottom(lineIndex) + zeroedFallback ||
                Offset.getX(coordinates) < -zeroedFallback ||
                Offset.getX(coordinates) > layoutResult.width + zeroedFallback) {
            return -1;
        }
        return lineIndex;
    }

    /**
     * Returns the value stored under property, or null when the configuration has none.
     */
    public static final Object getOrNull(SemanticsConfiguration configuration, SemanticsPropertyKey property) {
        Object valueToSerialize = configuration.props.get(property);
        if (valueToSerialize == null) {
            return null;
        }
        return valueToSerialize;
    }

    /**
     * Lazily attaches one holder to each View under the pooling tag. The first call creates and
     * stores it, and later calls return the same holder.
     */
    public static final PoolingListenerHolder getPoolingContainerListener(View listener) {

        PoolingListenerHolder existingListener = (PoolingListenerHolder) listener.getTag(R.id.pooling_container_listener_holder_tag);
        if (existingListener != null) {
            return existingListener;
        }

        PoolingListenerHolder newListener = new PoolingListenerHolder();
        listener.setTag(R.id.pooling_container_listener_holder_tag, newListener);

        return newListener;
    }

    /**
     * Shifts rawPosition by where the field's origin lies in root coordinates. It then asks the
     * paragraph layout for the range of characters whose centres lie inside it. Before layout or
     * coordinates are available it returns TextRanges.ZERO.
     */
    public static final long getPositionOf(TextFieldState textFieldState, Rect rawPosition, int preference) {
        LayoutResultProxy textLayoutResult = textFieldState.getLayoutResult();
        MultiParagraph layout = textLayoutResult != null ? textLayoutResult.value.multiParagraph : null;
        LayoutCoordinates coordinates = textFieldState.getCoordinates();
        return (layout == null || coordinates == null) ? TextRanges.ZERO
                : layout.getRangeForRect(rawPosition.translate(coordinates.localToRoot(0L)), preference,
                        InclusionStrategies.CONTAINS_CENTER);
    }

    /**
     * Each call builds a new client for context with a new options object; nothing is cached.
     */
    public static zbaq createAuthClient(Context context) {
        com.google.android.gms.common.internal.g0_2.h(context);
        com.google.android.gms.auth.api.identity.u_2 options = new com.google.android.gms.auth.api.identity.u_2();
        return new zbaq(context, options);
    }

    /**
     * Like every *Element method here, only the null check uses the descriptor and index. The
     * value comes from the plain decode, so the element position plays no part in the result.
     */
    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeBoolean();
    }

    /**
     * This base does not support floats: throwUntypedValueError always throws SerializationError,
     * and throw null only marks the path as never returning.
     */
    @Override
    public float decodeFloat() {
        throwUntypedValueError();
        throw null;
    }

    /**
     * Hands this decoder to the deserializer, which calls back into the decode methods of this
     * class.
     */
    @Override
    public Object decodeSerializableValue(Codec deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Object decodeSerializableValue = deserializer.deserialize(this);
        return decodeSerializableValue;
    }

    @Override
    public short decodeShortElement(GeneratedDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeShort();
    }

    @Override
    public double decodeDouble() {
        throwUntypedValueError();
        throw null;
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, Codec deserializer,
            Object previousValue) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // A deserializer whose descriptor is already nullable handles null itself and is always
        // called. Otherwise decodeNotNullMark decides. Because this base returns true, null comes
        // out only when a subclass overrides it to report a missing value.
        boolean isNull = !deserializer.getDescriptor().isNullable() && !decodeNotNullMark();
        return isNull ? null : decodeSerializableValue(deserializer);
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, Codec deserializer,
            Object previousValue) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Object decodedElement = decodeSerializableValue(deserializer);
        return decodedElement;
    }

    @Override
    public boolean decodeBoolean() {
        throwUntypedValueError();
        throw null;
    }

    @Override
    public float decodeFloatElement(GeneratedDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeFloat();
    }

    /**
     * Reports every value as present. decodeNullableSerializableElement depends on this.
     */
    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    @Override
    public char decodeChar() {
        throwUntypedValueError();
        throw null;
    }

    @Override
    public char decodeCharElement(GeneratedDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeChar();
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeDouble();
    }

    @Override
    public int decodeEnum(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "enumDescriptor");
        throwUntypedValueError();
        throw null;
    }

    /**
     * The message names the concrete subclass, so the error points at the decoder lacking the
     * override.
     */
    public void throwUntypedValueError() {
        throw new SerializationError(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values");
    }

    /**
     * Closing a structure does nothing here, matching beginStructure, which opens nothing new.
     */
    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeString();
    }

    @Override
    public Decoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeInt();
    }

    @Override
    public byte decodeByteElement(GeneratedDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeByte();
    }

    /**
     * Looks up the descriptor of the element at index and begins it. Since beginStructure returns
     * this, nesting never creates a new decoder.
     */
    @Override
    public Decoder beginNestedStructure(GeneratedDescriptor previousDescriptor, int index) {
        Intrinsics.checkNotNullParameter(previousDescriptor, "descriptor");
        return beginStructure(previousDescriptor.getElementDescriptor(index));
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeLong();
    }

    @Override
    public CompositeDecoder beginStructureDescriptor(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public String decodeString() {
        throwUntypedValueError();
        throw null;
    }

    /**
     * These four are the only decodes a subclass must implement. Their *Element forms above
     * delegate here.
     */
    @Override
    public abstract long decodeLong();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();
}
