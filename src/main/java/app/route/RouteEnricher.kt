package app.route

import app.data.repo.PoiRepository
import app.dto.LngLatDto
import app.map5.withRouteDistances
import app.poi.Poi

import kotlin.math.abs

/**
 * Lanza una tras otra las 2 calls POI (OSM tag-matched + comunidad); un fallo cuenta como
 * lista vacía. Añade a cada POI OSM las fotos de los POIs de comunidad cercanos (máx. 5) y
 * publica los POIs con distancia relativa a la ruta.
 */
class RouteEnricher(
    private val owner: RouteViewModel,
    private val waypoints: MutableList<LngLatDto>,
    private val service: PoiRepository,
    private val minLat: Double,
    private val minLon: Double,
    private val maxLat: Double,
    private val maxLon: Double,
    private val types: Set<String>,
) {
    suspend fun enrich() {
        // Both calls run one after the other and fail independently, so OSM POIs are still
        // published when the community call fails.
        val osmDeferred = runCatching {
            service.fetchOsmPois(minLat, minLon, maxLat, maxLon, types.toList(), 14, 500)
        }
        val commDeferred = runCatching {
            service.fetchCommunityPois(minLat, minLon, maxLat, maxLon, 12, 200)
        }
        val osm: List<Poi> = osmDeferred.getOrElse { emptyList() }
        val comm: List<Poi> = commDeferred.getOrElse { emptyList() }
        val pois = if (comm.isEmpty()) {
            osm
        } else {
            osm.map { o ->
                val matchedPhotos = comm.filter { c ->
                    abs(c.lng - o.lng) < 0.0006 && abs(c.lat - o.lat) < 0.0006
                }.flatMap { it.photos }
                if (matchedPhotos.isEmpty()) o
                else o.copy(photos = (o.photos + matchedPhotos).distinct().take(5))
            }
        }
        owner.routePois.value = pois.withRouteDistances(waypoints)
    }
}
