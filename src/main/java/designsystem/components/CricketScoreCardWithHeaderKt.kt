/*
 * Draws a cricket score block as a header row over a body chosen by the score state. The caller
 * owns the rounds and the state. Picking a round reports it through onDismiss and also keeps it
 * locally, so the retry button in the error body can ask for that round again. The spinner, error
 * and pager bodies take their colours from the passed styles and colour, and card taps go straight
 * to onScoreCardClick.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.DropdownItemData
import app.model.ScoreCardUiModel
import com.sylavel.prirovan.R

/**
 * The cricket form of [ScoreCardWithHeader]: the title and a round dropdown, then a spinner, an
 * error with a refresh button, or the cricket score pager whose cards can be tapped. A null state
 * shows the header alone.
 */
@Composable
fun CricketScoreCardWithHeader(
    modifier: Modifier = Modifier,
    title: String,
    rounds: List<DropdownItemData>,
    roundText: String,
    scoreListUiState: ScoreState?,
    titleTextStyle: TextStyle,
    dropdownTextStyle: TextStyle,
    scoreTextStyle: TextStyle,
    teamScoreTextStyle: TextStyle,
    roundTextStyle: TextStyle,
    teamNameTextStyle: TextStyle,
    inningTextStyle: TextStyle,
    refreshIconTint: TextStyle,
    onDismiss: (DropdownItemData) -> Unit,
    refreshButtonTextStyle: TextStyle,
    refreshButtonBorderStroke: BorderStroke,
    refreshButtonTextColor: TextStyle,
    dropdownTextColor: Color,
    onRefresh: (String) -> Unit,
    onScoreCardClick: (ScoreCardUiModel) -> Unit
) {
    // The round last picked, or the current one; a refresh asks for it again.
    var selectedRound by remember(roundText) { mutableStateOf(roundText) }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, style = titleTextStyle)
            // The dropdown shows roundText, not selectedRound, so what it displays follows the
            // caller. Example: with roundText "Round 3", picking an item whose value is "Round 5"
            // calls onDismiss and stores "Round 5". If the caller keeps roundText at "Round 3",
            // the dropdown still reads Round 3 while a retry asks for Round 5. Passing a new
            // roundText resets selectedRound through the remember key.
            SimpleDropdown(
                modifier = Modifier
                    .border(1.dp, dropdownTextColor, RoundedCornerShape(16.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                options = rounds,
                textStyle = roundTextStyle,
                menuTextStyle = dropdownTextStyle,
                selectedValue = roundText,
                onOptionSelected = {
                    onDismiss(it)
                    selectedRound = it.value
                }
            )
        }

        // Keeps a fixed 16 dp gap between the header row and whichever body follows.
        Spacer(Modifier.height(16.dp))

        // LoadingState is matched by equality and the error and success cases by type. The type
        // match smart-casts the state, so those branches can read errorMessage and scoreUiModels
        // directly.
        when (scoreListUiState) {
            ScoreState.LoadingState -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Only the colour of refreshIconTint is used, so the spinner matches the retry
                // icon.
                CircularProgressIndicator(modifier = Modifier.size(32.dp), color = refreshIconTint.color)
            }

            is ScoreState.Error -> Box(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The error text reuses the team-name style and is centred under the header.
                    Text(text = scoreListUiState.errorMessage, style = teamNameTextStyle, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(8.dp))
                    // The click reads selectedRound when it fires, so a round picked after the
                    // error appeared is the one requested.
                    OutlinedButton(onClick = { onRefresh(selectedRound) }, border = refreshButtonBorderStroke) {
                        // The icon has no content description because the retry text beside it
                        // already labels the button.
                        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null, tint = refreshIconTint.color)
                        Text(
                            text = stringResource(R.string.retry),
                            style = refreshButtonTextStyle.copy(color = refreshButtonTextColor.color)
                        )
                    }
                }
            }

            is ScoreState.Success -> CricketScoreCardHorizontalPager(
                scoreUiModels = scoreListUiState.scoreUiModels,
                teamNameStyle = teamNameTextStyle,
                teamScoreStyle = teamScoreTextStyle,
                matchStatusStyle = inningTextStyle,
                pointsStyle = scoreTextStyle,
                indicatorColor = dropdownTextColor,
                onItemClick = onScoreCardClick
            )

            else -> Unit
        }
    }
}
