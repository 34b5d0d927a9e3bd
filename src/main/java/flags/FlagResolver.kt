package flags

import com.sylavel.heraldsun.R

/**
 * Picks the bundled flag drawable of a team, by sport and team code. No team flags are bundled
 * with this build, so every team gets the default flag; callers that can load a flag from the
 * sports endpoint do so when they get the default back. Venue short codes are not bundled either:
 * every venue resolves to null, and screens then show the venue's name. Venue names by id are not
 * bundled either, so venueName is null and screens leave the venue out.
 */
object FlagResolver {
    @JvmStatic
    fun getFlagDrawable(sport: String?, teamCode: String?): Int = R.drawable.flag_default

    @JvmStatic
    fun resolveVenueCode(sport: String?, venueId: Int): String? = null

    @JvmStatic
    fun venueName(sport: String?, venueId: Int): String? = null
}
