/*
 * Builds the English prompt sent for AI route generation from a route form and the user's free
 * text, and reads route type, distance, activity, place names and local route edits out of English
 * or Russian free text with regular expressions. In composePrompt the free text is sanitized and
 * stripped of any earlier composed prefix. Parsed point-to-point intent, distance and activity
 * then override the form before the type, activity, interests, start and finish sentences and the
 * user's words are joined. parseLocalRouteEditIntent works on its own path: it sanitizes the text,
 * declines place-addition requests, and turns reverse, shorten, loop and stop-removal cues into an
 * edit spec; no function here keeps mutable state.
 */
package com.cyvedex.core.ai

/*
 * Shared prompt-composition helpers for AI route generation.
 */

/** Maximum prompt length in characters. */
const val AI_PROMPT_MAX_CHARS = 2000

/** Maximum free-text length kept after sanitizing. */
const val AI_ROUTE_FREETEXT_MAX_CHARS = 1800

/** Minimum route distance in km. */
const val AI_ROUTE_DISTANCE_MIN_KM = 5

/** Maximum route distance in km. */
const val AI_ROUTE_DISTANCE_MAX_KM = 200

/** Supported route types. */
val AI_ROUTE_TYPES = listOf("loop", "point_to_point", "out_and_back")
/**
 * Keys that INTEREST_PHRASES can render; composePrompt drops any form interest missing from that
 * map instead of failing.
 */
val AI_INTEREST_KEYS =
    listOf(
        "sights",
        "forest",
        "water",
        "cafe",
        "quiet-roads",
        "no-hills",
    )

/**
 * Maps a route-type key to the noun phrase placed after the distance; composePrompt writes plain
 * "route" for a key not listed here. These wordings are repeated in COMPOSED_PREFIX_PATTERN, so
 * changing one without the other stops earlier prefixes from being stripped.
 */
private val ROUTE_TYPE_PHRASES =
    mapOf(
        "loop" to "loop",
        "point_to_point" to "point-to-point route",
        "out_and_back" to "out-and-back route",
    )

/**
 * Maps an activity key to the phrase that follows the route type. Its keys match those of
 * ACTIVITY_KEYWORD_PATTERNS, so a parsed activity always has a phrase, while an unknown key gives
 * an empty one; COMPOSED_PREFIX_PATTERN repeats these wordings too.
 */
private val ACTIVITY_PHRASES =
    mapOf(
        "road" to "on a road bike",
        "gravel" to "on a gravel bike",
        "mtb" to "on a mountain bike",
        "commute" to "on a city bike",
        "walking" to "on foot",
    )

/**
 * Rendered interest labels, joined with ", " after a colon in the prompt; COMPOSED_PREFIX_PATTERN
 * accepts that colon part only up to the first period, so a label containing a period would cut
 * the stripped prefix short.
 */
val INTEREST_PHRASES =
    mapOf(
        "sights" to "sights",
        "forest" to "forest",
        "water" to "water",
        "cafe" to "cafes",
        "quiet-roads" to "quiet roads",
        "no-hills" to "no hills",
    )

/**
 * In the nearest-town preset the free text matches RELATIVE_DESTINATION_PATTERN but no
 * point-to-point pattern, the type is point_to_point and the distance is the default 50, so
 * composePrompt omits the distance: with no start or finish point set it yields "point-to-point
 * route on a road bike: quiet roads. Start — current point. Finish in the nearest town."
 */
val AI_ROUTE_PRESETS =
    listOf(
        AiRoutePreset(
            id = "sights-loop",
            label = "50 km loop with max sights",
            activity = "road",
            form =
                AiRouteFormState(
                    routeType = "loop",
                    distanceKm = 50,
                    interests = listOf("sights"),
                    freeText = "",
                ),
        ),
        AiRoutePreset(
            id = "forest-out-and-back",
            label = "30 km out-and-back on forest roads",
            activity = "gravel",
            form =
                AiRouteFormState(
                    routeType = "out_and_back",
                    distanceKm = 30,
                    interests = listOf("forest"),
                    freeText = "",
                ),
        ),
        AiRoutePreset(
            id = "nearest-town",
            label = "From current point to nearest town on quiet roads",
            activity = "road",
            form =
                AiRouteFormState(
                    routeType = "point_to_point",
                    distanceKm = 50,
                    interests = listOf("quiet-roads"),
                    freeText = "Finish in the nearest town.",
                ),
        ),
        AiRoutePreset(
            id = "coffee-ride",
            label = "20 km coffee ride without hills",
            activity = "road",
            form =
                AiRouteFormState(
                    routeType = "loop",
                    distanceKm = 20,
                    interests = listOf("cafe", "no-hills"),
                    freeText = "",
                ),
        ),
    )

/**
 * Tried in list order by extractActivityIntent, and the first activity with a non-negated match
 * wins, so "gravel road bike" resolves to road because the road pattern precedes gravel. Most
 * Russian alternatives sit outside the \b groups and match as stems anywhere in a word.
 */
private val ACTIVITY_KEYWORD_PATTERNS =
    listOf(
        "walking" to
            Regex(
                "\\b(?:walk|walks|walking|hiking|hikes|hike|on\\s+foot|by\\s+foot|pedestrian)\\b|пешком|пеший|пешая|пешем|прогулк|хайк|пешеход|треккинг",
                RegexOption.IGNORE_CASE,
            ),
        "road" to
            Regex(
                "\\b(?:road\\s*(?:bikes?|cycling|bicycles?|biking|racers?)|road-bikes?)\\b|шоссейн|шоссейк|шоссер|(?:^|[^\\p{L}])(?:по|на)\\s+шоссе(?:[^\\p{L}]|$)|по\\s+асфальту|асфальтов\\p{L}*",
                RegexOption.IGNORE_CASE,
            ),
        "mtb" to
            Regex(
                "\\b(?:mtb|mountain\\s*(?:bikes?|biking|bicycles?)|singletracks?)\\b|мтб|горн\\p{L}*\\s+вел|синглтрек|эндуро",
                RegexOption.IGNORE_CASE,
            ),
        "gravel" to
            Regex(
                "\\b(?:gravel\\s*(?:bikes?|cycling|rides?|routes?)?)\\b|гравий\\p{L}*|грэвел\\p{L}*|гревел\\p{L}*|по\\s+гравию|по\\s+грунт\\p{L}*|грунтов\\p{L}*",
                RegexOption.IGNORE_CASE,
            ),
        "commute" to
            Regex(
                "\\b(?:city\\s*bikes?|commute|commuter|commuting)\\b|городск\\p{L}*\\s+вел|ситибайк|коммьют",
                RegexOption.IGNORE_CASE,
            ),
    )

/**
 * Any single Cyrillic letter marks an edit request as Russian in parseLocalRouteEditIntent.
 */
private val CYRILLIC_CHAR_PATTERN = Regex("[\\p{IsCyrillic}]")

/**
 * The explicit "point to point" check runs on the raw text before stripping, so text still
 * carrying a composed point-to-point prefix counts. The other checks see only the user's words
 * after the prefix is removed, and any loop or out-and-back wording vetoes them, so "loop from
 * Berlin to Potsdam" is false.
 */
fun isPointToPointIntent(text: String): Boolean {
    if (text.isBlank()) return false
    // Fast path for explicit English terms
    if (Regex("\\bpoint[- ]to[- ]point\\b", RegexOption.IGNORE_CASE).containsMatchIn(text)) return true

    val trimmed = stripComposedPrefix(text)
    if (trimmed.isEmpty()) return false

    // Gate P2P inference if Loop or Out-and-Back is mentioned
    if (OUT_AND_BACK_INTENT_PATTERN.containsMatchIn(trimmed) || LOOP_INTENT_PATTERN.containsMatchIn(trimmed)) {
        return false
    }

    // English patterns are tried first, then Russian; one match in either is enough.
    return matchesEnglishP2p(trimmed) || matchesRussianP2p(trimmed)
}

/** Route type named in free text: out-and-back first, then point-to-point, then loop. */
fun extractRouteTypeIntent(text: String): String? {
    if (text.isBlank()) return null
    val trimmed = text.trim()
    return when {
        // Out-and-back is tested first, so text naming both it and a loop resolves to
        // out_and_back.
        OUT_AND_BACK_INTENT_PATTERN.containsMatchIn(trimmed) -> "out_and_back"
        // Because the explicit "point to point" check precedes the loop veto, "point-to-point
        // loop" resolves to point_to_point, while "loop from A to B" falls through to loop.
        isPointToPointIntent(trimmed) -> "point_to_point"
        LOOP_INTENT_PATTERN.containsMatchIn(trimmed) -> "loop"
        else -> null
    }
}

/**
 * Seven English shapes count: "from X to Y"; a leading "X to Y", optionally after a route noun,
 * where X may not be a route noun, "loop" or "up", so "Berlin to Potsdam" matches but "up to 50
 * km" does not; arrows; a spaced dash between words but not numbers, so "Berlin - Potsdam" matches
 * and "20 - 30 km" does not; capitalised hyphenated names like "Berlin-Potsdam"; "between X and
 * Y"; and start/finish narratives.
 */
private fun matchesEnglishP2p(trimmed: String): Boolean {
    val patterns =
        listOf(
            Regex("\\bfrom\\s+[\\p{L}0-9\\s.,'-]+\\s+to\\s+[\\p{L}0-9\\s.,'-]+", RegexOption.IGNORE_CASE),
            Regex(
                "^(?:(?:bike|cycle|walk|running|scenic|gpx)?\\s*(?:route|track|path|trip|ride)\\s+)?(?!(?:route|track|path|trip|ride|loop|up)\\b)[\\p{L}][\\p{L}0-9'-]*\\s+to\\s+[\\p{L}][\\p{L}0-9'-]*",
                RegexOption.IGNORE_CASE,
            ),
            Regex("[\\p{L}0-9'-]+\\s*(?:->|=>|-->|—>)\\s*[\\p{L}0-9'-]+", RegexOption.IGNORE_CASE),
            // Any dash type, including the plain hyphen-minus (-)
            Regex("(?:^|[^\\p{L}0-9-])(?!\\d+\\s+[-–—]\\s+\\d)[\\p{L}0-9']+\\s+[-–—]\\s+[\\p{L}0-9']", RegexOption.IGNORE_CASE),
            Regex("(?:^|[^\\p{L}-])\\p{Lu}\\p{Ll}+[-–—]\\p{Lu}\\p{Ll}+"),
            Regex("\\bbetween\\s+[\\p{L}0-9\\s.,'-]+\\s+and\\s+[\\p{L}0-9\\s.,'-]+", RegexOption.IGNORE_CASE),
            // Narrative features like "Start at X and finish at Y"
            Regex("\\b(?:start|begin|departure)\\s+(?:at|in|from)?\\s*[\\p{L}0-9\\s.,'-]+\\s+(?:finish|end|destination|arrival)\\s+(?:at|in|to)?\\s*[\\p{L}0-9\\s.,'-]+", RegexOption.IGNORE_CASE),
        )
    return patterns.any { it.containsMatchIn(trimmed) }
}

/**
 * Words that make a captured target generic rather than a place: terrain and surface stems,
 * pronouns, times of day, compass directions, scenery adjectives, food stops and loop words. The
 * pattern is anchored at the target's start and requires a non-letter or the end after the word,
 * so only the target's first word is judged.
 */
private val RU_GENERIC_LOCATION_WORDS =
    Regex(
        "^(?:шоссе\\p{L}*|асфальт\\p{L}*|грави\\p{L}*|грэвел\\p{L}*|грунт\\p{L}*" +
            "|бездорож\\p{L}*|лес\\p{L}*|поле\\p{L}*|поля\\p{L}*|горы|горам|горах|горн\\p{L}*|холм\\p{L}*|парк\\p{L}*|город\\p{L}*" +
            "|набереж\\p{L}*|дорог\\p{L}*|дорож\\p{L}*|трасс\\p{L}*|троп\\p{L}*|трейл\\p{L}*" +
            "|вело\\p{L}*|байк\\p{L}*|мтб|меня|нас|себя|дома|час\\p{L}*|день|вечер\\p{L}*|утр\\p{L}*" +
            "|выходн\\p{L}*|север\\p{L}*|юг\\p{L}*|восток\\p{L}*|запад\\p{L}*|тих\\p{L}*|красив\\p{L}*" +
            "|живопис\\p{L}*|ровн\\p{L}*|плоск\\p{L}*" +
            "|кафе|кофе|обед\\p{L}*|пикник\\p{L}*|перекус\\p{L}*" +
            "|круг\\p{L}*|кольц\\p{L}*|петл\\p{L}*" +
            "|достопримечател\\p{L}*|смотров\\p{L}*)(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * English counterpart, also judged only at the start of the target: "in the woods" gives the
 * generic target "the woods", while "in Potsdam" gives a place.
 */
private val EN_GENERIC_LOCATION_WORDS =
    Regex(
        "^(?:the\\s+(?:forest|woods|park|city|mountains?|hills?|countryside|area|neighborhood|vicinity|river|lake|sea|water|trails?|roads?|paths?)" +
            "|forest|woods|mountains?|hills?|gravel|asphalt|pavement|trails?|roads?|paths?" +
            "|here|me|us|my|this|any|a|an|some" +
            "|quiet|scenic|flat|steep|north|south|east|west)\\b",
        RegexOption.IGNORE_CASE,
    )

/**
 * Russian loop stems are bounded by explicit non-letter checks on both sides instead of \b.
 */
private val LOOP_INTENT_PATTERN =
    Regex(
        "\\b(?:loop|circular|round[- ]trip)\\b|(?:^|[^\\p{L}])(?:петл\\p{L}*|кольц\\p{L}*|кругов\\p{L}*)(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Matches "out and back", "out-and-back", "there and back" and the Russian there-and-back phrase
 * joined by a dash or by the word for "and".
 */
private val OUT_AND_BACK_INTENT_PATTERN =
    Regex(
        "\\b(?:out[- ]and[- ]back|there\\s+and\\s+back)\\b" +
            "|(?:^|[^\\p{L}])туда(?:\\s*[-–—]\\s*|\\s+и\\s+)обратно(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Mirrors the head that composePrompt writes: optional "N km ", a type phrase, an activity phrase,
 * an optional colon part up to the first period, the period, then optional start and finish
 * sentences. A prefix built from the fallback "route" or an empty activity phrase does not fit and
 * stays in place. "50 km loop on a road bike: sights. Start — current point. Past the lake" strips
 * to "Past the lake".
 */
private val COMPOSED_PREFIX_PATTERN =
    Regex(
        "^(?:\\d+(?:[.,]\\d+)?\\s*km\\s+)?(?:loop|point-to-point route|out-and-back route)\\s+(?:on a (?:road|gravel|mountain|city) bike|on foot)(?::\\s*[^.]+)?\\.(?:\\s*Start\\s*[—-]\\s*(?:current point|the given start point)\\.)?(?:\\s*Finish\\s*[—-]\\s*the given finish point\\.)?\\s*",
        RegexOption.IGNORE_CASE,
    )

/**
 * Recognises a finish at "the nearest" something. hasLocationOrRouteIntent returns false on it, so
 * the current-point start anchor is kept, and composePrompt uses it to drop the default distance
 * for point_to_point forms.
 */
private val RELATIVE_DESTINATION_PATTERN =
    Regex(
        "\\b(?:finish|end|arrive)\\s+(?:in|at)\\s+(?:the\\s+)?nearest\\b",
        RegexOption.IGNORE_CASE,
    )

/**
 * A Russian route noun or travel verb, then "до" and one word captured as group 1;
 * matchesRussianP2p accepts it only when that word is not in RU_GENERIC_LOCATION_WORDS.
 */
private val RU_ROUTE_TO_DESTINATION_PATTERN =
    Regex(
        "(?:^|[^\\p{L}])(?:маршрут\\p{L}*|веломаршрут\\p{L}*|трек|трэк|путь|поездк\\p{L}*|доехать|проехать|поехать|сгонять|добраться|дойти)\\s+(?:до)\\s+([\\p{L}][\\p{L}0-9'-]*)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Russian checks in order: start…finish, between…and, from…to, to…from, and a direct "X до Y". Any
 * hit returns true; otherwise the route-to-destination fallback decides. These regexes are built
 * on every call.
 */
private fun matchesRussianP2p(trimmed: String): Boolean {
    val ruStartFinish =
        Regex(
            "(?:^|[^\\p{L}])(?:старт|начало|отправление)\\s+(?:[\\p{L}0-9\\s.,'-]+)?(?:финиш|конец|прибытие)\\s+[\\p{L}0-9\\s.,'-]+",
            RegexOption.IGNORE_CASE,
        )
    val ruBetween =
        Regex(
            "(?:^|[^\\p{L}])между\\s+[\\p{L}0-9\\s.,'-]+\\s+и\\s+[\\p{L}0-9\\s.,'-]+",
            RegexOption.IGNORE_CASE,
        )
    // The preposition "с" also means "with", so it is not read as "from" when followed by view,
    // stop, climb, panorama, coffee, cafe or picnic stems. This keeps "with a view of the river"
    // from counting as a start point.
    val ruFromTo =
        Regex(
            "(?:^|[^\\p{L}])(?:(?:от|из)|(?:с|со)(?!\\s+(?:вид|заезд|остановк|подъем|подъём|набор|панорам|кофе|кафе|пикник)\\p{L}*))\\s+[\\p{L}0-9\\s.,'-]+\\s+(?:до|в|во|к|ко|на)\\s+[\\p{L}][\\p{L}0-9\\s.,'-]*",
            RegexOption.IGNORE_CASE,
        )
    val ruToFrom =
        Regex(
            "(?:^|[^\\p{L}])до\\s+[\\p{L}][\\p{L}0-9\\s.,'-]*\\s+(?:от|с|со|из)\\s+[\\p{L}][\\p{L}0-9\\s.,'-]*",
            RegexOption.IGNORE_CASE,
        )
    // The embedded (?U) flag makes \b treat Cyrillic letters as word characters, so the
    // lookahead's word boundary works on Russian words.
    val ruDirectTo =
        Regex(
            "(?U)^(?:(?:[\\p{L}0-9'-]+\\s+)?(?:маршрут|трек|трэк|путь|поездка)\\s+)?" +
                // Do not treat plain "маршрут до ..." as point-to-point.
                // Accept only clear directional phrases ("... to destination").
                "(?!(?:маршрут|трек|трэк|путь|поездка|проехать|поехать|заезд|прогулка)\\b)" +
                "[\\p{L}][\\p{L}0-9'-]*\\s+до\\s+[\\p{L}][\\p{L}0-9'-]*",
            RegexOption.IGNORE_CASE,
        )

    val regexs = listOf(ruStartFinish, ruBetween, ruFromTo, ruToFrom, ruDirectTo)
    if (regexs.any { it.containsMatchIn(trimmed) }) return true
    // As a last resort, a route noun or travel verb with "до" counts only when the following word
    // names a place, so a destination like forest or road is not read as point-to-point.
    return hasMatchedNamedTarget(trimmed, RU_ROUTE_TO_DESTINATION_PATTERN, RU_GENERIC_LOCATION_WORDS)
}

/** True when some match's first group names a place that is not a generic word. */
private fun hasMatchedNamedTarget(
    text: String,
    pattern: Regex,
    genericWords: Regex,
): Boolean =
    pattern.findAll(text).any { match ->
        val target = match.groupValues.getOrNull(1)?.trim().orEmpty()
        // A match without group 1 gives an empty target and is skipped. One match passing the
        // generic-word check is enough, and findAll does not revisit text consumed by an earlier
        // match.
        target.isNotEmpty() && !genericWords.containsMatchIn(target)
    }

/** Strip a prefix produced by [composePrompt] from the text. */
fun stripComposedPrefix(text: String): String {
    // Blank input yields an empty result, which callers treat as no user text.
    if (text.isBlank()) return ""
    // The pattern is anchored with ^, so at most one leading prefix is removed. Trimming before
    // keeps leading spaces from blocking the anchor, and trimming after drops the space that
    // followed the prefix.
    return text.trim().replace(COMPOSED_PREFIX_PATTERN, "").trim()
}

/**
 * Strips the prefix itself, so it answers the same whether or not the caller already stripped.
 */
private fun hasRelativeDestinationIntent(text: String): Boolean {
    if (text.isBlank()) return false
    val withoutPrefix = stripComposedPrefix(text)
    return RELATIVE_DESTINATION_PATTERN.containsMatchIn(withoutPrefix)
}

/**
 * Decides whether the user's words name a place or a point-to-point route, which controls
 * composePrompt's current-point start sentence. In order: a "finish at the nearest…" phrase
 * returns false, point-to-point returns true, then an English preposition with a multi-word target
 * or a Russian one with a one-word target must name a non-generic place. "ride around Potsdam" is
 * true; "ride in the woods" is false.
 */
fun hasLocationOrRouteIntent(text: String): Boolean {
    if (text.isBlank()) return false
    val trimmed = stripComposedPrefix(text)
    if (trimmed.isEmpty()) return false
    if (hasRelativeDestinationIntent(trimmed)) return false

    if (isPointToPointIntent(trimmed)) return true
    
    val enLocation = Regex("\\b(?:in|at|around|near|through|across)\\s+([\\p{L}][\\p{L}0-9\\s'-]*)", RegexOption.IGNORE_CASE)
    val ruLocation = Regex("(?:^|[^\\p{L}])(?:в|во|на|по|около|вокруг|через)\\s+([\\p{L}][\\p{L}0-9'-]*)", RegexOption.IGNORE_CASE)

    return hasMatchedNamedTarget(trimmed, enLocation, EN_GENERIC_LOCATION_WORDS) ||
            hasMatchedNamedTarget(trimmed, ruLocation, RU_GENERIC_LOCATION_WORDS)
}

/**
 * Reads one distance in km. In a range like "40-60 km" the optional range part consumes the first
 * number, giving 60. "50k" is accepted but "5 kids" is not, since no letter may follow the unit,
 * and "12,5 km" becomes 12.5.
 */
fun extractDistanceKm(text: String): Double? {
    if (text.isBlank()) return null
    val trimmed = text.trim()

    val regex =
        Regex(
            // A number followed by a distance unit; "k" is accepted as in "50k"
            "(?:^|[^\\p{L}\\p{N}])(?:(?:around|about|approx|distance|на|около|примерно|длиной|протяженностью)\\s+)?(?:\\d+(?:[.,]\\d+)?\\s*[-–—]\\s*)?(\\d+(?:[.,]\\d+)?)\\s*(?:-|–)?\\s*(?:km|kms|k|kilomet\\p{L}*|км|километр\\p{L}*)(?:[^\\p{L}\\p{N}]|$)",
            RegexOption.IGNORE_CASE,
        )
    val reversedRuRegex =
        Regex(
            "(?:^|[^\\p{L}\\p{N}])(?:км|километр\\p{L}*)\\s+(?:на\\s+|около\\s+)?(\\d+(?:[.,]\\d+)?)(?:[^\\p{L}\\p{N}]|$)",
            RegexOption.IGNORE_CASE,
        )
    // The reversed Russian order, unit before number, is tried only when the main form finds
    // nothing.
    val match = regex.find(trimmed) ?: reversedRuRegex.find(trimmed) ?: return null
    val value = match.groupValues.getOrNull(1) ?: return null
    // Only the first match counts: a value outside 1..1000, such as "0.5 km", returns null without
    // trying later numbers.
    return value.replace(',', '.').toDoubleOrNull()?.takeIf { it in 1.0..1000.0 }
}

/**
 * A keyword match counts unless a negation word appears earlier in its clause, which starts after
 * the last punctuation mark or contrast word ("but", "however" and Russian equivalents). "avoid
 * gravel" rejects gravel, while "avoid hills, gravel bike" keeps it because the comma starts a new
 * clause; one surviving match is enough.
 */
private fun hasActivityKeyword(
    text: String,
    pattern: Regex,
): Boolean =
    pattern.findAll(text).any { match ->
        val beforeMatch = text.substring(0, match.range.first)
        val clauseBreakRegex =
            Regex(
                "[,.;:!?]|\\b(?:but|however|но|а|однако|хотя)\\b",
                RegexOption.IGNORE_CASE,
            )
        val lastBreak = clauseBreakRegex.findAll(beforeMatch).lastOrNull()
        // With no break before the match the index is 0, and the whole preceding text is the
        // clause.
        val breakIndex = lastBreak?.range?.last?.plus(1) ?: 0
        val clauseBefore = beforeMatch.substring(breakIndex).lowercase()

        val isNegatedEn =
            Regex("\\b(?:avoid|avoiding|no|without|skip|skipping|not|don't|dont|never)\\b", RegexOption.IGNORE_CASE).containsMatchIn(clauseBefore)
        val isNegatedRu =
            Regex("(?:^|[^\\p{L}])(?:без|не|никаких|нет|избегать|избегая|пропустить)(?:[^\\p{L}]|$)", RegexOption.IGNORE_CASE).containsMatchIn(clauseBefore)

        !isNegatedEn && !isNegatedRu
    }

/** Parse an activity keyword from free text, or null when nothing obvious matched. */
fun extractActivityIntent(text: String): String? {
    if (text.isBlank()) return null
    val trimmed = text.trim()
    // Returns from the function at the first activity, in ACTIVITY_KEYWORD_PATTERNS order, whose
    // keyword survives the negation check.
    ACTIVITY_KEYWORD_PATTERNS.forEach { (activity, pattern) ->
        if (hasActivityKeyword(trimmed, pattern)) {
            return activity
        }
    }
    return null
}

/** Remove control chars and cap length before sending user text to prompts. */
fun sanitizePromptText(text: String): String {
    // Newlines and tabs pass the filter while carriage returns and other control characters are
    // dropped. Tab runs then become one space and newline runs collapse to one; the trimmed result
    // is cut to AI_ROUTE_FREETEXT_MAX_CHARS.
    if (text.isBlank()) return ""
    return text
        .filter { ch -> ch == '\n' || ch == '\t' || !ch.isISOControl() }
        .replace(Regex("[\\r\\t]+"), " ")
        .replace(Regex("\\n{2,}"), "\n")
        .trim()
        .take(AI_ROUTE_FREETEXT_MAX_CHARS)
}

/**
 * Build the natural-language prompt sent to the backend from the form state and its free text.
 */
fun AiRouteFormState.composePrompt(
    activity: String,
): String {
    val form = this
    // Because the prefix is stripped after sanitizing, feeding an earlier composed prompt back in
    // as free text yields one prefix, not two.
    val sanitizedFreeText = sanitizePromptText(form.freeText)
    val cleanFreeText = stripComposedPrefix(sanitizedFreeText)
    // The intents below read the user's own words only, never an earlier composed prefix.
    val p2pIntent = isPointToPointIntent(cleanFreeText)
    val relativeDest = hasRelativeDestinationIntent(cleanFreeText)
    // Parsed P2P intent overrides the route type from the form.
    val effectiveRouteType =
        if (p2pIntent) {
            "point_to_point"
        } else {
            form.routeType
        }
    // A distance from the text is truncated to whole km, so "12.7 km" becomes 12. A form value of
    // 30 with no number in the text gives 30, and 50 gives null, but a 50 typed in the text still
    // counts.
    val extractedDistance = extractDistanceKm(cleanFreeText)
    // A distance from the text wins; the default 50 km from the form counts as unset.
    val effectiveDistance =
        extractedDistance?.toInt()
            ?: if (form.distanceKm != 50) {
                form.distanceKm
            } else {
                null
            }
    // Omit distance segment for P2P/relative-destination routes when the user did not give a number.
    val isImplicitDistanceP2p = p2pIntent || (effectiveRouteType == "point_to_point" && relativeDest)
    // A point_to_point form with no point-to-point cue and no "nearest" finish in the text still
    // gets a distance. When no number was given anywhere, that distance comes from the form's 50.
    val includeDistance =
        when {
            isImplicitDistanceP2p && effectiveDistance == null -> false
            else -> true
        }
    // For loop and out-and-back prompts, a null effectiveDistance falls back here, so the default
    // 50 still appears as "50 km".
    val displayDistance = effectiveDistance ?: form.distanceKm

    val typePhrase = ROUTE_TYPE_PHRASES[effectiveRouteType] ?: "route"

    // Parsed activity overrides the given one.
    val extractedActivity = extractActivityIntent(cleanFreeText)
    val effectiveActivity =
        extractedActivity
            ?: activity

    // An unknown activity gives an empty phrase, leaving only a space after the type phrase.
    val activityPhrase = ACTIVITY_PHRASES[effectiveActivity] ?: ""

    // For a 50 km loop form with interest sights, activity road, no start point and blank text,
    // the result is "50 km loop on a road bike: sights. Start — current point."
    val base =
        buildString {
            // Distance is left out only for P2P prompts without an explicit distance.
            if (includeDistance) {
                append("$displayDistance km $typePhrase")
            } else {
                append(typePhrase)
            }
            append(" ").append(activityPhrase)

            // Interests logic
            val interestText = form.interests.mapNotNull { INTEREST_PHRASES[it] }.joinToString(", ")
            if (interestText.isNotEmpty()) {
                append(": ").append(interestText)
            }

            // Start point: if a specific location/route is not in text, or start is selected, anchor it.
            val hasSpecificLocation = hasLocationOrRouteIntent(cleanFreeText)
            // A chosen start point always writes the start sentence. Without one, the
            // current-point sentence is written only when the text names no place, so a named
            // place is not contradicted by a current-point anchor.
            if (form.startPoint != null) {
                append(". Start — the given start point.")
            } else if (!hasSpecificLocation) {
                // Default to current point ONLY IF no specific location was parsed from text
                append(". Start — current point.")
            }

            // Finish point: only for P2P routes with a selected finish
            if (effectiveRouteType == "point_to_point" && form.finishPoint != null) {
                // Needed only when no start sentence was written, since both start sentences
                // already end with a period.
                if (!this.endsWith(".")) {
                    append(".")
                }
                append(" Finish — the given finish point.")
            }

            // The final period completes the shape COMPOSED_PREFIX_PATTERN expects, so this prefix
            // can be stripped if the prompt returns as free text.
            if (!this.endsWith(".")) {
                append(".")
            }

            // The user's stripped text comes last, after one space.
            if (cleanFreeText.isNotEmpty()) {
                append(" ").append(cleanFreeText)
            }
        }
    return base
}

/**
 * Matches requests to stop by, visit, go via or add a stop, Russian drop-in verbs, "через"
 * followed by a word, or the Russian "add" not followed by return or loop stems. Any hit makes
 * parseLocalRouteEditIntent return null, so the text is not handled as a local edit.
 */
private val PLACE_ADDITION_INTENT_PATTERN =
    Regex(
        "(?:^|[^\\p{L}])(?:заед\\p{L}*|заеха\\p{L}*|заглян\\p{L}*|через\\s+[\\p{L}]|добав\\p{L}*\\s+(?!возврат|круг|петл))" +
            "|\\b(?:stop\\s+(?:by|at|in)\\b|visit\\b|via\\s+[\\p{L}]|add\\s+(?:a\\s+)?(?:stop|waypoint|cafe|coffee|shop|viewpoint|park)\\b)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Cues for reversing direction in English and Russian, including swapping start and finish.
 */
private val EDIT_REVERSE_PATTERN =
    Regex(
        "\\b(?:reverse|invert|flip(?:\\s+the)?(?:\\s+route|\\s+track|\\s+direction)?|other\\s+way(?:\\s+around)?|opposite\\s+direction|backwards|swap\\s+(?:start\\s+and\\s+finish|endpoints)|from\\s+finish\\s+to\\s+start)\\b|(?:^|[^\\p{L}])(?:реверс\\p{L}*|разверн\\p{L}*|разворот|в\\s+обратн\\p{L}*\\s+(?:сторон\\p{L}*|направлен\\p{L}*)|в\\s+другую\\s+сторону|задом\\s+напер[её]д|наоборот|поменя\\p{L}*\\s+(?:местами\\s+)?(?:старт|начал\\p{L}*)|от\\s+финиша\\s+(?:к|до)\\s+старт\\p{L}*|с\\s+конца\\s+в\\s+начало)(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Asks to end partway. parseShortenSpec passes this flag as openRing into every shorten spec it
 * builds, and on its own it yields Fraction(0.5, true).
 */
private val EDIT_TRUNCATE_OPEN_PATTERN =
    Regex(
        "\\b(?:finish|end|stop|terminate|truncate)\\s+(?:(?:at|on|in)\\s+(?:the\\s+)?)?(?:halfway|midway|middle|midpoint)\\b" +
            "|\\b(?:finish|end|stop)\\s+halfway\\b" +
            "|(?:^|[^\\p{L}])(?:законч\\p{L}*\\s+(?:на\\s+середин\\p{L}*|на\\s+полпути|раньше|тут|здесь)" +
            "|останов\\p{L}*\\s+(?:на\\s+середин\\p{L}*|на\\s+полпути)" +
            "|обреж\\p{L}*|обрез\\p{L}*" +
            "|дойти\\s+до\\s+середин\\p{L}*|на\\s+середине|на\\s+полпути)(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Matches "shorten by 5 km", "minus 5 km" and Russian forms with "на"; group 1 holds the amount to
 * remove.
 */
private val EDIT_DELTA_KM_PATTERN =
    Regex(
        "(?:" +
            "(?:^|[^\\p{L}])(?:сократ\\p{L}*|укорот\\p{L}*|уменьш\\p{L}*|обреж\\p{L}*)\\s+(?:[\\p{L}]+\\s+)?на\\s+|" +
            "(?:^|[^\\p{L}])минус\\s+|" +
            "\\b(?:shorten|trim|cut|reduce)\\s+(?:the\\s+(?:route|track)\\s+|it\\s+)?by\\s+" +
            ")(\\d+(?:[.,]\\d+)?)\\s*(?:km|kms|kilomet\\p{L}*|км|километр\\p{L}*)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Matches "shorten to 20 km" and "make it 20 km"; "to" is optional, so "cut 5 km" also reads as a
 * 5 km target. In Russian the optional filler word can swallow "на", so this pattern also fits
 * delta phrasing, which is why parseShortenSpec tries the delta pattern first.
 */
private val EDIT_TARGET_KM_PATTERN =
    Regex(
        "(?:" +
            "(?:^|[^\\p{L}])(?:сократ\\p{L}*|укорот\\p{L}*|уменьш\\p{L}*|обреж\\p{L}*|обрез\\p{L}*|остав\\p{L}*|сдела\\p{L}*)\\s+(?:[\\p{L}]+\\s+)?(?:до\\s+)?|" +
            "\\b(?:shorten|trim|cut|reduce|limit|make\\s+it)\\s+(?:the\\s+(?:route|track)\\s+|it\\s+)?(?:to\\s+)?" +
            ")(\\d+(?:[.,]\\d+)?)\\s*(?:km|kms|kilomet\\p{L}*|км|километр\\p{L}*)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Half cues such as "in half", "halfway", "midpoint", "50%" and Russian twice-shorter forms; any
 * hit gives Fraction(0.5).
 */
private val EDIT_HALF_PATTERN =
    Regex(
        "\\b(?:by\\s+half|in\\s+half|to\\s+half|half\\s+the\\s+(?:route|track|distance|length)|halfway|midpoint|50\\s*%)\\b" +
            "|(?:^|[^\\p{L}])(?:наполовину|вполовину|на\\s+половину|половину\\s+(?:маршрута|трека|пути)|остав\\p{L}*\\s+половину|вдвое|в\\s+(?:2|два)\\s+раза(?:\\s+короче|\\s+меньше)?|полмаршрута|полтрека|полпути|(?:на|до)\\s+середин\\p{L}*|50\\s*(?:%|процент\\p{L}*))(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * A shortening verb followed by one or two digits and a percent sign; the number is the share to
 * cut.
 */
private val EDIT_PERCENT_PATTERN =
    Regex(
        "(?:" +
            "(?:^|[^\\p{L}])(?:сократ\\p{L}*|укорот\\p{L}*|уменьш\\p{L}*|обреж\\p{L}*)|" +
            "\\b(?:shorten|trim|cut|reduce)" +
            ")\\s+(?:[\\p{L}]+\\s+)?(?:на\\s+|by\\s+)?(\\d{1,2})\\s*(?:%|процент\\p{L}*)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Vague "shorter" wording without a number, which parseShortenSpec maps to Fraction(0.7).
 */
private val EDIT_GENERIC_SHORTER_PATTERN =
    Regex(
        "\\b(?:make\\s+it\\s+shorter|a\\s+bit\\s+shorter|shorten\\s+(?:the\\s+)?(?:route|track)|shorter\\s+(?:route|track))\\b" +
            "|(?:^|[^\\p{L}])(?:покороче|сдела\\p{L}*\\s+(?:чуть\\s+)?короче|чуть\\s+короче|сократ\\p{L}*\\s+(?:его|маршрут|трек)|укорот\\p{L}*\\s+(?:его|маршрут|трек))(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Open-loop cues; parseLocalRouteEditIntent lets them suppress make-loop.
 */
private val EDIT_OPEN_LOOP_PATTERN =
    Regex(
        "\\b(?:open\\s+(?:the\\s+)?loop|not\\s+a\\s+loop|remove\\s+return\\s+to\\s+start)\\b" +
            "|(?:^|[^\\p{L}])(?:разомкн\\p{L}*|не\\s+кругов\\p{L}*|убер\\p{L}*\\s+возврат|без\\s+возврата)(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Make-loop cues, including "back to start" and the Russian there-and-back phrase.
 */
private val EDIT_MAKE_LOOP_PATTERN =
    Regex(
        "\\b(?:make\\s+(?:it\\s+|this\\s+)?(?:a\\s+)?(?:round[- ]trip(?:\\s+loop)?|loop|circular)(?:\\s+back\\s+to\\s+start)?|close\\s+(?:the\\s+)?loop|return\\s+to\\s+start|back\\s+to\\s+start|loop\\s+back(?:\\s+to\\s+start)?)\\b" +
            "|(?:^|[^\\p{L}])(?:закольц\\p{L}*|сдела\\p{L}*\\s+(?:из\\s+него\\s+|его\\s+)?(?:кругов\\p{L}*|кольц\\p{L}*|петл\\p{L}*)|верн\\p{L}*\\s+(?:обратно\\s+)?(?:на|к|в)\\s+(?:старт\\p{L}*|начал\\p{L}*)|обратно\\s+(?:на|к|в)\\s+(?:старт\\p{L}*|начал\\p{L}*|домой)|возврат\\p{L}*\\s+(?:на|к)\\s+старт\\p{L}*|законч\\p{L}*\\s+на\\s+старт\\p{L}*|туда\\s+и\\s+обратно)(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Cues for dropping intermediate stops, plus "direct route".
 */
private val EDIT_REMOVE_STOPS_PATTERN =
    Regex(
        "\\b(?:(?:remove|delete|clear|drop)\\s+(?:all\\s+)?(?:intermediate\\s+|via\\s+|middle\\s+)?(?:stops?|waypoints?)" +
            "|without\\s+stops|direct\\s+route)\\b" +
            "|(?:^|[^\\p{L}])(?:(?:убер\\p{L}*|удал\\p{L}*|очист\\p{L}*)\\s+(?:все\\s+)?(?:промежуточн\\p{L}*\\s+)?(?:остановк\\p{L}*|точк\\p{L}*|заезд\\p{L}*)" +
            "|без\\s+остановок|напрямую)(?:[^\\p{L}]|$)",
        RegexOption.IGNORE_CASE,
    )

/**
 * Tries shortening forms in fixed priority: delta km above 0.5, half, percent in 10..90, target km
 * of at least 1, vague shorter, then truncate only. Percent keeps (100 − pct)/100, so "reduce by
 * 25%" gives Fraction(0.75), and coerceIn cannot change a value from that range. A delta of 0.5 km
 * or less falls through to the later checks.
 */
private fun parseShortenSpec(trimmed: String): LocalRouteShortenSpec? {
    val openRing = EDIT_TRUNCATE_OPEN_PATTERN.containsMatchIn(trimmed)

    EDIT_DELTA_KM_PATTERN.find(trimmed)?.let { match ->
        val km = match.groupValues.getOrNull(1)?.replace(',', '.')?.toDoubleOrNull()
        if (km != null && km > 0.5) {
            return LocalRouteShortenSpec.DeltaKm(km, openRing)
        }
    }

    if (EDIT_HALF_PATTERN.containsMatchIn(trimmed)) {
        return LocalRouteShortenSpec.Fraction(0.5, openRing)
    }

    EDIT_PERCENT_PATTERN.find(trimmed)?.let { match ->
        val pct = match.groupValues.getOrNull(1)?.toIntOrNull()
        if (pct != null && pct in 10..90) {
            val ratio = ((100 - pct) / 100.0).coerceIn(0.1, 0.9)
            return LocalRouteShortenSpec.Fraction(ratio, openRing)
        }
    }

    EDIT_TARGET_KM_PATTERN.find(trimmed)?.let { match ->
        val km = match.groupValues.getOrNull(1)?.replace(',', '.')?.toDoubleOrNull()
        if (km != null && km >= 1.0) {
            return LocalRouteShortenSpec.TargetKm(km, openRing)
        }
    }

    if (EDIT_GENERIC_SHORTER_PATTERN.containsMatchIn(trimmed)) {
        return LocalRouteShortenSpec.Fraction(0.7, openRing)
    }

    if (openRing) {
        return LocalRouteShortenSpec.Fraction(0.5, true)
    }

    return null
}

/**
 * Parse free-text prompt into a local geometry edit spec (null when no mutation is requested).
 * Returns null if the text asks to add places.
 */
fun parseLocalRouteEditIntent(text: String): LocalRouteEditSpec? {
    if (text.isBlank()) return null
    // Sanitizing runs first, so control-character removal and the length cap apply before any
    // pattern; text that sanitizes to blank returns null.
    val trimmed = sanitizePromptText(text).takeIf { it.isNotBlank() } ?: return null

    // Do NOT intercept if text contains explicit Place Addition intents;
    // local edits cover geometry mutations only.
    if (PLACE_ADDITION_INTENT_PATTERN.containsMatchIn(trimmed)) return null

    // Each cue is detected independently, so one request can combine reverse, shorten and stop
    // removal in a single spec.
    val reverse = EDIT_REVERSE_PATTERN.containsMatchIn(trimmed)
    val shorten = parseShortenSpec(trimmed)
    // Open loop is checked first and wins over make-loop
    val openLoop = EDIT_OPEN_LOOP_PATTERN.containsMatchIn(trimmed)
    val makeLoop = !openLoop && EDIT_MAKE_LOOP_PATTERN.containsMatchIn(trimmed)
    val removeStops = EDIT_REMOVE_STOPS_PATTERN.containsMatchIn(trimmed)
    
    val spec = LocalRouteEditSpec(
        reverse = reverse,
        shorten = shorten,
        makeLoop = makeLoop,
        openLoop = openLoop,
        removeIntermediateStops = removeStops,
        activityIntent = extractActivityIntent(trimmed),
        isRussian = CYRILLIC_CHAR_PATTERN.containsMatchIn(trimmed),
    )
    // activityIntent and isRussian are carried in the spec, but the spec is returned only when
    // hasGeometryMutation holds.
    return spec.takeIf { it.hasGeometryMutation }
}

/**
 * True when free text implies a local geometry edit.
 */
fun hasLocalRouteEditIntent(text: String): Boolean {
    // Runs the full parse and discards the spec.
    return parseLocalRouteEditIntent(text) != null
}
