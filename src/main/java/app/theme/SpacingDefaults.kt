/*
 * Holds three spacing scales of seven sizes; each size grows from small to large except the last,
 * which is 18 dp in all three.
 */
package app.theme

import androidx.compose.ui.unit.dp

object SpacingDefaults {

    private val SMALL = Dimensions(4.dp, 5.dp, 8.dp, 10.dp, 16.dp, 24.dp, 18.dp)

    private val MEDIUM = Dimensions(6.dp, 7.dp, 10.dp, 14.dp, 26.dp, 50.dp, 18.dp)

    private val LARGE = Dimensions(8.dp, 11.dp, 15.dp, 20.dp, 32.dp, 64.dp, 18.dp)

    @JvmStatic
    val medium: Dimensions get() = MEDIUM
}

/** The spacing an AppDimensUnit starts from. */
val defaultSpacing: Dimensions get() = SpacingDefaults.medium
