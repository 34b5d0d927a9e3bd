/*
 * Describes the logo to draw: a drawable resource, untinted by default.
 */
package app.home.blocks2

import com.sylavel.taldatia.topstories.R

data class LogoUiData(
    val logoResId: Int = R.drawable.logo_masthead_main,
    val applyWhiteTint: Boolean = false
)
