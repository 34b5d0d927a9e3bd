package app.home

/**
 * What WeatherViewModel publishes to the weather screen.
 */
class WeatherUIModel
