/*
 * Supplies fifteen small composable slots, picked by type, that all work on one MutableState. Most
 * of them build a click action over that state, remember it once under a fixed replace-group key,
 * and pass it to a text button whose label is a prebuilt composable and whose color, where set,
 * comes from the current ColorScheme. Type 6 instead draws an up or down arrow icon from the
 * state, and type 9 draws a title read from a route result held in the state. Callers pair the
 * type with the state, so the state's value type must fit the branch chosen.
 */
package app.navigation;

import activity.format.ActivityTitles;

import androidx.compose.foundation.layout.c_2;

import app.build.screen.BuildProfileScreens;
import app.dto.TrackDto;
import app.garage.GarageStateSetter;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.map3.ResultUtils;
import app.map3.RouteUtils;
import app.offline.regions.BooleanToggleAction;
import app.route.ComposableLambdas;
import app.route.RouteResult;
import app.route.RouteSuccess;
import app.route.TrackScreenKt;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.MutableState;
import app.runtime.SnapshotPolicy;
import app.search.SearchComposables;
import app.search.StateResetAction;
import base.Unit;
import com.cyvedex.app.R;
import functions.Function0;
import functions.Function2;
import graphics.ColorValue;
import java.util.ArrayList;
import layout.ButtonDefaultsCompanion;
import material.ButtonDefaults;
import material.ButtonKt;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconKt;
import material.TextKt;

public final class SheetContentLambda implements Function2 {

    /**
     * Selects the branch; 0 to 13 each have their own case and any other value falls to the last
     * one.
     */
    public final int type;
    /**
     * The single state every branch reads or hands to its action; type 9 expects a RouteResult in
     * it and type 6 a Boolean.
     */
    public final MutableState state;

    public SheetContentLambda(MutableState mutableState, int i) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 carries the changed flags; each branch recomposes unless their low two bits are 2
        // and the composer can skip, so 6 & 3 = 2 may skip while 0 never does.
        int iIntValue = ((Number) obj2).intValue();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The value the composer returns for a slot not yet filled; comparing against it detects
        // the first composition.
        SnapshotPolicy empty = ComposerEmpty.empty;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    // The replace group gives the remembered action its own slot under a fixed
                    // key, so the same slot is found again on recomposition.
                    composer.startReplaceGroup(1851206793);
                    Object objM = composer.rememberedValue();
                    // Only the first pass builds the action and stores it; later passes reuse that
                    // instance, so the button receives the same callback object every time instead
                    // of a new one.
                    if (objM == empty) {
                        objM = new StateActionLambda(mutableState, 16);
                        composer.updateRememberedValue(objM);
                    }
                    Function0 function0 = (Function0) objM;
                    // Closes the replace group before the button is emitted, so the button is not
                    // part of the remembered slot.
                    composer.end(false);
                    // Cases 0, 1, 2 and 11 pass this same c_2.q modifier with 48, 48 and 12; the
                    // other button cases pass null.
                    Modifier2 modifier2Q = c_2.q(companion, 48, 48, 12);
                    ButtonDefaultsCompanion contentPadding = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.local);
                    // The text color is onSurfaceVariant here and in case 7; the other colored
                    // buttons use tertiary.
                    ButtonKt.textButton(function0, modifier2Q, false, null, ButtonDefaults.textButtonColors(0L, colorScheme.onSurfaceVariant, composer, 13), null, ComposableSingletons.lambda3, composer, 805306422, 492);
                    // Returning here bypasses the shared return at the end, which is reached only
                    // after a skip.
                    return unit;
                }
                composer.skipToGroupEnd();
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(1851270245);
                    Object objM2 = composer2.rememberedValue();
                    if (objM2 == empty) {
                        // Same as case 0 except for the group key, the StateActionLambda argument,
                        // the tertiary color and the label.
                        objM2 = new StateActionLambda(mutableState, 17);
                        composer2.updateRememberedValue(objM2);
                    }
                    Function0 function02 = (Function0) objM2;
                    composer2.end(false);
                    Modifier2 modifier2Q2 = c_2.q(companion, 48, 48, 12);
                    ButtonDefaultsCompanion contentPadding2 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme2 = (ColorScheme) composer2.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function02, modifier2Q2, false, null, ButtonDefaults.textButtonColors(0L, colorScheme2.tertiary, composer2, 13), null, ComposableSingletons.lambda7, composer2, 805306422, 492);
                    return unit;
                }
                composer2.skipToGroupEnd();
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer3.getSkipping()) {
                    composer3.startReplaceGroup(1851322213);
                    Object objM3 = composer3.rememberedValue();
                    if (objM3 == empty) {
                        // Same pattern again, with its own key, action argument and label.
                        objM3 = new StateActionLambda(mutableState, 18);
                        composer3.updateRememberedValue(objM3);
                    }
                    Function0 function03 = (Function0) objM3;
                    composer3.end(false);
                    Modifier2 modifier2Q3 = c_2.q(companion, 48, 48, 12);
                    ButtonDefaultsCompanion contentPadding3 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme3 = (ColorScheme) composer3.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function03, modifier2Q3, false, null, ButtonDefaults.textButtonColors(0L, colorScheme3.tertiary, composer3, 13), null, ComposableSingletons.lambda11, composer3, 805306422, 492);
                    return unit;
                }
                composer3.skipToGroupEnd();
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer4.getSkipping()) {
                    composer4.startReplaceGroup(841929233);
                    Object objM4 = composer4.rememberedValue();
                    if (objM4 == empty) {
                        // Cases 3 and 4 build a StateResetAction and pass null for both the
                        // modifier and the colors.
                        objM4 = new StateResetAction(mutableState, 1);
                        composer4.updateRememberedValue(objM4);
                    }
                    Function0 function04 = (Function0) objM4;
                    composer4.end(false);
                    ButtonKt.textButton(function04, null, false, null, null, null, SearchComposables.lambda3, composer4, 805306374, 510);
                    return unit;
                }
                composer4.skipToGroupEnd();
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer5.getSkipping()) {
                    composer5.startReplaceGroup(842000083);
                    Object objM5 = composer5.rememberedValue();
                    if (objM5 == empty) {
                        objM5 = new StateResetAction(mutableState, 2);
                        composer5.updateRememberedValue(objM5);
                    }
                    Function0 function05 = (Function0) objM5;
                    composer5.end(false);
                    ButtonKt.textButton(function05, null, false, null, null, null, SearchComposables.lambda8, composer5, 805306374, 510);
                    return unit;
                }
                composer5.skipToGroupEnd();
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer6.getSkipping()) {
                    composer6.startReplaceGroup(756784628);
                    Object objM6 = composer6.rememberedValue();
                    if (objM6 == empty) {
                        // Cases 5, 7 and 8 build a GarageStateSetter over the state; their labels
                        // come from app.route.ComposableLambdas.
                        objM6 = new GarageStateSetter(mutableState, 18);
                        composer6.updateRememberedValue(objM6);
                    }
                    Function0 function06 = (Function0) objM6;
                    composer6.end(false);
                    ButtonDefaultsCompanion contentPadding4 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme4 = (ColorScheme) composer6.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function06, null, false, null, ButtonDefaults.textButtonColors(0L, colorScheme4.tertiary, composer6, 13), null, ComposableLambdas.dialogContent15, composer6, 805306374, 494);
                    return unit;
                }
                composer6.skipToGroupEnd();
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer7.getSkipping()) {
                    // The arrow points up when TrackScreenKt.isToggled reports the state toggled
                    // and down otherwise, while the content description reads the state directly:
                    // the expand text for true, the collapse text for false. The tint is white at
                    // 0.8 alpha, and no action is remembered in this branch.
                    IconKt.icon(TrackScreenKt.isToggled(mutableState) ? ResultUtils.keyboardArrowUpIcon() : RouteUtils.keyboardArrowDownIcon(), BuildProfileScreens.getStringRes(((Boolean) mutableState.getValue()).booleanValue() ? R.string.build_sheet_expand : R.string.build_sheet_collapse, composer7), null, ColorValue.withAlpha(0.8f, ColorValue.white), composer7, 3072, 4);
                    return unit;
                }
                composer7.skipToGroupEnd();
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer8.getSkipping()) {
                    composer8.startReplaceGroup(37880477);
                    Object objM7 = composer8.rememberedValue();
                    if (objM7 == empty) {
                        objM7 = new GarageStateSetter(mutableState, 24);
                        composer8.updateRememberedValue(objM7);
                    }
                    Function0 function07 = (Function0) objM7;
                    composer8.end(false);
                    ButtonDefaultsCompanion contentPadding5 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme5 = (ColorScheme) composer8.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function07, null, false, null, ButtonDefaults.textButtonColors(0L, colorScheme5.onSurfaceVariant, composer8, 13), null, ComposableLambdas.dialogContent10, composer8, 805306374, 494);
                    return unit;
                }
                composer8.skipToGroupEnd();
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer9.getSkipping()) {
                    composer9.startReplaceGroup(37947948);
                    Object objM8 = composer9.rememberedValue();
                    if (objM8 == empty) {
                        objM8 = new GarageStateSetter(mutableState, 25);
                        composer9.updateRememberedValue(objM8);
                    }
                    Function0 function08 = (Function0) objM8;
                    composer9.end(false);
                    ButtonDefaultsCompanion contentPadding6 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme6 = (ColorScheme) composer9.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function08, null, false, null, ButtonDefaults.textButtonColors(0L, colorScheme6.tertiary, composer9, 13), null, ComposableLambdas.dialogContent13, composer9, 805306374, 494);
                    return unit;
                }
                composer9.skipToGroupEnd();
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer10.getSkipping()) {
                    ArrayList mapStyleEntries = TrackScreenKt.mapStyleEntries;
                    // The state may hold any RouteResult; only a RouteSuccess can supply a title.
                    RouteResult routeResult = (RouteResult) mutableState.getValue();
                    boolean isSuccess = routeResult instanceof RouteSuccess;
                    String title = null;
                    RouteSuccess routeSuccess;
                    if (isSuccess) {
                        routeSuccess = (RouteSuccess) routeResult;
                    } else {
                        routeSuccess = null;
                    }
                    // Each link, from success to track to city, may be missing, and any null
                    // leaves title null. Example: a RouteSuccess whose track has city null ends
                    // with the route_title string.
                    if (routeSuccess != null) {
                        TrackDto track = routeSuccess.track;
                        if (track != null) {
                            String city = track.city;
                            if (city != null) {
                                title = ActivityTitles.formatTitle(city);
                            }
                        }
                    }
                    // getStringRes takes the composer and runs only when title is null, so it sits
                    // in its own replace group to keep the slot layout the same whether or not it
                    // runs.
                    composer10.startReplaceGroup(-467275711);
                    String text = title == null ? BuildProfileScreens.getStringRes(R.string.route_title, composer10) : title;
                    composer10.end(false);
                    // The shown text is either the formatted city or the fallback string, so it is
                    // never null.
                    TextKt.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 131070);
                    return unit;
                }
                composer10.skipToGroupEnd();
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer11.getSkipping()) {
                    composer11.startReplaceGroup(1918520280);
                    Object objM9 = composer11.rememberedValue();
                    if (objM9 == empty) {
                        // Cases 10 to 13 and the default build a BooleanToggleAction over the
                        // state, each with a different argument and label.
                        objM9 = new BooleanToggleAction(mutableState, 1);
                        composer11.updateRememberedValue(objM9);
                    }
                    Function0 function09 = (Function0) objM9;
                    composer11.end(false);
                    ButtonDefaultsCompanion contentPadding7 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme7 = (ColorScheme) composer11.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function09, null, false, null, ButtonDefaults.textButtonColors(0L, colorScheme7.tertiary, composer11, 13), null, app.offline.regions.ComposableSingletons.lambda21, composer11, 805306374, 494);
                    return unit;
                }
                composer11.skipToGroupEnd();
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer12.getSkipping()) {
                    composer12.startReplaceGroup(-916626630);
                    Object objM10 = composer12.rememberedValue();
                    if (objM10 == empty) {
                        objM10 = new BooleanToggleAction(mutableState, 3);
                        composer12.updateRememberedValue(objM10);
                    }
                    Function0 function010 = (Function0) objM10;
                    composer12.end(false);
                    Modifier2 modifier2Q4 = c_2.q(companion, 48, 48, 12);
                    ButtonDefaultsCompanion contentPadding8 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme8 = (ColorScheme) composer12.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function010, modifier2Q4, false, null, ButtonDefaults.textButtonColors(0L, colorScheme8.tertiary, composer12, 13), null, app.offline.regions.ComposableSingletons.lambda12, composer12, 805306422, 492);
                    return unit;
                }
                composer12.skipToGroupEnd();
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer13.getSkipping()) {
                    composer13.startReplaceGroup(-916673708);
                    Object objM11 = composer13.rememberedValue();
                    if (objM11 == empty) {
                        objM11 = new BooleanToggleAction(mutableState, 6);
                        composer13.updateRememberedValue(objM11);
                    }
                    Function0 function011 = (Function0) objM11;
                    composer13.end(false);
                    ButtonDefaultsCompanion contentPadding9 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme9 = (ColorScheme) composer13.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function011, null, false, null, ButtonDefaults.textButtonColors(0L, colorScheme9.tertiary, composer13, 13), null, app.offline.regions.ComposableSingletons.lambda8, composer13, 805306374, 494);
                    return unit;
                }
                composer13.skipToGroupEnd();
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer14.getSkipping()) {
                    composer14.startReplaceGroup(453677286);
                    Object objM12 = composer14.rememberedValue();
                    if (objM12 == empty) {
                        objM12 = new BooleanToggleAction(mutableState, 11);
                        composer14.updateRememberedValue(objM12);
                    }
                    Function0 function012 = (Function0) objM12;
                    composer14.end(false);
                    ButtonDefaultsCompanion contentPadding10 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme10 = (ColorScheme) composer14.consume(ColorSchemeLocal.local);
                    // Labels for case 13 and the default come from app.forecast.viewmodel's cancel
                    // and dismiss texts; the earlier toggle cases take theirs from
                    // app.offline.regions.
                    ButtonKt.textButton(function012, null, false, null, ButtonDefaults.textButtonColors(0L, colorScheme10.tertiary, composer14, 13), null, app.forecast.viewmodel.ComposableSingletons.cancelButtonText, composer14, 805306374, 494);
                    return unit;
                }
                composer14.skipToGroupEnd();
                break;
            default:
                Composer composer15 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer15.getSkipping()) {
                    composer15.startReplaceGroup(453732262);
                    Object objM13 = composer15.rememberedValue();
                    if (objM13 == empty) {
                        objM13 = new BooleanToggleAction(mutableState, 12);
                        composer15.updateRememberedValue(objM13);
                    }
                    Function0 function013 = (Function0) objM13;
                    composer15.end(false);
                    ButtonDefaultsCompanion contentPadding11 = ButtonDefaults.contentPadding;
                    ColorScheme colorScheme11 = (ColorScheme) composer15.consume(ColorSchemeLocal.local);
                    ButtonKt.textButton(function013, null, false, null, ButtonDefaults.textButtonColors(0L, colorScheme11.tertiary, composer15, 13), null, app.forecast.viewmodel.ComposableSingletons.dismissButtonText, composer15, 805306374, 494);
                    return unit;
                }
                composer15.skipToGroupEnd();
                break;
        }
        // Reached only after a branch has skipped its group.
        return unit;
    }
}
