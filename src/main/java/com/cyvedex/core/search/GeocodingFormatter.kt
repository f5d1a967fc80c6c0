package com.cyvedex.core.search

/**
 * Formats a result's secondary line from its `city`, `state`, `country` fields, omitting blanks:
 * `"Moscow, Moscow Oblast, Russia"`, `"Paris, France"`, or just `"France"` when only the country
 * is present.
 */
fun formatResultContext(city: String?, state: String?, country: String?): String =
    listOfNotNull(
        city?.trim()?.ifEmpty { null },
        state?.trim()?.ifEmpty { null },
        country?.trim()?.ifEmpty { null },
    ).joinToString(", ")

/** Removes results whose primary `label` and secondary `context` are pairwise identical. */
fun <T> dedupeIdenticalRows(items: List<T>, label: (T) -> Pair<String, String>): List<T> {
    val seen = mutableSetOf<Pair<String, String>>()
    // Keeps the first row for each label pair in input order, because add returns false for
    // repeats.
    return items.filter { seen.add(label(it)) }
}
