/*
 * Builds a reviews screen from a close-and-title header and a scrollable column holding guideline
 * and terms text above a web view supplied by the view model. The view model's effect stream is
 * collected as state; a LoginRequired effect makes the screen send a Login event carrying the
 * hosting activity. On tablets, horizontal padding comes from LocalTorviTecPadding; on other
 * devices it uses fixed dp values. The close, guideline and terms callbacks are only passed on to
 * child composables, never called here directly.
 */
package recipe.reviews

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import ui.component.HorizontalDivider as ScreenDivider
import design.ThemeLocals as LocalTorviTec
import design.LocalTorviTecPadding
import app.recipe.mapper.findActivity
import app.recipe.mapper.isTablet
import app.home2.model.RecipeEvent
import app.home2.model.RecipeEffect
import webview.WebViewContainer
import app.home2.RecipeWebViewModel

@Composable
internal fun ReviewsScreen(
    recipeId: String,
    recipeSlug: String,
    recipeReviewsWebViewModel: RecipeWebViewModel,
    closeReviewScreen: () -> Unit,
    onCommentGuidelineClick: () -> Unit,
    onCommentTermsConditionClick: () -> Unit
) {
    val context = LocalContext.current
    // Both later uses cast this result with `as AppCompatActivity`, which throws if the context
    // does not resolve to an AppCompatActivity, so the screen must be hosted by one.
    val activity = context.findActivity()
    // Remembered so the scroll position survives recomposition; it drives the inner column only,
    // so the header stays fixed.
    val state = rememberScrollState()

    // Until the flow emits, the value is RecipeEffect.None, so no login is requested on the first
    // composition.
    val effect by recipeReviewsWebViewModel.effect.collectAsState(RecipeEffect.None)
    // This runs once each time the latest effect becomes LoginRequired, so the Login event is
    // not sent again when the screen recomposes in that state.
    if(effect is RecipeEffect.LoginRequired) {
        val activity = activity as AppCompatActivity
        LaunchedEffect(effect) {
            recipeReviewsWebViewModel.handleEvent(
                RecipeEvent.Login(activity)
            )
        }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        ReviewHeader(closeReviewScreen = { closeReviewScreen() })

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state)
        ) {
            // Start and end use the same rule, so the text box is always horizontally symmetric:
            // the tablet padding on both sides, or 16dp on both.
            val startPadding = if (isTablet()) LocalTorviTecPadding.current.reviewPageHorizontalPadding else 16.dp
            val endPadding = if (isTablet()) LocalTorviTecPadding.current.reviewPageHorizontalPadding else 16.dp
            Box(
                modifier = Modifier.padding(
                    start = startPadding,
                    top = 16.dp,
                    end = endPadding,
                    bottom = 0.dp
                )
            ) {
                // Each link label is inserted into its format string and also passed on its own as
                // the link value, so both come from the same resource.
                ReviewGuidelinesText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalTorviTec.current.getBackgroundColor())
                        .padding(16.dp),
                    guidelineText = stringResource(R.string.comment_guideline,stringResource(R.string.text_comment_guidelines)),
                    termsText = stringResource(R.string.comment_term_condition,stringResource(R.string.text_comment_term_condition)),
                    guidelineLink =stringResource(R.string.text_comment_guidelines),
                    termsLink = stringResource(R.string.text_comment_term_condition),
                    color = LocalTorviTec.current.getTextColorDefault(),
                    fontSize = 12.sp,
                    style = LocalTorviTec.current.getTextColorPrimary(),
                    onGuidelineClick = onCommentGuidelineClick,
                    onTermsClick = onCommentTermsConditionClick
                )
            }

            // On phones the web view gets 8dp per side, half the 16dp used for the text box above,
            // so it spans wider.
            val webViewPadding = if (isTablet()) LocalTorviTecPadding.current.reviewPageHorizontalPadding else 8.dp
            Box(
                modifier = Modifier.padding(horizontal = webViewPadding)
            ) {
                // This call runs on every recomposition of this box, with the same activity cast
                // as the login effect and no version number.
                val webView = recipeReviewsWebViewModel.getRecipeWebView(
                    activity = activity as AppCompatActivity,
                    recipeId = recipeId,
                    recipeSlug = recipeSlug,
                    versionNumber = null
                )

                // When no web view is returned, this box composes no content, leaving only the
                // guideline text under the header.
                webView?.let {
                    WebViewContainer(webView)
                }
            }
        }
    }
}

@Composable
internal fun ReviewHeader(closeReviewScreen: () -> Unit) {
    // Padding comes before background, so the white fill covers only the area inside the padding
    // (8dp on phones, 16dp on tablets), not the full width.
    Box(
        modifier = Modifier.fillMaxWidth().padding(
            if (isTablet()) 16.dp else 8.dp )
            .background(Color.White)
    ) {
        IconButton(
            onClick = { closeReviewScreen() },
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }


        // The icon is aligned to the start and the title to the center of the same box, so the
        // title stays centered on the full width regardless of the icon.
        Text(
            text = stringResource(R.string.review),
            modifier = Modifier.align(Alignment.Center),
            color = LocalTorviTec.current.getTextColorDefault(),
            fontSize = if (isTablet()) 24.sp else 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = LocalTorviTec.current.fontFamilyPrimary,
            lineHeight = if (isTablet()) 30.sp else 20.sp
        )
    }
    // Emitted after the Box into the caller's layout; inside ReviewsScreen's Column this places
    // the divider directly below the header.
    ScreenDivider()
}
