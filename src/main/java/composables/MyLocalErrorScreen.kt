/*
 * Shows a screen for a location that has no local news coverage. A dismissible notice sits above a
 * rounded, bordered button that removes the location. The notice is shown or hidden by state
 * remembered locally, so dismissing it only lasts while this composable stays in composition. Both
 * actions are passed up to the caller through callbacks, and the close callback only fires after
 * the notice has already been hidden.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prirovan.compose.PriroVanColors
import com.sylavel.heraldsun.R
import designsystem.components.ScalableText
import theme.AppColors
import theme.AppTypography

/**
 * The notice and button are stacked from the top in one centred column. Taps on the button row
 * always reach onRemoveLocationClick, whether or not the notice is visible.
 */
@Composable
fun MyLocalEmptyErrorView(
    locationName: String,
    modifier: Modifier = Modifier,
    showClose: Boolean = false,
    onRemoveLocationClick: () -> Unit,
    onCloseClick: () -> Unit = {}
) {
    // The coverage notice stays until the close icon is tapped
    var visible by remember { mutableStateOf(true) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message is rebuilt on every recomposition, even while the notice is hidden. Both
        // opening phrases are bold, and the closing clause keeps the default weight.
        val message = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppTypography.primaryFontFamily)) {
                append("We don’t currently provide coverage for this location. ")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppTypography.primaryFontFamily)) {
                append("Please Edit Topics")
            }
            append(" and click under My Local to stay up to date in local news in your area")
        }
        // When the notice is hidden, the whole box is skipped, so the remove button moves up to
        // the top of the column.
        if (visible) {
            // The outer 20dp padding is a margin around the notice. It comes before clip and
            // background so that only the inner area gets the rounded shaded card, and the last
            // 16dp padding insets the text inside it.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(PriroVanColors.backgroundSubtleWhenLightElseDark())
                    .padding(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // weight(1f) gives the text whatever width the spacer and icon leave over.
                    // With the close icon shown, the text is centred in that narrower space rather
                    // than in the full card.
                    Text(
                        text = message,
                        modifier = Modifier.weight(1f),
                        color = AppColors.white(),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = AppTypography.primaryFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                    // Because showClose defaults to false, callers that don't set it get a notice
                    // that can never be dismissed.
                    if (showClose) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_large),
                            contentDescription = stringResource(id = R.string.dialog_button_close),
                            modifier = Modifier
                                .size(16.dp)
                                .clickable {
                                    // The notice is hidden locally before the caller is told, so
                                    // onCloseClick runs with the notice already gone.
                                    visible = false
                                    onCloseClick()
                                },
                            tint = AppColors.white()
                        )
                    }
                }
            }
        }
        // The clip comes before clickable, so the touch ripple follows the 24dp rounded shape. The
        // padding after clickable makes the inner spacing part of the tappable area.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(24.dp))
                .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(24.dp))
                .clickable { onRemoveLocationClick() }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_location),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The location name is added as it is, so an empty name shows the label with nothing
            // after the colon.
            ScalableText(
                text = "Remove location: $locationName",
                style = AppTypography.title.copy(color = MaterialTheme.colorScheme.primary)
            )
        }
    }
}
