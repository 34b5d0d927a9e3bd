package weatherdi;

import com.sylavel.handset.weather.WeatherActivity;

/**
 * Injects WeatherActivity's members; the activity component implements it.
 */
public interface WeatherComponent {

    void injectWeatherActivity(WeatherActivity activity);
}
