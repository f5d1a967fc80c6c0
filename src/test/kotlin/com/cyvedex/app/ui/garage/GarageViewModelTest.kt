package com.cyvedex.app.ui.garage

import androidx.test.core.app.ApplicationProvider
import com.cyvedex.app.ui.UiTestBackend
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.data.api.dto.ApplyWearRequestDto
import com.cyvedex.data.repo.GarageRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GarageViewModelTest {
    private val backend = UiTestBackend()
    private val repo = GarageRepository(backend.api, ApplicationProvider.getApplicationContext())
    private val viewModel = GarageViewModel(repo)

    @After
    fun stop() = backend.stop()

    private fun success() = viewModel.state.value as? GarageUiState.Success

    @Test
    fun addBikeAndComponentThenServiceIt() {
        viewModel.load()
        awaitMain { success() != null }
        viewModel.createBike("Trek", "Trek", "Checkpoint", "gravel", 120.0) { fail("create failed: $it") }
        awaitMain { success()?.bikes?.size == 1 }
        val bike = success()!!.bikes.single()
        assertEquals(120.0, bike.totalKm, 0.0)

        viewModel.createComponent(bike.id, "Chain", null, "CHAIN", 3000.0, 500.0) { fail("component failed: $it") }
        awaitMain { viewModel.componentsForBike(bike.id).isNotEmpty() }
        runBlocking { repo.applyWear(ApplyWearRequestDto(bike.id, "manual_1", 600.0, "2026-01-01T00:00Z")) }
        viewModel.load()
        awaitMain { viewModel.componentsForBike(bike.id).single().currentServiceKm == 600.0 }

        viewModel.serviceComponent(viewModel.componentsForBike(bike.id).single().id) { fail("service failed: $it") }
        awaitMain { viewModel.componentsForBike(bike.id).single().currentServiceKm == 0.0 }
        assertEquals(600.0, viewModel.componentsForBike(bike.id).single().currentLifespanKm, 0.0)
    }
}
