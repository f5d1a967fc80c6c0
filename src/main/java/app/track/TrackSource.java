/*
 * Computes the two values TrackRepository exposes, chosen by kind. Kind 0 reads the bundled
 * "demo_track.json" asset and decodes it into a TrackDto. Any other kind builds a TrackMapItemDto
 * from the repository's demoTrackFlow value. The second path therefore depends on the first and
 * returns null whenever the demo track could not be loaded.
 */
package app.track;

import app.dto.LineStringGeometryDto;
import app.dto.RouteGeoJsonFeatureDto;
import app.dto.RouteStatsDto;
import app.dto.TrackDto;
import app.dto.TrackMapItemDto;
import app.dto.WaypointDto;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public final class TrackSource implements aa.a_2 {
    /**
     * 0 selects asset parsing; every other value falls to the summary branch.
     */
    public final int kind;
    public final TrackRepository repository;

    public TrackSource(TrackRepository trackRepository, int kind) {
        this.kind = kind;
        this.repository = trackRepository;
    }

    @Override
    public final Object invoke() {
        Object obj;
        TrackRepository trackRepository = this.repository;
        switch (this.kind) {
            case 0:
                try {
                    // A failure in opening, reading, parsing or closing becomes the value of
                    // j0.e_2.t. A result that is an n9.m_2 is returned as null, so callers get
                    // null instead of an exception.
                    InputStream open = trackRepository.appContext.getAssets().open("demo_track.json");
                    ba.l_2.f(open, "open(...)");
                    Charset charset = ja.a_2.a;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(open, charset), 8192);
                    try {
                        fb.d_2 json = trackRepository.json;
                        String text = u2.l_2.n(reader);
                        json.getClass();
                        obj = (TrackDto) json.a(TrackDto.Companion.serializer(), text);
                        try {
                            reader.close();
                        } catch (Throwable closeError) {
                            // A close failure replaces even a successfully parsed track.
                            obj = j0.e_2.t(closeError);
                        }
                    } catch (Throwable readError) {
                        try {
                            throw readError;
                        } catch (Throwable rethrown) {
                            // On a read or parse error, the reader and the error go to u.c_2.h
                            // before the error is rethrown to the outer catch.
                            u.c_2.h(reader, readError);
                            throw rethrown;
                        }
                    }
                } catch (Throwable failure) {
                    obj = j0.e_2.t(failure);
                }
                return (TrackDto) (obj instanceof n9.m_2 ? null : obj);
            default:
                // Reads the kind 0 result; a null track yields a null summary.
                TrackDto trackDto = (TrackDto) trackRepository.demoTrackFlow.getValue();
                if (trackDto != null) {
                    Double zero = 0.0;
                    List waypoints = trackDto.waypoints;
                    RouteStatsDto stats = trackDto.stats;
                    WaypointDto firstWaypoint = (WaypointDto) o9.l_2.s0(waypoints);
                    List startPoint;
                    if (firstWaypoint == null) {
                        // Without waypoints, start at the first coordinate of the first LineString
                        RouteGeoJsonFeatureDto lineFeature = null;
                        for (Object feature : trackDto.geoJson.features) {
                            if (ba.l_2.b(((RouteGeoJsonFeatureDto) feature).geometry.type, "LineString")) {
                                lineFeature = (RouteGeoJsonFeatureDto) feature;
                                break;
                            }
                        }
                        LineStringGeometryDto geometry;
                        List coordinates;
                        if (lineFeature == null || (geometry = lineFeature.geometry) == null
                                || (coordinates = geometry.coordinates) == null
                                || (startPoint = (List) o9.l_2.s0(coordinates)) == null) {
                            // Example: with no waypoints and no LineString feature, or a
                            // LineString without coordinates, the start point is [0.0, 0.0].
                            startPoint = o9.m_2.b0(new Double[]{zero, zero});
                        }
                    } else {
                        // Start point order is lng, then lat, matching the LineString coordinates.
                        startPoint = o9.m_2.b0(new Double[]{firstWaypoint.lng, firstWaypoint.lat});
                    }
                    // createdAt fills both of the last two arguments, and the elevation figures
                    // are boxed to Double.
                    return new TrackMapItemDto(trackDto.id, trackDto.name, trackDto.description, startPoint, stats.distanceKm,
                            Double.valueOf(stats.elevationGainM), Double.valueOf(stats.elevationLossM), trackDto.visibility,
                            trackDto.ownerId, trackDto.createdAt, trackDto.createdAt);
                }
                return null;
        }
    }
}
