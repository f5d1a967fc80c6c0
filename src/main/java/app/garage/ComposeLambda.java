/*
 * Supplies composable bodies as a two-argument function of a composer and change flags, with kind
 * choosing which body runs. Kinds 0 and 1 draw a button whose click handler is a remembered
 * SubmitRide built from the callback and the five captured states. That button is enabled only
 * while the first state holds non-blank text. Any other kind draws a modal bottom sheet: the
 * callback is the dismiss action, the first value is the sheet state, and an ActionSheetContent is
 * built from the other four values.
 */
package app.garage;

import app.map2.ActionSheetContent;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.MutableState;
import functions.Function0;
import functions.Function2;
import functions.Function5;
import graphics.ColorValue;
import lambdas.ComposableLambdas;
import material.BottomSheetState;
import material.BottomSheets;
import material.Buttons;
import regex.StringSearch;
import stdlib.Function;
import stdlib.Unit;
import theme.AppColors;

public final class ComposeLambda implements Function2 {
    /**
     * Fixed at construction; 0 and 1 pick the two button bodies, and every other value picks the
     * bottom sheet.
     */
    public final int kind;
    public final Function callback;
    /**
     * The slots hold different types per kind: all MutableState for kinds 0 and 1; for the sheet,
     * first is a BottomSheetState, second a String and the rest Function0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ComposeLambda(Function function, Object obj, Object secondObj, Object thirdObj, Object fourthObj, Object fifthObj, int i) {
        this.kind = i;
        this.callback = function;
        this.first = obj;
        this.second = secondObj;
        this.third = thirdObj;
        this.fourth = fourthObj;
        this.fifth = fifthObj;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Function function = this.callback;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1865526891);
                    // Only the callback is compared, so the handler is rebuilt when the callback
                    // changes or nothing has been remembered yet. The states are not compared, and
                    // the handler reads their current values only when it is clicked.
                    boolean changed = composer.changed((Function5) function);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new SubmitRide((Function5) function, (MutableState) firstValue, (MutableState) secondValue, (MutableState) thirdValue, (MutableState) fourthValue, (MutableState) fifthValue, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endGroup(false);
                    // Enabled is recomputed from the first state on every recomposition, so the
                    // button is off while that text is blank, for example empty.
                    Buttons.button((Function0) remembered, null, !StringSearch.isBlank((String) ((MutableState) firstValue).getValue()), null, null, null, null, null, ComponentPalette.addButtonLambda, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1033308310);
                    boolean changed = composer.changed((Function5) function);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new SubmitRide((Function5) function, (MutableState) firstValue, (MutableState) secondValue, (MutableState) thirdValue, (MutableState) fourthValue, (MutableState) fifthValue, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endGroup(false);
                    // Same as kind 0, except the handler is built with kind 1 and the button shows
                    // addPartButtonLambda.
                    Buttons.button((Function0) remembered, null, !StringSearch.isBlank((String) ((MutableState) firstValue).getValue()), null, null, null, null, null, ComponentPalette.addPartButtonLambda, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // One Function0 serves both as the sheet's dismiss request and as one of the
                    // actions handed to ActionSheetContent.
                    Function0 function0 = (Function0) function;
                    // Sheet colours come from AppColors.sheetBackground and
                    // ColorValue.contentColor, and the content is wrapped in a composable lambda
                    // with a fixed key.
                    BottomSheets.modalBottomSheet(function0, null, (BottomSheetState) firstValue, 0.0f, null, AppColors.sheetBackground, ColorValue.contentColor, 0.0f, 0L, null, null, null, ComposableLambdas.composableLambda(1601106933, new ActionSheetContent((String) secondValue, (Function0) thirdValue, function0, (Function0) fourthValue, (Function0) fifthValue), composer), composer, 1572864, 3994);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
