package app.menu.navigation

import android.content.Intent
import androidx.navigation.NavController
import com.news.weather.model.WeatherToday
import com.sylavel.handset.weather.WeatherActivity

/**
 * The home weather block opens the weather screen. That screen loads the reader's location and
 * forecast itself, so the tapped summary ([weather], null before it loads) is not handed on.
 */
fun navigateToWeatherActivity(navController: NavController, weather: WeatherToday?) {
    val context = navController.context
    context.startActivity(Intent(context, WeatherActivity::class.java))
}
