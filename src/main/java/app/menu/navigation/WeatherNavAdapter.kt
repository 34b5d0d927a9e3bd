/*
 * Opens the weather screen through navigateToWeatherActivity, passing the held nav controller and
 * the possibly null WeatherToday unchanged.
 */
package app.menu.navigation

import androidx.navigation.NavHostController
import com.news.weather.model.WeatherToday

internal class WeatherNavAdapter(
    private val navController: NavHostController,
) : (
    WeatherToday?
) -> Unit {
    override fun invoke(p1: WeatherToday?) {
        navigateToWeatherActivity(navController, p1)
    }
}
