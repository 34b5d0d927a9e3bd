/*
 * Opens SettingsActivityV2 with an explicit intent built from the nav controller's context, rather
 * than through a navigation route.
 */
package app.menu.navigation

import android.content.Intent
import androidx.navigation.NavHostController
import com.sylavel.handset.SettingsActivityV2

internal class SettingsNavAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The context is taken from the nav controller, so this action needs no separate Context
        // field.
        val context = navController.context
        context.startActivity(
            Intent(context, SettingsActivityV2::class.java)
        )
    }
}
