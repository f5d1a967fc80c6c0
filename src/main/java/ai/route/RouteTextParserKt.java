/*
 * Turns free-form route requests, written in English or with Cyrillic keywords, into structured
 * hints: a route type, a bike or walking profile, a distance in kilometres, whether a start place
 * or a point-to-point trip is named, and local edits to an existing route. buildRoutePrompt ties
 * most of the helpers together: it normalizes the form's free text, passes it through trimText,
 * then consults isPointToPoint, parseDistanceKm, detectBikeType and mentionsStartPlace to build a
 * short English summary placed in front of the text. parseLocalEdit works on its own and maps a
 * command to a LocalRouteEditSpec. The only shared state is the static label maps, presets and
 * patterns set up once in the static block, which the methods read but never change.
 */
package ai.route;

import regex.j_2;
import regex.l_2;
import regex.o_2;
import regex.u_2;
import regex.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n9.k_2;

import o9.m_2;
import o9.z_2;

/**
 * Abstract and made only of static members, so it acts as a namespace and is not instantiated
 * directly.
 */
public abstract class RouteTextParserKt {

   /**
    * Route-type keys; they are the same keys as in ROUTE_TYPE_LABELS and the values
    * detectRouteType can return.
    */
   public static final List ROUTE_TYPES = m_2.b0(new String[]{"loop", "point_to_point", "out_and_back"});
   /**
    * Interest keys, matching the keys of FEATURE_LABELS; buildRoutePrompt silently drops any
    * interest that has no label there.
    */
   public static final List FEATURE_TAGS = m_2.b0(new String[]{"sights", "forest", "water", "cafe", "quiet-roads", "no-hills"});
   /**
    * Route-type key to English phrase, read through a Map cast in buildRoutePrompt. The phrases
    * also appear literally in ROUTE_SUMMARY_PATTERN, so changing one here without changing the
    * pattern means an earlier summary is no longer recognized by trimText.
    */
   public static final Object ROUTE_TYPE_LABELS = z_2.U(new k_2("loop", "loop"), new k_2("point_to_point", "point-to-point route"),
         new k_2("out_and_back", "out-and-back route"));
   /**
    * Profile key to the phrase placed after the route type. These phrases are mirrored in
    * ROUTE_SUMMARY_PATTERN as "on a (road|gravel|mountain|city) bike" or "on foot". A profile
    * missing here yields an empty label.
    */
   public static final Object BIKE_LABELS = z_2.U(new k_2("road", "on a road bike"), new k_2("gravel", "on a gravel bike"),
         new k_2("mtb", "on a mountain bike"), new k_2("commute", "on a city bike"), new k_2("walking", "on foot"));
   /**
    * Interest key to the label joined after the colon in the summary, for example "cafe" becomes
    * "cafes".
    */
   public static final Object FEATURE_LABELS = z_2.U(new k_2("sights", "sights"), new k_2("forest", "forest"),
         new k_2("water", "water"), new k_2("cafe", "cafes"), new k_2("quiet-roads", "quiet roads"),
         new k_2("no-hills", "no hills"));
   /**
    * Four ready-made requests, each pairing an id, a display sentence and a profile with a
    * prefilled form. For example, "coffee-ride" is a 20 km loop with the cafe and no-hills
    * interests. The nearest-town preset puts "Finish in the nearest town." into the free text,
    * which is the phrase NEAREST_TOWN_PATTERN looks for.
    */
   public static final List PRESETS = m_2.b0(new AiRoutePreset[]{new AiRoutePreset("sights-loop", "50 km loop with max sights", "road",
         new AiRouteFormState("loop", 50, j0.c_2.G("sights"), "", 48)),
         new AiRoutePreset("forest-out-and-back", "30 km out-and-back on forest roads", "gravel",
         new AiRouteFormState("out_and_back", 30, j0.c_2.G("forest"), "", 48)),
         new AiRoutePreset("nearest-town", "From current point to nearest town on quiet roads", "road",
         new AiRouteFormState("point_to_point", 50, j0.c_2.G("quiet-roads"), "Finish in the nearest town.", 48)),
         new AiRoutePreset("coffee-ride", "20 km coffee ride without hills", "road",
         new AiRouteFormState("loop", 20, m_2.b0(new String[]{"cafe", "no-hills"}), "", 48))});
   /**
    * The patterns declared from here down are assigned once in the static block. Their English
    * parts are word-bounded with \b, while their Cyrillic alternatives are framed by explicit
    * non-letter-or-edge groups such as (?:^|[^\p{L}]).
    */
   public static final l_2 LOOP_PATTERN;
   public static final l_2 OUT_AND_BACK_PATTERN;
   public static final l_2 ROUTE_SUMMARY_PATTERN;
   public static final l_2 NEAREST_TOWN_PATTERN;
   public static final l_2 PLACE_PATTERN;
   public static final l_2 SCENIC_SURFACE_PATTERN;
   /**
    * Ordered key/pattern pairs. detectBikeType walks them in this order, so when two profiles both
    * match without negation the earlier one wins. For example, "gravel ride on foot" yields
    * walking.
    */
   public static final List BIKE_TYPES;
   /**
    * Matches a single Cyrillic character. parseLocalEdit stores the result of this check in the
    * spec it builds.
    */
   public static final l_2 CYRILLIC_PATTERN;
   public static final l_2 ADD_STOP_PATTERN;
   public static final l_2 REVERSE_PATTERN;
   public static final l_2 FINISH_HALFWAY_PATTERN;
   public static final l_2 SHORTEN_KM_PATTERN;
   public static final l_2 SHORTEN_TO_KM_PATTERN;
   public static final l_2 HALFWAY_PATTERN;
   public static final l_2 SHORTEN_PERCENT_PATTERN;
   public static final l_2 SHORTER_PATTERN;
   public static final l_2 NOT_LOOP_PATTERN;
   public static final l_2 MAKE_LOOP_PATTERN;
   public static final l_2 REMOVE_STOPS_PATTERN;

   static {
      // Matches "loop", "circular", "round trip" or "round-trip" in English, plus three Cyrillic
      // stems followed by any letters. isPointToPoint and detectRouteType use it to rule out
      // point-to-point.
      LOOP_PATTERN = new l_2("\\b(?:loop|circular|round[- ]trip)\\b|(?:^|[^\\p{L}])(?:\\u043f\\u0435\\u0442\\u043b\\p{L}*|\\u043a\\u043e\\u043b\\u044c\\u0446\\p{L}*|\\u043a\\u0440\\u0443\\u0433\\u043e\\u0432\\p{L}*)(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Matches "out and back" and "there and back", with hyphens or spaces, plus a Cyrillic
      // two-word form joined by a dash or a conjunction.
      OUT_AND_BACK_PATTERN = new l_2("\\b(?:out[- ]and[- ]back|there\\s+and\\s+back)\\b|(?:^|[^\\p{L}])\\u0442\\u0443\\u0434\\u0430(?:\\s*[-\u2013\u2014]\\s*|\\s+\\u0438\\s+)\\u043e\\u0431\\u0440\\u0430\\u0442\\u043d\\u043e(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Anchored at the start, this matches a summary in exactly the shape buildRoutePrompt
      // writes: an optional "<n> km ", one type label, one bike label, an optional ": interests"
      // running up to the first period, then the optional Start and Finish sentences with either
      // dash. Because the interest part is [^.]+, a label containing a period would end the match
      // early.
      ROUTE_SUMMARY_PATTERN = new l_2("^(?:\\d+(?:[.,]\\d+)?\\s*km\\s+)?(?:loop|point-to-point route|out-and-back route)\\s+(?:on a (?:road|gravel|mountain|city) bike|on foot)(?::\\s*[^.]+)?\\.(?:\\s*Start\\s*[\u2014-]\\s*(?:current point|the given start point)\\.)?(?:\\s*Finish\\s*[\u2014-]\\s*the given finish point\\.)?\\s*", ja.m_2.IGNORE_CASE);
      // Matches phrases like "finish in the nearest" or "arrive at nearest". buildRoutePrompt uses
      // it to hide the distance, and mentionsStartPlace uses it to report no start place.
      NEAREST_TOWN_PATTERN = new l_2("\\b(?:finish|end|arrive)\\s+(?:in|at)\\s+(?:the\\s+)?nearest\\b", ja.m_2.IGNORE_CASE);
      // Anchored at the start of a captured phrase, it lists generic words such as "the forest",
      // "here", "quiet" or "north". mentionsStartPlace rejects English captures that begin with
      // them, so "ride in the forest" does not count as naming a start place.
      PLACE_PATTERN = new l_2("^(?:the\\s+(?:forest|woods|park|city|mountains?|hills?|countryside|area|neighborhood|vicinity|river|lake|sea|water|trails?|roads?|paths?)|forest|woods|mountains?|hills?|gravel|asphalt|pavement|trails?|roads?|paths?|here|me|us|my|this|any|a|an|some|quiet|scenic|flat|steep|north|south|east|west)\\b", ja.m_2.IGNORE_CASE);
      // Cyrillic word stems that mentionsStartPlace and isPointToPoint reject when they begin a
      // captured place word. It plays the same role for Cyrillic prepositions that PLACE_PATTERN
      // plays for English ones.
      SCENIC_SURFACE_PATTERN = new l_2("^(?:\\u0448\\u043e\\u0441\\u0441\\u0435\\p{L}*|\\u0430\\u0441\\u0444\\u0430\\u043b\\u044c\\u0442\\p{L}*|\\u0433\\u0440\\u0430\\u0432\\u0438\\p{L}*|\\u0433\\u0440\\u044d\\u0432\\u0435\\u043b\\p{L}*|\\u0433\\u0440\\u0443\\u043d\\u0442\\p{L}*|\\u0431\\u0435\\u0437\\u0434\\u043e\\u0440\\u043e\\u0436\\p{L}*|\\u043b\\u0435\\u0441\\p{L}*|\\u043f\\u043e\\u043b\\u0435\\p{L}*|\\u043f\\u043e\\u043b\\u044f\\p{L}*|\\u0433\\u043e\\u0440\\u044b|\\u0433\\u043e\\u0440\\u0430\\u043c|\\u0433\\u043e\\u0440\\u0430\\u0445|\\u0433\\u043e\\u0440\\u043d\\p{L}*|\\u0445\\u043e\\u043b\\u043c\\p{L}*|\\u043f\\u0430\\u0440\\u043a\\p{L}*|\\u0433\\u043e\\u0440\\u043e\\u0434\\p{L}*|\\u043d\\u0430\\u0431\\u0435\\u0440\\u0435\\u0436\\p{L}*|\\u0434\\u043e\\u0440\\u043e\\u0433\\p{L}*|\\u0434\\u043e\\u0440\\u043e\\u0436\\p{L}*|\\u0442\\u0440\\u0430\\u0441\\u0441\\p{L}*|\\u0442\\u0440\\u043e\\u043f\\p{L}*|\\u0442\\u0440\\u0435\\u0439\\u043b\\p{L}*|\\u0432\\u0435\\u043b\\u043e\\p{L}*|\\u0431\\u0430\\u0439\\u043a\\p{L}*|\\u043c\\u0442\\u0431|\\u043c\\u0435\\u043d\\u044f|\\u043d\\u0430\\u0441|\\u0441\\u0435\\u0431\\u044f|\\u0434\\u043e\\u043c\\u0430|\\u0447\\u0430\\u0441\\p{L}*|\\u0434\\u0435\\u043d\\u044c|\\u0432\\u0435\\u0447\\u0435\\u0440\\p{L}*|\\u0443\\u0442\\u0440\\p{L}*|\\u0432\\u044b\\u0445\\u043e\\u0434\\u043d\\p{L}*|\\u0441\\u0435\\u0432\\u0435\\u0440\\p{L}*|\\u044e\\u0433\\p{L}*|\\u0432\\u043e\\u0441\\u0442\\u043e\\u043a\\p{L}*|\\u0437\\u0430\\u043f\\u0430\\u0434\\p{L}*|\\u0442\\u0438\\u0445\\p{L}*|\\u043a\\u0440\\u0430\\u0441\\u0438\\u0432\\p{L}*|\\u0436\\u0438\\u0432\\u043e\\u043f\\u0438\\u0441\\p{L}*|\\u0440\\u043e\\u0432\\u043d\\p{L}*|\\u043f\\u043b\\u043e\\u0441\\u043a\\p{L}*|\\u043a\\u0430\\u0444\\u0435|\\u043a\\u043e\\u0444\\u0435|\\u043e\\u0431\\u0435\\u0434\\p{L}*|\\u043f\\u0438\\u043a\\u043d\\u0438\\u043a\\p{L}*|\\u043f\\u0435\\u0440\\u0435\\u043a\\u0443\\u0441\\p{L}*|\\u043a\\u0440\\u0443\\u0433\\p{L}*|\\u043a\\u043e\\u043b\\u044c\\u0446\\p{L}*|\\u043f\\u0435\\u0442\\u043b\\p{L}*|\\u0434\\u043e\\u0441\\u0442\\u043e\\u043f\\u0440\\u0438\\u043c\\u0435\\u0447\\u0430\\u0442\\u0435\\u043b\\p{L}*|\\u0441\\u043c\\u043e\\u0442\\u0440\\u043e\\u0432\\p{L}*)(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // The Cyrillic alternatives here have no boundary checks, so they also match inside longer
      // words.
      l_2 walkingPattern = new l_2("\\b(?:walk|walks|walking|hiking|hikes|hike|on\\s+foot|by\\s+foot|pedestrian)\\b|\\u043f\\u0435\\u0448\\u043a\\u043e\\u043c|\\u043f\\u0435\\u0448\\u0438\\u0439|\\u043f\\u0435\\u0448\\u0430\\u044f|\\u043f\\u0435\\u0448\\u0435\\u043c|\\u043f\\u0440\\u043e\\u0433\\u0443\\u043b\\u043a|\\u0445\\u0430\\u0439\\u043a|\\u043f\\u0435\\u0448\\u0435\\u0445\\u043e\\u0434|\\u0442\\u0440\\u0435\\u043a\\u043a\\u0438\\u043d\\u0433", ja.m_2.IGNORE_CASE);
      k_2 walking = new k_2("walking", walkingPattern);
      // English requires "road" to be followed by bike, cycling, bicycle, biking or racer, so
      // "quiet roads" alone does not select the road profile.
      l_2 roadPattern = new l_2("\\b(?:road\\s*(?:bikes?|cycling|bicycles?|biking|racers?)|road-bikes?)\\b|\\u0448\\u043e\\u0441\\u0441\\u0435\\u0439\\u043d|\\u0448\\u043e\\u0441\\u0441\\u0435\\u0439\\u043a|\\u0448\\u043e\\u0441\\u0441\\u0435\\u0440|(?:^|[^\\p{L}])(?:\\u043f\\u043e|\\u043d\\u0430)\\s+\\u0448\\u043e\\u0441\\u0441\\u0435(?:[^\\p{L}]|$)|\\u043f\\u043e\\s+\\u0430\\u0441\\u0444\\u0430\\u043b\\u044c\\u0442\\u0443|\\u0430\\u0441\\u0444\\u0430\\u043b\\u044c\\u0442\\u043e\\u0432\\p{L}*", ja.m_2.IGNORE_CASE);
      k_2 road = new k_2("road", roadPattern);
      l_2 mtbPattern = new l_2("\\b(?:mtb|mountain\\s*(?:bikes?|biking|bicycles?)|singletracks?)\\b|\\u043c\\u0442\\u0431|\\u0433\\u043e\\u0440\\u043d\\p{L}*\\s+\\u0432\\u0435\\u043b|\\u0441\\u0438\\u043d\\u0433\\u043b\\u0442\\u0440\\u0435\\u043a|\\u044d\\u043d\\u0434\\u0443\\u0440\\u043e", ja.m_2.IGNORE_CASE);
      k_2 mtb = new k_2("mtb", mtbPattern);
      // The suffix is optional, so a bare "gravel" is enough. For example, "gravel roads" selects
      // gravel even though it also mentions roads.
      l_2 gravelPattern = new l_2("\\b(?:gravel\\s*(?:bikes?|cycling|rides?|routes?)?)\\b|\\u0433\\u0440\\u0430\\u0432\\u0438\\u0439\\p{L}*|\\u0433\\u0440\\u044d\\u0432\\u0435\\u043b\\p{L}*|\\u0433\\u0440\\u0435\\u0432\\u0435\\u043b\\p{L}*|\\u043f\\u043e\\s+\\u0433\\u0440\\u0430\\u0432\\u0438\\u044e|\\u043f\\u043e\\s+\\u0433\\u0440\\u0443\\u043d\\u0442\\p{L}*|\\u0433\\u0440\\u0443\\u043d\\u0442\\u043e\\u0432\\p{L}*", ja.m_2.IGNORE_CASE);
      k_2 gravel = new k_2("gravel", gravelPattern);
      l_2 commutePattern = new l_2("\\b(?:city\\s*bikes?|commute|commuter|commuting)\\b|\\u0433\\u043e\\u0440\\u043e\\u0434\\u0441\\u043a\\p{L}*\\s+\\u0432\\u0435\\u043b|\\u0441\\u0438\\u0442\\u0438\\u0431\\u0430\\u0439\\u043a|\\u043a\\u043e\\u043c\\u043c\\u044c\\u044e\\u0442", ja.m_2.IGNORE_CASE);
      // The list order, not the order in the text, decides which profile detectBikeType returns
      // first.
      BIKE_TYPES = m_2.b0(new k_2[]{walking, road, mtb, gravel, new k_2("commute", commutePattern)});
      CYRILLIC_PATTERN = new l_2("[\\p{IsCyrillic}]");
      // Matches requests to add a stop or pass through a place, such as "stop by", "visit", "via
      // X" or "add a cafe", plus Cyrillic verb stems. One Cyrillic verb stem carries a negative
      // lookahead that excludes three following stems. Any match makes parseLocalEdit return null.
      ADD_STOP_PATTERN = new l_2("(?:^|[^\\p{L}])(?:\\u0437\\u0430\\u0435\\u0434\\p{L}*|\\u0437\\u0430\\u0435\\u0445\\u0430\\p{L}*|\\u0437\\u0430\\u0433\\u043b\\u044f\\u043d\\p{L}*|\\u0447\\u0435\\u0440\\u0435\\u0437\\s+[\\p{L}]|\\u0434\\u043e\\u0431\\u0430\\u0432\\p{L}*\\s+(?!\\u0432\\u043e\\u0437\\u0432\\u0440\\u0430\\u0442|\\u043a\\u0440\\u0443\\u0433|\\u043f\\u0435\\u0442\\u043b))|\\b(?:stop\\s+(?:by|at|in)\\b|visit\\b|via\\s+[\\p{L}]|add\\s+(?:a\\s+)?(?:stop|waypoint|cafe|coffee|shop|viewpoint|park)\\b)", ja.m_2.IGNORE_CASE);
      // Matches reversal requests such as "reverse", "flip the route", "other way around", "swap
      // start and finish" or "from finish to start", plus Cyrillic equivalents framed by
      // non-letters.
      REVERSE_PATTERN = new l_2("\\b(?:reverse|invert|flip(?:\\s+the)?(?:\\s+route|\\s+track|\\s+direction)?|other\\s+way(?:\\s+around)?|opposite\\s+direction|backwards|swap\\s+(?:start\\s+and\\s+finish|endpoints)|from\\s+finish\\s+to\\s+start)\\b|(?:^|[^\\p{L}])(?:\\u0440\\u0435\\u0432\\u0435\\u0440\\u0441\\p{L}*|\\u0440\\u0430\\u0437\\u0432\\u0435\\u0440\\u043d\\p{L}*|\\u0440\\u0430\\u0437\\u0432\\u043e\\u0440\\u043e\\u0442|\\u0432\\s+\\u043e\\u0431\\u0440\\u0430\\u0442\\u043d\\p{L}*\\s+(?:\\u0441\\u0442\\u043e\\u0440\\u043e\\u043d\\p{L}*|\\u043d\\u0430\\u043f\\u0440\\u0430\\u0432\\u043b\\u0435\\u043d\\p{L}*)|\\u0432\\s+\\u0434\\u0440\\u0443\\u0433\\u0443\\u044e\\s+\\u0441\\u0442\\u043e\\u0440\\u043e\\u043d\\u0443|\\u0437\\u0430\\u0434\\u043e\\u043c\\s+\\u043d\\u0430\\u043f\\u0435\\u0440[\\u0435\\u0451]\\u0434|\\u043d\\u0430\\u043e\\u0431\\u043e\\u0440\\u043e\\u0442|\\u043f\\u043e\\u043c\\u0435\\u043d\\u044f\\p{L}*\\s+(?:\\u043c\\u0435\\u0441\\u0442\\u0430\\u043c\\u0438\\s+)?(?:\\u0441\\u0442\\u0430\\u0440\\u0442|\\u043d\\u0430\\u0447\\u0430\\u043b\\p{L}*)|\\u043e\\u0442\\s+\\u0444\\u0438\\u043d\\u0438\\u0448\\u0430\\s+(?:\\u043a|\\u0434\\u043e)\\s+\\u0441\\u0442\\u0430\\u0440\\u0442\\p{L}*|\\u0441\\s+\\u043a\\u043e\\u043d\\u0446\\u0430\\s+\\u0432\\s+\\u043d\\u0430\\u0447\\u0430\\u043b\\u043e)(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Matches "finish/end/stop/terminate/truncate (at the) halfway/midway/middle/midpoint" and
      // Cyrillic forms. Its result becomes the midpoint flag on every length intent in
      // parseLocalEdit.
      FINISH_HALFWAY_PATTERN = new l_2("\\b(?:finish|end|stop|terminate|truncate)\\s+(?:(?:at|on|in)\\s+(?:the\\s+)?)?(?:halfway|midway|middle|midpoint)\\b|\\b(?:finish|end|stop)\\s+halfway\\b|(?:^|[^\\p{L}])(?:\\u0437\\u0430\\u043a\\u043e\\u043d\\u0447\\p{L}*\\s+(?:\\u043d\\u0430\\s+\\u0441\\u0435\\u0440\\u0435\\u0434\\u0438\\u043d\\p{L}*|\\u043d\\u0430\\s+\\u043f\\u043e\\u043b\\u043f\\u0443\\u0442\\u0438|\\u0440\\u0430\\u043d\\u044c\\u0448\\u0435|\\u0442\\u0443\\u0442|\\u0437\\u0434\\u0435\\u0441\\u044c)|\\u043e\\u0441\\u0442\\u0430\\u043d\\u043e\\u0432\\p{L}*\\s+(?:\\u043d\\u0430\\s+\\u0441\\u0435\\u0440\\u0435\\u0434\\u0438\\u043d\\p{L}*|\\u043d\\u0430\\s+\\u043f\\u043e\\u043b\\u043f\\u0443\\u0442\\u0438)|\\u043e\\u0431\\u0440\\u0435\\u0436\\p{L}*|\\u043e\\u0431\\u0440\\u0435\\u0437\\p{L}*|\\u0434\\u043e\\u0439\\u0442\\u0438\\s+\\u0434\\u043e\\s+\\u0441\\u0435\\u0440\\u0435\\u0434\\u0438\\u043d\\p{L}*|\\u043d\\u0430\\s+\\u0441\\u0435\\u0440\\u0435\\u0434\\u0438\\u043d\\u0435|\\u043d\\u0430\\s+\\u043f\\u043e\\u043b\\u043f\\u0443\\u0442\\u0438)(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Group 1 is the amount to remove, and it must follow "by" in English. For example, "shorten
      // the route by 5 km" captures "5". Because "by" is required, "shorten to 20 km" falls
      // through to SHORTEN_TO_KM_PATTERN.
      SHORTEN_KM_PATTERN = new l_2("(?:(?:^|[^\\p{L}])(?:\\u0441\\u043e\\u043a\\u0440\\u0430\\u0442\\p{L}*|\\u0443\\u043a\\u043e\\u0440\\u043e\\u0442\\p{L}*|\\u0443\\u043c\\u0435\\u043d\\u044c\\u0448\\p{L}*|\\u043e\\u0431\\u0440\\u0435\\u0436\\p{L}*)\\s+(?:[\\p{L}]+\\s+)?\\u043d\\u0430\\s+|(?:^|[^\\p{L}])\\u043c\\u0438\\u043d\\u0443\\u0441\\s+|\\b(?:shorten|trim|cut|reduce)\\s+(?:the\\s+(?:route|track)\\s+|it\\s+)?by\\s+)(\\d+(?:[.,]\\d+)?)\\s*(?:km|kms|kilomet\\p{L}*|\\u043a\\u043c|\\u043a\\u0438\\u043b\\u043e\\u043c\\u0435\\u0442\\u0440\\p{L}*)", ja.m_2.IGNORE_CASE);
      // Group 1 is the target length. "to" is optional and "make it" also counts, so "make it 20
      // km" and "limit the route to 20 km" both capture "20".
      SHORTEN_TO_KM_PATTERN = new l_2("(?:(?:^|[^\\p{L}])(?:\\u0441\\u043e\\u043a\\u0440\\u0430\\u0442\\p{L}*|\\u0443\\u043a\\u043e\\u0440\\u043e\\u0442\\p{L}*|\\u0443\\u043c\\u0435\\u043d\\u044c\\u0448\\p{L}*|\\u043e\\u0431\\u0440\\u0435\\u0436\\p{L}*|\\u043e\\u0431\\u0440\\u0435\\u0437\\p{L}*|\\u043e\\u0441\\u0442\\u0430\\u0432\\p{L}*|\\u0441\\u0434\\u0435\\u043b\\u0430\\p{L}*)\\s+(?:[\\p{L}]+\\s+)?(?:\\u0434\\u043e\\s+)?|\\b(?:shorten|trim|cut|reduce|limit|make\\s+it)\\s+(?:the\\s+(?:route|track)\\s+|it\\s+)?(?:to\\s+)?)(\\d+(?:[.,]\\d+)?)\\s*(?:km|kms|kilomet\\p{L}*|\\u043a\\u043c|\\u043a\\u0438\\u043b\\u043e\\u043c\\u0435\\u0442\\u0440\\p{L}*)", ja.m_2.IGNORE_CASE);
      // Matches vague halving phrases, including "halfway" and "50%". parseLocalEdit checks it
      // before SHORTEN_PERCENT_PATTERN, so "cut by 50%" is read as a half-length fraction.
      HALFWAY_PATTERN = new l_2("\\b(?:by\\s+half|in\\s+half|to\\s+half|half\\s+the\\s+(?:route|track|distance|length)|halfway|midpoint|50\\s*%)\\b|(?:^|[^\\p{L}])(?:\\u043d\\u0430\\u043f\\u043e\\u043b\\u043e\\u0432\\u0438\\u043d\\u0443|\\u0432\\u043f\\u043e\\u043b\\u043e\\u0432\\u0438\\u043d\\u0443|\\u043d\\u0430\\s+\\u043f\\u043e\\u043b\\u043e\\u0432\\u0438\\u043d\\u0443|\\u043f\\u043e\\u043b\\u043e\\u0432\\u0438\\u043d\\u0443\\s+(?:\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442\\u0430|\\u0442\\u0440\\u0435\\u043a\\u0430|\\u043f\\u0443\\u0442\\u0438)|\\u043e\\u0441\\u0442\\u0430\\u0432\\p{L}*\\s+\\u043f\\u043e\\u043b\\u043e\\u0432\\u0438\\u043d\\u0443|\\u0432\\u0434\\u0432\\u043e\\u0435|\\u0432\\s+(?:2|\\u0434\\u0432\\u0430)\\s+\\u0440\\u0430\\u0437\\u0430(?:\\s+\\u043a\\u043e\\u0440\\u043e\\u0447\\u0435|\\s+\\u043c\\u0435\\u043d\\u044c\\u0448\\u0435)?|\\u043f\\u043e\\u043b\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442\\u0430|\\u043f\\u043e\\u043b\\u0442\\u0440\\u0435\\u043a\\u0430|\\u043f\\u043e\\u043b\\u043f\\u0443\\u0442\\u0438|(?:\\u043d\\u0430|\\u0434\\u043e)\\s+\\u0441\\u0435\\u0440\\u0435\\u0434\\u0438\\u043d\\p{L}*|50\\s*(?:%|\\u043f\\u0440\\u043e\\u0446\\u0435\\u043d\\u0442\\p{L}*))(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Captures only one or two digits before "%", so "cut by 100%" does not match at all.
      SHORTEN_PERCENT_PATTERN = new l_2("(?:(?:^|[^\\p{L}])(?:\\u0441\\u043e\\u043a\\u0440\\u0430\\u0442\\p{L}*|\\u0443\\u043a\\u043e\\u0440\\u043e\\u0442\\p{L}*|\\u0443\\u043c\\u0435\\u043d\\u044c\\u0448\\p{L}*|\\u043e\\u0431\\u0440\\u0435\\u0436\\p{L}*)|\\b(?:shorten|trim|cut|reduce))\\s+(?:[\\p{L}]+\\s+)?(?:\\u043d\\u0430\\s+|by\\s+)?(\\d{1,2})\\s*(?:%|\\u043f\\u0440\\u043e\\u0446\\u0435\\u043d\\u0442\\p{L}*)", ja.m_2.IGNORE_CASE);
      // Matches shortening requests with no number, such as "a bit shorter" or "shorten the
      // route". parseLocalEdit maps it to keeping 0.7 of the route.
      SHORTER_PATTERN = new l_2("\\b(?:make\\s+it\\s+shorter|a\\s+bit\\s+shorter|shorten\\s+(?:the\\s+)?(?:route|track)|shorter\\s+(?:route|track))\\b|(?:^|[^\\p{L}])(?:\\u043f\\u043e\\u043a\\u043e\\u0440\\u043e\\u0447\\u0435|\\u0441\\u0434\\u0435\\u043b\\u0430\\p{L}*\\s+(?:\\u0447\\u0443\\u0442\\u044c\\s+)?\\u043a\\u043e\\u0440\\u043e\\u0447\\u0435|\\u0447\\u0443\\u0442\\u044c\\s+\\u043a\\u043e\\u0440\\u043e\\u0447\\u0435|\\u0441\\u043e\\u043a\\u0440\\u0430\\u0442\\p{L}*\\s+(?:\\u0435\\u0433\\u043e|\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442|\\u0442\\u0440\\u0435\\u043a)|\\u0443\\u043a\\u043e\\u0440\\u043e\\u0442\\p{L}*\\s+(?:\\u0435\\u0433\\u043e|\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442|\\u0442\\u0440\\u0435\\u043a))(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Matches requests to stop ending at the start, such as "open the loop", "not a loop" or
      // "remove return to start". In parseLocalEdit it overrides MAKE_LOOP_PATTERN.
      NOT_LOOP_PATTERN = new l_2("\\b(?:open\\s+(?:the\\s+)?loop|not\\s+a\\s+loop|remove\\s+return\\s+to\\s+start)\\b|(?:^|[^\\p{L}])(?:\\u0440\\u0430\\u0437\\u043e\\u043c\\u043a\\u043d\\p{L}*|\\u043d\\u0435\\s+\\u043a\\u0440\\u0443\\u0433\\u043e\\u0432\\p{L}*|\\u0443\\u0431\\u0435\\u0440\\p{L}*\\s+\\u0432\\u043e\\u0437\\u0432\\u0440\\u0430\\u0442|\\u0431\\u0435\\u0437\\s+\\u0432\\u043e\\u0437\\u0432\\u0440\\u0430\\u0442\\u0430)(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Matches requests to close the route back at the start, such as "make it a loop", "close
      // the loop", "back to start" or "loop back", plus Cyrillic forms.
      MAKE_LOOP_PATTERN = new l_2("\\b(?:make\\s+(?:it\\s+|this\\s+)?(?:a\\s+)?(?:round[- ]trip(?:\\s+loop)?|loop|circular)(?:\\s+back\\s+to\\s+start)?|close\\s+(?:the\\s+)?loop|return\\s+to\\s+start|back\\s+to\\s+start|loop\\s+back(?:\\s+to\\s+start)?)\\b|(?:^|[^\\p{L}])(?:\\u0437\\u0430\\u043a\\u043e\\u043b\\u044c\\u0446\\p{L}*|\\u0441\\u0434\\u0435\\u043b\\u0430\\p{L}*\\s+(?:\\u0438\\u0437\\s+\\u043d\\u0435\\u0433\\u043e\\s+|\\u0435\\u0433\\u043e\\s+)?(?:\\u043a\\u0440\\u0443\\u0433\\u043e\\u0432\\p{L}*|\\u043a\\u043e\\u043b\\u044c\\u0446\\p{L}*|\\u043f\\u0435\\u0442\\u043b\\p{L}*)|\\u0432\\u0435\\u0440\\u043d\\p{L}*\\s+(?:\\u043e\\u0431\\u0440\\u0430\\u0442\\u043d\\u043e\\s+)?(?:\\u043d\\u0430|\\u043a|\\u0432)\\s+(?:\\u0441\\u0442\\u0430\\u0440\\u0442\\p{L}*|\\u043d\\u0430\\u0447\\u0430\\u043b\\p{L}*)|\\u043e\\u0431\\u0440\\u0430\\u0442\\u043d\\u043e\\s+(?:\\u043d\\u0430|\\u043a|\\u0432)\\s+(?:\\u0441\\u0442\\u0430\\u0440\\u0442\\p{L}*|\\u043d\\u0430\\u0447\\u0430\\u043b\\p{L}*|\\u0434\\u043e\\u043c\\u043e\\u0439)|\\u0432\\u043e\\u0437\\u0432\\u0440\\u0430\\u0442\\p{L}*\\s+(?:\\u043d\\u0430|\\u043a)\\s+\\u0441\\u0442\\u0430\\u0440\\u0442\\p{L}*|\\u0437\\u0430\\u043a\\u043e\\u043d\\u0447\\p{L}*\\s+\\u043d\\u0430\\s+\\u0441\\u0442\\u0430\\u0440\\u0442\\p{L}*|\\u0442\\u0443\\u0434\\u0430\\s+\\u0438\\s+\\u043e\\u0431\\u0440\\u0430\\u0442\\u043d\\u043e)(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
      // Matches requests to drop intermediate points, such as "remove all stops", "clear
      // waypoints", "without stops" or "direct route", plus Cyrillic forms.
      REMOVE_STOPS_PATTERN = new l_2("\\b(?:(?:remove|delete|clear|drop)\\s+(?:all\\s+)?(?:intermediate\\s+|via\\s+|middle\\s+)?(?:stops?|waypoints?)|without\\s+stops|direct\\s+route)\\b|(?:^|[^\\p{L}])(?:(?:\\u0443\\u0431\\u0435\\u0440\\p{L}*|\\u0443\\u0434\\u0430\\u043b\\p{L}*|\\u043e\\u0447\\u0438\\u0441\\u0442\\p{L}*)\\s+(?:\\u0432\\u0441\\u0435\\s+)?(?:\\u043f\\u0440\\u043e\\u043c\\u0435\\u0436\\u0443\\u0442\\u043e\\u0447\\u043d\\p{L}*\\s+)?(?:\\u043e\\u0441\\u0442\\u0430\\u043d\\u043e\\u0432\\u043a\\p{L}*|\\u0442\\u043e\\u0447\\u043a\\p{L}*|\\u0437\\u0430\\u0435\\u0437\\u0434\\p{L}*)|\\u0431\\u0435\\u0437\\s+\\u043e\\u0441\\u0442\\u0430\\u043d\\u043e\\u0432\\u043e\\u043a|\\u043d\\u0430\\u043f\\u0440\\u044f\\u043c\\u0443\\u044e)(?:[^\\p{L}]|$)", ja.m_2.IGNORE_CASE);
   }

   /**
    * Builds "<summary>. <user text>". Any earlier summary is first stripped from the user text, so
    * feeding a previous prompt back in does not duplicate it. Example: a loop form with 50 km,
    * interests [sights], empty text, profile "road" and no start point. The base becomes "50 km
    * loop on a road bike: sights. Start — current point."
    */
   public static final String buildRoutePrompt(AiRouteFormState form, String currentProfile) {
      int distanceKm = form.distanceKm;
      // Normalizing first strips control characters and collapses blank lines, so every later
      // pattern sees the cleaned text.
      String normalized = normalizeText(form.freeText);
      String trimmedText = trimText(normalized);
      // A point-to-point phrase in the text overrides the form's route type on the next lines.
      boolean pointToPoint = isPointToPoint(trimmedText);
      // Only affects whether the distance is shown, through showDistanceKm below.
      boolean endsAtNearestTown = o_2.p0(trimmedText) ? false : NEAREST_TOWN_PATTERN.a(trimText(trimmedText));
      String routeType = pointToPoint ? "point_to_point" : form.routeType;
      Double parsedKm = parseDistanceKm(trimmedText);
      Integer explicitDistanceKm;
      // Distance from the text wins and is truncated toward zero, so "42.7 km" gives 42. Otherwise
      // a form distance other than 50 counts as explicit. A form left at 50 gives null, meaning no
      // distance was given.
      if (parsedKm != null) {
         explicitDistanceKm = (int) parsedKm.doubleValue();
      } else if (distanceKm != 50) {
         explicitDistanceKm = distanceKm;
      } else {
         explicitDistanceKm = null;
      }
      // An explicit distance always shows. Without one, point-to-point text hides it; otherwise it
      // shows unless the form is point_to_point and the text ends at the nearest town. Trace: form
      // point_to_point, distance 50, no number in the text, nearest-town phrase present. This
      // gives false || null check false, so the summary starts with the type label.
      boolean showDistanceKm = !pointToPoint && (!"point_to_point".equals(routeType) || !endsAtNearestTown) || explicitDistanceKm != null;
      if (explicitDistanceKm != null) {
         distanceKm = explicitDistanceKm;
      }
      String typeLabel = (String) ((Map) ROUTE_TYPE_LABELS).get(routeType);
      // A route type missing from ROUTE_TYPE_LABELS falls back to the generic word "route".
      if (typeLabel == null) {
         typeLabel = "route";
      }
      String detectedBikeType = detectBikeType(trimmedText);
      // A profile detected in the text beats the caller's current profile.
      String primaryBikeType = detectedBikeType != null ? detectedBikeType : currentProfile;
      String bikeLabel = (String) ((Map) BIKE_LABELS).get(primaryBikeType);
      if (bikeLabel == null) {
         bikeLabel = "";
      }
      String base = showDistanceKm ? distanceKm + " km " + typeLabel + " " + bikeLabel : typeLabel + " " + bikeLabel;
      ArrayList<String> interestLabels = new ArrayList<>();
      // Interest order is kept, and interests without a FEATURE_LABELS entry are skipped rather
      // than failing.
      for (String interest : (Iterable<String>) form.interests) {
         String label = (String) ((Map) FEATURE_LABELS).get(interest);
         if (label != null) {
            interestLabels.add(label);
         }
      }
      String interestsLabel = o9.l_2.x0(interestLabels, ", ", null, null, null, 62);
      // With no known interests the ": ..." part is left out entirely.
      if (interestsLabel.length() > 0) {
         base = base + ": " + interestsLabel;
      }

      boolean mentionsStart = mentionsStartPlace(trimmedText);
      // A given start point always produces its sentence. Without one, "current point" is assumed
      // only when the text does not name a start place itself; if it does, no Start sentence is
      // written.
      if (form.startPoint != null) {
         base = base + ". Start — the given start point.";
      } else if (!mentionsStart) {
         base = base + ". Start — current point.";
      }

      // The Finish sentence needs both a point-to-point type, from the text or the form, and a
      // finish point.
      if ("point_to_point".equals(routeType) && form.finishPoint != null) {
         if (!v_2.T(base, ".", false)) {
            base = base + ".";
         }
         // Written after any Start sentence, which is the order ROUTE_SUMMARY_PATTERN expects, so
         // trimText can still recognize this summary later.
         base = base + " Finish — the given finish point.";
      }

      // ROUTE_SUMMARY_PATTERN requires a period after the type, bike and interest part, so the
      // summary must end the sentence here to be recognized when the prompt is fed back.
      if (!v_2.T(base, ".", false)) {
         base = base + ".";
      }

      // The user's text follows after a single space; with no text the summary alone is returned.
      if (trimmedText.length() > 0) {
         return base + " " + trimmedText;
      }

      return base;
   }

   /**
    * Walks BIKE_TYPES in order and, for each match of a type's pattern, inspects the text before
    * the match, back to the last punctuation mark or contrast word. If that window holds no
    * negation word, the type is returned. Trace for "no road bike, gravel please": the road
    * match's window is "no ", which is negated, so it is skipped. The gravel match's window starts
    * after the comma and has no negation, so gravel is returned. Null means nothing matched or
    * every match was negated.
    */
   public static final String detectBikeType(String text) {
      if (!o_2.p0(text)) {
         String lower = o_2.G0(text).toString();
         for (k_2 bikeType : (List<k_2>) BIKE_TYPES) {
            String type = (String) bikeType.a;
            ia.f_2 matches = new ia.f_2(l_2.c((l_2) bikeType.b, lower));
            while (matches.hasNext()) {
               int matchStart = ((j_2) matches.next()).b().a;
               // Zero means that with no break or contrast word, the whole prefix before the match
               // is examined.
               int contrastIndex = 0;
               String beforeWindow = lower.substring(0, matchStart);
               // Only the text after the last clause break or contrast word counts for negation.
               ia.f_2 contrastMatches = new ia.f_2(l_2.c(new l_2("[,.;:!?]|\\b(?:but|however|\\u043d\\u043e|\\u0430|\\u043e\\u0434\\u043d\\u0430\\u043a\\u043e|\\u0445\\u043e\\u0442\\u044f)\\b",
                     ja.m_2.IGNORE_CASE), beforeWindow));
               Object lastContrast;
               if (!contrastMatches.hasNext()) {
                  lastContrast = null;
               } else {
                  lastContrast = contrastMatches.next();
                  while (contrastMatches.hasNext()) {
                     lastContrast = contrastMatches.next();
                  }
               }

               j_2 contrastMatch = (j_2) lastContrast;
               if (contrastMatch != null) {
                  // The window begins just past the last contrast match, so a negation before
                  // "but" or a comma no longer applies.
                  contrastIndex = contrastMatch.b().b + 1;
               }
               String window = beforeWindow.substring(contrastIndex);
               // Locale.ROOT keeps lowercasing independent of the device locale, where rules such
               // as the Turkish dotless i would alter letters.
               String windowLower = window.toLowerCase(Locale.ROOT);
               int negativeEnFlags = ja.m_2.IGNORE_CASE.a();
               // Java's CASE_INSENSITIVE folds only US-ASCII by itself; adding UNICODE_CASE lets
               // the Cyrillic alternatives match in any case.
               if ((negativeEnFlags & Pattern.CASE_INSENSITIVE) != 0) {
                  negativeEnFlags |= Pattern.UNICODE_CASE;
               }
               // English negators. "don't" and "dont" are both listed so that the apostrophe-free
               // spelling also counts.
               Pattern negativeEnPattern = Pattern.compile("\\b(?:avoid|avoiding|no|without|skip|skipping|not|don't|dont|never)\\b", negativeEnFlags);
               boolean negativeEn = negativeEnPattern.matcher(windowLower).find();
               int negativeRuFlags = ja.m_2.IGNORE_CASE.a();
               if ((negativeRuFlags & Pattern.CASE_INSENSITIVE) != 0) {
                  negativeRuFlags |= Pattern.UNICODE_CASE;
               }
               // Cyrillic negators, framed by non-letters so they are not found inside longer
               // words.
               Pattern negativeRuPattern = Pattern.compile("(?:^|[^\\p{L}])(?:\\u0431\\u0435\\u0437|\\u043d\\u0435|\\u043d\\u0438\\u043a\\u0430\\u043a\\u0438\\u0445|\\u043d\\u0435\\u0442|\\u0438\\u0437\\u0431\\u0435\\u0433\\u0430\\u0442\\u044c|\\u0438\\u0437\\u0431\\u0435\\u0433\\u0430\\u044f|\\u043f\\u0440\\u043e\\u043f\\u0443\\u0441\\u0442\\u0438\\u0442\\u044c)(?:[^\\p{L}]|$)", negativeRuFlags);
               boolean negativeRu = negativeRuPattern.matcher(windowLower).find();
               // A negated match does not rule out the type; the loop goes on to the type's next
               // match, then to the next type.
               if (!negativeEn && !negativeRu) {
                  return type;
               }
            }
         }
      }

      return null;
   }

   /**
    * Looks for a kilometre figure, first in "<number> km" forms and then in a Cyrillic
    * unit-before-number form. It returns group 1 only when the parsed value lies in 1 to 1000, so
    * "0.5 km" or "5000 km" gives null and buildRoutePrompt falls back to the form distance.
    */
   public static final Double parseDistanceKm(String text) {
      if (o_2.p0(text)) {
         return null;
      } else {
         String lower = o_2.G0(text).toString();
         int kmFlags = ja.m_2.IGNORE_CASE.a();
         // An optional leading word such as "around" or "about" is allowed. An optional range
         // prefix means "20-30 km" captures the upper bound, 30. A hyphen before the unit lets
         // "50-km loop" capture 50, and the bare "k" unit lets "10k ride" capture 10. Letters or
         // digits directly after the unit block the match, so "50 kmh" is not read as a distance.
         Pattern kmPattern = Pattern.compile("(?:^|[^\\p{L}\\p{N}])(?:(?:around|about|approx|distance|\\u043d\\u0430|\\u043e\\u043a\\u043e\\u043b\\u043e|\\u043f\\u0440\\u0438\\u043c\\u0435\\u0440\\u043d\\u043e|\\u0434\\u043b\\u0438\\u043d\\u043e\\u0439|\\u043f\\u0440\\u043e\\u0442\\u044f\\u0436\\u0435\\u043d\\u043d\\u043e\\u0441\\u0442\\u044c\\u044e)\\s+)?(?:\\d+(?:[.,]\\d+)?\\s*[-\u2013\u2014]\\s*)?(\\d+(?:[.,]\\d+)?)\\s*(?:-|\u2013)?\\s*(?:km|kms|k|kilomet\\p{L}*|\\u043a\\u043c|\\u043a\\u0438\\u043b\\u043e\\u043c\\u0435\\u0442\\u0440\\p{L}*)(?:[^\\p{L}\\p{N}]|$)",
               (kmFlags & Pattern.CASE_INSENSITIVE) != 0 ? kmFlags | Pattern.UNICODE_CASE : kmFlags);
         int kmPrefixFlags = ja.m_2.IGNORE_CASE.a();
         // The unit comes first here, optionally followed by one of two Cyrillic words before the
         // number.
         Pattern kmPrefixPattern = Pattern.compile("(?:^|[^\\p{L}\\p{N}])(?:\\u043a\\u043c|\\u043a\\u0438\\u043b\\u043e\\u043c\\u0435\\u0442\\u0440\\p{L}*)\\s+(?:\\u043d\\u0430\\s+|\\u043e\\u043a\\u043e\\u043b\\u043e\\s+)?(\\d+(?:[.,]\\d+)?)(?:[^\\p{L}\\p{N}]|$)",
               (kmPrefixFlags & Pattern.CASE_INSENSITIVE) != 0 ? kmPrefixFlags | Pattern.UNICODE_CASE : kmPrefixFlags);
         Matcher matcher = kmPattern.matcher(lower);
         j_2 match = j0.c_2.i(matcher, 0, lower);
         if (match == null) {
            // The unit-first form is tried only when the number-first form finds nothing, so a
            // number-first figure anywhere in the text takes precedence.
            matcher = kmPrefixPattern.matcher(lower);
            match = j0.c_2.i(matcher, 0, lower);
            if (match == null) {
               return null;
            }
         }

         String km = (String) o9.l_2.t0(1, match.a());
         if (km != null) {
            Double parsedKm = u_2.R(v_2.Y(km, ',', '.'));
            if (parsedKm != null) {
               double value = parsedKm;
               // The range check is inclusive at both ends, so exactly 1 and exactly 1000 are
               // accepted.
               if (1.0 <= value && value <= 1000.0) {
                  return parsedKm;
               }
            }
         }

         return null;
      }
   }

   /**
    * Priority is out_and_back, then point_to_point, then loop; null means none was found.
    * "point-to-point, not a loop" yields point_to_point, because isPointToPoint accepts the
    * literal phrase before it applies its loop exclusion.
    */
   public static final String detectRouteType(String text) {
      if (o_2.p0(text)) {
         return null;
      } else {
         String trimmed = o_2.G0(text).toString();
         if (OUT_AND_BACK_PATTERN.a(trimmed)) {
            return "out_and_back";
         } else if (isPointToPoint(trimmed)) {
            return "point_to_point";
         } else {
            return LOOP_PATTERN.a(trimmed) ? "loop" : null;
         }
      }
   }

   /**
    * Tells buildRoutePrompt whether to leave out "Start — current point." Nearest-town text
    * reports no start place, and any point-to-point text reports one. Otherwise it looks for an
    * English preposition plus a capture not rejected by PLACE_PATTERN, or a Cyrillic preposition
    * plus a word not rejected by SCENIC_SURFACE_PATTERN.
    */
   public static final boolean mentionsStartPlace(String text) {
      if (o_2.p0(text)) {
         return false;
      } else {
         String trimmedText = trimText(text);
         if (trimmedText.length() == 0) {
            return false;
         } else if (!o_2.p0(trimmedText) && NEAREST_TOWN_PATTERN.a(trimText(trimmedText))) {
            // Ending at the nearest town does not name where the ride starts, so the current point
            // is still assumed.
            return false;
         } else if (isPointToPoint(trimmedText)) {
            return true;
         } else {
            // The capture may contain spaces, so it runs on past later words. In "in the forest
            // near Oslo" the first capture is "the forest near Oslo", which PLACE_PATTERN rejects
            // by its start, and "near Oslo" is not tried separately.
            l_2 inPlace = new l_2("\\b(?:in|at|around|near|through|across)\\s+([\\p{L}][\\p{L}0-9\\s'-]*)", ja.m_2.IGNORE_CASE);
            // The Cyrillic capture allows no spaces, so only the single word after the preposition
            // is checked.
            l_2 toPlace = new l_2("(?:^|[^\\p{L}])(?:\\u0432|\\u0432\\u043e|\\u043d\\u0430|\\u043f\\u043e|\\u043e\\u043a\\u043e\\u043b\\u043e|\\u0432\\u043e\\u043a\\u0440\\u0443\\u0433|\\u0447\\u0435\\u0440\\u0435\\u0437)\\s+([\\p{L}][\\p{L}0-9'-]*)", ja.m_2.IGNORE_CASE);
            boolean match = matchesPlaceCapture(trimmedText, inPlace, PLACE_PATTERN) || matchesPlaceCapture(trimmedText, toPlace, SCENIC_SURFACE_PATTERN);
            return match;
         }
      }
   }

   /**
    * Returns true at the first match whose group 1, after trimming, is non-empty and not matched
    * by falsePositiveRegex. A missing group counts as empty and is skipped, and no match at all
    * gives false.
    */
   public static final boolean matchesPlaceCapture(String text, l_2 placeRegex, l_2 falsePositiveRegex) {
      ia.f_2 matches = new ia.f_2(l_2.c(placeRegex, text));
      while (matches.hasNext()) {
         String captured = (String) o9.l_2.t0(1, ((j_2) matches.next()).a());
         String candidate = captured != null ? o_2.G0(captured).toString() : null;
         if (candidate == null) {
            candidate = "";
         }
         if (candidate.length() > 0 && !falsePositiveRegex.a(candidate)) {
            return true;
         }
      }

      return false;
   }

   /**
    * The literal "point to point" phrase wins outright. Otherwise empty, out-and-back or loop text
    * is rejected, and then English shape patterns, Cyrillic keyword patterns and finally a
    * Cyrillic keyword-plus-place capture are tried in that order.
    */
   public static final boolean isPointToPoint(String text) {
      if (o_2.p0(text)) {
         return false;
      } else {
         int flags = ja.m_2.IGNORE_CASE.a();
         // This check runs on the text as given, before trimText, so the phrase "point-to-point
         // route" inside a generated summary also counts here.
         Pattern pattern = Pattern.compile("\\bpoint[- ]to[- ]point\\b", (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags);
         boolean pointToPoint = pattern.matcher(text).find();
         if (pointToPoint) {
            return true;
         } else {
            String trimmedText = trimText(text);
            if (trimmedText.length() == 0) {
               return false;
            } else if (OUT_AND_BACK_PATTERN.a(trimmedText)) {
               return false;
            } else if (LOOP_PATTERN.a(trimmedText)) {
               return false;
            } else {
               // The English shapes, in order: "from A to B"; "A to B" at the start, where a
               // lookahead excludes "route to", "loop to" and "up to"; arrows such as "A -> B"; "A
               // - B" with a spaced dash, where a lookahead excludes numeric ranges like "20 -
               // 30"; case-sensitive "Oslo-Bergen" style capitalized pairs; "between A and B"; and
               // "start at A finish at B".
               l_2[] placeRegexList = new l_2[]{
                  new l_2("\\bfrom\\s+[\\p{L}0-9\\s.,'-]+\\s+to\\s+[\\p{L}0-9\\s.,'-]+", ja.m_2.IGNORE_CASE),
                  new l_2(
                     "^(?:(?:bike|cycle|walk|running|scenic|gpx)?\\s*(?:route|track|path|trip|ride)\\s+)?(?!(?:route|track|path|trip|ride|loop|up)\\b)[\\p{L}][\\p{L}0-9'-]*\\s+to\\s+[\\p{L}][\\p{L}0-9'-]*",
                     ja.m_2.IGNORE_CASE
                  ),
                  new l_2("[\\p{L}0-9'-]+\\s*(?:->|=>|-->|\u2014>)\\s*[\\p{L}0-9'-]+", ja.m_2.IGNORE_CASE),
                  new l_2("(?:^|[^\\p{L}0-9-])(?!\\d+\\s+[-\u2013\u2014]\\s+\\d)[\\p{L}0-9']+\\s+[-\u2013\u2014]\\s+[\\p{L}0-9']", ja.m_2.IGNORE_CASE),
                  new l_2("(?:^|[^\\p{L}-])\\p{Lu}\\p{Ll}+[-\u2013\u2014]\\p{Lu}\\p{Ll}+"),
                  new l_2("\\bbetween\\s+[\\p{L}0-9\\s.,'-]+\\s+and\\s+[\\p{L}0-9\\s.,'-]+", ja.m_2.IGNORE_CASE),
                  new l_2(
                     "\\b(?:start|begin|departure)\\s+(?:at|in|from)?\\s*[\\p{L}0-9\\s.,'-]+\\s+(?:finish|end|destination|arrival)\\s+(?:at|in|to)?\\s*[\\p{L}0-9\\s.,'-]+",
                     ja.m_2.IGNORE_CASE
                  )
               };
               for (Object placeRegex : (Iterable) m_2.b0(placeRegexList)) {
                  if (((l_2) placeRegex).a(trimmedText)) {
                     return true;
                  }
               }

               // Patterns built from fixed Cyrillic keywords and prepositions, tried only after
               // every English shape fails. Any single match makes the text point-to-point. The
               // last one embeds (?U), which makes \b, \s and similar classes Unicode-aware for
               // that pattern.
               l_2[] russianRegexList = new l_2[]{
                  new l_2(
                     "(?:^|[^\\p{L}])(?:\\u0441\\u0442\\u0430\\u0440\\u0442|\\u043d\\u0430\\u0447\\u0430\\u043b\\u043e|\\u043e\\u0442\\u043f\\u0440\\u0430\\u0432\\u043b\\u0435\\u043d\\u0438\\u0435)\\s+(?:[\\p{L}0-9\\s.,'-]+)?(?:\\u0444\\u0438\\u043d\\u0438\\u0448|\\u043a\\u043e\\u043d\\u0435\\u0446|\\u043f\\u0440\\u0438\\u0431\\u044b\\u0442\\u0438\\u0435)\\s+[\\p{L}0-9\\s.,'-]+",
                     ja.m_2.IGNORE_CASE
                  ),
                  new l_2("(?:^|[^\\p{L}])\\u043c\\u0435\\u0436\\u0434\\u0443\\s+[\\p{L}0-9\\s.,'-]+\\s+\\u0438\\s+[\\p{L}0-9\\s.,'-]+", ja.m_2.IGNORE_CASE),
                  new l_2(
                     "(?:^|[^\\p{L}])(?:(?:\\u043e\\u0442|\\u0438\\u0437)|(?:\\u0441|\\u0441\\u043e)(?!\\s+(?:\\u0432\\u0438\\u0434|\\u0437\\u0430\\u0435\\u0437\\u0434|\\u043e\\u0441\\u0442\\u0430\\u043d\\u043e\\u0432\\u043a|\\u043f\\u043e\\u0434\\u044a\\u0435\\u043c|\\u043f\\u043e\\u0434\\u044a\\u0451\\u043c|\\u043d\\u0430\\u0431\\u043e\\u0440|\\u043f\\u0430\\u043d\\u043e\\u0440\\u0430\\u043c|\\u043a\\u043e\\u0444\\u0435|\\u043a\\u0430\\u0444\\u0435|\\u043f\\u0438\\u043a\\u043d\\u0438\\u043a)\\p{L}*))\\s+[\\p{L}0-9\\s.,'-]+\\s+(?:\\u0434\\u043e|\\u0432|\\u0432\\u043e|\\u043a|\\u043a\\u043e|\\u043d\\u0430)\\s+[\\p{L}][\\p{L}0-9\\s.,'-]*",
                     ja.m_2.IGNORE_CASE
                  ),
                  new l_2("(?:^|[^\\p{L}])\\u0434\\u043e\\s+[\\p{L}][\\p{L}0-9\\s.,'-]*\\s+(?:\\u043e\\u0442|\\u0441|\\u0441\\u043e|\\u0438\\u0437)\\s+[\\p{L}][\\p{L}0-9\\s.,'-]*", ja.m_2.IGNORE_CASE),
                  new l_2(
                     "(?U)^(?:(?:[\\p{L}0-9'-]+\\s+)?(?:\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442|\\u0442\\u0440\\u0435\\u043a|\\u0442\\u0440\\u044d\\u043a|\\u043f\\u0443\\u0442\\u044c|\\u043f\\u043e\\u0435\\u0437\\u0434\\u043a\\u0430)\\s+)?(?!(?:\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442|\\u0442\\u0440\\u0435\\u043a|\\u0442\\u0440\\u044d\\u043a|\\u043f\\u0443\\u0442\\u044c|\\u043f\\u043e\\u0435\\u0437\\u0434\\u043a\\u0430|\\u043f\\u0440\\u043e\\u0435\\u0445\\u0430\\u0442\\u044c|\\u043f\\u043e\\u0435\\u0445\\u0430\\u0442\\u044c|\\u0437\\u0430\\u0435\\u0437\\u0434|\\u043f\\u0440\\u043e\\u0433\\u0443\\u043b\\u043a\\u0430)\\b)[\\p{L}][\\p{L}0-9'-]*\\s+\\u0434\\u043e\\s+[\\p{L}][\\p{L}0-9'-]*",
                     ja.m_2.IGNORE_CASE
                  )
               };
               // Fallback only: a Cyrillic route noun or travel verb, a preposition, then a
               // captured word. The capture counts unless SCENIC_SURFACE_PATTERN rejects it.
               l_2 fromToRoute = new l_2(
                  "(?:^|[^\\p{L}])(?:\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442\\p{L}*|\\u0432\\u0435\\u043b\\u043e\\u043c\\u0430\\u0440\\u0448\\u0440\\u0443\\u0442\\p{L}*|\\u0442\\u0440\\u0435\\u043a|\\u0442\\u0440\\u044d\\u043a|\\u043f\\u0443\\u0442\\u044c|\\u043f\\u043e\\u0435\\u0437\\u0434\\u043a\\p{L}*|\\u0434\\u043e\\u0435\\u0445\\u0430\\u0442\\u044c|\\u043f\\u0440\\u043e\\u0435\\u0445\\u0430\\u0442\\u044c|\\u043f\\u043e\\u0435\\u0445\\u0430\\u0442\\u044c|\\u0441\\u0433\\u043e\\u043d\\u044f\\u0442\\u044c|\\u0434\\u043e\\u0431\\u0440\\u0430\\u0442\\u044c\\u0441\\u044f|\\u0434\\u043e\\u0439\\u0442\\u0438)\\s+\\u0434\\u043e\\s+([\\p{L}][\\p{L}0-9'-]*)",
                  ja.m_2.IGNORE_CASE
               );
               boolean route = false;
               for (Object russianRegex : (Iterable) m_2.b0(russianRegexList)) {
                  if (((l_2) russianRegex).a(trimmedText)) {
                     route = true;
                     break;
                  }
               }

               if (!route) {
                  route = matchesPlaceCapture(trimmedText, fromToRoute, SCENIC_SURFACE_PATTERN);
               }

               return route;
            }
         }
      }
   }

   /**
    * Maps a short edit command to a LocalRouteEditSpec. It returns null for a blank command, for
    * any command matching ADD_STOP_PATTERN, and when no reverse, length, loop or stop-removal
    * intent is found. For length, priority is a km delta, then halving, then a percentage, then a
    * target km, then a vague "shorter", and finally a bare finish-at-halfway request.
    */
   public static final LocalRouteEditSpec parseLocalEdit(String text) {
      if (o_2.p0(text)) {
         return null;
      } else {
         String normalized = normalizeText(text);
         // An add-stop phrase disqualifies the whole command even if other intents are present, so
         // "reverse and stop by the cafe" gives null.
         if (normalized.length() != 0 && !ADD_STOP_PATTERN.a(normalized)) {
            boolean wantsReverse = REVERSE_PATTERN.a(normalized);
            boolean wantsMidpointFinish = FINISH_HALFWAY_PATTERN.a(normalized);
            j_2 shortenMatch = SHORTEN_KM_PATTERN.b(normalized);
            RouteStopOption stopIntent = null;
            if (shortenMatch != null) {
               String deltaKmRaw = (String) o9.l_2.t0(1, shortenMatch.a());
               Double deltaKm = deltaKmRaw != null ? u_2.R(v_2.Y(deltaKmRaw, ',', '.')) : null;
               // A delta of 0.5 km or less is ignored, and the following length checks are tried
               // instead.
               if (deltaKm != null && deltaKm > 0.5) {
                  stopIntent = new DeltaKm(deltaKm, wantsMidpointFinish);
               }
            }

            if (stopIntent == null) {
               if (HALFWAY_PATTERN.a(normalized)) {
                  // A halving phrase keeps 0.5 of the route.
                  stopIntent = new Fraction(0.5, wantsMidpointFinish);
               } else {
                  j_2 percentMatch = SHORTEN_PERCENT_PATTERN.b(normalized);
                  if (percentMatch != null) {
                     String percentRaw = (String) o9.l_2.t0(1, percentMatch.a());
                     Integer percent = percentRaw != null ? v_2.d0(percentRaw) : null;
                     // Percent is read as an amount to remove and turned into a ratio to keep.
                     // Trace: "cut by 30%" gives 30, then (100 - 30) / 100.0 = 0.7, which is
                     // passed with the bounds 0.1 and 0.9.
                     if (percent != null && new ga.g_2(10, 90, 1).b(percent)) {
                        double keepRatio = da.a_2.p((100 - percent.intValue()) / 100.0, 0.1, 0.9);
                        stopIntent = new Fraction(keepRatio, wantsMidpointFinish);
                     }
                  }

                  if (stopIntent == null) {
                     j_2 targetKmMatch = SHORTEN_TO_KM_PATTERN.b(normalized);
                     if (targetKmMatch != null) {
                        String targetKmRaw = (String) o9.l_2.t0(1, targetKmMatch.a());
                        Double targetKm = targetKmRaw != null ? u_2.R(v_2.Y(targetKmRaw, ',', '.')) : null;
                        // A target below 1 km is ignored.
                        if (targetKm != null && targetKm >= 1.0) {
                           stopIntent = new TargetKm(targetKm, wantsMidpointFinish);
                        }
                     }

                     if (stopIntent == null) {
                        if (SHORTER_PATTERN.a(normalized)) {
                           // A shortening request without a number keeps 0.7 of the route.
                           stopIntent = new Fraction(0.7, wantsMidpointFinish);
                        } else if (wantsMidpointFinish) {
                           // A finish-halfway phrase with no other length hint still becomes a 0.5
                           // fraction with the midpoint flag set.
                           stopIntent = new Fraction(0.5, true);
                        }
                     }
                  }
               }
            }

            boolean wantsOpenLoop = NOT_LOOP_PATTERN.a(normalized);
            // Opening wins over closing: when both loop patterns match, wantsLoop is false and
            // only wantsOpenLoop stays true.
            boolean wantsLoop = wantsOpenLoop || !MAKE_LOOP_PATTERN.a(normalized) ? false : true;
            boolean wantsRemoveStops = REMOVE_STOPS_PATTERN.a(normalized);
            // The detected profile and the Cyrillic flag are recorded alongside the edit intents.
            LocalRouteEditSpec spec = new LocalRouteEditSpec(wantsReverse, stopIntent, wantsLoop, wantsOpenLoop, wantsRemoveStops, detectBikeType(normalized), CYRILLIC_PATTERN.a(normalized));
            // A profile or the Cyrillic flag alone is not an edit, so "on a gravel bike" with
            // nothing else gives null.
            if (!wantsReverse && stopIntent == null && !wantsLoop && !wantsOpenLoop && !wantsRemoveStops) {
               spec = null;
            }

            return spec;
         } else {
            return null;
         }
      }
   }

   /**
    * Returns "" for blank input. Newlines and tabs are kept while every other ISO control
    * character, \r included, is dropped; tab runs then become one space and runs of newlines
    * become one. Trace: "a\r\n\r\nb" loses both \r to give "a\n\nb", which becomes "a\nb".
    */
   public static final String normalizeText(String text) {
      if (o_2.p0(text)) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();
         int length = text.length();

         for (int index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if (ch == '\n' || ch == '\t' || !Character.isISOControl(ch)) {
               builder.append(ch);
            }
         }

         String filtered = builder.toString();
         // By this point \r has already been filtered out by isISOControl, so in practice only
         // runs of tabs reach this replacement.
         Pattern pattern = Pattern.compile("[\\r\\t]+");
         String cleaned = pattern.matcher(filtered).replaceAll(" ");
         pattern = Pattern.compile("\\n{2,}");
         cleaned = pattern.matcher(cleaned).replaceAll("\n");
         return o_2.F0(1800, o_2.G0(cleaned).toString());
      }
   }

   /**
    * Returns "" for blank input. Otherwise the text is passed through ROUTE_SUMMARY_PATTERN, whose
    * ^ anchor restricts it to a summary at the very start, so wording that appears later in the
    * text is left untouched.
    */
   public static final String trimText(String text) {
      if (o_2.p0(text)) {
         return "";
      }
      String trimmed = o_2.G0(text).toString();
      return o_2.G0(ROUTE_SUMMARY_PATTERN.e(trimmed)).toString();
   }
}
