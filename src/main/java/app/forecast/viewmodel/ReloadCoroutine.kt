/*
 * Runs one forecast load; variant 0 loads immediately, and any other variant waits 500 ms first.
 */
package app.forecast.viewmodel

import kotlinx.coroutines.delay

class ReloadCoroutine(private val variant: Int, private val vm: ForecastViewModel) {
    suspend fun run() {
        when (variant) {
            0 -> vm.loadForecast()
            else -> { delay(500); vm.loadForecast() }
        }
    }
}
