package app.forecast.viewmodel;

import kotlin.Unit;

import app.jobs.h0_2;
import app.jobs.s1_2;

import app.runtime.v0_2;

/**
 * Stores a new start time (never earlier than the view model's clock) in the
 * forecast state, restarts the reload job when the state is engaged, and
 * refreshes once when requested and the given state is not engaged.
 */
public final class RefreshStateCollector implements aa.c_2 {

    public final ForecastViewModel viewModel;
    public final boolean autoRefresh;
    public final v0_2 refreshState;

	public RefreshStateCollector(
		ForecastViewModel viewModel,
		boolean autoRefresh,
		v0_2 refreshState
	) {
		this.viewModel = viewModel;
		this.autoRefresh = autoRefresh;
		this.refreshState = refreshState;
	}

    @Override
    public final Object invoke(Object requestedMillis) {
        long millis = (Long) requestedMillis;
        // Apply the floor before write
        ForecastViewModel viewModel = this.viewModel;
        // The floor comes before the write. A request of 1000 with the clock at 5000 stores 5000;
        // later times pass unchanged.
        millis = Math.max(millis, ((Number) viewModel.clock.invoke()).longValue());
        WeatherUiState current = (WeatherUiState) viewModel.state.getValue();
        // 61 is 0b111101 with only bit 1 clear, so the copy takes only millis and the other
        // arguments are placeholders.
        viewModel.state.k(null, WeatherUiState.copy(current, false, millis, null, null, null, false, 61));
        // Re-reads after the write. Any running job is cancelled before the new one is launched,
        // so viewModel.job holds at most one reload.
        if (((WeatherUiState) viewModel.state.getValue()).engaged) {
            s1_2 job = viewModel.job;
            if (job != null) {
                job.cancel(null);
            }
            viewModel.job = h0_2.w(androidx.lifecycle.s0_2.i(viewModel), null, null, new ReloadCoroutine(1, viewModel), 3);
        }
        // This tests the refreshState captured at construction, not viewModel.state.
        if (autoRefresh && !((WeatherUiState) refreshState.getValue()).engaged) {
            viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
