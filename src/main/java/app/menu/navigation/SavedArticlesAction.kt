/*
 * Opens saved articles as a new activity through an explicit Intent built from the controller's
 * context, with no extras or flags added.
 */
package app.menu.navigation

import android.content.Intent
import androidx.navigation.NavHostController
import com.sylavel.handset.SavedArticlesActivity

internal class SavedArticlesAction(
    private val navController: NavHostController,
    ) : () -> Unit {
        override fun invoke() {
            val context = navController.context
            context.startActivity(Intent(context, SavedArticlesActivity::class.java))
        }
}
