/*
 * Draws a bottom action bar: a divider above a padded row that holds a save button at one edge and
 * a circled count of selected items with a label at the other. The outer right-to-left direction
 * decides which edge each group lands on. The inner left-to-right scope keeps the count and its
 * label in reading order. Pressing the button only forwards to the caller's onSave.
 */
package commonui.composables

import designsystem.components.ScalableText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.sylavel.commonui.R

/**
 * selectedCount is shown exactly as its toString() gives it, with no clamping, so zero and
 * negative values appear as they are. If onSave is null, the button is still shown and can be
 * clicked, but the click does nothing.
 */
@Composable
fun PreferenceSaveBar(
    modifier: Modifier = Modifier,
    selectedCount: Int,
    selectedTextStyle: TextStyle = TextStyle.Default,
    saveTextStyle: TextStyle = TextStyle.Default,
    onSave: (() -> Unit)? = null,
    backgroundColor: Color = defaultBackgroundColor(),
    buttonColor: Color = MaterialTheme.colorScheme.primary
) {
    // The caller's modifier applies only to this Card, and RectangleShape gives it square corners.
    Card(
        modifier = modifier,
        shape = RectangleShape
    ) {
        // The bar is laid out right-to-left, with the selection count kept left-to-right inside it
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The divider sits outside the coloured Row, so backgroundColor does not paint it.
                HorizontalDivider()
                // Under RTL, SpaceBetween puts the first child, the button, at the right edge and
                // the count group at the left. Padding comes after background and fillMaxWidth, so
                // the colour also fills the 16dp and 12dp insets.
                Row(
                    modifier = Modifier
                        .background(backgroundColor)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The lambda calls onSave only when it is non-null. The label is limited to
                    // one line so the button keeps its height.
                    PrimaryFilledButton(
                        onClick = {
                            onSave?.invoke()
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = buttonColor
                        ),
                        content = {
                            ScalableText(
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = 4.dp
                                ),
                                text = stringResource(R.string.save_and_exit),
                                maxLines = 1,
                                style = saveTextStyle,
                            )
                        }
                    )
                    // This resets the direction to LTR, so the circled number comes before its
                    // label from left to right.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // RoundedCornerShape(100) sets each corner to 100 percent, which is
                            // clamped to half the 40dp side and makes a circle. The border always
                            // uses the theme primary colour, not buttonColor.
                            Box(
                                modifier = Modifier
                                    .width(40.dp)
                                    .height(40.dp)
                                    .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(100)),
                                contentAlignment = Alignment.Center
                            ) {
                                ScalableText(
                                    text = selectedCount.toString(),
                                    style = selectedTextStyle
                                )
                            }
                            // The label shares selectedTextStyle with the number, and its 16dp
                            // padding on every side also separates it from the circle.
                            ScalableText(
                                modifier = Modifier.padding(16.dp),
                                text = stringResource(R.string.topics_selected),
                                style = selectedTextStyle
                            )
                        }
                    }
                }
            }
        }
    }
}
