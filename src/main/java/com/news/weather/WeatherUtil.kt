/*
 * Turns weather state text into a drawable resource id by a case-folded lookup in a fixed phrase
 * table, falling back to an id the caller gives, and separately renders byte arrays as lowercase
 * hex. The two functions share no state; only the lookup reads the table.
 */
package com.news.weather

import java.util.Locale

object WeatherUtil {

    /**
     * Keys are matched whole after lowercasing with the default locale, with no trimming: "Mostly
     * Sunny" finds ic_weather_mostly_cloudy, while " sunny" or a null state yields defaultResId.
     */
    fun getWeatherIconIdByState(weatherState: String?, defaultResId: Int): Int {
        return WEATHER_STATUS_MAPPER[weatherState?.lowercase(Locale.getDefault())] ?: defaultResId
    }

    /**
     * Each byte becomes exactly two hex digits, with negative bytes shown as their unsigned value:
     * [10, -1] gives "0aff". An empty array gives an empty string, and the builder's starting
     * capacity is only a hint that grows past bytes.size.
     */
    fun toHexadecimal(bytes: ByteArray): String {
        return bytes.fold(StringBuilder(bytes.size)) { result, byte ->
            result.append("%02x".format(byte))
        }.toString()
    }

    /**
     * Several phrases share one icon, such as "clear" and "sunny". Any state not listed here gets
     * the caller's default, including a singular or plural form the table lacks.
     */
    private val WEATHER_STATUS_MAPPER = mapOf(
            "sunny" to R.drawable.ic_weather_sunny,
            "clear" to R.drawable.ic_weather_sunny,
            "clearing shower" to R.drawable.ic_weather_sun_rain,
            "clearing showers" to R.drawable.ic_weather_sun_rain,
            "drizzle clearing" to R.drawable.ic_weather_sun_rain,
            "late shower" to R.drawable.ic_weather_sun_rain,
            "possible shower" to R.drawable.ic_weather_sun_rain,
            "showers easing" to R.drawable.ic_weather_sun_rain,
            "rain clearing" to R.drawable.ic_weather_sun_rain,
            "cloudy" to R.drawable.ic_weather_cloudy,
            "overcast" to R.drawable.ic_weather_cloudy,
            "fog" to R.drawable.ic_weather_cloudy,
            "mostly cloudy" to R.drawable.ic_weather_mostly_cloudy,
            "cloud increasing" to R.drawable.ic_weather_mostly_cloudy,
            "increasing sunshine" to R.drawable.ic_weather_mostly_cloudy,
            "mostly sunny" to R.drawable.ic_weather_mostly_cloudy,
            "mostly clear" to R.drawable.ic_weather_mostly_cloudy,
            "fog then sunny" to R.drawable.ic_weather_mostly_cloudy,
            "hazy" to R.drawable.ic_weather_mostly_cloudy,
            "rain" to R.drawable.ic_weather_drizzle,
            "drizzle" to R.drawable.ic_weather_drizzle,
            "heavy shower" to R.drawable.ic_weather_drizzle,
            "heavy showers" to R.drawable.ic_weather_drizzle,
            "heavy rain" to R.drawable.ic_weather_drizzle,
            "rain (developing)" to R.drawable.ic_weather_drizzle,
            "shower" to R.drawable.ic_weather_drizzle,
            "showers" to R.drawable.ic_weather_drizzle,
            "showers increasing" to R.drawable.ic_weather_drizzle,
            "thunderstorms" to R.drawable.ic_weather_thunderstorms,
            "possible thunderstorm" to R.drawable.ic_weather_thunderstorms,
            "thunderstorms clearing" to R.drawable.ic_weather_thunderstorms_clearing,
            "snow" to R.drawable.ic_weather_snow,
            "snow clearing" to R.drawable.ic_weather_snow_clearing,
            "windy and snow" to R.drawable.ic_weather_snow_windy,
            "cloud and wind increasing" to R.drawable.ic_weather_cloud_wind,
            "windy" to R.drawable.ic_weather_windy,
            "windy and rain" to R.drawable.ic_weather_windy_rain,
            "windy with showers" to R.drawable.ic_weather_windy_rain,
            "windy with rain" to R.drawable.ic_weather_windy_rain,
            "frost then sunny" to R.drawable.ic_weather_frost_sunny
    )

}
