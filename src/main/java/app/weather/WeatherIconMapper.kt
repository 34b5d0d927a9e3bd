/*
 * Maps a free-text weather description to a drawable resource id through one fixed lookup table,
 * falling back to a caller-supplied id when nothing matches. It also turns a byte array into a
 * lowercase hex string, which WeatherSignatureInterceptor uses to encode its digest. The object
 * holds no state beyond the immutable table, so both functions can be called from any thread in
 * any order. iconFor lowercases its input before the lookup, and the table keys are lowercase to
 * match.
 */
package app.weather

import com.news.weather.R

object WeatherIconMapper {

    /**
     * Matching is exact after lowercasing. There is no trimming, stemming or partial match, so
     * singular and plural forms ("shower", "showers") are listed separately, and "Mostly sunny "
     * with a trailing space or "mostly sunny, windy" falls through to the default. Many keys share
     * one icon, and the parentheses in "rain (developing)" must appear in the description.
     */
    private val iconsByDescription = mapOf(
        "sunny"                         to R.drawable.ic_weather_sunny,
        "clear"                         to R.drawable.ic_weather_sunny,
        "clearing shower"               to R.drawable.ic_weather_sun_rain,
        "clearing showers"              to R.drawable.ic_weather_sun_rain,
        "drizzle clearing"              to R.drawable.ic_weather_sun_rain,
        "late shower"                   to R.drawable.ic_weather_sun_rain,
        "possible shower"               to R.drawable.ic_weather_sun_rain,
        "showers easing"                to R.drawable.ic_weather_sun_rain,
        "rain clearing"                 to R.drawable.ic_weather_sun_rain,
        "cloudy"                        to R.drawable.ic_weather_cloudy,
        "overcast"                      to R.drawable.ic_weather_cloudy,
        "fog"                           to R.drawable.ic_weather_cloudy,
        "mostly cloudy"                 to R.drawable.ic_weather_mostly_cloudy,
        "cloud increasing"              to R.drawable.ic_weather_mostly_cloudy,
        "increasing sunshine"           to R.drawable.ic_weather_mostly_cloudy,
        "mostly sunny"                  to R.drawable.ic_weather_mostly_cloudy,
        "mostly clear"                  to R.drawable.ic_weather_mostly_cloudy,
        "fog then sunny"                to R.drawable.ic_weather_mostly_cloudy,
        "hazy"                          to R.drawable.ic_weather_mostly_cloudy,
        "rain"                          to R.drawable.ic_weather_drizzle,
        "drizzle"                       to R.drawable.ic_weather_drizzle,
        "heavy shower"                  to R.drawable.ic_weather_drizzle,
        "heavy showers"                 to R.drawable.ic_weather_drizzle,
        "heavy rain"                    to R.drawable.ic_weather_drizzle,
        "rain (developing)"             to R.drawable.ic_weather_drizzle,
        "shower"                        to R.drawable.ic_weather_drizzle,
        "showers"                       to R.drawable.ic_weather_drizzle,
        "showers increasing"            to R.drawable.ic_weather_drizzle,
        "thunderstorms"                 to R.drawable.ic_weather_thunderstorms,
        "possible thunderstorm"         to R.drawable.ic_weather_thunderstorms,
        "thunderstorms clearing"        to R.drawable.ic_weather_thunderstorms_clearing,
        "snow"                          to R.drawable.ic_weather_snow,
        "snow clearing"                 to R.drawable.ic_weather_snow_clearing,
        "windy and snow"                to R.drawable.ic_weather_snow_windy,
        "cloud and wind increasing"     to R.drawable.ic_weather_cloud_wind,
        "windy"                         to R.drawable.ic_weather_windy,
        "windy and rain"                to R.drawable.ic_weather_windy_rain,
        "windy with showers"            to R.drawable.ic_weather_windy_rain,
        "windy with rain"               to R.drawable.ic_weather_windy_rain,
        "frost then sunny"              to R.drawable.ic_weather_frost_sunny,
        "late thunder"                  to R.drawable.ic_weather_late_thunder
    )

    /**
     * The icon of a weather description ("Mostly sunny"), matched whole, ignoring case; [default]
     * when no key matches.
     */
    @JvmStatic
    fun iconFor(description: String?, default: Int): Int =
        description?.lowercase()?.let { iconsByDescription[it] } ?: default

    /**
     * Each byte becomes exactly two lowercase hex digits, so a 16-byte digest yields 32 characters
     * and an empty array yields an empty string.
     */
    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size)
        for (b in bytes) {
            // For a Byte, Java's Formatter treats a negative value as unsigned under %x, so -1
            // gives "ff" rather than "ffffffff". The 02 width pads small values, so 10 gives "0a".
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
}
