/*
 * Makes the comments screen usable as a navigation destination. It applies CommentTheme, which
 * follows isDarkTheme(), and places a Scaffold whose vertical insets go to a Surface.
 * CommentsParentScreen is then shown with the route's arguments.
 */
package comments

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments.report.isDarkTheme
import app.comments5.CommentsViewModel
import comments.design.CommentTheme
import comments.ui.CommentsParentScreen

/**
 * If no viewModel is passed, viewModel() supplies the instance scoped to the current
 * ViewModelStoreOwner, so callers can still pass a shared instance.
 */
@Composable
internal fun CommentsRoute(
    onNavigationUpClicked: () -> Unit,
    commentsArgValue: String,
    showHeader: Boolean = false,
    showFooter: Boolean = false,
    viewModel: CommentsViewModel = viewModel(),
) {
    CommentTheme(isDarkTheme = isDarkTheme()) {
        // Only the top and bottom insets are turned into padding. consumeWindowInsets marks them
        // as used, so nested content does not pad for them again.
        Scaffold() { innerPadding ->
            Surface(modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
            ) {
                CommentsParentScreen(
                    onNavigationUpClicked = onNavigationUpClicked,
                    commentsArgValue = commentsArgValue,
                    viewModel = viewModel,
                    showHeader = showHeader,
                    showFooter = showFooter,
                )
            }
        }
    }
}
