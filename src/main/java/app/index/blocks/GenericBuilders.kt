/*
 * Renders index-page blocks as Compose UI, with one extension function per IndexView.UiBlock
 * subtype plus a standalone location button. Every renderer wraps its content in
 * defaultStoryWidthWrapper with a width fraction, 0.95 by default and 0.9 for the scorecard. Each
 * renderer takes its text, sizes and flags straight from the block's fields. Taps go out through
 * callbacks that the caller supplies. The scorecard is the exception: it sends
 * FetchScorecardFixtures events to IndexViewModel when a round is picked or retried, and starts
 * PeltaVioActivity when a card is tapped.
 */
package app.index.blocks

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.IndexViewModel
import app.home.carousel.defaultStoryWidthWrapper
import app.model.DropdownItemData
import com.sylavel.handset.PeltaVioActivity
import com.sylavel.handset.ui.states.IndexView
import com.sylavel.heraldsun.R
import composables.AuthorInfoBlock
import commonui.composables.TextWithLeftIcon
import commonui.composables.SectionHeaderWithRightIcon
import app.designsystem.palette.GenericColor
import designsystem.components.ScoreCardWithHeader
import designsystem.components.ScoreState
import tortevik.SectionHeaderV2
import theme.AppColors
import theme.AppTypography

/**
 * Draws a centred, full-width tappable row with a location icon and a fixed label; the label is a
 * literal string, not a string resource.
 */
@Composable
fun renderChangeLocalButton(
    width: Float = 0.95f,
    onClick: (() -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // With onClick left null the row still takes the tap and shows its click
                    // feedback, but nothing runs.
                    onClick?.invoke()
                }
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            TextWithLeftIcon(
                iconRes = R.drawable.ic_location,
                text = "Change My Location",
                style = AppTypography.bodyMedium(),
                color = AppColors.accentColor()
            )
        }
    }
}

/**
 * Shows the block's name, avatharUrl and twitterHandle; onClick is handed on only as the Twitter
 * tap handler, so nothing else in this block gets a click action here.
 */
@Composable
fun IndexView.UiBlock.AuthorInfoBlock.renderAuthorBlock(
    width: Float = 0.95f,
    onClick: ((Any?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        AuthorInfoBlock(
            modifier = Modifier.fillMaxWidth(),
            name = name,
            imageUrl = avatharUrl,
            twitterHandle = twitterHandle,
            onTwitterClick = onClick
        )
    }
}

@Composable
fun IndexView.UiBlock.SectionHeader.renderSectionHeader(
    width: Float = 0.95f,
    onSectionClick: ((Any?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        // With index navigation off, rightIcon gets null instead of indexNavigationIcon.
        val icon = if (isIndexNavigationEnabled) {
            indexNavigationIcon
        } else {
            null
        }

        // The header only navigates when index navigation is on and a section is attached
        val modifier = if (isIndexNavigationEnabled && section != null) {
            Modifier
                .fillMaxWidth()
                .clickable {
                    // The callback receives the block's section object itself, passed as Any?, so
                    // the caller must know what type to expect.
                    onSectionClick?.invoke(section)
                }
        } else {
            Modifier.fillMaxWidth()
        }
        // Text colour follows the system dark-mode setting, white or black, rather than the app
        // theme. fontSize and indexNavigationIconSize are plain numbers turned into sp and dp, so
        // a fontSize of 18 gives 18.sp.
        SectionHeaderWithRightIcon(
            modifier = modifier,
            title = heading,
            rightIcon = icon,
            textStyle = AppTypography.sectionHeaderStyle().copy(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = fontSize.sp
            ),
            iconSize = indexNavigationIconSize.dp
        )
    }
}

@Composable
fun IndexView.UiBlock.Divider.renderDivider(
    width: Float = 0.95f
) {
    defaultStoryWidthWrapper(width) {
        // thickness is passed through as given, while color holds a colour resource id that
        // colorResource resolves during composition.
        HorizontalDivider(
            thickness = thickness, color = colorResource(id = color)
        )
    }
}

@Composable
fun IndexView.UiBlock.SectionHeaderWithHighlightBar.renderSectionHeaderWithHighlightBar(
    width: Float = 0.95f
) {
    // Unlike renderSectionHeader, this header has no icon or click handling, and its colour comes
    // from GenericColor rather than from a system dark-mode check.
    defaultStoryWidthWrapper(width) {
        // The highlight-bar header is tortevik's SectionHeaderV2, as on the phone home.
        SectionHeaderV2(
            title = heading,
            textStyle = AppTypography.sectionHeaderStyle().copy(fontSize = fontSize.sp),
            color = GenericColor.whiteWhenDarkElseRaisinBlack
        )
    }
}

/**
 * viewModel defaults to the Hilt-provided IndexViewModel for the current owner, so the events sent
 * below reach that shared instance unless a caller passes another one.
 */
@Composable
fun IndexView.UiBlock.ScoreCardWithHeaderUIModel.renderScorecardWithHeader(
    width: Float = 0.9f,
    viewModel: IndexViewModel = hiltViewModel()
) {
    // Read here, in composable scope, because the card's tap runs outside composition and cannot
    // read LocalContext itself.
    val ctx = LocalContext.current
    defaultStoryWidthWrapper(width) {
        // selectedRound uses the same toString form as the dropdown values, so the current round
        // can match one of them. A block with no scores yet shows the spinner.
        ScoreCardWithHeader(
            modifier = Modifier.padding(vertical = 16.dp),
            headerTitle = title,
            rounds = rounds.map {
                // A round with a null name gets an empty label. Its value is the round number as
                // text, which onRoundSelected parses back with toInt, so round 3 travels as "3"
                // and comes back as round = 3 in FetchScorecardFixtures. Both the selection and
                // retry events reuse the block's sportsType, series and seasonId, and differ only
                // in where the round comes from.
                DropdownItemData(
                    label = it.name ?: "",
                    value = it.number.toString(),
                )
            },
            initialRoundValue = currentRound.number.toString(),
            state = scoreListUiState ?: ScoreState.LoadingState,
            headerStyle = AppTypography.titleStyle().copy(
                color = colorResource(id = R.color.colorPrimaryDark)
            ),
            selectedStyle = AppTypography.bodyMedium().copy(
                color = colorResource(id = R.color.colorPrimaryDark)
            ),
            dropdownStyle = AppTypography.headlineSmall().copy(
                color = colorResource(id = R.color.colorPrimaryDark)
            ),
            pageValueStyle = AppTypography.titleMedium().copy(
                color = colorResource(id = R.color.colorPrimaryDark)
            ),
            pageTitleStyle = AppTypography.bodyMedium().copy(
                color = colorResource(id = R.color.colorPrimaryDark)
            ),
            pageLabelStyle = AppTypography.bodySmall().copy(
                color = colorResource(id = R.color.colorPrimaryDark)
            ),
            dropdownItemStyle = AppTypography.buttonTextStyle().copy(
                color = colorResource(id = R.color.colorPrimaryDark)
            ),
            errorStyle = AppTypography.bodyMedium().copy(
                color = Color.Red
            ),
            retryBorder = BorderStroke(2.dp, Color.Red),
            retryStyle = AppTypography.bodyMedium().copy(
                color = Color.Red
            ),
            accentColor = colorResource(id = R.color.colorPrimaryDark),
            onRoundSelected = {
                viewModel.sendEvent(
                    IndexView.UIEvent.FetchScorecardFixtures(
                        sportsType = sportsType,
                        series = series,
                        seasonId = seasonId,
                        round = it.value.toInt()
                    )
                )
            },
            onRetry = {
                viewModel.sendEvent(
                    IndexView.UIEvent.FetchScorecardFixtures(
                        sportsType = sportsType,
                        series = series,
                        seasonId = seasonId,
                        round = it.toInt()
                    )
                )
            },
            onScoreCardClick = {
                Intent(ctx, PeltaVioActivity::class.java).apply {
                    // The fixture id is sent as a string and the sport as stored on the block,
                    // under the keys extra_fixture_id and extra_sport, and the activity is started
                    // from the Context captured above.
                    putExtra("extra_fixture_id", it.fixtureId.toString())
                    putExtra("extra_sport", sportsType)
                }.also { intent ->
                    ctx.startActivity(intent)
                }
            }
        )
    }
}
