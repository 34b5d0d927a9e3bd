/*
 * Registers the article screen and the image gallery screen on a navigation graph and provides the
 * matching navigate call for the gallery. The article route only forwards its callbacks to
 * articleMainScreen, while the gallery route carries its data in the URL. navigateToImageGallery
 * URI-encodes a JSON image list and a start URL into two path segments, and the gallery
 * destination reads them back and rebuilds the list with Gson before showing the pager.
 */
package article.navigation

import android.net.Uri
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import article.config.ArticleUiConfig
import article.ui.screens.ImageGalleryPagerScreen
import article.ui.screens.articleMainScreen
import com.google.gson.Gson
import com.sylavel.api.content.model.Image

fun NavGraphBuilder.articleDetailNavGraphBuilder(
    isLoggedIn: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    openImageGallery: ((startUrl: String, articleImageGalleryList: List<Image>?) -> Unit)?,
    onNavigateBack: (() -> Unit)?,
    onArticleClick: ((ArticleDetailNavArgs) -> Unit)?,
    bottomBar: ((BottomBarType?, News?) -> Unit)?,
    header: ((
        article: News,
        hideTopBarState: HideTopBarState,
        onRelatedTagClicked: (tag: TagFragment) -> Unit
    ) -> Unit)?,
    onBackClicked: () -> Unit,
    alvaTro: (
        breachMessageDetails: BreachMessageDetails,
        onDialogDismissed: () -> Unit,
        onLoginClick: () -> Unit,
        onSubscribeNowClick: () -> Unit
    ) -> Unit,
    floatingAction: ((hideTopBarState: HideTopBarState, articleId: String?) -> Unit)?,
    snackbar: ((
        snackbarHostState: SnackbarHostState,
        scaffoldState: ScaffoldState
    ) -> Unit)?,
    uiConfig: ArticleUiConfig?,
    articleHeader: ((
        article: News,
        hideTopBarState: HideTopBarState,
        onRelatedTagClicked: (tag: TagFragment) -> Unit,
        onBackClick: () -> Unit
    ) -> Unit)?,
    onAdClick: ((DfpClickEvent?) -> Unit)?
) {
    composable(
        route = "article_main_screen?article_args_nav={article_args_nav}",
        arguments = listOf(
            navArgument("article_args_nav") {
                type = NavType.StringType
                // Nullable with a null default, so the route can be reached without the query part
                // at all.
                nullable = true
                defaultValue = null
            }
        )
    ) {
        articleMainScreen(
            isLoggedIn = isLoggedIn,
            onSubscribeNowClick = onSubscribeNowClick,
            onLoginClick = onLoginClick,
            openImageGallery = openImageGallery,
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

    // Both path segments must be filled by navigateToImageGallery, which encodes them; raw JSON or
    // a URL holding slashes would split into extra segments and fail to match this pattern.
    composable(
        route = "image_gallery_screen/{encodedArticleImageGalleryList}/{encodedStartUrl}",
        arguments = listOf(
            navArgument("encodedArticleImageGalleryList") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("encodedStartUrl") {
                type = NavType.StringType
                nullable = true
            }
        )
    ) { backStackEntry ->
        val encodedArticleImageGalleryList = backStackEntry.arguments?.getString("encodedArticleImageGalleryList")
        val encodedStartUrl = backStackEntry.arguments?.getString("encodedStartUrl")
        // The gallery list arrives as JSON of an Image array, already decoded by navigation
        val decodedList = encodedArticleImageGalleryList
        // Parses the JSON back into an Image array: the string null from a null list yields null
        // here, and a JSON array of two images yields a two-element list.
        val articleImageGalleryList = decodedList?.let { Gson().fromJson(decodedList, Array<Image>::class.java)?.toList() }
        // A list that was absent or parsed to null is shown as an empty gallery rather than
        // failing.
        ImageGalleryPagerScreen(
            onNavigateBack = onNavigateBack,
            startImageUrl = encodedStartUrl,
            articleImageGalleryImages = articleImageGalleryList.orEmpty()
        )
    }
}

/**
 * Uri.encode escapes every character outside letters, digits and a few unreserved marks, so a
 * start URL such as a/b.jpg becomes a%2Fb.jpg and stays inside one path segment.
 */
fun NavController.navigateToImageGallery(
    navOptions: NavOptions? = null,
    articleImageGalleryList: String,
    startUrl: String
) {
    this.navigate(
        route = "image_gallery_screen/${Uri.encode(articleImageGalleryList)}/${Uri.encode(startUrl)}",
        navOptions = navOptions
    )
}
