/*
 * Renders a header row with optional leading, title and trailing content, plus a chevron that
 * shows and hides a block of expanded content beneath it. Expansion is local state seeded from
 * initiallyExpanded. The chevron's rotation animates between the two configured angles, and the
 * outer Surface animates its size as the body appears or disappears. Row taps report the item
 * through onClick, while chevron taps toggle the state and report it through onExpandToggle.
 */
package commonui.composables

import designsystem.components.ScalableText
import designsystem.components.ScalableAnnotatedText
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.util.TextHighlighter
import com.sylavel.commonui.R

@Composable
fun <T> ExpandableMenuItem(
    modifier: Modifier = Modifier,
    title: String,
    item: T,
    onClick: ((T) -> Unit)? = null,
    expandedContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    titleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    iconTint: Color = Color.Unspecified,
    expandedContentStartPadding: Dp = 16.dp,
    // Controls whether clicking the chevron toggles the expanded state
    expandable: Boolean = true,
    // Horizontal padding of the header row
    horizontalPadding: Dp = 0.dp,
    // Vertical padding of the header row
    verticalPadding: Dp = 16.dp,
    // Called with the item and the current expanded state when the chevron is clicked
    onExpandToggle: ((T, Boolean) -> Unit)? = null,
    // Chevron rotation for the collapsed and expanded states
    collapsedRotation: Float = 0f,
    expandedRotation: Float = 90f,
    initiallyExpanded: Boolean = false,
    subtitle: String? = null
) {
    // The remember call has no key, so initiallyExpanded is read only on first composition; later
    // changes to that argument do not reset the expanded state.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }
    // With the defaults, the chevron turns from 0 to 90 degrees on expansion and back on collapse,
    // animating from its current angle toward the new target.
    val rotationState =
        animateFloatAsState(if (isExpanded) expandedRotation else collapsedRotation)

    // The caller's modifier is not applied here but to the inner Column. animateContentSize eases
    // the height change over 300 ms when the expanded body is added or removed.
    Surface(
        modifier = androidx.compose.ui.Modifier
            .background(color = Color.Transparent)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                )
            )
    ) {
        Column(
            modifier = modifier,
        ) {
            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClick?.invoke(item)
                    }
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    leadingContent?.invoke()
                    // Without a subtitle the title is plain text. With one, the title is passed to
                    // TextHighlighter together with the subtitle and the title colour and shown as
                    // annotated text, and the subtitle is not drawn on its own.
                    if(subtitle == null){
                        ScalableText(
                            text = title,
                            style = titleStyle,
                        )
                    }else{
                        ScalableAnnotatedText(
                            text = TextHighlighter.highlightQuery(title, subtitle , titleStyle.color),
                            style = titleStyle,
                        )
                    }

                    trailingContent?.invoke()
                }
                // The chevron exists only when there is expanded content, so an item without it
                // can never be toggled by the user.
                expandedContent?.let {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = title,
                        modifier = androidx.compose.ui.Modifier
                            .rotate(rotationState.value)
                            .clickable {
                                // The state is flipped before the callback reads it, so the
                                // callback gets the new value: a collapsed item reports true. When
                                // expandable is false, the state stays put and the callback still
                                // fires with the unchanged value.
                                if (expandable) {
                                    isExpanded = !isExpanded
                                }
                                onExpandToggle?.invoke(item, isExpanded)
                            },
                        tint = iconTint
                    )
                }
            }
            // The body is indented by expandedContentStartPadding. If isExpanded starts true while
            // expandedContent is null, the Surface is still added with nothing in it.
            if (isExpanded) {
                Surface(
                    modifier = androidx.compose.ui.Modifier.padding(start = expandedContentStartPadding)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = androidx.compose.ui.Alignment.Start
                    ) {
                        expandedContent?.invoke()
                    }
                }
            }
        }
    }

}
