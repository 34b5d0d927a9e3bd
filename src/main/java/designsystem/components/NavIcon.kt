package designsystem.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

/** A navigation destination's icon: a vector drawn by Compose, or a drawable resource. */
sealed interface NavIcon {
    data class ComposableIcon(val imageVector: ImageVector) : NavIcon

    data class DrawableResource(@DrawableRes val resId: Int) : NavIcon
}
