/*
 * Supplies the body of a date picker dialog as a three-argument function of a column scope, a
 * composer and change flags. It draws the captured DatePickerModel and leaves the other options at
 * null, false or 0. Each kind draws the same picker from the same model.
 */
package app.garage;

import app.runtime.Composer;
import functions.Function3;
import internal.Intrinsics;
import layout.ColumnScope;
import material.DatePickerModel;
import material.DatePickers;
import stdlib.Unit;

public final class DatePickerContent implements Function3 {
    public final int kind;
    public final DatePickerModel state;

    public DatePickerContent(DatePickerModel datePickerModel, int i) {
        this.kind = i;
        this.state = datePickerModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        DatePickerModel datePickerModel = this.state;
        switch (i) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The scope must be non-null, even though only the model is used to draw.
                Intrinsics.checkNotNullParameter(columnScope, "$this$DatePickerDialog");
                // Skips when nothing changed and the composer allows skipping.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the model and the composer vary between calls; the other arguments are
                    // fixed null, false or 0 values.
                    DatePickers.datePicker(datePickerModel, null, null, null, null, false, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$DatePickerDialog");
                // Mask 17 tests the lowest bit and bit 4 together, and 16 means bit 4 is set and
                // bit 0 clear. Flags 16 or 48 allow skipping; 17 does not.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DatePickers.datePicker(datePickerModel, null, null, null, null, false, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
