package app.poi;

import kotlin.text.StringsKt;

import java.util.Locale;

/** Resolves a {@link ChipType} from its name, ignoring surrounding whitespace and case. */
public final class TypeLookup {

    /** Returns the matching {@link ChipType} for {@code raw}, or {@code null} when {@code raw} is null or unknown. */
    public static ChipType findByName(String raw) {
        if (raw == null) return null;
        // Trimming and lowercasing with Locale.ROOT makes the lookup independent of the device
        // locale, so only lowercase map keys can match.
        String key = StringsKt.trim(raw).toString().toLowerCase(Locale.ROOT);
        return (ChipType) ChipType.asMap().get(key);
    }
}
