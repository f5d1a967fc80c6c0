/*
 * Immutable snapshot of the weather panel: whether it is open, the start time, the load status,
 * the fetched forecast, an error kind and an engaged flag. The panel composable reads status,
 * startTimeMillis, forecast, error and engaged to decide what to draw. Changes go through copy,
 * which returns a new instance.
 */
package app.forecast.viewmodel;

import app.dto.RouteForecastResponseDto;

import app.util.ComposeLogs;

public final class WeatherUiState {
    public final boolean panelOpen;
    /**
     * Epoch milliseconds. The panel compares it with System.currentTimeMillis() to decide whether
     * to show the approximate-forecast note.
     */
    public final long startTimeMillis;
    public final LoadState status;
    public final RouteForecastResponseDto forecast;
    public final LoadErrorKind error;
    public final boolean engaged;

    public WeatherUiState(boolean panelOpen, long startTimeMillis, LoadState status, RouteForecastResponseDto forecast, LoadErrorKind error, boolean engaged) {
        ba.l_2.g(status, "status");
        this.panelOpen = panelOpen;
        this.startTimeMillis = startTimeMillis;
        this.status = status;
        this.forecast = forecast;
        this.error = error;
        this.engaged = engaged;
    }

    /**
     * Each set mask bit keeps the existing field and ignores the argument: 1 panelOpen, 2 start, 4
     * status, 8 forecast, 0x10 error, 0x20 engaged. Example: mask 0x3B sets every bit except 4, so
     * only status comes from the argument.
     */
    public static WeatherUiState copy(WeatherUiState state, boolean panelOpen, long startTimeMillis, LoadState status, RouteForecastResponseDto forecast, LoadErrorKind error, boolean engaged, int mask) {
        boolean panelOpen1 = (mask & 1) != 0 ? state.panelOpen : panelOpen;
        long start = (mask & 2) != 0 ? state.startTimeMillis : startTimeMillis;
        LoadState status1 = (mask & 4) != 0 ? state.status : status;
        RouteForecastResponseDto forecast1 = (mask & 8) != 0 ? state.forecast : forecast;
        LoadErrorKind error1 = (mask & 0x10) != 0 ? state.error : error;
        boolean engaged1 = (mask & 0x20) != 0 ? state.engaged : engaged;
        // state.getClass() runs before construction, so a null state throws NullPointerException
        // even with mask 0, where no field of it is read.
        state.getClass();
        ba.l_2.g(status1, "status");
        return new WeatherUiState(panelOpen1, start, status1, forecast1, error1, engaged1);
    }

    public final RouteForecastResponseDto getForecast() {
        return this.forecast;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeatherUiState)) return false;
        WeatherUiState other = (WeatherUiState) o;
        if (this.panelOpen != other.panelOpen) return false;
        if (this.startTimeMillis != other.startTimeMillis) return false;
        if (this.status != other.status) return false;
        if (!ba.l_2.b(this.forecast, other.forecast)) return false;
        // status and error are enums, so comparing identity matches equality.
        if (this.error != other.error) return false;
        return this.engaged == other.engaged;
    }

    @Override
    public final int hashCode() {
        int f = ComposeLogs.mixHashLong(Boolean.hashCode(this.panelOpen) * 31, 31, this.startTimeMillis);
        int i = (this.status.hashCode() + f) * 31;
        RouteForecastResponseDto forecastLocal = this.forecast;
        // A null forecast or a null error each contributes 0 to the hash.
        int i1 = (i + (forecastLocal == null ? 0 : forecastLocal.hashCode())) * 31;
        LoadErrorKind errorLocal = this.error;
        int i2 = (i1 + (errorLocal != null ? errorLocal.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.engaged) + i2;
    }

    @Override
    public final String toString() {
        return "WeatherUiState(panelOpen=" + this.panelOpen + ", startTimeMillis=" + this.startTimeMillis + ", status=" + this.status + ", forecast=" + this.forecast + ", error=" + this.error + ", engaged=" + this.engaged + ")";
    }
}
