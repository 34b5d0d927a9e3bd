/*
 * Builds a full-screen subscription pitch in Compose: a top bar with a skip link, a logo and
 * heading, a list of three feature rows, and two full-width buttons. The outer column stacks a top
 * section of fixed height over a weighted body, so the body fills the remaining height and the
 * buttons sit near the bottom. The caller's callbacks pass down unchanged: onSkip goes to the top
 * bar's text, and primaryAction and secondaryAction go to the two buttons. Each callback is
 * nullable, and a null one makes its tap do nothing. Tablet checks widen the body, switch the
 * heading style and indent the feature list.
 */
package composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.news.AppFeature
import app.window.rememberSystemBarsStyle
import commonui.composables.CupertinoTopBar
import commonui.composables.PrimaryFilledButton
import commonui.composables.PrimaryOutlinedButton
import designsystem.components.ScalableText
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import theme.AppTypography

@Composable
fun SubscriptionFeatureScreen(
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null
) {
    val s = rememberSystemBarsStyle()
    val isLight = isSystemInDarkTheme().not()
    // Transparent system bars, dark icons in the light theme
    SideEffect {
        // SideEffect runs after every successful composition, so the bar style is applied again on
        // each recomposition, for example when a theme change flips isLight.
        s.setSystemBarsColor(Color.Transparent, isLight)
    }

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This column has no weight, so it takes only its natural height: a 48 dp spacer, the bar,
        // then a 22 dp spacer.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = androidx.compose.ui.Modifier
        ) {
            Spacer(modifier = androidx.compose.ui.Modifier.height(48.dp))
            TopBar(onSkip)
            Spacer(modifier = androidx.compose.ui.Modifier.height(22.dp))
        }

        // weight(1f) is available from the outer Column's scope and gives this column all the
        // height left below the top section. The width fraction applies to the available width: on
        // a 400 dp phone, 0.8f gives 320 dp, while a tablet gets 0.6f.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = androidx.compose.ui.Modifier
                .padding(bottom = 48.dp)
                .fillMaxWidth(if (BaseApplication.isTablet()) 0.6f else 0.8f)
                .weight(1f)
        ) {
            MainBody()
            BottomActionButtons(primaryAction, secondaryAction)
        }

    }
}

/**
 * The ColumnScope receiver is what allows Modifier.weight below. That weight makes the body take
 * the spare height of its parent column, which pushes the buttons to the bottom.
 */
@Composable
private fun ColumnScope.MainBody(
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    // copy keeps the chosen heading style's other settings and replaces only its color.
    val style = (if (BaseApplication.isTablet()) AppTypography.tabletHeadingStyle() else AppTypography.headingStyle())
        .copy(color = color)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = androidx.compose.ui.Modifier.weight(1f)
    ) {
        Image(
            painterResource(id = R.drawable.logo_masthead_main),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.wrapContentWidth().height(20.dp)
        )
        Spacer(modifier = androidx.compose.ui.Modifier.height(20.dp))
        ScalableText(stringResource(R.string.subscribe_unlimited), style = style, textAlign = TextAlign.Center)
        Spacer(modifier = androidx.compose.ui.Modifier.height(32.dp))
        Box(
            contentAlignment = Alignment.Center
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = androidx.compose.ui.Modifier.padding(
                    horizontal = if (BaseApplication.isTablet()) 32.dp else 0.dp
                )
            ) {
                // A 16 dp spacer follows every row, including the last one, so there is also a gap
                // below the final feature.
                getAppFeatures().forEach {
                    AppFeatureItem(feature = it)
                    Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
private fun TopBar(onSkip: (() -> Unit)? = null) {
    CupertinoTopBar(
        modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp),
        trailing = {

            ScalableText(
                text = stringResource(R.string.skip),
                modifier = androidx.compose.ui.Modifier.clickable {
                    // A null onSkip leaves the text clickable, but tapping it does nothing.
                    onSkip?.invoke()
                },
                textAlign = TextAlign.Center,
                style = AppTypography.actionTextStyle().copy(
                    color = MaterialTheme.colorScheme.onBackground
                )
            )

        }
    )
}

@Composable
fun BottomActionButtons(
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null
) {
    PrimaryFilledButton(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondary
        ),
        onClick = { primaryAction?.invoke() }
    ) {
        ScalableText(text = stringResource(id = R.string.choose_a_plan))
    }
    Spacer(modifier = androidx.compose.ui.Modifier.height(8.dp))
    PrimaryOutlinedButton(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        onClick = { secondaryAction?.invoke() }
    ) {
        ScalableText(text = stringResource(id = R.string.already_a_subscriber))
    }
}

/**
 * Marked composable because stringResource can only be read during composition. The list is
 * rebuilt on each call, and the first description is formatted with the app label as its argument.
 */
@Composable
private fun getAppFeatures(): List<AppFeature> = listOf(
    AppFeature(
        R.drawable.ic_full_digital_access_image,
        stringResource(R.string.read_on_today),
        stringResource(id = R.string.access_every_story, stringResource(R.string.app_label))
    ),
    AppFeature(
        R.drawable.ic_read_todays_paper_image,
        stringResource(R.string.read_todays_Paper),
        stringResource(R.string.read_todays_Paper_detail)
    ),
    AppFeature(
        R.drawable.ic_personalise_news_feed,
        stringResource(R.string.personalise_news_feed),
        stringResource(R.string.personalise_news_feed_detail)
    ),
)
