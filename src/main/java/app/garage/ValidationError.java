/*
 * Lists three validation outcomes, with $ENTRIES built once from values().
 */
package app.garage;

import enums.EntryList;
import util.DateFormat2;

public enum ValidationError {
    INVALID,
    TOO_LONG,
    ABNORMAL;

    private static final EntryList $ENTRIES = DateFormat2.entriesOf(values());
}
