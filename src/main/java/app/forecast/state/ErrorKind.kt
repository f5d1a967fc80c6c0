/*
 * Categories of forecast-load failure that the view model stores as its error state.
 */
package app.forecast.state

enum class ErrorKind {
    NETWORK,
    SERVER,
    RATE_LIMITED,
    DISABLED,
    HORIZON
}
