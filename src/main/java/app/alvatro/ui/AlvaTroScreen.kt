/*
 * Renders a scrollable screen whose heading, subheading, content points and subscription card are
 * all switched on and filled in from the view model's UI state, drawn over a background and a
 * darkening gradient. Data moves one way: state flows in from the view model, and events go back
 * out through setEvent. On first composition the screen asks the view model to load the page for
 * breachId. Each button press in the subscription card reports a BreachClicked event before
 * calling the matching optional callback from the caller.
 */
package app.alvatro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.roadblock.RoadblockViewModel
import app.ui.dimens.LocalDimens
import uistate.IntroEvent
import designsystem.components.ScalableText

@Composable
fun AlvaTroScreen(
    viewModel: RoadblockViewModel,
    onSubscribe: (() -> Unit)? = null,
    onLogin: (() -> Unit)? = null,
    breachId: Int,
    title: String? = null,
    description: String? = null,
    showTopPadding: Boolean = false,
    isLocked: Boolean = false) {
    // Each new state emitted by the view model recomposes the screen, and collection pauses while
    // the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val spaces = LocalDimens.current

    // Keyed on Unit, so the load runs once each time the screen enters composition. A later change
    // to breachId does not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.setEvent(IntroEvent.LoadPage(breachId))
    }

    // The background, the gradient and the content box are all emitted into the same content slot,
    // so each later one is drawn on top of the earlier ones.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { innerPadding ->

        RenderBackground(uiState, description)

        // Background gradient
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.3f),
                            Color.Black.copy(alpha = 0.6f)
                        )
                    )
                )
        )

        // The scaffold's top inset is applied only when showTopPadding is true. Otherwise the
        // content starts at the very top.
        Box(
            modifier = Modifier
                .padding(top = if (showTopPadding) innerPadding.calculateTopPadding() else 0.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Article view
                if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {
                    // Shown only when both title and description are non-empty. isLocked chooses
                    // the large size.
                    ArticleViewCard(
                        imageUrl = description,
                        text = title,
                        large = isLocked
                    )
                }

                // The heading is a string resource id taken from the state. Its font size is 20sp
                // when isDttv is true and 28sp otherwise.
                ScalableText(
                    text = stringResource(uiState.heading),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spaces.space48, top = spaces.space16, end = spaces.space48),
                    style = MaterialTheme.typography.headlineLarge.copy(
                        color = Color.White,
                        fontSize = if (uiState.isDttv) 20.sp else 28.sp,
                        textAlign = TextAlign.Center,
                    )
                )
                if (uiState.showSubHeading) {
                    // Joins the resolved subheading, one space and the pricing text. If the
                    // pricing text is empty, a trailing space is left.
                    ScalableText(
                        text = stringResource(uiState.subHeading) + " " + uiState.pricingDetailsForSubHeading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spaces.space32, top = spaces.space24, end = spaces.space32),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
                if (uiState.showContentPoints) {
                    // breachId is passed as the variant, and isDttv also decides whether subtitles
                    // are shown.
                    BreachContentPoints(
                        showSubTitle = uiState.isDttv,
                        variant = breachId,
                        large = isLocked
                    )
                }

                if (uiState.showSubscriptionBlock) {
                    // The outlined login button is hidden for logged-in users. With a null
                    // callback, a click still sends BreachClicked and does nothing more.
                    SubscriptionCard(
                        hideOutlinedButton = uiState.isUserLoggedIn,
                        onFilledClick = {
                            viewModel.setEvent(IntroEvent.BreachClicked(breachId))
                            onSubscribe?.invoke()
                        },
                        onOutlinedClick = {
                            viewModel.setEvent(IntroEvent.BreachClicked(breachId))
                            onLogin?.invoke()
                        },
                        showSubtitle = uiState.showFreeTrial,
                        subtitle = uiState.freeTrialLabel
                    )
                }
            }
        }
    }
}
