/*
 * Draws a search card in Compose and, in its other mode, wraps that same card in the app theme.
 * With kind 0 it emits a column with a header row (accent icon box, title, close button), then a
 * search field bound to queryState. Below the field it shows one status area chosen from
 * loadingState, errorState, queryState and resultsState. Any other kind builds a kind-0 instance
 * with the same callbacks and states and renders it inside AppTheme. The four MutableState objects
 * are shared with the search field, the remembered callbacks and the result list, so all of them
 * see the same values.
 */
package app.search;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyvedex.app.R;

import java.util.Collection;
import java.util.List;

import app.actions.ActionDispatcher;
import app.actions.EventCallback;
import app.navigation.SettingsValueSetter;
import checks.Intrinsics;
import core.Unit;
import app.ui.compose.TracksUiKt;
import font.FontWeight;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import geometry.Shape;
import graphics.Colors;
import graphics.Shapes;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layouts.Arrangements;
import layouts.Boxes;
import layouts.ColumnMeasurePolicy;
import layouts.Columns;
import layouts.HorizontalArrangement;
import layouts.RowMeasurePolicy;
import layouts.Rows;
import layouts.SpacedArrangement;
import lazy.LazyLists;
import logs.ComposeLogs;
import material.ButtonLayout;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconKt;
import material.LocalTypography;
import material.ProgressIndicator;
import material.TextKt;
import material.Typography;
import measure.MeasurePolicy;
import app.lambda.ComposeNodeCompanion;
import app.lambda.ComposeNodeFactories;
import node.ComposeNodeFactories2;
import app.lambda.NodeInitializer;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.MutableState;
import app.runtime.SlotTable;
import app.build.screen.BuildProfileScreens;
import app.route.ui.TaggedDecoder;
import shapes.RoundedShapes;
import strings.StringChecks;
import text.TextStyle;
import theme.AppColors;
import theme.AppTheme;
import ui.Alignments;
import ui.HorizontalAlignment;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;
import ui.VerticalAlignment;
import widgets.Borders;
import widgets.Icons;
import app.map3.ResultUtils;

/**
 * Implements Function2 so it can be driven with a composer and a changed-flags integer; each
 * branch returns Unit.
 */
public final class SearchScreenContent implements Function2 {
    /**
     * Zero draws the card itself; every other value takes the theme-wrapping branch.
     */
    public final int kind;
    /**
     * Passed to ActionDispatcher and EventCallback and used as the change key for both, so a new
     * onResult instance rebuilds those remembered callbacks.
     */
    public final Function3 onResult;
    /**
     * Run by the close button in the header.
     */
    public final Function0 onClose;
    public final String title;
    /**
     * Holds the query text as a String, read both for the search field and for the no-results
     * check.
     */
    public final MutableState queryState;
    /**
     * Holds a List of results; whether it is empty decides between the no-results message and the
     * lazy list.
     */
    public final MutableState resultsState;
    /**
     * Holds a Boolean; when true, the progress indicator is shown ahead of every other status.
     */
    public final MutableState loadingState;
    public final MutableState errorState;

    /**
     * Arguments map in order to onResult, onClose, title and the query, results, loading and error
     * states, with kind last, which differs from the field order.
     */
    public SearchScreenContent(Function3 _query, Function0 _resultList, String _userMessage, MutableState _queryField, MutableState _resultField, MutableState _progressField, MutableState _errorField, int kind) {
        this.kind = kind;
        this.onResult = _query;
        this.onClose = _resultList;
        this.title = _userMessage;
        this.queryState = _queryField;
        this.resultsState = _resultField;
        this.loadingState = _progressField;
        this.errorState = _errorField;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip when the inputs did not change and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifier = ModifierCompanion.instance;
                    Modifier2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    // The value 18 is used twice: once in the call on the full-width modifier and
                    // again in the call applied after the border.
                    float outerPadding = 18;
                    Modifier2 padded = androidx.compose.foundation.layout.b_2.j(fillWidth, outerPadding, 0.0F, 2);
                    // The same 24 radius shapes both the clip and the border, so their corners
                    // line up.
                    float cardRadius = 24;
                    Modifier2 clipped = TracksUiKt.clip(padded, RoundedShapes.rounded(cardRadius));
                    long cardColor = AppColors.cardBackground;
                    Shape rectangle = Shapes.rectangle;
                    // The card is first filled with cardBackground over the rectangle shape, and
                    // cardOverlay is then applied on top through a second call.
                    Modifier2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.a_2.b(clipped, cardColor, rectangle),
                            AppColors.cardOverlay, null, 6);
                    float borderWidth = 1;
                    Modifier2 cardModifier = androidx.compose.foundation.layout.b_2.h(Borders.border(background, borderWidth, AppColors.cardBorder, RoundedShapes.rounded(cardRadius)),
                            outerPadding);
                    float gap = 12;
                    // Children of the column are spaced 12 apart and aligned to the start edge.
                    ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(gap), Alignments.start, composer, 6);
                    // The key hash and locals are captured before startReusableNode; each nested
                    // node below uses the same order.
                    int columnKey = composer.compoundKeyHash;
                    SlotTable columnLocals = composer.currentLocals();
                    Modifier2 columnModifier = ModifierKt.materialize(cardModifier, composer);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer createNode = ComposeNodeFactories.create;
                    // Each node follows the same sequence. It starts a reusable node, creates it
                    // when inserting or reuses the existing one otherwise, then sets measure
                    // policy, locals, key hash and modifier. A matching composer.end(true) later
                    // closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(createNode);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeFactories2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                    ComposeRuntime.set(setMeasurePolicy, columnPolicy, composer);
                    ComposeNodeFactories2 setLocals = ComposeNodeFactories.setLocals;
                    ComposeRuntime.set(setLocals, columnLocals, composer);
                    ComposeNodeFactories2 setKeyHash = ComposeNodeFactories.setKeyHash;
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged node skips that update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                        ComposeLogs.applyKeyHash(columnKey, composer, columnKey, setKeyHash);
                    }
                    ComposeNodeFactories2 setModifier = ComposeNodeFactories.setModifier;
                    ComposeRuntime.set(setModifier, columnModifier, composer);
                    Modifier2 headerWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    HorizontalArrangement spaceBetween = Arrangements.spaceBetween;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    // spaceBetween places the title group at the start of the header and the close
                    // button at the end.
                    RowMeasurePolicy headerPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54);
                    int headerKey = composer.compoundKeyHash;
                    SlotTable headerLocals = composer.currentLocals();
                    Modifier2 headerModifier = ModifierKt.materialize(headerWidth, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(createNode);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(setMeasurePolicy, headerPolicy, composer);
                    ComposeRuntime.set(setLocals, headerLocals, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                        ComposeLogs.applyKeyHash(headerKey, composer, headerKey, setKeyHash);
                    }
                    ComposeRuntime.set(setModifier, headerModifier, composer);
                    SpacedArrangement titleSpacing = Arrangements.spacedBy(10);
                    // The weight is the constant 1.0, so this guard passes and the clamp below
                    // keeps 1.0; a weight of 0 or less would throw here.
                    if (!(1.0F > 0.0)) {
                        String message = ComposeLogs.concat("invalid weight ", 1.0F, "; must be greater than zero");
                        throw new IllegalArgumentException(message.toString());
                    }
                    // The weighted element lets the title row take the width left beside the close
                    // button, and the true flag asks it to fill that space.
                    LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE
                            : 1.0F, true);
                    RowMeasurePolicy titlePolicy = Rows.measurePolicy(titleSpacing, centerVertically, composer, 54);
                    int titleKey = composer.compoundKeyHash;
                    SlotTable titleLocals = composer.currentLocals();
                    Modifier2 titleModifier = ModifierKt.materialize(element, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(createNode);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(setMeasurePolicy, titlePolicy, composer);
                    ComposeRuntime.set(setLocals, titleLocals, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), titleKey)) {
                        ComposeLogs.applyKeyHash(titleKey, composer, titleKey, setKeyHash);
                    }
                    ComposeRuntime.set(setModifier, titleModifier, composer);
                    // The icon box reuses gap (12) as its corner radius, and the same radius
                    // shapes its stroke border below.
                    Modifier2 iconBox = TracksUiKt.clip(androidx.compose.foundation.layout.c_2.n(modifier, 38), RoundedShapes.rounded(gap));
                    long accent = AppColors.accent;
                    // The accent colour appears at 14 percent alpha as the fill and 35 percent
                    // alpha as the border.
                    Modifier2 iconBoxModifier = Borders.strokeBorder(androidx.compose.foundation.a_2.b(iconBox, Colors.withAlpha(0.14F, accent), rectangle), borderWidth,
                            Colors.withAlpha(0.35F, accent), RoundedShapes.rounded(gap));
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
                    int boxKey = composer.compoundKeyHash;
                    SlotTable boxLocals = composer.currentLocals();
                    Modifier2 boxModifier = ModifierKt.materialize(iconBoxModifier, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(createNode);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(setMeasurePolicy, boxPolicy, composer);
                    ComposeRuntime.set(setLocals, boxLocals, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                        ComposeLogs.applyKeyHash(boxKey, composer, boxKey, setKeyHash);
                    }
                    ComposeRuntime.set(setModifier, boxModifier, composer);
                    // The search icon has no content description and is tinted with the accent
                    // colour.
                    IconKt.Icon(Icons.search(), null, androidx.compose.foundation.layout.c_2.n(modifier, 20), accent, composer, 432, 0);
                    // Closes the icon box, the innermost of the four nodes opened so far.
                    composer.end(true);
                    TextStyle titleStyle = ((Typography) composer.consume(LocalTypography.current)).title;
                    FontWeight semiBold = FontWeight.semiBold;
                    long white = Colors.white;
                    // The title is drawn in white and semi-bold, using the theme's title text
                    // style.
                    TextKt.Text(title, null, white, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0, 65498);
                    // Closes the title row, so the close button becomes the next child of the
                    // header row.
                    composer.end(true);
                    Modifier2 closeModifier = androidx.compose.foundation.layout.c_2.n(modifier, 36);
                    ComposableLambda closeContent = SearchComposables.lambda11;
                    // Tapping the button runs onClose; its content is SearchComposables.lambda11.
                    ButtonLayout.IconButton(this.onClose, closeModifier, false, null, closeContent, composer, 196656, 28);
                    // Closes the header row, so the search field and status area that follow are
                    // children of the column.
                    composer.end(true);
                    MutableState queryState = this.queryState;
                    String value = (String) queryState.getValue();
                    // The query setter is built only when the slot holds the empty marker. Later
                    // compositions reuse that first instance, which stays bound to the first
                    // queryState seen.
                    composer.startReplaceGroup(-55224129);
                    Object queryAction = composer.rememberedValue();
                    ComposerEmpty empty = ComposerCompanion.empty;
                    if (queryAction == empty) {
                        queryAction = new SettingsValueSetter(queryState, 7);
                        composer.updateRememberedValue(queryAction);
                    }
                    Function1 onQueryChange = (Function1) queryAction;
                    composer.end(false);
                    composer.startReplaceGroup(-55222119);
                    Function3 onResult = this.onResult;
                    // The dispatcher is rebuilt when onResult changes or when nothing is
                    // remembered yet. resultsState is not a key, so the dispatcher keeps the state
                    // it was built with.
                    boolean resultChanged = composer.changed(onResult);
                    Object searchAction = composer.rememberedValue();
                    MutableState resultsState = this.resultsState;
                    if (resultChanged || searchAction == empty) {
                        searchAction = new ActionDispatcher(onResult, resultsState, 6);
                        composer.updateRememberedValue(searchAction);
                    }
                    Function0 onSearch = (Function0) searchAction;
                    composer.end(false);
                    // The field shows the current query, writes edits through the remembered
                    // setter and runs the dispatcher on search.
                    ResultUtils.searchField(value, onQueryChange, onSearch, null, composer, 24624, 8);
                    // Status branches are checked in order, so loading hides an error, and an
                    // error hides the result checks. For example, loading true and error true
                    // shows only the indicator.
                    if ((Boolean) loadingState.getValue()) {
                        composer.startReplaceGroup(-1711438078);
                        HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                        // The indicator is drawn in the accent colour and centred horizontally.
                        ProgressIndicator.circular(0.0F, 0, 0, 28, accent, 0L,
                                androidx.compose.foundation.layout.b_2.j(new HorizontalAlignElement(centerHorizontally), 0.0F, gap, 1),
                                composer);
                        composer.end(false);
                    } else if ((Boolean) errorState.getValue()) {
                        composer.startReplaceGroup(-1711040193);
                        // The unavailable message takes its colour from the error entry of the
                        // theme's colour scheme.
                        TaggedDecoder.SectionTitle(BuildProfileScreens.stringResource(R.string.search_unavailable, composer), ((ColorScheme) composer.consume(ColorSchemeLocal.current)).error, composer, 0, 0);
                        composer.end(false);
                    } else if (!StringChecks.isBlank((String) queryState.getValue()) && ((List) resultsState.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-1710739524);
                        // Unlike the error case, no theme colour is looked up here; 0L is passed
                        // instead.
                        TaggedDecoder.SectionTitle(BuildProfileScreens.stringResource(R.string.search_no_results, composer), 0L, composer, 0, 2);
                        composer.end(false);
                    } else if (!((Collection) (List) resultsState.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-1710467716);
                        Modifier2 listModifier = androidx.compose.foundation.layout.c_2.h(modifier, 0.0F, 320, 1);
                        SpacedArrangement listSpacing = Arrangements.spacedBy(6);
                        // The list content callback is remembered like the dispatcher: it is
                        // rebuilt when onResult changes or on first composition, and it is bound
                        // to resultsState.
                        composer.startReplaceGroup(-55169766);
                        boolean listChanged = composer.changed(onResult);
                        Object listAction = composer.rememberedValue();
                        if (listChanged || listAction == empty) {
                            listAction = new EventCallback(3, resultsState, onResult);
                            composer.updateRememberedValue(listAction);
                        }
                        Function1 listContent = (Function1) listAction;
                        composer.end(false);
                        // Results are laid out in a LazyColumn spaced 6 apart, with items supplied
                        // by the remembered content callback.
                        LazyLists.LazyColumn(listModifier, null, null, listSpacing, null, null, false, listContent, composer, 24582, 238);
                        composer.end(false);
                    } else {
                        // An empty replace group gives the idle state its own key, so moving into
                        // or out of it replaces the previous branch's content.
                        composer.startReplaceGroup(-1706923951);
                        composer.end(false);
                    }
                    // Closes the outer column opened at the start of the card.
                    composer.end(true);
                }
                return Unit.instance;
            }
            // Any kind other than 0 ends up here.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every field is forwarded to a new kind-0 instance. rememberLambda wraps it
                    // under a fixed key before AppTheme renders it with true as its first
                    // argument.
                    MutableState errorState = this.errorState;
                    // Wraps the content (kind 0) in the app theme.
                    AppTheme.render(true, ComposableLambdas.rememberLambda(2050100910, new SearchScreenContent(this.onResult, this.onClose, title, queryState, resultsState, loadingState, errorState, 0), composer), composer, 54);
                }
                return Unit.instance;
            }
        }
    }
}
