/*
 * Resolves point-of-interest inputs (map tags, camelCase category ids, upper-case underscore names
 * and chip type names) to one of a fixed set of category ids, and category ids to display labels.
 * All lookup data sits in static maps and a list filled once when the class loads. categoryOf
 * tries the trimmed name against tagToCategory, categoryNames and upperNameToCategory in that
 * order, then falls back to TypeLookup and normalizeCategory on the type. labelOf normalizes first
 * and then reads categoryToLabel, and inputs that match nothing end up as "general" or "General".
 */
package app.poi;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class PoiCategories {

    /**
     * The 25 canonical category ids, matched case-sensitively with contains; "generatedAnchor" is
     * deliberately not among them.
     */
    public static final List<String> categoryNames = CollectionsKt.listOf(
            "summit", "castle", "ruins", "viewpoint", "sight", "shop",
            "fuel", "cafe", "food", "shelter", "rest", "toilets", "camping",
            "hotel", "drinkingWater", "water", "beach", "ford", "repair",
            "railway", "busStop", "explore", "hazard", "danger", "general");

    /**
     * Upper-case underscore names to category ids; callers upper-case with Locale.ROOT before
     * lookup, so "Sight" becomes "SIGHT" and resolves to "sight".
     */
    public static final Map upperNameToCategory;

    /**
     * Inverse of upperNameToCategory plus the extra key "generatedAnchor" mapping to "GENERAL",
     * giving 26 entries against 25.
     */
    public static final Map categoryToUpperName;

    /**
     * Display labels keyed by exactly the 25 ids in categoryNames, so any id outside that list
     * gets no entry here.
     */
    public static final Map categoryToLabel;

    /**
     * Lower-case snake_case map tags to category ids, many tags per category; matched against the
     * trimmed, lower-cased name in categoryOf.
     */
    public static final Map tagToCategory;

    static {
        upperNameToCategory = MapsKt.mapOf(
                new Pair("WATER", "water"),
                new Pair("FOOD", "food"),
                new Pair("HAZARD", "hazard"),
                new Pair("VIEWPOINT", "viewpoint"),
                new Pair("CAMPING", "camping"),
                new Pair("GENERAL", "general"),
                new Pair("SUMMIT", "summit"),
                new Pair("FORD", "ford"),
                new Pair("SHOP", "shop"),
                new Pair("CAFE", "cafe"),
                new Pair("SIGHT", "sight"),
                new Pair("HOTEL", "hotel"),
                new Pair("REST", "rest"),
                new Pair("RAILWAY", "railway"),
                new Pair("BUS_STOP", "busStop"),
                new Pair("DRINKING_WATER", "drinkingWater"),
                new Pair("EXPLORE", "explore"),
                new Pair("DANGER", "danger"),
                new Pair("REPAIR", "repair"),
                new Pair("SHELTER", "shelter"),
                new Pair("TOILETS", "toilets"),
                new Pair("FUEL", "fuel"),
                new Pair("BEACH", "beach"),
                new Pair("CASTLE", "castle"),
                new Pair("RUINS", "ruins")
        );
        categoryToUpperName = MapsKt.mapOf(
                new Pair("water", "WATER"),
                new Pair("food", "FOOD"),
                new Pair("hazard", "HAZARD"),
                new Pair("viewpoint", "VIEWPOINT"),
                new Pair("camping", "CAMPING"),
                new Pair("general", "GENERAL"),
                new Pair("summit", "SUMMIT"),
                new Pair("ford", "FORD"),
                new Pair("shop", "SHOP"),
                new Pair("cafe", "CAFE"),
                new Pair("sight", "SIGHT"),
                new Pair("hotel", "HOTEL"),
                new Pair("rest", "REST"),
                new Pair("railway", "RAILWAY"),
                new Pair("busStop", "BUS_STOP"),
                new Pair("drinkingWater", "DRINKING_WATER"),
                new Pair("explore", "EXPLORE"),
                new Pair("danger", "DANGER"),
                new Pair("repair", "REPAIR"),
                new Pair("shelter", "SHELTER"),
                new Pair("toilets", "TOILETS"),
                new Pair("fuel", "FUEL"),
                new Pair("beach", "BEACH"),
                new Pair("castle", "CASTLE"),
                new Pair("ruins", "RUINS"),
                new Pair("generatedAnchor", "GENERAL")
        );
        categoryToLabel = MapsKt.mapOf(
                new Pair("summit", "Peak"),
                new Pair("castle", "Castle"),
                new Pair("ruins", "Ruins"),
                new Pair("viewpoint", "Viewpoint"),
                new Pair("sight", "Landmark"),
                new Pair("shop", "Shop"),
                new Pair("fuel", "Fuel"),
                new Pair("cafe", "Cafe"),
                new Pair("food", "Food"),
                new Pair("shelter", "Shelter"),
                new Pair("rest", "Picnic"),
                new Pair("toilets", "Toilet (WC)"),
                new Pair("camping", "Camping"),
                new Pair("hotel", "Hotel"),
                new Pair("drinkingWater", "Drinking water"),
                new Pair("water", "Spring"),
                new Pair("beach", "Beach"),
                new Pair("ford", "Crossing"),
                new Pair("repair", "Repair"),
                new Pair("railway", "Railway"),
                new Pair("busStop", "Bus stop"),
                new Pair("explore", "Question"),
                new Pair("hazard", "Hazard"),
                new Pair("danger", "Skull"),
                new Pair("general", "General")
        );
        tagToCategory = MapsKt.mapOf(
                new Pair("drinking_water", "drinkingWater"),
                new Pair("water_well", "drinkingWater"),
                new Pair("water_point", "drinkingWater"),
                new Pair("spring", "water"),
                new Pair("waterfall", "sight"),
                new Pair("beach", "beach"),
                new Pair("swimming_area", "beach"),
                new Pair("ford", "ford"),
                new Pair("cafe", "cafe"),
                new Pair("ice_cream", "cafe"),
                new Pair("bakery", "cafe"),
                new Pair("restaurant", "food"),
                new Pair("fast_food", "food"),
                new Pair("pub", "food"),
                new Pair("bar", "food"),
                new Pair("biergarten", "food"),
                new Pair("food_court", "food"),
                new Pair("canteen", "food"),
                new Pair("convenience", "shop"),
                new Pair("supermarket", "shop"),
                new Pair("grocery", "shop"),
                new Pair("greengrocer", "shop"),
                new Pair("shop", "shop"),
                new Pair("fuel", "fuel"),
                new Pair("hotel", "hotel"),
                new Pair("guest_house", "hotel"),
                new Pair("hostel", "hotel"),
                new Pair("chalet", "hotel"),
                new Pair("motel", "hotel"),
                new Pair("alpine_hut", "hotel"),
                new Pair("wilderness_hut", "hotel"),
                new Pair("camp_site", "camping"),
                new Pair("caravan_site", "camping"),
                new Pair("firepit", "camping"),
                new Pair("shelter", "shelter"),
                new Pair("toilets", "toilets"),
                new Pair("picnic_site", "rest"),
                new Pair("bench", "rest"),
                new Pair("viewpoint", "viewpoint"),
                new Pair("peak", "summit"),
                new Pair("summit", "summit"),
                new Pair("volcano", "summit"),
                new Pair("saddle", "summit"),
                new Pair("castle", "castle"),
                new Pair("ruins", "ruins"),
                new Pair("historic_ruins", "ruins"),
                new Pair("building_ruins", "ruins"),
                new Pair("archaeological_site", "ruins"),
                new Pair("monument", "sight"),
                new Pair("memorial", "sight"),
                new Pair("attraction", "sight"),
                new Pair("tree", "sight"),
                new Pair("cave_entrance", "sight"),
                new Pair("rock", "sight"),
                new Pair("cliff", "sight"),
                new Pair("stone", "sight"),
                new Pair("arch", "sight"),
                new Pair("hot_spring", "sight"),
                new Pair("nature_reserve", "sight"),
                new Pair("bicycle_shop", "repair"),
                new Pair("bicycle_repair_station", "repair"),
                new Pair("compressed_air", "repair"),
                new Pair("bicycle_rental", "repair"),
                new Pair("bicycle_parking", "repair"),
                new Pair("train_station", "railway"),
                new Pair("train_platform", "railway"),
                new Pair("station", "railway"),
                new Pair("halt", "railway"),
                new Pair("ferry_terminal", "railway"),
                new Pair("platform", "busStop"),
                new Pair("bus_station", "busStop"),
                new Pair("bus_stop", "busStop"),
                new Pair("bus_platform", "busStop")
        );
    }

    // Tries the name as a tag, category or upper-case name first, then falls back to the type.
    public static final String categoryOf(String type, String name) {
        String trimmed;
        if (name != null) {
            // Surrounding whitespace is dropped so " peak " still matches; a null name stays null
            // and skips every name lookup.
            trimmed = StringsKt.trim(name).toString();
        } else {
            trimmed = null;
        }
        String rawName = trimmed;

        String s;
        if (rawName != null) {
            // Locale.ROOT keeps case mapping independent of the device locale, which could
            // otherwise alter letters such as "i" and miss keys.
            s = rawName.toLowerCase(Locale.ROOT);

        } else {
            s = null;
        }

        String lName = s;
        List<String> names = categoryNames;
        // A null name, or one that is blank after trimming, goes straight to the type fallback;
        // for example "   " trims to "" and is not looked up.
        if (lName != null && lName.length() != 0) {

            String match;
            // Tags are checked before category ids, so "Peak" lowers to "peak" and returns
            // "summit".
            if ((match = (String) tagToCategory.get(lName)) != null) return match;
            String key;
            // This uses the trimmed name in its original case, because camelCase ids like
            // "busStop" would not survive the lower-casing used for the tag lookup.
            if (names.contains(rawName)) {
                return rawName;
            }

            // Last name attempt: "DRINKING_WATER" style names, in any case, are upper-cased to
            // match upperNameToCategory keys.
            key = rawName.toUpperCase(Locale.ROOT);

            if ((match = (String) upperNameToCategory.get(key)) != null) return match;

        }

        // Reached only when the name gave no match. A ChipType found for the type supplies its
        // category, which is returned as is without checking categoryNames.
        ChipType chipType = TypeLookup.findByName(type);
        String result;
        if (chipType != null) {
            result = chipType.getCategory();

            return result;
        }

        // normalizeCategory already returns a listed id or "general" for everything except
        // "generatedAnchor", so this check mainly turns that value into "general".
        result = normalizeCategory(type);
        if (names.contains(result)) {
            return result;
        }

        return "general";
    }

    /**
     * Unlike categoryOf, this does no trimming, so " water" fails the exact check, upper-cases to
     * " WATER", misses the map and yields "general".
     */
    public static final String normalizeCategory(String category) {
        if (category != null) {
            // "generatedAnchor" passes through unchanged here even though it is not a listed
            // category; categoryOf and labelOf each map it on to "general" or "General".
            if (!category.equals("generatedAnchor")) {
                List<String> names = categoryNames;
                if (names.contains(category)) {
                    return category;

                }

                // Accepts upper-case or snake_case forms, e.g. "bus_stop" becomes "BUS_STOP" and
                // returns "busStop".
                String key = category.toUpperCase(Locale.ROOT);

                String match;
                if ((match = (String) upperNameToCategory.get(key)) != null) return match;

                // A non-null string that is neither a listed id nor a known upper-case name
                // collapses to the default category.
                return "general";
            }

            return category;
        }

        return "general";
    }

    public static final String labelOf(String category) {
        // Normalizing first lets labelOf accept the same spellings as normalizeCategory, e.g.
        // "FORD" gives "ford" and then "Crossing".
        String normalized = normalizeCategory(category);
        String label = (String) categoryToLabel.get(normalized);
        // Covers null, unknown input and "generatedAnchor", which normalizes to itself and has no
        // label entry.
        return label != null ? label : "General";
    }
}
