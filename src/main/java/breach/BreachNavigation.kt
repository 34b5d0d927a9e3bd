package breach

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.alvatro.ui.AlvaTroRoute

fun NavGraphBuilder.alvaTroScreen(
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    isLoggedIn: Boolean
) {
    // breachType falls back to 0; the screen gets null for a title or image URL that is absent,
    // blank or the literal "null".
    composable(
        route = "breach_page_route/{breachType}/{encodedTitle}/{encodedImageUrl}",
        arguments = listOf(
            navArgument("breachType") {
                type = NavType.IntType
                defaultValue = 0
            },
            navArgument("encodedTitle") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("encodedImageUrl") {
                type = NavType.StringType
                nullable = true
            }
        )
    ) { backStackEntry ->
        val breachType = backStackEntry.arguments?.getInt("breachType")
        val encodedTitle = backStackEntry.arguments?.getString("encodedTitle")
        val encodedImageUrl = backStackEntry.arguments?.getString("encodedImageUrl")
        // Decoding reverses navigateToAlvaTro, restoring characters such as '/' that would
        // otherwise split the route.
        val title = encodedTitle?.let { Uri.decode(it) }
        val imageUrl = encodedImageUrl?.let { Uri.decode(it) }
        // A missing value is encoded into the route as the literal text "null"
        AlvaTroRoute(
            onSubscribe = onSubscribeClick,
            breachId = breachType ?: 0,
            title = if (title != null && !title.isBlank() && title != "null") title else null,
            description = if (imageUrl != null && !imageUrl.isBlank() && imageUrl != "null") imageUrl else null,
            showTopPadding = showBackButton
        )
    }
}

/**
 * Navigates to Breach Page with dynamic parameters
 *
 * @param navOptions Optional navigation options
 * @param breachType The breach type
 * @param title The breach title (optional)
 * @param imageUrl The breach image URL (optional)
 */
fun NavController.navigateToAlvaTro(
    navOptions: NavOptions? = null,
    breachType: Int = 0,
    title: String? = null,
    imageUrl: String? = null
) {
    // Uri.encode keeps each value within one path segment; a null becomes the text "null", so a
    // real title "null" cannot pass through.
    navigate(
        "breach_page_route/" + breachType + "/" + Uri.encode(title) + "/" + Uri.encode(imageUrl),
        navOptions
    )
}
