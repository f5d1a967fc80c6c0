/*
 * Returns a new ForecastViewModel over the single RouteForecastRepository on every call to a,
 * ignoring the requested class.
 */
package app.search;

import app.data.repo.RouteForecastRepository;
import app.forecast.viewmodel.ForecastViewModel;

public final class RouteStatsFactory implements androidx.lifecycle.z0_2 {
    public final RouteForecastRepository repository;

    public RouteStatsFactory(RouteForecastRepository routeForecastRepository) {
        this.repository = routeForecastRepository;
    }

    @Override
    public final androidx.lifecycle.x0_2 a(Class cls) {
        return new ForecastViewModel(this.repository);
    }
}
