/*
 * Renders a score section: a header row with a title and a round dropdown, then a body picked by a
 * ScoreState, which is a centered spinner while loading, an error message with a retry button, or
 * a horizontal pager of score cards on success. The last picked round's value lives in remembered
 * state. The dropdown callback writes it and the retry button reads it, so a retry asks for the
 * round the user chose. All styling comes in through parameters with theme or LocalTextStyle
 * defaults, and events leave through optional callbacks.
 */
package designsystem.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sylavel.prirovan.R

import app.model.DropdownItemData
import app.model.ScoreCardUiModel

/**
 * Holds no loading logic of its own, so the body changes between loading, error and success only
 * when the caller passes a new state. A null callback leaves its control on screen but makes the
 * action do nothing.
 */
@Composable
fun ScoreCardWithHeader(
    modifier: Modifier = Modifier,
    headerTitle: String,
    rounds: List<DropdownItemData>,
    initialRoundValue: String,
    state: ScoreState,

// Style overrides
    borderColor: Color = MaterialTheme.colorScheme.onSurface,
    borderWidth: Dp = 1.dp,
    headerStyle: TextStyle = LocalTextStyle.current,
    pageTitleStyle: TextStyle = LocalTextStyle.current,
    pageValueStyle: TextStyle = LocalTextStyle.current,
    pageLabelStyle: TextStyle = LocalTextStyle.current,
    dropdownStyle: TextStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
    dropdownItemStyle: TextStyle = LocalTextStyle.current,
    selectedStyle: TextStyle = LocalTextStyle.current,
    errorStyle: TextStyle = LocalTextStyle.current,
    onRoundSelected: ((DropdownItemData) -> Unit)? = null,
    loadingColor: Color = MaterialTheme.colorScheme.primary,
    positiveStyle: TextStyle = LocalTextStyle.current.copy(color = Color.Red),
    negativeStyle: TextStyle = LocalTextStyle.current.copy(color = Color.Black),
    retryBorder: BorderStroke = BorderStroke(1.dp, Color.Red),
    retryStyle: TextStyle = LocalTextStyle.current.copy(color = Color.Red),
    accentColor: Color = Color.Black,

// Callback for retry
    onRetry: ((String) -> Unit)? = null,
    onPageChange: ((Int) -> Unit)? = null,
    onScoreCardClick: ((ScoreCardUiModel) -> Unit)? = null
) {
    // Keyed on initialRoundValue, so a new current round resets it. The user's last pick survives
    // recomposition, and before any pick it holds initialRoundValue.
    var selectedRound by remember(initialRoundValue) { mutableStateOf(initialRoundValue) }

    // Stacks the header, a fixed gap and the state body from top to bottom, aligned to the start
    // edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
// === Header Row ===
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = headerTitle,
                style = headerStyle
            )

            // The border is applied before the padding, so the 10dp and 6dp gaps sit inside the
            // rounded 16dp outline. A pick first notifies onRoundSelected and then stores the
            // picked item's value in selectedRound, which the retry button reads later.
            SimpleDropdown(
                modifier = Modifier.border(borderWidth, borderColor, RoundedCornerShape(16.dp)).padding(horizontal = 10.dp, vertical = 6.dp),
                options = rounds,
                menuTextStyle = dropdownItemStyle,
                textStyle = selectedStyle,
                selectedValue = initialRoundValue,
                onOptionSelected = {
                    onRoundSelected?.invoke(it)
                    selectedRound = it.value
                },
            )
        }

 // This 16dp gap is drawn in every state, including the states the when below leaves empty.
 Spacer(Modifier.height(16.dp))

// === Render State ===
        when (state) {
            // LoadingState is matched as a single object, while Error and Success are matched by
            // type so their fields can be read. Any other state falls to else and draws nothing
            // below the gap.
            ScoreState.LoadingState -> {
                // The full-width box centers the 32dp spinner horizontally.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = loadingColor
                    )
                }
            }

            is ScoreState.Error -> {
                // Adds 16dp below the error block and centers it across the full width.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = state.errorMessage,
                            style = errorStyle,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(8.dp))
                        // Retry passes selectedRound. That is the round the user last picked, or
                        // initialRoundValue if nothing was picked since that value last changed.
                        OutlinedButton(onClick = { onRetry?.invoke(selectedRound) }, border = retryBorder) {
                            // The label comes from string resources, so it follows the app's
                            // locale.
                            Text(text = stringResource(R.string.retry), style = retryStyle)
                        }
                    }
                }
            }

            is ScoreState.Success -> {
                // The pager's scores use dropdownStyle, which is bold by default, rather than
                // one of the page styles.
                ScoreCardHorizontalPager(
                    scoreUiModels = state.scoreUiModels,
                    teamNameStyle = pageTitleStyle,
                    pointsStyle = pageValueStyle,
                    shortSummaryStyle = pageLabelStyle,
                    scoreStyle = dropdownStyle,
                    liveKickerStyle = positiveStyle,
                    kickerStyle = negativeStyle,
                    indicatorColor = accentColor,
                    onItemClick = onScoreCardClick,
                    onPageChange = onPageChange
                )
            }

            else -> Unit
        }
    }
}
