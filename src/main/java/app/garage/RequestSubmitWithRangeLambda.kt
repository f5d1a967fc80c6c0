/*
 * Adds a component through the repository and reloads rides on success; any thrown exception is
 * converted to an error state and handed to onResult instead.
 */
package app.garage

import app.dto.CreateComponentRequest
import app.map5.toErrorState

internal suspend fun RideListViewModel.submitComponent(name: String, brand: String, type: String, model: String, lifeSpanKm: Double, currentKm: Double, onResult: GarageErrorHandler) {
    try {
        this.garageRepository.addComponent(CreateComponentRequest(name, brand, type, model, lifeSpanKm, currentKm))
        loadRides(null)
    } catch (error: Exception) {
        onResult(error.toErrorState())
    }
}
