/*
 * Defines, as composable lambdas, a welcome screen that prompts the user to add a location:
 * welcomeContent lays out the message with action buttons, and previewContent wraps it in
 * applyTheme.
 */
package app.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.sylavel.handset.MyLocalEditActivity
import com.sylavel.handset.utils.openActivity
import composables.EmptyLocationActionButtons
import composables.PreferenceBreachContent
import theme.applyTheme

object EmptyMyLocalFragmentComposables {

    private val welcomeContent: @Composable () -> Unit = {
        val context = LocalContext.current
        PreferenceBreachContent("Add your location to also see the latest news from your local area.",
                verticalArrangement = Arrangement.Top,
                welcomeMessage = "Welcome to My Local") {
            EmptyLocationActionButtons {
                // Uses the context captured above, because LocalContext.current can only be read
                // while composing.
                context.openActivity(MyLocalEditActivity::class)
            }
        }
    }

    val previewContent: @Composable () -> Unit = {
        applyTheme { welcomeContent.invoke() }
    }
}
