/*
 * Holds the garage screen's state as a StateFlow that starts at Loading and moves to Success with
 * the bikes and mounted components, or to Error. Each create, delete, service, unmount or archive
 * action launches a coroutine in viewModelScope, calls the repository and then reloads through
 * loadInternal, so the state and caches show the data as it stands after the write. A failed
 * action reaches the caller through its onError callback as a UserError and leaves the state as it
 * was. componentsForBike reads from the cache, which is filled only by a successful load.
 */
package com.cyvedex.app.ui.garage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.api.dto.BikeDto
import com.cyvedex.data.api.dto.ComponentDto
import com.cyvedex.data.api.dto.CreateBikeRequestDto
import com.cyvedex.data.api.dto.CreateComponentRequestDto
import com.cyvedex.data.repo.GarageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GarageViewModel(
    private val garageRepository: GarageRepository
) : ViewModel() {

    private val _state = MutableStateFlow<GarageUiState>(GarageUiState.Loading)
    val state: StateFlow<GarageUiState> = _state

    /**
     * Both caches stay empty until the first successful load, and a failed reload keeps their
     * previous contents.
     */
    private var cachedBikes: List<BikeDto> = emptyList()
    private var cachedComponents: List<ComponentDto> = emptyList()

    fun load(onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            loadInternal(onComplete)
        }
    }

    // Keeps an already shown Success state on refresh; onComplete runs whether loading succeeded or not.
    internal suspend fun loadInternal(onComplete: (() -> Unit)? = null) {
        if (_state.value !is GarageUiState.Success) {
            _state.value = GarageUiState.Loading
        }
        try {
            val bikes = garageRepository.getBikes()
            // Only components requested with status MOUNTED are cached, so componentsForBike works
            // on that set alone.
            val mountedComponents = garageRepository.getComponents(status = "MOUNTED")
            // Caches are assigned only after both repository calls return, so if getComponents
            // throws, bikes and components are never left out of step.
            cachedBikes = bikes
            cachedComponents = mountedComponents
            _state.value = GarageUiState.Success(bikes, mountedComponents)
        } catch (exception: Exception) {
            // A first load that fails goes from Loading to Error. A failed refresh while Success
            // is shown keeps the old lists and reports nothing.
            if (_state.value !is GarageUiState.Success) {
                _state.value = GarageUiState.Error(exception.toUserError())
            }
        } finally {
            onComplete?.invoke()
        }
    }

    /**
     * Returns an empty list before the first successful load or for a bikeId with no cached
     * component.
     */
    fun componentsForBike(bikeId: String): List<ComponentDto> {
        return cachedComponents.filter { it.bikeId == bikeId }
    }

    fun createBike(name: String, brand: String, model: String, type: String, totalKm: Double, onError: (UserError) -> Unit) {
        viewModelScope.launch {
            try {
                garageRepository.createBike(CreateBikeRequestDto(name, brand, model, type, totalKm))
                // loadInternal catches its own exceptions, so onError here reports only a failed
                // createBike. A failed reload never reaches this callback.
                loadInternal()
            } catch (exception: Exception) {
                onError(exception.toUserError())
            }
        }
    }

    fun deleteBike(bikeId: String, onError: (UserError) -> Unit) {
        viewModelScope.launch {
            try {
                garageRepository.deleteBike(bikeId)
                // If deleteBike throws, the reload is skipped and the state still shows the bike.
                loadInternal()
            } catch (exception: Exception) {
                onError(exception.toUserError())
            }
        }
    }

    fun createComponent(
        bikeId: String,
        name: String,
        brand: String?,
        category: String,
        maxLifespanKm: Double,
        serviceIntervalKm: Double,
        onError: (UserError) -> Unit
    ) {
        viewModelScope.launch {
            try {
                garageRepository.createComponent(
                    CreateComponentRequestDto(
                        name = name,
                        brand = brand,
                        category = category,
                        bikeId = bikeId,
                        maxLifespanKm = maxLifespanKm,
                        serviceIntervalKm = serviceIntervalKm
                    )
                )
                // The reload refreshes cachedComponents, so componentsForBike includes the new
                // component only after this call completes.
                loadInternal()
            } catch (exception: Exception) {
                onError(exception.toUserError())
            }
        }
    }

    fun serviceComponent(componentId: String, onError: (UserError) -> Unit) {
        viewModelScope.launch {
            try {
                garageRepository.serviceComponent(componentId)
                loadInternal()
            } catch (exception: Exception) {
                onError(exception.toUserError())
            }
        }
    }

    fun unmountComponent(componentId: String, onError: (UserError) -> Unit) {
        viewModelScope.launch {
            try {
                garageRepository.unmountComponent(componentId)
                // After unmounting, the component may no longer match the MOUNTED filter, and the
                // reload then drops it from the state and the cache.
                loadInternal()
            } catch (exception: Exception) {
                onError(exception.toUserError())
            }
        }
    }

    fun archiveComponent(componentId: String, onError: (UserError) -> Unit) {
        viewModelScope.launch {
            try {
                garageRepository.archiveComponent(componentId)
                loadInternal()
            } catch (exception: Exception) {
                onError(exception.toUserError())
            }
        }
    }
}
