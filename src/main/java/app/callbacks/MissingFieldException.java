/*
 * Deserialization error that carries the list of absent required field names. It builds a singular
 * or plural message from the serial name and the list, and it extends SerialArgumentException, so
 * it is also an IllegalArgumentException.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends SerialArgumentException {
    public final List missingFields;

    public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
        super(message, (Throwable)cause);
        this.missingFields = missingFields;
    }

    public MissingFieldException(String serialName, ArrayList missingFields) {
        // Example: name "Track" with [id] gives "Field 'id' is required for type with serial name
        // 'Track', but it was missing". With [id, name] the plural form embeds the list's
        // toString. An empty list also takes the plural form.
        this((List)missingFields, missingFields.size() == 1 ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing" : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", null);
    }
}
