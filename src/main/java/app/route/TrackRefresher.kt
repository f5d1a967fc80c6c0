/*
 * Creates a POI for a track point through PoiRepository.createRoute. When a track is loaded, the
 * new POI is merged into that track's POI list, with distances measured along the track line. The
 * whole sequence runs inside runCatching, so any failure before the final assignment leaves the
 * state untouched, including an unknown category making getValue throw.
 */
package app.route

import app.data.repo.PoiRepository
import app.dto.CreatePoiRequestDto
import app.dto.LngLatDto
import app.map5.withRouteDistances
import app.poi.PoiCategories
import app.ui.compose.collectLineStringCoords

/**
 * Sube una marca (PoiRepository.createRoute) y, si la ruta está cargada, la añade a sus
 * POIs y los reembellece con withRouteDistances usando la línea de la ruta.
 * Cualquier error se descarta.
 */
class TrackRefresher(
    private val api: PoiRepository,
    private val trackName: String,
    private val profile: String,
    private val lat: Double,
    private val lon: Double,
    private val name: String?,
    private val source: String?,
    private val viewModel: RouteViewModel,
) {
    suspend fun refresh() {
        runCatching {
            val cat = PoiCategories.categoryToUpperName.getValue(PoiCategories.normalizeCategory(profile))
            val coords = LngLatDto(lat, lon)
            val nameNormalized = name?.trim()?.takeIf { it.isNotBlank() }
            val created = api.createRoute(
                CreatePoiRequestDto(
                    typeName = cat,
                    coordinates = coords,
                    name = trackName,
                    description = nameNormalized,
                    scope = "track",
                    visibility = source,
                )
            )
            // The holder is read only after the network call returns, so the new POI goes into
            // whichever track is loaded at that moment.
            val holder = viewModel.trackHolder.value
            if (holder is TrackSuccess) {
                val track = holder.track
                val routeCoords = collectLineStringCoords(track)
                // Any POI that already has the created id is removed before the new one is
                // appended. Repeated saves therefore never duplicate it, and the new POI always
                // ends up last.
                val updated = holder.pois.filterNot { it.id == created.id } + created
                val withDistances = updated.withRouteDistances(routeCoords)
                viewModel.trackHolder.value = holder.copy(pois = withDistances)
            }
        }
    }
}
