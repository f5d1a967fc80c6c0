/*
 * Provides five small pieces of composable content for the tracks search bar and related actions,
 * with one shared instance per variant: a hint text, a plain search icon, a build icon, an import
 * icon and an open-search icon. Each invoke takes a Composer and a flags number, keeps the
 * previous output when skipping is allowed, and otherwise emits a single Text or Icon.
 * TrackScreenComposables wraps every instance in a ComposableLambda.
 */
package app.tracks;

import app.build.screen.BuildProfileScreens;
import app.input.lambda.ModifierCompanion;
import app.map3.BearingMath;
import app.route.ui.TaggedDecoder;
import app.runtime.Composer;
import app.shell.ActivityMapper;

import com.cyvedex.app.R;

import functions.Function2;

import lang.Unit;

import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconKt;
import material.TextKt;

import vector.ImageVector;

public final class SearchBarContent implements Function2 {

    /**
     * The constants hold no state of their own, so the five instances are shared wherever this
     * content is needed.
     */
    public static final SearchBarContent searchHint = new SearchBarContent(0);
    public static final SearchBarContent searchIcon = new SearchBarContent(1);
    public static final SearchBarContent buildCta = new SearchBarContent(2);
    public static final SearchBarContent importGpx = new SearchBarContent(3);
    public static final SearchBarContent openSearch = new SearchBarContent(4);

    public SearchBarContent(int i) {
        this.variant = i;
    }

    /**
     * Values 0 to 3 pick the named cases; any other value renders the open-search icon.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // With flags of 2 or 6 the low two bits equal 2, so a skipping composer keeps the
                // last output; flags of 0, 1 or 3 always emit the hint again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The hint text comes from the tracks_search_hint resource, and every other
                    // Text argument is a zero, false or null value.
                    TextKt.Text(
                            BuildProfileScreens.getStringRes(R.string.tracks_search_hint, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The plain search icon has no content description and no modifier, so
                    // accessibility services do not announce it.
                    IconKt.Icon(
                            BearingMath.getSearchIcon(),
                            null,
                            null,
                            0L,
                            composer,
                            48,
                            12
                    );
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon and its description are fetched before the call; the description
                    // reuses the build call-to-action title, so the icon is announced with that
                    // text.
                    ImageVector buildIcon = ActivityMapper.getBuildIcon();
                    String stringRes = BuildProfileScreens.getStringRes(R.string.tracks_build_cta_title, composer);
                    // The tint is the current colour scheme's onPrimary, the Material colour for
                    // content drawn on the primary colour.
                    long onPrimary = ((ColorScheme) composer.consume(ColorSchemeLocal.INSTANCE)).onPrimary;

                    IconKt.Icon(
                            buildIcon,
                            stringRes,
                            androidx.compose.foundation.layout.b_2.h(ModifierCompanion.INSTANCE, 10),
                            onPrimary,
                            composer,
                            384,
                            0
                    );
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The import icon carries its own accessibility label from a11y_import_gpx and
                    // leaves the tint argument as 0L.
                    IconKt.Icon(
                            TaggedDecoder.getFileUploadIcon(),
                            BuildProfileScreens.getStringRes(R.string.a11y_import_gpx, composer),
                            androidx.compose.foundation.layout.b_2.h(ModifierCompanion.INSTANCE, 10),
                            0L,
                            composer,
                            384,
                            8
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Open-search uses the same search icon as variant 1 but adds a description
                    // and the same modifier call as the build and import icons.
                    IconKt.Icon(
                            BearingMath.getSearchIcon(),
                            BuildProfileScreens.getStringRes(R.string.tracks_open_search, composer),
                            androidx.compose.foundation.layout.b_2.h(ModifierCompanion.INSTANCE, 10),
                            0L,
                            composer,
                            384,
                            8
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
