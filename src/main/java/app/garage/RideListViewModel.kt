/*
 * Loads the bikes, and the components fetched with "MOUNTED", from GarageRepository and publishes
 * them as RideListState through a state flow, keeping private copies of both lists.
 */
package app.garage

import androidx.lifecycle.ViewModel
import app.data.repo.GarageRepository
import kotlinx.coroutines.flow.MutableStateFlow

class RideListViewModel(private val garageRepository: GarageRepository) : ViewModel() {
    private val uiState = kotlinx.coroutines.flow.MutableStateFlow<RideListState>(RideListState.Loading)
    /**
     * Exposes the same MutableStateFlow, so holders of state can also write to it.
     */
    val state = uiState

    private lateinit var rides: List<Bike>
    private var routes: List<Component> = emptyList()

    suspend fun loadRides(onFinished: (() -> Unit)?) {
        // Loading is shown only before the first success, so a reload keeps the current list on
        // screen.
        if (uiState.value !is BikeLoadSuccess) {
            uiState.value = RideListState.Loading
        }
        try {
            val bikes = garageRepository.fetchBikes()
            val components = garageRepository.fetchComponents("MOUNTED")
            rides = bikes
            routes = components
            uiState.value = BikeLoadSuccess(bikes, components)
        } catch (e: Exception) {
            // Keep already loaded data visible instead of replacing it with an error.
            if (uiState.value !is BikeLoadSuccess) {
                uiState.value = ErrorState(e.toErrorState())
            }
        } finally {
            // Runs after both success and failure.
            onFinished?.invoke()
        }
    }
}
