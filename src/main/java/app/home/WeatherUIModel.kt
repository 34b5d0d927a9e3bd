package app.home

import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyDay

/**
 * What WeatherViewModel publishes to the weather screen: today's conditions and the week's forecast
 * of the selected location.
 */
class WeatherUIModel(val today: WeatherToday, val week: List<WeatherWeeklyDay>)
