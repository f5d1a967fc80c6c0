/*
 * Collects five text fields into one call to onSubmit when invoked, trimming text, substituting
 * defaults and parsing numbers. ComposeLambda remembers it as a button click handler and enables
 * that button only for a non-blank first field, so name is normally non-empty here. Kind 0 sends
 * three labels, a raw fourth value and a distance. Kind 1 sends a name, an optional second value,
 * a raw third value and two numeric limits.
 */
package app.garage;

import app.runtime.MutableState;
import functions.Function0;
import functions.Function5;
import java.util.List;
import regex.StringNumbers;
import regex.StringSearch;
import stdlib.Unit;

public final class SubmitRide implements Function0 {
    public final int kind;
    public final Function5 onSubmit;
    public final MutableState nameField;
    public final MutableState secondField;
    public final MutableState thirdField;
    public final MutableState fourthField;
    public final MutableState fifthField;

    public SubmitRide(Function5 function5, MutableState nameState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, int i) {
        this.kind = i;
        this.onSubmit = function5;
        this.nameField = nameState;
        this.secondField = secondState;
        this.thirdField = thirdState;
        this.fourthField = fourthState;
        this.fifthField = fifthState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List<String> list = GarageScreens.bikeTypes;
                // Trimming comes before the blank checks, so a field of only spaces becomes empty
                // and takes its default.
                String name = StringSearch.trim((String) this.nameField.getValue()).toString();
                String second = StringSearch.trim((String) this.secondField.getValue()).toString();
                // Blank entries fall back to default labels.
                String secondOrDefault = StringSearch.isBlank(second) ? "Custom" : second;
                String third = StringSearch.trim((String) this.thirdField.getValue()).toString();
                String thirdOrDefault = StringSearch.isBlank(third) ? "Bike" : third;
                String value = (String) this.fourthField.getValue();
                Double parsed = StringNumbers.toDoubleOrNull((String) this.fifthField.getValue());
                // A field that does not parse, such as "abc" or empty text, sends 0.0; "12.5"
                // sends 12.5.
                Double distance = parsed != null ? parsed.doubleValue() : 0.0;
                this.onSubmit.invoke(name, secondOrDefault, thirdOrDefault, value, distance);
                return Unit.INSTANCE;
            }
            default: {
                List<String> list = GarageScreens.bikeTypes;
                String name = StringSearch.trim((String) this.nameField.getValue()).toString();
                String second = StringSearch.trim((String) this.secondField.getValue()).toString();
                // Unlike kind 0, an empty trimmed second field becomes null rather than a default
                // label.
                String secondOrNull = second.length() <= 0 ? null : second;
                // The third field is passed as stored, without trimming.
                String value = (String) this.thirdField.getValue();
                // Unparsable numbers fall back to default limits.
                Double firstParsed = StringNumbers.toDoubleOrNull((String) this.fourthField.getValue());
                // For example, "abc" gives 3000.0 and "250" gives 250.0; the fifth field works the
                // same way with 500.0.
                Double firstLimit = firstParsed != null ? firstParsed.doubleValue() : 3000.0;
                Double secondParsed = StringNumbers.toDoubleOrNull((String) this.fifthField.getValue());
                Double secondLimit = secondParsed != null ? secondParsed.doubleValue() : 500.0;
                this.onSubmit.invoke(name, secondOrNull, value, firstLimit, secondLimit);
                return Unit.INSTANCE;
            }
        }
    }
}
