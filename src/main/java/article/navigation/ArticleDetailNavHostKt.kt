/*
 * Hosts the article detail flow in a Compose NavHost: it builds the navigation graph from
 * articleDetailNavGraphBuilder and passes every caller callback through unchanged. It also
 * supplies the two navigation actions that need the controller itself. Opening the image gallery
 * serializes the image list to JSON and navigates by route, and going back pops the controller's
 * back stack, so the graph builder never touches the NavHostController directly.
 */
package article.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import article.config.ArticleUiConfig
import com.google.gson.Gson

/**
 * The controller defaults to one remembered for this composition; pass one in when something
 * outside must navigate or observe the same back stack.
 */
@Composable
fun ArticleDetailNavHost(
    isLoggedIn: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    navController: NavHostController = rememberNavController(),
    startDestination: String = "article_main_screen",
    onArticleClick: ((ArticleDetailNavArgs) -> Unit)? = null,
    bottomBar: ((BottomBarType?, News?) -> Unit)? = null,
    header: ((
        article: News,
        hideTopBarState: HideTopBarState,
        onRelatedTagClicked: (tag: TagFragment) -> Unit
    ) -> Unit)? = null,
    onBackClicked: () -> Unit,
    alvaTro: (
        breachMessageDetails: BreachMessageDetails,
        onDialogDismissed: () -> Unit,
        onLoginClick: () -> Unit,
        onSubscribeNowClick: () -> Unit
    ) -> Unit,
    floatingAction: ((hideTopBarState: HideTopBarState, articleId: String?) -> Unit)? = null,
    snackbar: ((
        snackbarHostState: SnackbarHostState,
        scaffoldState: ScaffoldState
    ) -> Unit)? = null,
    uiConfig: ArticleUiConfig? = null,
    articleHeader: ((
        article: News,
        hideTopBarState: HideTopBarState,
        onRelatedTagClicked: (tag: TagFragment) -> Unit,
        onBackClick: () -> Unit
    ) -> Unit)? = null,
    onAdClick: ((DfpClickEvent?) -> Unit)? = null
) {
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // The gallery list travels as a route argument, so it is turned into a JSON string here. A
        // null list becomes the text null, which the gallery destination parses back to null and
        // shows as an empty list.
        articleDetailNavGraphBuilder(
            isLoggedIn = isLoggedIn,
            onSubscribeNowClick = onSubscribeNowClick,
            onLoginClick = onLoginClick,
            openImageGallery = { heroThumbnailUrl, articleImageGalleryList ->
                navController.navigateToImageGallery(
                    articleImageGalleryList = Gson().toJson(articleImageGalleryList),
                    startUrl = heroThumbnailUrl
                )
            },
            onNavigateBack = navController::popBackStack,
            onArticleClick = onArticleClick,
            bottomBar = bottomBar,
            header = header,
            onBackClicked = onBackClicked,
            alvaTro = alvaTro,
            floatingAction = floatingAction,
            snackbar = snackbar,
            uiConfig = uiConfig,
            articleHeader = articleHeader,
            onAdClick = onAdClick
        )
    }
}
