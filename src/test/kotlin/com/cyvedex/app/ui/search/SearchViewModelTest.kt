/*
 * Drives SearchViewModel against the shared UiBackend geocoding and POI services. Each test types
 * a query through onQueryChange, then polls the view model's state until it reaches the expected
 * SearchUiState. Place names resolve through geocoding, while a "lat, lng" pair becomes a single
 * point result directly.
 */
package com.cyvedex.app.ui.search

import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    /**
     * Polls until the state turns into Results and returns it, so callers only ever see a finished
     * search.
     */
    private fun SearchViewModel.resultsFor(query: String): SearchUiState.Results {
        onQueryChange(query)
        return awaitValue { state.value as? SearchUiState.Results }
    }

    @Test
    fun aPlaceNameFindsThePlaceAndCoordinatesTypedAsLatLngArePlacedDirectly() {
        val vm = SearchViewModel(env.geocoding, env.pois)
        val place = vm.resultsFor("victory square").features.single()
        assertEquals("Victory Square", place.properties.name)
        assertEquals(listOf(27.5750, 53.9086), place.geometry.coordinates)

        // Clearing back to Idle first keeps the next wait from returning the previous Results.
        vm.onQueryChange("")
        awaitValue { vm.state.value as? SearchUiState.Idle }
        val point = vm.resultsFor("53.9, 27.56").features.single()
        // GeoJSON order: longitude first.
        assertEquals(listOf(27.56, 53.9), point.geometry.coordinates)
        assertEquals("53.90000, 27.56000", point.properties.name)
    }

    @Test
    fun aNameNobodyKnowsGivesEmpty() {
        val vm = SearchViewModel(env.geocoding, env.pois)
        vm.onQueryChange("zzqx nowhere")
        awaitValue { vm.state.value as? SearchUiState.Empty }
    }
}
