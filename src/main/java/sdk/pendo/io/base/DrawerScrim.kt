/*
 * Reads a DrawerLayout's scrim color and opacity from its private fields through reflection. A
 * null layout or any exception during lookup or read returns fixed defaults, opaque black or 0.5,
 * instead of propagating.
 */
package sdk.pendo.io.base

import android.graphics.Color
import androidx.drawerlayout.widget.DrawerLayout

object DrawerScrim {

    fun getScrimColor(drawerLayout: DrawerLayout?): Int {
        if (drawerLayout == null) return Color.BLACK

        return try {
            val scrimColorField = DrawerLayout::class.java.getDeclaredField("mScrimColor").apply {
                isAccessible = true
            }
            scrimColorField.getInt(drawerLayout)
        } catch (e: Exception) {
            Color.BLACK
        }
    }

    fun getScrimOpacity(drawerLayout: DrawerLayout?): Float {
        if (drawerLayout == null) return 0.5f
        return try {
            val scrimOpacityField = DrawerLayout::class.java.getDeclaredField("mScrimOpacity").apply {
                isAccessible = true
            }
            scrimOpacityField.getFloat(drawerLayout)
        } catch (e: Exception) {
            0.5f
        }
    }
}
