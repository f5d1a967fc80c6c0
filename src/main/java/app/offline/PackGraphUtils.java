/*
 * Reads and writes a little-endian binary pack holding a small routing graph plus latitude-sorted
 * 32-byte POI records with a string pool, and serves offline routes and POI box queries from a
 * memory-mapped copy. readHeader checks the magic and version and yields the section offsets that
 * every other reader depends on. computeRoute snaps waypoints, runs an A* search per leg weighted
 * by profileCost, and rebuilds geometry with backtrackPath, decodeEdgeShape, readVarint and
 * decodeElevation. queryPoisInBox binary-searches the records and decodes matches through readPoi
 * and readString. encodePack writes the record layout those readers expect, plus a two-node,
 * one-edge graph.
 */
package app.offline;

import app.dto.EstimatedTimeDto;
import app.dto.LineStringGeometryDto;
import app.dto.ManeuverDto;
import app.dto.MapContentOsmPoiItemDto;
import app.dto.RouteGeoJsonDto;
import app.dto.RouteGeoJsonFeatureDto;
import app.dto.RouteStatsDto;
import app.dto.RoutingResponseDto;
import app.dto.WaypointDto;

import app.map5.MapUtils;
import app.map3.BearingMath;
import app.map3.RouteUtils;
import app.poi.Poi;
import app.poi.PoiCategories;
import app.routing2.EstimatedTime;
import app.routing2.RoutingProfiles;
import app.tags.TagUtils;

import regex.o_2;
import regex.v_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import o9.n_2;
import o9.q_2;
import o9.t_2;
import o9.u_2;

/**
 * Holds only static helpers. Every method takes the mapped buffer, and usually the parsed header,
 * as arguments, so calls share no state apart from the buffer's byte order, which readHeader sets.
 */
public abstract class PackGraphUtils {

    /**
     * Subcategory names indexed by the byte at offset 29 of each POI record. readPoi maps an index
     * back to a name and encodePack looks a name up to get its index, so reordering or inserting
     * entries changes the meaning of every pack already written. The table has 72 entries; index 0
     * is "general", and readPoi also uses "general" for indices 72 to 255.
     */
    public static final String[] categoryNames = {"general", "drinking_water", "spring", "water_well", "water_point", "waterfall", "bicycle_shop", "bicycle_repair_station", "compressed_air", "shelter", "picnic_site", "toilets", "camp_site", "alpine_hut", "wilderness_hut", "caravan_site", "viewpoint", "peak", "castle", "ruins", "monument", "memorial", "attraction", "cafe", "restaurant", "fast_food", "ice_cream", "bakery", "convenience", "supermarket", "beach", "swimming_area", "bicycle_rental", "train_station", "bus_station", "bench", "guest_house", "hostel", "hotel", "chalet", "building_ruins", "fuel", "pub", "bar", "firepit", "tree", "bicycle_parking", "platform", "bus_platform", "train_platform", "bus_stop", "cave_entrance", "rock", "cliff", "stone", "arch", "hot_spring", "nature_reserve", "volcano", "saddle", "historic_ruins", "archaeological_site", "biergarten", "food_court", "canteen", "grocery", "greengrocer", "motel", "ferry_terminal", "station", "halt", "nature"};

    /**
     * Returns the edge's points as [lon, lat, elevation] lists. Custom coordinates on the step win
     * outright. Otherwise the geometry blob at geometryOffset + geomOffset is read as a varint
     * count followed by zigzag varint latitude/longitude deltas in 1e-7 degrees. Any decode that
     * is rejected or stops early falls back to a straight two-point line between the tail and head
     * nodes. Elevation is never stored per point; it comes from the two end nodes.
     */
    public static List decodeEdgeShape(MappedByteBuffer mappedBuffer, PackHeaderInfo header, int nodeStride, EdgeStep edgeStep) {
        List customCoords = edgeStep.customCoords;
        int headNode = edgeStep.headNode;
        int tailNode = edgeStep.tailNode;
        // Partial edges built while snapping waypoints carry their own trimmed coordinates, which
        // already include elevation, so they bypass the geometry blob.
        if (customCoords != null) {
            return customCoords;
        }
        // Both end elevations are read first because the node fallback and the interpolated shape
        // both need them.
        double startElevation = decodeElevation(mappedBuffer, header, nodeStride, tailNode);
        double endElevation = decodeElevation(mappedBuffer, header, nodeStride, headNode);
        int geomOffset = edgeStep.geomOffset;
        int geometryStart = (int) header.geometryOffset;
        int geometryEnd = ((int) header.geometryLen) + geometryStart;
        int capacity = mappedBuffer.capacity();
        // Clamping to the capacity keeps readVarint from reading past the mapping when geometryLen
        // reaches beyond the buffer.
        if (geometryEnd > capacity) {
            geometryEnd = capacity;
        }
        int position = geometryStart + geomOffset;
        List points = t_2.a;
        // A geometryStart of 0, a negative geomOffset, or a position at or past the clamped end
        // all skip straight to the node fallback. encodePack's synthetic edge has geometryLen 0,
        // so its position equals geometryEnd and it always takes the fallback.
        if (geometryStart > 0 && geomOffset >= 0 && position < geometryEnd) {
            n9.k_2 countVarint = readVarint(mappedBuffer, position, geometryEnd);
            if (countVarint != null) {
                int count = ((Number) countVarint.a).intValue();
                int cursor = ((Number) countVarint.b).intValue() + position;
                // Counts outside 1..100000 are rejected, leaving the fallback in effect.
                if (count > 0 && count <= 100000) {
                    ArrayList decoded = new ArrayList(count);
                    int pointIndex = 0;
                    int latE7 = 0;
                    int lonE7 = 0;
                    while (true) {
                        // decoded replaces points only after all count points were read. A varint
                        // that runs off the end breaks out early, and the partial list is
                        // discarded.
                        if (pointIndex >= count) {
                            points = decoded;
                            break;
                        }
                        n9.k_2 latVarint = readVarint(mappedBuffer, cursor, geometryEnd);
                        if (latVarint == null) {
                            break;
                        }
                        int rawLat = ((Number) latVarint.a).intValue();
                        int lonStart = ((Number) latVarint.b).intValue() + cursor;
                        n9.k_2 lonVarint = readVarint(mappedBuffer, lonStart, geometryEnd);
                        if (lonVarint == null) {
                            break;
                        }
                        int rawLon = ((Number) lonVarint.a).intValue();
                        cursor = ((Number) lonVarint.b).intValue() + lonStart;
                        // zigzag-decoded deltas against the previous point
                        int deltaLat = -(rawLat & 1) ^ rawLat >>> 1;
                        int deltaLon = -(rawLon & 1) ^ rawLon >>> 1;
                        // The first pair is an absolute position and every later pair is added to
                        // the running total. Zigzag maps even raws to positive and odd raws to
                        // negative values, so raws 1000000000, 4, 3 decode to latitudes 500000000,
                        // 500000002, 500000000.
                        if (pointIndex == 0) {
                            latE7 = deltaLat;
                        } else {
                            latE7 += deltaLat;
                        }
                        if (pointIndex == 0) {
                            lonE7 = deltaLon;
                        } else {
                            lonE7 += deltaLon;
                        }
                        // Points are held latitude first here and swapped to GeoJSON
                        // longitude-first order when the shape is built below.
                        decoded.add(new n9.k_2(Integer.valueOf(latE7), Integer.valueOf(lonE7)));
                        pointIndex++;
                    }
                }
            }
        }
        // Fewer than two decoded points cannot form a line, so the shape becomes the tail node
        // then the head node. Each is read from the node table (latitude at byte 0, longitude at
        // byte 4, both in 1e-7 degrees) together with its own elevation.
        if (points.size() < 2) {
            int nodesStart = (int) header.nodesOffset;
            int tailPos = (tailNode * nodeStride) + nodesStart;
            int headPos = (headNode * nodeStride) + nodesStart;
            List tailPoint = o9.m_2.b0(new Double[]{mappedBuffer.getInt(tailPos + 4) / 1.0E7d, mappedBuffer.getInt(tailPos) / 1.0E7d, startElevation});
            List headPoint = o9.m_2.b0(new Double[]{mappedBuffer.getInt(headPos + 4) / 1.0E7d, mappedBuffer.getInt(headPos) / 1.0E7d, endElevation});
            return o9.m_2.b0(new List[]{tailPoint, headPoint});
        }
        // Each decoded point gets an elevation interpolated by its index, not by distance along
        // the edge. With end elevations 100 and 110 and three points, the middle one gets 100 + 10
        // × 1/2 = 105.0; every value is rounded to one decimal. The size is at least 2 here, so
        // the divisor size − 1 is never 0.
        ArrayList shape = new ArrayList(n_2.f0(points, 10));
        int index = 0;
        for (Object item : points) {
            int next = index + 1;
            if (index < 0) {
                o9.m_2.e0();
                throw null;
            }
            n9.k_2 point = (n9.k_2) item;
            int latE7 = ((Number) point.a).intValue();
            int lonE7 = ((Number) point.b).intValue();
            // elevation is interpolated linearly between both end nodes
            double elevation = Math.rint(((endElevation - startElevation) * ((double) index / (points.size() - 1)) + startElevation) * 10.0d) / 10.0d;
            shape.add(o9.m_2.b0(new Double[]{lonE7 / 1.0E7d, latE7 / 1.0E7d, elevation}));
            index = next;
        }
        return shape;
    }

    /**
     * Decodes one 32-byte attribute record into a Poi. It returns null when the filter set is
     * non-empty and contains none of the record's type, group, subcategory or lowercased category.
     * Byte 28 selects a coarse group and byte 29 a subcategory index into categoryNames; the
     * subcategory mostly decides the type, falling back to the group. latE7 and lonE7 are passed
     * in because the caller has already read them for its box test.
     */
    public static Poi readPoi(MappedByteBuffer mappedBuffer, PackHeaderInfo header, int recordOffset, int latE7, int lonE7, Set<String> set) {
        long namesOffset = header.namesOffset;
        // Both codes are masked to unsigned bytes, so they range from 0 to 255.
        int groupCode = mappedBuffer.get(recordOffset + 28) & 255;
        int subcategoryCode = mappedBuffer.get(recordOffset + 29) & 255;
        String type = "food";
        String group;
        // Group codes 2 to 6 map to fixed names. Every other value, including the default 1 that
        // encodePack writes, yields "water".
        if (groupCode == 2) {
            group = "food";
        } else if (groupCode == 3) {
            group = "shelter";
        } else if (groupCode == 4) {
            group = "viewpoint";
        } else if (groupCode != 5) {
            group = groupCode != 6 ? "water" : "camping";
        } else {
            group = "bike";
        }
        // Indices 72 to 255 have no entry in the table and become "general".
        String subcategory = (subcategoryCode < 0 || subcategoryCode >= categoryNames.length) ? "general" : categoryNames[subcategoryCode];
        // A known subcategory index overrides the group. For example, index 44 becomes "camping"
        // even when the group byte was 2 ("food").
        switch (subcategoryCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                type = "water";
                break;
            case 5:
            case 45:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 71:
                type = "nature";
                break;
            case 6:
            case 7:
            case 8:
            case 32:
            case 46:
                type = "bike";
                break;
            case 9:
                type = "shelter";
                break;
            case 10:
            case 35:
                type = "picnic";
                break;
            case 11:
                type = "toilets";
                break;
            case 12:
            case 15:
            case 44:
                type = "camping";
                break;
            case 13:
            case 14:
            case 36:
            case 37:
            case 38:
            case 39:
            case 67:
                type = "lodging";
                break;
            case 16:
                type = "viewpoint";
                break;
            case 17:
            case 58:
            case 59:
                type = "peak";
                break;
            case 18:
            case 20:
            case 21:
            case 22:
                type = "monument";
                break;
            case 19:
            case 40:
            case 60:
            case 61:
                type = "ruins";
                break;
            // These indices leave type at its initial "food" value.
            case 23:
            case 26:
            case 27:
                break;
            case 24:
            case 25:
            case 42:
            case 43:
            case 62:
            case 63:
            case 64:
                type = "restaurant";
                break;
            case 28:
            case 29:
            case 65:
            case 66:
                type = "shop";
                break;
            case 30:
            case 31:
                type = "beach";
                break;
            case 33:
            case 34:
            case 47:
            case 48:
            case 49:
            case 50:
            case 68:
            case 69:
            case 70:
                type = "transit";
                break;
            case 41:
                type = "fuel";
                break;
            // Index 0 and any index without a case, such as 72 and above, take the group name as
            // their type.
            default:
                type = group;
                break;
        }
        // PoiCategories derives category from type and subcategory. The filter below compares it
        // lowercased, so callers may pass category names as well as type, group or subcategory
        // names.
        String category = PoiCategories.categoryOf(type, subcategory);
        // The filter runs before any string is read, so a rejected record costs only the two byte
        // reads above. An empty set accepts everything.
        if (!set.isEmpty() && !set.contains(type) && !set.contains(group) && !set.contains(subcategory)) {
            String lowerCase = category.toLowerCase(Locale.ROOT);
            if (!set.contains(lowerCase)) {
                return null;
            }
        }
        // The remaining fields are: OSM id at byte 0; name and tags offsets at 16 and 20, relative
        // to the string pool; and their unsigned 16-bit lengths at 24 and 26. encodePack writes
        // the same positions.
        long osmId = mappedBuffer.getLong(recordOffset);
        int nameOffset = mappedBuffer.getInt(recordOffset + 16);
        int tagsOffset = mappedBuffer.getInt(recordOffset + 20);
        int nameLength = mappedBuffer.getShort(recordOffset + 24) & 65535;
        int tagsLength = mappedBuffer.getShort(recordOffset + 26) & 65535;
        int namesLen = (int) header.namesLen;
        // Either read yields null for an absent entry (offset -1 or length 0) or for one that
        // would run outside the pool or the buffer.
        String rawName = readString(mappedBuffer, (int) namesOffset, namesLen, nameOffset, nameLength);
        String rawTags = readString(mappedBuffer, (int) namesOffset, namesLen, tagsOffset, tagsLength);
        Map tags;
        if (rawTags != null) {
            // tags are stored as NUL-separated key/value pairs
            List parts = o_2.z0(rawTags, new char[]{'\0'});
            tags = new LinkedHashMap();
            // Parts are consumed two at a time. The walk stops at an empty key or at a key with no
            // following value. Pairs with an empty value are skipped rather than stored.
            int keyIndex = 0;
            while (true) {
                int valueIndex = keyIndex + 1;
                if (valueIndex >= parts.size()) {
                    break;
                }
                String key = (String) parts.get(keyIndex);
                String value = (String) parts.get(valueIndex);
                if (key.length() == 0) {
                    break;
                }
                if (value.length() > 0) {
                    tags.put(key, value);
                }
                keyIndex += 2;
            }
        } else {
            tags = u_2.a;
        }
        // A blank or missing name is replaced by a label built from the subcategory, with its
        // first character upper-cased.
        String name = (rawName == null || o_2.p0(rawName)) ? null : rawName;
        if (name == null) {
            name = v_2.Y(subcategory, '_', ' ');
            if (name.length() > 0) {
                char upperCase = Character.toUpperCase(name.charAt(0));
                String rest = name.substring(1);
                name = upperCase + rest;
            }
        }
        // The id joins the type with the absolute OSM id, so id -42 of type "water" becomes
        // "osm_water_42". Coordinates are converted back from 1e-7 degree integers.
        return new Poi("osm_" + type + "_" + Math.abs(osmId), name, category, latE7 / 1.0E7d, lonE7 / 1.0E7d, u.c_2.l(tags), null, "global", "public", null, subcategory, "osm", tags, null, null, false, 116288);
    }

    /**
     * Reads the 16-byte way signature for an edge and returns a cost multiplier for the profile,
     * or null when the way is closed to it. A missing signature table, or an index whose record
     * would pass the buffer end, returns the neutral 1.0. Foot profiles, the mtb-style profiles
     * plus "trail", "road" and "fastbike", and all other profiles each use their own factor table.
     * computeRoute multiplies edge length by the result and treats null as impassable.
     */
    public static Double profileCost(MappedByteBuffer mappedBuffer, PackHeaderInfo header, int signatureIndex, String profile) {
        long sigTableOffset = header.sigTableOffset;
        int sigPos = (signatureIndex * 16) + ((int) sigTableOffset);
        if (sigTableOffset <= 0 || sigPos + 16 > mappedBuffer.capacity()) {
            return 1.0d;
        }
        // Only bytes 0, 1, 4, 6 and 7 of the signature are used: way type, surface, access, path
        // type and barrier, each read unsigned.
        int wayType = mappedBuffer.get(sigPos) & 255;
        int surface = mappedBuffer.get(sigPos + 1) & 255;
        int access = mappedBuffer.get(sigPos + 4) & 255;
        int pathType = mappedBuffer.get(sigPos + 6) & 255;
        int barrier = mappedBuffer.get(sigPos + 7) & 255;
        String lowerCase = profile.toLowerCase(Locale.ROOT);
        // Profile names are compared case-insensitively. Six names count as travel on foot.
        boolean onFoot = lowerCase.equals("walking") || lowerCase.equals("foot") || lowerCase.equals("pedestrian") || lowerCase.equals("trail-running") || lowerCase.equals("hiking") || lowerCase.equals("hiking-mountain");
        // Path types 1, 2, 6 and 7 count as path-like. The test below keeps a way only when all
        // three conditions hold. First, it is not way type 12 or 14 and has no barrier value 1, a
        // condition waived for path-like ways when not on foot. Second, access is not 2, unless
        // foot travel is on way type 3, 10, 11, 16 or 17, or the way is path-like. Third, path
        // type 3 is allowed only on foot.
        boolean pathLike = pathType == 1 || pathType == 2 || pathType == 6 || pathType == 7;
        // null means the way is not usable with this profile
        if ((wayType != 12 && wayType != 14 && barrier != 1 || !onFoot && pathLike)
                && (access != 2 || onFoot && (wayType == 3 || wayType == 10 || wayType == 11 || wayType == 16 || wayType == 17) || pathLike)
                && (onFoot || pathType != 3)) {
            // Unpaved means surface 3 to 7 or 12 to 20, or an unknown surface 0 on way types 2, 3
            // or 21.
            boolean unpaved = 3 <= surface && surface < 8 || 12 <= surface && surface < 21 || surface == 0 && (wayType == 2 || wayType == 3 || wayType == 21);
            // These are the results when no branch below matches. Foot profiles and the general
            // table return 2.4 for way types 5 and 18, the mtb-style table returns 1.35, and the
            // road table returns 1.1.
            double footFactor = 2.4d;
            double mtbFactor = 1.35d;
            double roadFactor = 1.1d;
            if (onFoot) {
                // Branches are tested in order and the first match wins. A hiker on way type 2
                // gets 0.85, while way type 10 gets 0.75 even when unpaved.
                if (wayType == 10 || wayType == 11 || wayType == 16 || wayType == 3 || wayType == 21) {
                    footFactor = 0.75d;
                } else if (wayType == 2 || unpaved) {
                    footFactor = 0.85d;
                } else if (wayType == 1 || wayType == 9 || wayType == 17) {
                    footFactor = 1.1d;
                } else if (wayType == 4) {
                    footFactor = 1.35d;
                } else if (wayType == 7 || wayType == 8 || wayType == 20) {
                    footFactor = 1.4d;
                } else if (wayType == 6 || wayType == 19) {
                    footFactor = 1.8d;
                } else if (wayType != 5 && wayType != 18) {
                    // On foot, way types 13 and 15 cost 8.0, and any other type not listed above
                    // costs 1.1.
                    if (wayType == 13 || wayType == 15) {
                        footFactor = 8.0d;
                    } else {
                        footFactor = 1.1d;
                    }
                }
                return footFactor;
            }
            // Non-foot profiles other than road, fastbike, the mtb-style ones and trail use the
            // general table below.
            if (!lowerCase.equals("road") && !lowerCase.equals("fastbike")) {
                if (!v_2.b0(lowerCase, "mtb", false) && !lowerCase.equals("trail")) {
                    // Examples: way type 11 costs 18.0; types 10 and 16 cost 7.0 unless path-like;
                    // surface 4, 7 or 12, way type 4, or an unpaved type 2 costs 0.88.
                    if (wayType == 11) {
                        footFactor = 18.0d;
                    } else if ((wayType == 10 || wayType == 16) && !pathLike) {
                        footFactor = 7.0d;
                    } else if (wayType == 13 || wayType == 15) {
                        footFactor = 10.0d;
                    } else if (surface == 4 || surface == 7 || surface == 12 || wayType == 4 || (wayType == 2 && unpaved)) {
                        footFactor = 0.88d;
                    } else if (wayType != 5 && wayType != 18) {
                        if (wayType != 6 && wayType != 19) {
                            footFactor = 1.05d;
                        } else {
                            footFactor = 1.45d;
                        }
                    }
                    return footFactor;
                }
                // In the mtb-style table, unpaved ways cost 0.8, below the 1.35 default, while way
                // types 11, 13/15 and 5/18 are penalised. Unpaved is tested before 13/15, so an
                // unpaved type 13 costs 0.8.
                if (wayType == 11) {
                    mtbFactor = 6.5d;
                } else if ((wayType == 10 || wayType == 16) && !pathLike) {
                    mtbFactor = 5.0d;
                } else if (unpaved) {
                    mtbFactor = 0.8d;
                } else if (wayType == 13 || wayType == 15) {
                    mtbFactor = 12.0d;
                } else if (wayType == 5 || wayType == 18) {
                    mtbFactor = 3.5d;
                } else if (wayType == 6 || wayType == 19) {
                    mtbFactor = 2.0d;
                }
                return mtbFactor;
            }
            // In the road/fastbike table, loose surfaces are heavily penalised: surface 3 costs
            // 9.0, while surface 11 costs 3.5. Way types 4, 6 to 8 and 19 to 20 are slightly
            // preferred at 0.95.
            if (wayType == 11) {
                roadFactor = 25.0d;
            } else if ((wayType == 10 || wayType == 16) && !pathLike) {
                roadFactor = 10.0d;
            } else if (surface == 3 || (5 <= surface && surface < 8) || (13 <= surface && surface < 21)) {
                roadFactor = 9.0d;
            } else if (surface == 4 || surface == 12 || unpaved) {
                roadFactor = 5.5d;
            } else if (10 <= surface && surface < 12) {
                roadFactor = 3.5d;
            } else if (wayType == 13 || wayType == 15) {
                roadFactor = 5.0d;
            } else if (wayType == 4 || (6 <= wayType && wayType < 9) || (19 <= wayType && wayType < 21)) {
                roadFactor = 0.95d;
            }
            return roadFactor;
        }
        // null tells callers to skip the edge entirely. computeRoute also uses it to decide
        // whether a node has any usable outgoing edge.
        return null;
    }

    /**
     * Node elevation is a signed 16-bit decimetre value at byte 8 of the node record, added to the
     * header's base in metres: base 200 and stored -150 give 185.0. nodeStride must match the
     * pack's node record size.
     */
    public static double decodeElevation(MappedByteBuffer mappedBuffer, PackHeaderInfo header, int nodeStride, int nodeIndex) {
        return header.eleBaseM + (mappedBuffer.getShort((nodeStride * nodeIndex) + ((int) header.nodesOffset) + 8) * 0.1d);
    }

    /**
     * Builds a whole pack in memory from POI items inside the given box. It writes a 352-byte
     * header and graph area, then the 32-byte records from offset 352, then the string pool
     * holding names and NUL-separated tags. Items with fewer than two coordinates are dropped.
     * Coordinates are read as longitude at index 0 and latitude at index 1.
     */
    public static byte[] encodePack(double minLon, double minLat, double maxLon, double maxLat, List<MapContentOsmPoiItemDto> items) throws IOException {
        ArrayList withCoordinates = new ArrayList();
        for (MapContentOsmPoiItemDto item : items) {
            if (item.coordinates.size() >= 2) {
                withCoordinates.add(item);
            }
        }
        // queryPoisInBox binary-searches the records by the latitude at byte 8, so its lookups
        // only find every record if the order produced here is ascending latitude.
        List sorted = o9.l_2.J0(new OrderComparator(0), withCoordinates);
        ByteArrayOutputStream stringPool = new ByteArrayOutputStream();
        // Records are written at absolute positions, so this buffer's position never moves. Its
        // backing array is copied into the pack once, at the end.
        ByteBuffer records = ByteBuffer.allocate(sorted.size() * 32).order(ByteOrder.LITTLE_ENDIAN);
        Iterator iterator = sorted.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            MapContentOsmPoiItemDto item = (MapContentOsmPoiItemDto) iterator.next();
            // each attribute record takes 32 bytes
            int base = index * 32;
            List coordinates = item.coordinates;
            String category = item.category;
            int latE7 = da.a_2.N(((Number) coordinates.get(1)).doubleValue() * 1.0E7d);
            int lonE7 = da.a_2.N(((Number) item.coordinates.get(0)).doubleValue() * 1.0E7d);
            String name = item.name;
            // Blank names are stored as absent. An absent name gets offset -1, which readString
            // rejects.
            if (name != null && o_2.p0(name)) {
                name = null;
            }
            byte[] nameBytes = name != null ? name.getBytes(StandardCharsets.UTF_8) : null;
            // Offsets are relative to the pool start and are taken before the write, so each
            // string's offset is the pool size at that moment. For example, a 5-byte name written
            // into an empty pool gets offset 0, and its tags then start at 5.
            int nameOffset = nameBytes != null ? stringPool.size() : -1;
            if (nameBytes != null) {
                stringPool.write(nameBytes);
            }
            // Each key and each value is followed by a NUL byte, the layout readPoi splits on.
            // Pairs with an empty key or value are left out, and tags that leave no bytes are
            // stored as absent.
            Map tags = TagUtils.sanitizeTags(item.tags);
            byte[] tagBytes = null;
            if (!tags.isEmpty()) {
                ByteArrayOutputStream tagStream = new ByteArrayOutputStream();
                Iterator entries = tags.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (key.length() > 0 && value.length() > 0) {
                        tagStream.write(key.getBytes(StandardCharsets.UTF_8));
                        tagStream.write(0);
                        tagStream.write(value.getBytes(StandardCharsets.UTF_8));
                        tagStream.write(0);
                    }
                }
                tagBytes = tagStream.toByteArray();
                if (tagBytes.length == 0) {
                    tagBytes = null;
                }
            }
            // Tags are appended after the item's name, so a record's name and tag bytes sit next
            // to each other in the pool.
            int tagsOffset = tagBytes != null ? stringPool.size() : -1;
            if (tagBytes != null) {
                stringPool.write(tagBytes);
            }
            records.putLong(base, item.osmId);
            records.putInt(base + 8, latE7);
            records.putInt(base + 12, lonE7);
            records.putInt(base + 16, nameOffset);
            records.putInt(base + 20, tagsOffset);
            // The length fields are 16-bit unsigned, so a length above 65535 bytes is recorded as
            // 65535.
            records.putShort(base + 24, (short) (Math.min(nameBytes != null ? nameBytes.length : 0, 65535) & 65535));
            records.putShort(base + 26, (short) (Math.min(tagBytes != null ? tagBytes.length : 0, 65535) & 65535));
            // The category picks the group byte that readPoi turns back into a group name;
            // categories without a case get 1. Both category and subcategory are lowercased, so
            // neither may be null.
            String lowerCase = category.toLowerCase(Locale.ROOT);
            int groupCode;
            switch (lowerCase) {
                case "restaurant":
                case "food":
                case "fuel":
                case "shop":
                    groupCode = 2;
                    break;
                case "viewpoint":
                case "nature":
                case "monument":
                case "peak":
                case "ruins":
                    groupCode = 4;
                    break;
                case "toilets":
                case "picnic":
                case "shelter":
                    groupCode = 3;
                    break;
                case "transit":
                case "bike":
                    groupCode = 5;
                    break;
                case "lodging":
                case "camping":
                    groupCode = 6;
                    break;
                default:
                    groupCode = 1;
                    break;
            }
            records.put(base + 28, (byte) groupCode);
            String lowerSubcategory = item.subcategory.toLowerCase(Locale.ROOT);
            // When the lookup in categoryNames gives a negative index, an index is chosen from the
            // category instead, with 1 as the last resort.
            int subcategoryIndex = o9.k_2.G0(categoryNames, lowerSubcategory);
            if (subcategoryIndex < 0) {
                String lowerCategory = category.toLowerCase(Locale.ROOT);
                switch (lowerCategory) {
                    case "restaurant":
                        subcategoryIndex = 24;
                        break;
                    case "viewpoint":
                        subcategoryIndex = 16;
                        break;
                    case "toilets":
                        subcategoryIndex = 11;
                        break;
                    case "transit":
                        subcategoryIndex = 33;
                        break;
                    case "nature":
                        subcategoryIndex = 71;
                        break;
                    case "picnic":
                        subcategoryIndex = 10;
                        break;
                    case "monument":
                        subcategoryIndex = 20;
                        break;
                    case "bike":
                        subcategoryIndex = 6;
                        break;
                    case "food":
                        subcategoryIndex = 23;
                        break;
                    case "fuel":
                        subcategoryIndex = 41;
                        break;
                    case "peak":
                        subcategoryIndex = 17;
                        break;
                    case "shop":
                        subcategoryIndex = 28;
                        break;
                    case "beach":
                        subcategoryIndex = 30;
                        break;
                    case "ruins":
                        subcategoryIndex = 19;
                        break;
                    case "lodging":
                        subcategoryIndex = 36;
                        break;
                    case "camping":
                        subcategoryIndex = 12;
                        break;
                    case "shelter":
                        subcategoryIndex = 9;
                        break;
                    default:
                        subcategoryIndex = 1;
                        break;
                }
            }
            records.put(base + 29, (byte) subcategoryIndex);
            // Bytes 30 and 31 are written as zero; readPoi does not read them.
            records.putShort(base + 30, (short) 0);
            index = next;
        }
        byte[] poolBytes = stringPool.toByteArray();
        // With 10 records the records take 320 bytes, so the pool starts at 352 + 320 = 672, and
        // the pack is 672 bytes plus the pool length.
        int recordsLength = sorted.size() * 32;
        int poolOffset = 352 + recordsLength;
        ByteBuffer pack = ByteBuffer.allocate(poolBytes.length + poolOffset).order(ByteOrder.LITTLE_ENDIAN);
        int poolLength = poolBytes.length;
        // The graph area holds two 28-byte nodes at 256 (56 bytes) and one 24-byte edge at 312.
        // The geometry offset and the 16-byte block declared after it both sit at 336, and that
        // block ends at 352, where the records begin.
        long edgesOffset = 56 + 256L;
        long geometryOffset = 24 + edgesOffset;
        // header: magic, version, then a minimal two-node graph so the pack also opens as a routing pack
        pack.putInt(0, 1263555138);
        // Version 3 lies in the 1 to 3 range that readHeader accepts, and the magic is the value
        // readHeader compares against.
        pack.putShort(4, (short) 3);
        pack.putShort(6, (short) 1);
        // Two nodes and one edge are the minimum that computeRoute accepts.
        pack.putLong(8, 2L);
        pack.putLong(16, 1L);
        pack.putLong(32, 256L);
        pack.putLong(40, 56L);
        pack.putLong(48, edgesOffset);
        pack.putLong(56, 24L);
        pack.putLong(64, geometryOffset);
        // The geometry length is 0, so decodeEdgeShape falls back to the straight node-to-node
        // line for the synthetic edge.
        pack.putLong(72, 0L);
        pack.putLong(80, geometryOffset);
        pack.putLong(88, 16L);
        pack.putLong(96, 352L);
        pack.putLong(104, recordsLength);
        pack.putLong(112, poolOffset);
        pack.putLong(120, poolLength);
        double minLatE7 = minLat * 1.0E7d;
        // The box bounds go at offsets 192 to 204 as 1e-7 degree integers, at the positions
        // readHeader reads them from. queryPoisInBox uses them to reject queries that miss the
        // pack.
        pack.putInt(192, da.a_2.N(minLatE7));
        double maxLatE7 = maxLat * 1.0E7d;
        pack.putInt(196, da.a_2.N(maxLatE7));
        double minLonE7 = minLon * 1.0E7d;
        pack.putInt(200, da.a_2.N(minLonE7));
        double maxLonE7 = maxLon * 1.0E7d;
        pack.putInt(204, da.a_2.N(maxLonE7));
        // Node 0 sits at the box's minimum corner and node 1 at its maximum corner. Their
        // elevation shorts at byte 8 stay zero.
        pack.putInt(256, da.a_2.N(minLatE7));
        pack.putInt(260, da.a_2.N(minLonE7));
        // Offset 268 is node 0's first-edge index (0) and 296 is node 1's (1). A node's edges run
        // up to the next node's first edge, so node 0 owns edge 0 and node 1, the last node, owns
        // none.
        pack.putInt(268, 0);
        pack.putInt(284, da.a_2.N(maxLatE7));
        pack.putInt(288, da.a_2.N(maxLonE7));
        pack.putInt(296, 1);
        // The edge record at 312 targets node 1, uses signature index 0 and is 100000 cm (1 km)
        // long. Its geometry offset and climb fields stay zero, and the all-zero signature passes
        // every profileCost test.
        pack.putInt(312, 1);
        pack.putInt(316, 0);
        pack.putInt(320, 100000);
        ((Buffer) pack).position(352);
        // Records and pool are appended from position 352, which must stay equal to the attribute
        // offset written at byte 96.
        pack.put(records.array());
        pack.put(poolBytes);
        return pack.array();
    }

    /**
     * Parses the fixed header. It returns null for buffers under 256 bytes, for a magic mismatch,
     * or for a version outside 1 to 3. As a side effect it switches the passed buffer to
     * little-endian order, which later absolute reads on that same buffer rely on.
     */
    public static PackHeaderInfo readHeader(ByteBuffer byteBuffer) {
        if (byteBuffer.capacity() < 256) {
            return null;
        }
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        int magic = byteBuffer.getInt(0);
        if (magic != 1263555138) {
            return null;
        }
        int version = byteBuffer.getShort(4) & 65535;
        // All fields are read at fixed absolute offsets, so the buffer's position is neither used
        // nor changed.
        if (1 <= version && version < 4) {
            return new PackHeaderInfo(magic, version, byteBuffer.getShort(6) & 65535, byteBuffer.getLong(8), byteBuffer.getLong(16), byteBuffer.getLong(32), byteBuffer.getLong(40), byteBuffer.getLong(48), byteBuffer.getLong(56), byteBuffer.getLong(64), byteBuffer.getLong(72), byteBuffer.getLong(80), byteBuffer.getLong(88), byteBuffer.getLong(96), byteBuffer.getLong(104), byteBuffer.getLong(112), byteBuffer.getLong(120), byteBuffer.getLong(176), byteBuffer.getInt(184), byteBuffer.getInt(192), byteBuffer.getInt(196), byteBuffer.getInt(200), byteBuffer.getInt(204));
        }
        return null;
    }

    /**
     * Returns up to limit POIs whose records fall inside the box and pass the category filter,
     * read straight from the mapped records. It returns nothing when the pack's bounds, if valid,
     * don't overlap the box. Otherwise it binary-searches the first record at or above minLat and
     * scans forward until latitude passes maxLat. When more than limit matches were collected, it
     * takes them round-robin by type.
     */
    public static List queryPoisInBox(MappedByteBuffer mappedBuffer, double minLon, double minLat, double maxLon, double maxLat, Set<String> categories, int limit) {
        PackHeaderInfo header = readHeader(mappedBuffer);
        if (header == null) {
            return t_2.a;
        }
        // The overlap test uses closed intervals, so a box that only touches the pack's edge still
        // counts.
        if (header.hasValidBounds()) {
            double packMinLat = header.minLatE7 / 1.0E7d;
            double packMaxLat = header.maxLatE7 / 1.0E7d;
            double packMinLon = header.minLonE7 / 1.0E7d;
            double packMaxLon = header.maxLonE7 / 1.0E7d;
            if (!((maxLat >= packMinLat) && (minLat <= packMaxLat) && (maxLon >= packMinLon) && (minLon <= packMaxLon))) {
                return t_2.a;
            }
        }
        int attributesStart = (int) header.attributesOffset;
        int attributesLength = (int) header.attributesLen;
        // Attribute sections starting at 0, shorter than one record, or running past the buffer
        // end yield no results. Trailing bytes beyond a multiple of 32 are dropped by the division
        // below.
        if (attributesStart <= 0 || attributesLength < 32 || attributesStart + attributesLength > mappedBuffer.capacity()) {
            return t_2.a;
        }
        int recordCount = attributesLength / 32;
        int minLatE7 = da.a_2.N(minLat * 1.0E7d);
        int maxLatE7 = da.a_2.N(maxLat * 1.0E7d);
        int minLonE7 = da.a_2.N(minLon * 1.0E7d);
        int maxLonE7 = da.a_2.N(1.0E7d * maxLon);
        // Categories are normalised and lowercased, and empty ones are dropped, before being
        // handed to readPoi. An empty resulting set disables filtering.
        ArrayList normalized = new ArrayList(n_2.f0(categories, 10));
        for (String category : categories) {
            String lowerCase = o_2.G0(category).toString().toLowerCase(Locale.ROOT);
            normalized.add(lowerCase);
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object category : normalized) {
            if (((String) category).length() > 0) {
                nonEmpty.add(category);
            }
        }
        Set wanted = o9.l_2.U0(nonEmpty);
        // records are sorted by latitude: find the first one inside the box
        int low = 0;
        int high = recordCount;
        // This is a lower-bound search: low ends at the first record whose latitude is at least
        // minLatE7, or at recordCount when there is none. Latitudes [10, 20, 20, 30] with minimum
        // 20 give low 1.
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (mappedBuffer.getInt((mid * 32) + attributesStart + 8) < minLatE7) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        // The scan stops after collecting limit × 20 matches, but never fewer than 4000: a limit
        // of 50 allows 4000 and a limit of 500 allows 10000. The count is of accepted POIs, not of
        // records visited.
        int scanLimit = limit * 20;
        if (scanLimit < 4000) {
            scanLimit = 4000;
        }
        ArrayList found = new ArrayList(limit <= 256 ? limit : 256);
        int recordIndex = low;
        while (recordIndex < recordCount && found.size() < scanLimit) {
            int recordOffset = (recordIndex * 32) + attributesStart;
            int latE7 = mappedBuffer.getInt(recordOffset + 8);
            // Records are latitude-sorted, so the first latitude beyond maxLatE7 ends the scan.
            // Longitude has to be tested record by record.
            if (latE7 > maxLatE7) {
                break;
            }
            int lonE7 = mappedBuffer.getInt(recordOffset + 12);
            if (lonE7 >= minLonE7 && lonE7 <= maxLonE7) {
                Poi poi = readPoi(mappedBuffer, header, recordOffset, latE7, lonE7, wanted);
                if (poi != null) {
                    found.add(poi);
                }
            }
            recordIndex++;
        }
        // When there are no more matches than limit, they are returned in record (latitude) order
        // without distance sorting.
        if (found.size() <= limit) {
            return found;
        }
        double centerLat = (minLat + maxLat) * 0.5d;
        double centerLon = (minLon + maxLon) * 0.5d;
        // Buckets keep the order in which each type first appeared, and that order fixes the
        // round-robin order below.
        LinkedHashMap byType = new LinkedHashMap();
        for (Object poi : found) {
            String type = ((Poi) poi).type;
            Object bucket = byType.get(type);
            if (bucket == null) {
                bucket = new ArrayList();
                byType.put(type, bucket);
            }
            ((List) bucket).add(poi);
        }
        // Each bucket with more than one POI is sorted with DistanceComparator around the box
        // centre before the round-robin picks from its front.
        for (Object bucket : byType.values()) {
            List list = (List) bucket;
            if (list.size() > 1) {
                q_2.g0(list, new DistanceComparator(centerLat, centerLon, 0));
            }
        }
        Collection buckets = byType.values();
        List bucketList = o9.l_2.P0((Iterable) buckets);
        int[] cursors = new int[bucketList.size()];
        ArrayList result = new ArrayList(limit);
        // take the nearest remaining POI of each type in turn
        while (result.size() < limit) {
            // With limit 5 and buckets A (3 items), B (1) and C (2), the first round adds A1, B1,
            // C1 and the second adds A2, C2, reaching the limit. A round that adds nothing means
            // every bucket is exhausted.
            int bucketCount = bucketList.size();
            boolean progressed = false;
            for (int bucketIndex = 0; bucketIndex < bucketCount; bucketIndex++) {
                List bucket = (List) bucketList.get(bucketIndex);
                int cursor = cursors[bucketIndex];
                if (cursor < bucket.size()) {
                    result.add(bucket.get(cursor));
                    cursors[bucketIndex] = cursor + 1;
                    progressed = true;
                    if (result.size() >= limit) {
                        break;
                    }
                }
            }
            if (!progressed) {
                return result;
            }
        }
        return result;
    }

    /**
     * Reads an unsigned base-128 varint, low seven bits first, from start up to but excluding end.
     * It returns the value together with the number of bytes consumed. It returns null when the
     * bytes run out before a terminating byte, or when a fifth byte still carries the continuation
     * bit. Bytes 0xAC 0x02 give 44 + 2 × 128 = 300, with length 2.
     */
    public static n9.k_2 readVarint(MappedByteBuffer mappedBuffer, int start, int end) {
        int value = 0;
        int shift = 0;
        int position = start;
        while (position < end) {
            byte b = mappedBuffer.get(position);
            position++;
            // Bits shifted past 31 are lost, so only the low 32 bits of a five-byte value survive.
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return new n9.k_2(Integer.valueOf(value), Integer.valueOf(position - start));
            }
            shift += 7;
            if (shift > 32) {
                break;
            }
        }
        return null;
    }

    /**
     * Decodes length UTF-8 bytes at offset within the string pool. It returns null for offsets of
     * -1 or below zero, non-positive lengths, a pool start of 0 or below, or a range that would
     * leave the pool or the buffer.
     */
    public static String readString(MappedByteBuffer mappedBuffer, int poolStart, int poolLength, int offset, int length) {
        if (offset == -1 || offset < 0 || length <= 0 || poolStart <= 0 || offset + length > poolLength || poolStart + offset + length > mappedBuffer.capacity()) {
            return null;
        }
        byte[] bytes = new byte[length];
        // Reading through a duplicate moves only the copy's position, so the mapped buffer's own
        // position is unchanged. The copy's byte order does not matter because only raw bytes are
        // copied.
        ByteBuffer duplicate = mappedBuffer.duplicate();
        ((Buffer) duplicate).position(poolStart + offset);
        duplicate.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds the edges of a search result by following previousNode and previousEdge back from
     * endNode to startNode, then reverses them into travel order. Each step reads the edge record:
     * length in centimetres at byte 8 (unsigned), geometry offset at 12, and ascent and descent in
     * decimetres at 16 and 18. A -1 link stops the walk early, so the returned steps then begin
     * where the chain broke rather than at startNode.
     */
    public static ArrayList<EdgeStep> backtrackPath(MappedByteBuffer mappedBuffer, PackHeaderInfo header, int edgeStride, int startNode, int endNode, int[] previousNode, int[] previousEdge) {
        ArrayList<EdgeStep> steps = new ArrayList<>();
        int node = endNode;
        // When endNode equals startNode the loop never runs and the list is empty; a negative
        // endNode also yields an empty list.
        while (node != startNode && node >= 0) {
            int fromNode = previousNode[node];
            int edge = previousEdge[node];
            if (fromNode < 0 || edge < 0) {
                break;
            }
            int edgePos = (edge * edgeStride) + ((int) header.edgesOffset);
            // The step runs from the predecessor (tail) to the current node (head), the order
            // decodeEdgeShape uses for its fallback line.
            steps.add(new EdgeStep(fromNode, node, mappedBuffer.getInt(edgePos + 8) & 4294967295L, mappedBuffer.getInt(edgePos + 12), mappedBuffer.getShort(edgePos + 16) & 65535, mappedBuffer.getShort(edgePos + 18) & 65535, null));
            node = fromNode;
        }
        Collections.reverse(steps);
        return steps;
    }

    /**
     * Routes through the waypoints over the pack graph and returns a GeoJSON line with stats and
     * maneuvers. It returns null when the header is unreadable or the graph has fewer than 2 nodes
     * or no edge. Each waypoint is first snapped to a node, possibly with a partial edge; each
     * consecutive pair is then joined by an A* leg; the collected edge steps become coordinates
     * and totals. Node records hold latitude, longitude, elevation and first-edge index at bytes
     * 0, 4, 8 and 12; edge records hold the target node at 0 and the signature index at 4.
     */
    public static RoutingResponseDto computeRoute(MappedByteBuffer mappedBuffer, List<WaypointDto> waypoints, String profile) {
        Double zero = 0.0d;
        PackHeaderInfo header = readHeader(mappedBuffer);
        if (header == null) {
            return null;
        }
        long edgesOffset = header.edgesOffset;
        long nodesOffset = header.nodesOffset;
        long numNodes = header.numNodes;
        long numEdges = header.numEdges;
        int edgeCount = (int) numEdges;
        if ((int) numNodes < 2 || edgeCount < 1) {
            return null;
        }
        long nodesLen = header.nodesLen;
        long distanceCm = 0L;
        // record sizes come from the section lengths when they divide evenly, else the defaults
        int nodeStride = (numNodes > 0 && nodesLen >= 16 * numNodes && nodesLen % numNodes == 0) ? (int) (nodesLen / numNodes) : 28;
        long edgesLen = header.edgesLen;
        // With 2 nodes and nodesLen 56 the node stride is 28; with 1 edge and edgesLen 24 the edge
        // stride is 24. Lengths under 16 or 20 bytes per item, or not an exact multiple, fall back
        // to 28 and 24.
        int edgeStride = (numEdges > 0 && edgesLen >= 20 * numEdges && edgesLen % numEdges == 0) ? (int) (edgesLen / numEdges) : 24;
        int nodeCount = (int) numNodes;
        ArrayList snaps;
        if (nodeCount <= 0) {
            snaps = null;
        } else {
            int nodesStart = (int) nodesOffset;
            snaps = new ArrayList(n_2.f0(waypoints, 10));
            int index = 0;
            for (Object item : waypoints) {
                int next = index + 1;
                if (index < 0) {
                    o9.m_2.e0();
                    throw null;
                }
                WaypointDto waypoint = (WaypointDto) item;
                // Every waypoint except the last needs a start node with an outgoing edge the
                // profile can use; the last one only has to be reached.
                boolean needsOutgoingEdge = index < o9.m_2.a0(waypoints);
                int usableNode = -1;
                double nearestDistance = Double.MAX_VALUE;
                // One linear pass over all nodes tracks two candidates: the nearest node overall
                // and the nearest usable one, which is preferred when it exists.
                double usableDistance = Double.MAX_VALUE;
                int nearestNode = 0;
                // The label lets the edge scan move straight on to the next node when none of the
                // current node's edges is usable.
                nodes:
                for (int node = 0; node < nodeCount; node++) {
                    int nodePos = (node * nodeStride) + nodesStart;
                    int nodeLatE7 = mappedBuffer.getInt(nodePos);
                    double nodeLon = mappedBuffer.getInt(nodePos + 4) / 1.0E7d;
                    double distance = RouteUtils.haversineDistance(waypoint.lat, waypoint.lng, nodeLatE7 / 1.0E7d, nodeLon);
                    if (distance < nearestDistance) {
                        nearestDistance = distance;
                        nearestNode = node;
                    }
                    // Nodes that are not closer than the current usable candidate skip the edge
                    // check, so profileCost is only called for improving candidates.
                    if (!(distance >= usableDistance)) {
                        if (needsOutgoingEdge) {
                            // only nodes with at least one edge usable by this profile qualify
                            int firstEdge = mappedBuffer.getInt(nodePos + 12);
                            int edgesStart = (int) edgesOffset;
                            int edge = da.a_2.r(firstEdge, 0, edgeCount);
                            int nextNode = node + 1;
                            // A node's edges run from its first-edge index to the next node's
                            // first-edge index, or to edgeCount for the last node.
                            int edgeEnd = da.a_2.r(nextNode < nodeCount ? mappedBuffer.getInt((nextNode * nodeStride) + nodesStart + 12) : edgeCount, edge, edgeCount);
                            while (true) {
                                if (edge >= edgeEnd) {
                                    // Running out of edges without a usable one moves to the next
                                    // node without recording this one.
                                    continue nodes;
                                }
                                if (profileCost(mappedBuffer, header, mappedBuffer.getInt((edge * edgeStride) + edgesStart + 4), profile) != null) {
                                    break;
                                }
                                edge++;
                            }
                        }
                        usableNode = node;
                        usableDistance = distance;
                    }
                }
                if (usableNode >= 0) {
                    nearestNode = usableNode;
                }
                if (usableNode >= 0) {
                    nearestDistance = usableDistance;
                }
                // neighbor is the next waypoint, or the previous one for the last waypoint. It
                // only feeds the small tie-breaking penalty below.
                WaypointDto neighbor = (WaypointDto) (index < o9.m_2.a0(waypoints) ? waypoints.get(next) : o9.l_2.t0(index - 1, waypoints));
                boolean hasNext = index < o9.m_2.a0(waypoints);
                boolean hasPrevious = index > 0;
                WaypointSnap waypointSnap;
                // Within 0.005 (5 m, since distances here are kilometres, as the × 1000 metre
                // conversion of the A* heuristic shows) the node itself is used with no partial
                // edge.
                if (nearestDistance <= 0.005d) {
                    waypointSnap = new WaypointSnap(nearestNode, null, null, 6);
                } else {
                    // try to snap onto the middle of a nearby edge instead of the nearest node
                    double bestScore = nearestDistance - 0.005d;
                    // An edge snap replaces the node only when it beats the node's distance by
                    // more than 0.005, so bestScore starts at nearestDistance − 0.005. A node 0.04
                    // away gives a threshold of 0.035; a projection 0.01 away whose end lies 2
                    // from the neighbor scores 0.01 + 0.0002 = 0.0102 and wins.
                    int edgesStart = (int) edgesOffset;
                    WaypointSnap bestSnap = null;
                    for (int node = 0; node < nodeCount; node++) {
                        int nodePos = (node * nodeStride) + nodesStart;
                        int nodeLatE7 = mappedBuffer.getInt(nodePos);
                        double nodeLon = mappedBuffer.getInt(nodePos + 4) / 1.0E7d;
                        double waypointLat = waypoint.lat;
                        double waypointLng = waypoint.lng;
                        // Only nodes within 0.015 degrees of latitude and longitude of the
                        // waypoint are examined, which bounds how many shapes this pass decodes.
                        if (!(Math.abs(nodeLatE7 / 1.0E7d - waypointLat) > 0.015d) && !(Math.abs(nodeLon - waypointLng) > 0.015d)) {
                            int edge = da.a_2.r(mappedBuffer.getInt(nodePos + 12), 0, edgeCount);
                            int nextNode = node + 1;
                            int edgeEnd = da.a_2.r(nextNode < nodeCount ? mappedBuffer.getInt((nextNode * nodeStride) + nodesStart + 12) : edgeCount, edge, edgeCount);
                            for (; edge < edgeEnd; edge++) {
                                int edgePos = (edge * edgeStride) + edgesStart;
                                int target = mappedBuffer.getInt(edgePos);
                                // Edges whose target is out of range, or that are closed to the
                                // profile, are skipped.
                                if (target >= 0 && target < nodeCount && profileCost(mappedBuffer, header, mappedBuffer.getInt(edgePos + 4), profile) != null) {
                                    int geomOffset = mappedBuffer.getInt(edgePos + 12);
                                    long lengthCm = mappedBuffer.getInt(edgePos + 8) & 4294967295L;
                                    int ascendDm = mappedBuffer.getShort(edgePos + 16) & 65535;
                                    int descendDm = mappedBuffer.getShort(edgePos + 18) & 65535;
                                    EdgeStep edgeStep = new EdgeStep(node, target, lengthCm, geomOffset, ascendDm, descendDm, null);
                                    List shape = decodeEdgeShape(mappedBuffer, header, nodeStride, edgeStep);
                                    if (shape.size() >= 2) {
                                        int segmentCount = shape.size() - 1;
                                        double bestFraction = 0.0d;
                                        int bestSegment = -1;
                                        double bestDistance = bestScore;
                                        List projected = null;
                                        int nextSegment;
                                        for (int segment = 0; segment < segmentCount; segment = nextSegment) {
                                            List from = (List) shape.get(segment);
                                            nextSegment = segment + 1;
                                            List to = (List) shape.get(nextSegment);
                                            double deltaLon = ((Number) to.get(0)).doubleValue() - ((Number) from.get(0)).doubleValue();
                                            double deltaLat = ((Number) to.get(1)).doubleValue() - ((Number) from.get(1)).doubleValue();
                                            // Projection treats longitude and latitude as flat
                                            // axes in degrees. Segments shorter than 1e-7 degrees
                                            // project onto their start point, which avoids
                                            // dividing by a near-zero length.
                                            double lengthSquared = (deltaLat * deltaLat) + (deltaLon * deltaLon);
                                            double fraction;
                                            if (lengthSquared > 1.0E-14d) {
                                                double lonTerm = (waypointLng - ((Number) from.get(0)).doubleValue()) * deltaLon;
                                                fraction = da.a_2.p(((waypoint.lat - ((Number) from.get(1)).doubleValue()) * deltaLat + lonTerm) / lengthSquared, 0.0d, 1.0d);
                                            } else {
                                                fraction = 0.0d;
                                            }
                                            double projectedLon = (deltaLon * fraction) + ((Number) from.get(0)).doubleValue();
                                            double projectedLat = (deltaLat * fraction) + ((Number) from.get(1)).doubleValue();
                                            double distance = RouteUtils.haversineDistance(waypoint.lat, waypoint.lng, projectedLat, projectedLon);
                                            if (distance < bestDistance) {
                                                // Elevation at the projected point is interpolated
                                                // between the segment ends. A missing elevation
                                                // falls back to the other end, or to 0 at the start.
                                                double fromElevation = ((Number) (2 < from.size() ? from.get(2) : zero)).doubleValue();
                                                Object toElevation = 2 < to.size() ? to.get(2) : Double.valueOf(fromElevation);
                                                double elevation = Math.rint(((((Number) toElevation).doubleValue() - fromElevation) * fraction + fromElevation) * 10.0d) / 10.0d;
                                                projected = o9.m_2.b0(new Double[]{projectedLon, projectedLat, elevation});
                                                bestSegment = segment;
                                                bestDistance = distance;
                                                bestFraction = fraction;
                                            }
                                        }
                                        n9.k_2 candidate;
                                        if (projected != null) {
                                            // along is a fraction of segment count, not of
                                            // distance: segment 2 of 4 at fraction 0.5 gives 2.5 /
                                            // 4 = 0.625.
                                            double position = bestSegment + bestFraction;
                                            int divisor = shape.size() - 1;
                                            if (divisor < 1) {
                                                divisor = 1;
                                            }
                                            double along = da.a_2.p(position / divisor, 0.0d, 1.0d);
                                            // Projections within the first or last 3% of the edge
                                            // are rejected, which leaves those waypoints to the
                                            // node snap.
                                            if (0.03d <= along && along <= 0.97d) {
                                                double neighborPenalty;
                                                if (neighbor != null) {
                                                    // The penalty scales the distance from one end of
                                                    // the shape to the neighbor waypoint by 1e-4, so it
                                                    // only separates candidates at similar distances.
                                                    List end = (List) (hasNext && !hasPrevious ? o9.l_2.y0(shape) : o9.l_2.q0(shape));
                                                    neighborPenalty = RouteUtils.haversineDistance(((Number) end.get(1)).doubleValue(), ((Number) end.get(0)).doubleValue(), neighbor.lat, neighbor.lng) * 1.0E-4d;
                                                } else {
                                                    neighborPenalty = 0.0d;
                                                }
                                                double score = bestDistance + neighborPenalty;
                                                if (!(score >= bestScore)) {
                                                    int headNode = edgeStep.headNode;
                                                    WaypointSnap candidateSnap;
                                                    // For the first waypoint, the route starts at the
                                                    // projected point and follows the rest of the edge
                                                    // to its head node. postStep covers that stretch,
                                                    // and the search starts at the head node.
                                                    if (hasNext && !hasPrevious) {
                                                        Collection start = (Collection) RouteUtils.singletonListOf(projected);
                                                        // bestSegment is advanced so the kept points begin
                                                        // at the end of the matched segment, after the
                                                        // projected point.
                                                        bestSegment++;
                                                        List trimmed = o9.l_2.F0(start, (Iterable) shape.subList(bestSegment, shape.size()));
                                                        // Length and climbs are scaled by the share of the
                                                        // edge left after the snap, at least 5%. An edge of
                                                        // 20000 cm snapped at along 0.25 keeps 0.75 of it,
                                                        // 15000 cm.
                                                        double share = da.a_2.p(1.0d - along, 0.05d, 1.0d);
                                                        EdgeStep partial = EdgeStep.copyWith(edgeStep, (long) (lengthCm * share), da.a_2.N(ascendDm * share), da.a_2.N(descendDm * share), trimmed);
                                                        candidateSnap = new WaypointSnap(headNode, null, partial, 2);
                                                    } else if (hasPrevious && !hasNext) {
                                                        bestSegment++;
                                                        List trimmed = o9.l_2.F0((Collection) shape.subList(0, bestSegment), (Iterable) RouteUtils.singletonListOf(projected));
                                                        double share = da.a_2.p(along, 0.05d, 1.0d);
                                                        EdgeStep partial = EdgeStep.copyWith(edgeStep, (long) (lengthCm * share), da.a_2.N(ascendDm * share), da.a_2.N(descendDm * share), trimmed);
                                                        int tailNode = edgeStep.tailNode;
                                                        candidateSnap = new WaypointSnap(tailNode, partial, null, 4);
                                                    } else {
                                                        // Middle waypoints snap to the head node without
                                                        // partial steps, so the route passes through that
                                                        // node.
                                                        candidateSnap = new WaypointSnap(headNode, null, null, 6);
                                                    }
                                                    candidate = new n9.k_2(Double.valueOf(score), candidateSnap);
                                                } else {
                                                    candidate = null;
                                                }
                                            } else {
                                                candidate = null;
                                            }
                                        } else {
                                            candidate = null;
                                        }
                                        if (candidate != null) {
                                            bestScore = ((Number) candidate.a).doubleValue();
                                            bestSnap = (WaypointSnap) candidate.b;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // When no edge candidate is accepted, the node chosen earlier is used.
                    waypointSnap = bestSnap == null ? new WaypointSnap(nearestNode, null, null, 6) : bestSnap;
                }
                snaps.add(waypointSnap);
                index = next;
            }
        }
        if (snaps == null) {
            return null;
        }
        ArrayList snapNodes = new ArrayList(n_2.f0(snaps, 10));
        for (Object snap : snaps) {
            snapNodes.add(Integer.valueOf(((WaypointSnap) snap).nodeIdx));
        }
        ArrayList steps = new ArrayList();
        // Each iteration handles one leg between consecutive snaps. Only the first snap can carry
        // a postStep and only the last a preStep, so partial edges appear only at the ends of the
        // route.
        int lastLeg = snaps.size() - 1;
        int leg = 0;
        while (leg < lastLeg) {
            WaypointSnap fromSnap = (WaypointSnap) snaps.get(leg);
            leg++;
            WaypointSnap toSnap = (WaypointSnap) snaps.get(leg);
            EdgeStep postStep = fromSnap.postStep;
            if (postStep != null) {
                steps.add(postStep);
            }
            int startNode = fromSnap.nodeIdx;
            int goalNode = toSnap.nodeIdx;
            List path = t_2.a;
            // A leg whose two ends share a node adds no graph edges.
            if (startNode != goalNode) {
                // The search arrays are rebuilt for every leg and sized to the whole graph.
                double[] costs = new double[nodeCount];
                for (int node = 0; node < nodeCount; node++) {
                    costs[node] = Double.POSITIVE_INFINITY;
                }
                int[] previousNode = new int[nodeCount];
                for (int node = 0; node < nodeCount; node++) {
                    previousNode[node] = -1;
                }
                int[] previousEdge = new int[nodeCount];
                for (int node = 0; node < nodeCount; node++) {
                    previousEdge[node] = -1;
                }
                int nodesStart = (int) nodesOffset;
                int goalPos = (goalNode * nodeStride) + nodesStart;
                double goalLat = mappedBuffer.getInt(goalPos) / 1.0E7d;
                double goalLon = mappedBuffer.getInt(goalPos + 4) / 1.0E7d;
                // A* search over the pack graph
                PriorityQueue queue = new PriorityQueue(new OrderComparator(1));
                // Queue entries hold a node index and its priority, cost plus heuristic, ordered
                // by OrderComparator(1).
                costs[startNode] = 0.0d;
                queue.add(new n9.k_2(Integer.valueOf(startNode), zero));
                // closestNode tracks the popped node nearest to the goal in straight-line
                // distance; it is the fallback end when the goal is never reached.
                int closestNode = startNode;
                double closestDistance = Double.MAX_VALUE;
                while (true) {
                    if (!queue.isEmpty()) {
                        n9.k_2 entry = (n9.k_2) queue.poll();
                        if (entry != null) {
                            int current = ((Number) entry.a).intValue();
                            // The goal is tested when a node is popped, not when it is pushed, so
                            // the path is taken from the links in place when the goal is first
                            // dequeued.
                            if (current == goalNode) {
                                path = backtrackPath(mappedBuffer, header, edgeStride, startNode, goalNode, previousNode, previousEdge);
                                break;
                            }
                            int currentPos = (current * nodeStride) + nodesStart;
                            double distance = RouteUtils.haversineDistance(mappedBuffer.getInt(currentPos) / 1.0E7d, mappedBuffer.getInt(currentPos + 4) / 1.0E7d, goalLat, goalLon);
                            if (distance < closestDistance) {
                                closestDistance = distance;
                                closestNode = current;
                            }
                            int edgesStart = (int) edgesOffset;
                            int edge = da.a_2.r(mappedBuffer.getInt(currentPos + 12), 0, edgeCount);
                            int nextNode = current + 1;
                            int edgeEnd = da.a_2.r(nextNode < nodeCount ? mappedBuffer.getInt((nextNode * nodeStride) + nodesStart + 12) : edgeCount, edge, edgeCount);
                            String lowerProfile = profile.toLowerCase(Locale.ROOT);
                            // The climb weight is 3.5 for walking, trail-running and hiking, and
                            // 8.0 for every other profile. That includes foot and hiking-mountain,
                            // even though profileCost treats both as travel on foot.
                            double climbWeight = (!lowerProfile.equals("walking") && !lowerProfile.equals("trail-running") && !lowerProfile.equals("hiking")) ? 8.0d : 3.5d;
                            for (; edge < edgeEnd; edge++) {
                                int edgePos = (edge * edgeStride) + edgesStart;
                                int target = mappedBuffer.getInt(edgePos);
                                if (target >= 0 && target < nodeCount) {
                                    Double factor = profileCost(mappedBuffer, header, mappedBuffer.getInt(edgePos + 4), profile);
                                    if (factor != null) {
                                        double factorValue = factor;
                                        int lengthRaw = mappedBuffer.getInt(edgePos + 8);
                                        // Edge cost in metres is factor × length(cm)/100, plus
                                        // ascent(dm) × 0.1 × climb weight. A 500 m edge with
                                        // factor 0.75 and 120 dm ascent costs 375 + 12 × 3.5 = 417
                                        // for hiking. Descent adds nothing.
                                        double newCost = (mappedBuffer.getShort(edgePos + 16) & 65535) * 0.1d * climbWeight + (factorValue * ((lengthRaw & 4294967295L) / 100.0d) + costs[current]);
                                        if (newCost < costs[target]) {
                                            costs[target] = newCost;
                                            previousNode[target] = current;
                                            previousEdge[target] = edge;
                                            int targetPos = (target * nodeStride) + nodesStart;
                                            // The heuristic is the straight-line distance to the
                                            // goal in metres, scaled by 0.72. That scale is below
                                            // every factor profileCost returns, the smallest being
                                            // 0.75.
                                            double heuristic = RouteUtils.haversineDistance(mappedBuffer.getInt(targetPos) / 1.0E7d, mappedBuffer.getInt(targetPos + 4) / 1.0E7d, goalLat, goalLon) * 1000.0d * 0.72d;
                                            queue.add(new n9.k_2(Integer.valueOf(target), Double.valueOf(newCost + heuristic)));
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                    }
                    // goal unreachable: route as far as the node closest to it
                    path = backtrackPath(mappedBuffer, header, edgeStride, startNode, closestNode, previousNode, previousEdge);
                    break;
                }
            }
            // Partial edges wrap each leg's graph path: the start snap's postStep comes before it
            // and the end snap's preStep after it.
            steps.addAll((Collection) path);
            EdgeStep preStep = toSnap.preStep;
            if (preStep != null) {
                steps.add(preStep);
            }
        }
        // The totals sum every step, including trimmed partial edges, whose lengths and climbs
        // were already scaled.
        ArrayList coordinates = new ArrayList();
        long descendTotal = 0L;
        long ascendTotal = 0L;
        for (Object item : steps) {
            EdgeStep edgeStep = (EdgeStep) item;
            distanceCm += edgeStep.lengthCm;
            ascendTotal += edgeStep.ascendDm;
            descendTotal += edgeStep.descendDm;
            for (Object shapePoint : decodeEdgeShape(mappedBuffer, header, nodeStride, edgeStep)) {
                List point = (List) shapePoint;
                // A point is kept only when its longitude or latitude differs from the last kept
                // point, which drops the node repeated where consecutive edges meet.
                if (coordinates.isEmpty() || ((Number) ((List) o9.l_2.y0(coordinates)).get(0)).doubleValue() != ((Number) point.get(0)).doubleValue() || ((Number) ((List) o9.l_2.y0(coordinates)).get(1)).doubleValue() != ((Number) point.get(1)).doubleValue()) {
                    coordinates.add(point);
                }
            }
        }
        // When there is no geometry at all, for example when every leg began and ended on one
        // node, the line falls back to the snap nodes' positions.
        if (coordinates.isEmpty() && !snapNodes.isEmpty()) {
            Iterator iterator = ((Iterable) o9.l_2.P0(o9.l_2.T0(snapNodes))).iterator();
            while (iterator.hasNext()) {
                int node = ((Number) iterator.next()).intValue();
                int nodePos = (node * nodeStride) + (int) nodesOffset;
                double elevation = decodeElevation(mappedBuffer, header, nodeStride, node);
                coordinates.add(o9.m_2.b0(new Double[]{mappedBuffer.getInt(nodePos + 4) / 1.0E7d, mappedBuffer.getInt(nodePos) / 1.0E7d, elevation}));
            }
        }
        double baseElevation = header.eleBaseM;
        n9.k_2 connectors;
        // If that also produced nothing, the raw waypoints form the line at the base elevation,
        // with no connector distance.
        if (coordinates.isEmpty()) {
            for (WaypointDto waypoint : waypoints) {
                coordinates.add(o9.m_2.b0(new Double[]{waypoint.lng, waypoint.lat, baseElevation}));
            }
            connectors = new n9.k_2(zero, zero);
        } else {
            WaypointDto firstWaypoint = (WaypointDto) o9.l_2.q0(waypoints);
            WaypointDto lastWaypoint = (WaypointDto) o9.l_2.y0(waypoints);
            List firstPoint = (List) o9.l_2.q0(coordinates);
            List lastPoint = (List) o9.l_2.y0(coordinates);
            // connect waypoints that lie off the graph with straight segments
            double startGap = RouteUtils.haversineDistance(firstWaypoint.lat, firstWaypoint.lng, ((Number) firstPoint.get(1)).doubleValue(), ((Number) firstPoint.get(0)).doubleValue());
            // A waypoint more than 0.3 km from the route's end point gets a straight connector
            // added to the line, and its gap counts toward the distance. Smaller gaps are reported
            // as 0.
            if (startGap > 0.3d) {
                coordinates.add(0, o9.m_2.b0(new Double[]{Double.valueOf(firstWaypoint.lng), Double.valueOf(firstWaypoint.lat), 2 < firstPoint.size() ? (Double) firstPoint.get(2) : Double.valueOf(baseElevation)}));
            } else {
                startGap = 0.0d;
            }
            double endGap = RouteUtils.haversineDistance(((Number) lastPoint.get(1)).doubleValue(), ((Number) lastPoint.get(0)).doubleValue(), lastWaypoint.lat, lastWaypoint.lng);
            if (endGap > 0.3d) {
                coordinates.add(o9.m_2.b0(new Double[]{Double.valueOf(lastWaypoint.lng), Double.valueOf(lastWaypoint.lat), 2 < lastPoint.size() ? (Double) lastPoint.get(2) : Double.valueOf(baseElevation)}));
            } else {
                endGap = 0.0d;
            }
            connectors = new n9.k_2(Double.valueOf(startGap), Double.valueOf(endGap));
        }
        Number startConnector = (Number) connectors.a;
        double startConnectorValue = startConnector.doubleValue();
        Number endConnector = (Number) connectors.b;
        // Connector gaps are converted to centimetres and added before converting back to
        // kilometres. 1234567 cm plus a 0.5 km gap gives 1284567 cm, or 12.84567 km before
        // rounding.
        double distanceKm = MapUtils.roundTo1((distanceCm + ((long) ((endConnector.doubleValue() + startConnectorValue) * 100000.0d))) / 100000.0d, 100.0d, 100.0d);
        // Climbs are summed in decimetres, so × 0.1 gives metres.
        double ascent = MapUtils.roundTo1(ascendTotal * 0.1d, 10.0d, 10.0d);
        double descent = MapUtils.roundTo1(descendTotal * 0.1d, 10.0d, 10.0d);
        // Time is estimated from the rounded distance and ascent; descent does not affect it here.
        EstimatedTime estimatedTime = RoutingProfiles.estimateTime(distanceKm, ascent, profile);
        LineStringGeometryDto lineStringGeometryDto = new LineStringGeometryDto("LineString", coordinates);
        RouteGeoJsonFeatureDto routeGeoJsonFeatureDto = new RouteGeoJsonFeatureDto(lineStringGeometryDto);
        List features = RouteUtils.singletonListOf(routeGeoJsonFeatureDto);
        RouteGeoJsonDto routeGeoJsonDto = new RouteGeoJsonDto("FeatureCollection", features);
        double startDistance = startConnector.doubleValue();
        double endDistance = endConnector.doubleValue();
        List maneuvers = t_2.a;
        // The maneuvers are, in order: depart, an optional connector step, turns at interior
        // points, an optional closing connector step, and arrive.
        if (!coordinates.isEmpty()) {
            List firstPoint = (List) o9.l_2.q0(coordinates);
            List lastPoint = (List) o9.l_2.y0(coordinates);
            ArrayList maneuverList = new ArrayList();
            List departLocation = o9.m_2.b0(new Double[]{(Double) firstPoint.get(0), (Double) firstPoint.get(1)});
            maneuverList.add(new ManeuverDto("depart", "Head toward destination", 0.0d, departLocation));
            // The first connector is announced at its own length, at the first point on the route
            // after the waypoint.
            if (startDistance > 0.0d && coordinates.size() >= 2) {
                List secondPoint = (List) coordinates.get(1);
                double at = MapUtils.roundTo1(startDistance, 100.0d, 100.0d);
                List location = o9.m_2.b0(new Double[]{(Double) secondPoint.get(0), (Double) secondPoint.get(1)});
                maneuverList.add(new ManeuverDto("continue", "Proceed to road network", at, location));
            }
            int lastIndex = coordinates.size() - 1;
            double travelled = 0.0d;
            int nextIndex;
            // Only interior points are tested, since a turn needs both an incoming and an outgoing
            // segment. travelled accumulates straight-line lengths up to the current point.
            for (int pointIndex = 1; pointIndex < lastIndex; pointIndex = nextIndex) {
                int previousIndex = pointIndex - 1;
                travelled += RouteUtils.haversineDistance(((Number) ((List) coordinates.get(previousIndex)).get(1)).doubleValue(),
                        ((Number) ((List) coordinates.get(previousIndex)).get(0)).doubleValue(),
                        ((Number) ((List) coordinates.get(pointIndex)).get(1)).doubleValue(),
                        ((Number) ((List) coordinates.get(pointIndex)).get(0)).doubleValue());
                double incomingBearing = BearingMath.bearing(((Number) ((List) coordinates.get(previousIndex)).get(1)).doubleValue(),
                        ((Number) ((List) coordinates.get(previousIndex)).get(0)).doubleValue(),
                        ((Number) ((List) coordinates.get(pointIndex)).get(1)).doubleValue(),
                        ((Number) ((List) coordinates.get(pointIndex)).get(0)).doubleValue());
                double pointLat = ((Number) ((List) coordinates.get(pointIndex)).get(1)).doubleValue();
                double pointLon = ((Number) ((List) coordinates.get(pointIndex)).get(0)).doubleValue();
                nextIndex = pointIndex + 1;
                double turn = BearingMath.bearingDelta(incomingBearing,
                        BearingMath.bearing(pointLat, pointLon,
                                ((Number) ((List) coordinates.get(nextIndex)).get(1)).doubleValue(),
                                ((Number) ((List) coordinates.get(nextIndex)).get(0)).doubleValue()));
                // A bearing change of at least 35 degrees produces a turn, positive meaning right:
                // a change of -50 becomes "turn-left", and 20 yields nothing.
                if (Math.abs(turn) >= 35.0d) {
                    String maneuverType = turn > 0.0d ? "turn-right" : "turn-left";
                    String instruction = turn > 0.0d ? "Turn right" : "Turn left";
                    double at = MapUtils.roundTo1(travelled, 100.0d, 100.0d);
                    List location = o9.m_2.b0(new Double[]{(Double) ((List) coordinates.get(pointIndex)).get(0),
                            (Double) ((List) coordinates.get(pointIndex)).get(1)});
                    maneuverList.add(new ManeuverDto(maneuverType, instruction, at, location));
                }
            }
            if (endDistance > 0.0d && coordinates.size() >= 2) {
                List beforeLast = (List) coordinates.get(coordinates.size() - 2);
                // The closing connector is placed at the total distance minus its length, never
                // below 0.
                double remaining = distanceKm - endDistance;
                double at = MapUtils.roundTo1(remaining < 0.0d ? 0.0d : remaining, 100.0d, 100.0d);
                List location = o9.m_2.b0(new Double[]{(Double) beforeLast.get(0), (Double) beforeLast.get(1)});
                maneuverList.add(new ManeuverDto("continue", "Continue toward destination", at, location));
            }
            List arriveLocation = o9.m_2.b0(new Double[]{(Double) lastPoint.get(0), (Double) lastPoint.get(1)});
            // Arrival uses the total from edge lengths plus connectors, while turn distances come
            // from summed straight segments, so the two can differ slightly.
            maneuverList.add(new ManeuverDto("arrive", "Arrive at destination", distanceKm, arriveLocation));
            maneuvers = maneuverList;
        }
        EstimatedTimeDto estimatedTimeDto = new EstimatedTimeDto(estimatedTime.baseMin, estimatedTime.penaltyMin, estimatedTime.totalMin);
        RouteStatsDto routeStatsDto = new RouteStatsDto(distanceKm, ascent, descent, null, null, maneuvers, estimatedTimeDto, 24);
        Boolean bool = Boolean.TRUE;
        return new RoutingResponseDto(routeGeoJsonDto, routeStatsDto, profile, bool, "offline_pack_graph");
    }

    /**
     * Maps the pack file read-only and routes over it. It returns null for fewer than two
     * waypoints, a missing file, or a file under 256 bytes.
     */
    public static RoutingResponseDto computeRouteFromFile(File file, List<WaypointDto> waypoints, String profile) {
        if (waypoints.size() < 2 || !file.exists() || file.length() < 256L) {
            return null;
        }
        Object result;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                // The whole file is mapped at once, and computeRoute finishes before the file is
                // closed.
                MappedByteBuffer mappedByteBuffer = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, randomAccessFile.length());
                // Little-endian order is set before any read, matching the order encodePack
                // writes.
                mappedByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                result = computeRoute(mappedByteBuffer, waypoints, profile);
            } catch (Throwable th) {
                u.c_2.h(randomAccessFile, th);
                throw th;
            }
            // The file is closed on the normal path. On failure the inner handler passes it and
            // the Throwable to u.c_2.h, then rethrows.
            randomAccessFile.close();
        } catch (Throwable th) {
            result = j0.e_2.t(th);
        }
        // Any Throwable from opening, mapping or routing is caught and passed to j0.e_2.t. The
        // result is returned as a RoutingResponseDto unless it is an n9.m_2 instance, in which
        // case null is returned.
        if (!(result instanceof n9.m_2)) {
            return (RoutingResponseDto) result;
        }
        return null;
    }
}
