/*
 * Adds a bike built from the given fields through the repository, then reloads rides; any
 * exception is converted to an error state and passed to onResult.
 */
package app.garage

import app.dto.CreateBikeRequestDto
import app.map5.toErrorState

internal suspend fun RideListViewModel.requestSubmit(controller: String, type: String, bikeBrand: String, bikeModel: String, mileageKm: Double, onResult: GarageErrorHandler) {
    try {
        this.garageRepository.addBike(CreateBikeRequestDto(controller, type, bikeBrand, bikeModel, mileageKm))
        loadRides(null)
    } catch (error: Exception) {
        onResult(error.toErrorState())
    }
}
