/*
 * Renders a stateless menu row with a checkbox, a title and an optional chevron that opens extra
 * content below it. The caller owns both isChecked and isExpanded. The checkbox and chevron only
 * report the value they want next, together with clickActionData, so nothing changes on screen
 * until the caller passes new values back in. Expansion is shown two ways: the chevron's rotation
 * is animated, and the outer Column's animateContentSize smooths the height change over 300 ms.
 */
package commonui.composables

import designsystem.components.ScalableText
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.sylavel.commonui.R
import app.sports.model.CheckableMenuData

/**
 * Both callbacks are nullable. With a null onCheckedChange the checkbox still takes taps, but it
 * never toggles, because isChecked is only read here. The default colors read MaterialTheme and
 * the menuItem helpers at call time, so the item must be composed inside a theme.
 */
@Composable
fun ExpandableCheckableMenuItem(
    modifier: Modifier = Modifier,
    title: String,
    isChecked: Boolean,
    isExpanded: Boolean,
    clickActionData: CheckableMenuData,
    checkedColor: Color = MaterialTheme.colorScheme.secondary,
    uncheckedColor: Color = Color.Gray,
    onCheckedChange: ((Boolean, CheckableMenuData) -> Unit)? = null,
    onChevronClick: ((Boolean, CheckableMenuData) -> Unit)? = null,
    backgroundColor: Color = menuItemBackgroundColor(),
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(color = menuItemTextColor()),
    expandedContent: (@Composable (() -> Unit))? = null,
    trailingContent: (@Composable (() -> Unit))? = null
) {
    // Animation for rotating the chevron
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded) 90f else 0f,
    )

    // Animation for expanding content smoothly
    Column(
        modifier = modifier
            .background(backgroundColor)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth lets SpaceBetween push the checkbox and title group to the start and the
        // chevron to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox and title are grouped so that SpaceBetween treats them as one item and
            // keeps them side by side.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checkbox
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { onCheckedChange?.invoke(it, clickActionData) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = checkedColor,
                        uncheckedColor = uncheckedColor,
                        checkmarkColor = colorResource(R.color.background)
                    )
                )

                // Menu Item Title
                ScalableText(
                    text = title,
                    style = textStyle,
                )
            }

            // Expandable content with Chevron
            if (expandedContent != null) {
                // The chevron is drawn only when expandedContent is given, so an item with no
                // content cannot be opened from here. A click asks for the opposite of isExpanded:
                // when collapsed it sends true, and once the caller passes true back, the rotation
                // animates from 0 to 90 degrees. Its tint follows textStyle.color so it matches
                // the title.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right), // Chevron icon
                    contentDescription = title,
                    modifier = Modifier
                        .rotate(rotation.value) // Rotate the chevron icon when expanded/collapsed
                        .clickable(onClick = {
                            onChevronClick?.invoke(!isExpanded, clickActionData)
                        }) // Make the chevron clickable
                        .padding(4.dp), // Padding around the chevron icon for touch area
                    tint = textStyle.color
                )
            }
        }
        // Trailing content sits under the header row whether or not the item is expanded, and
        // above the expanded section.
        trailingContent?.invoke()

        // The section exists only while isExpanded is true, so its content leaves composition when
        // the item collapses.
        if (isExpanded) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If expandedContent is null while isExpanded is true, this Column stays empty and
                // takes no height.
                expandedContent?.invoke()
            }
        }
    }
}
