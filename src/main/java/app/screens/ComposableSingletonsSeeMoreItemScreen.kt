/*
 * Holds one reusable composable lambda that draws a white back-arrow icon from a drawable
 * resource.
 */
package app.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sylavel.heraldsun.R

object SeeMoreItemScreenComposables {
    /**
     * It is created once with the object, so every caller shares the same lambda instance.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_left_direction),
            contentDescription = "back arrow icon",
            tint = Color.White
        )
    }
}
