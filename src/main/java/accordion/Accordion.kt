/*
 * Renders a collapsible card whose header row toggles a local expanded state that the header and
 * the animated body both read. Accordion owns that state, passes it and a toggle callback down to
 * the private AccordionHeader, and shows the caller's content only while expanded. The header only
 * reports clicks; the flip and the notification to onToggleExpanded both happen in Accordion.
 */
package accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize

import com.sylavel.enterprise.core.ui.component.R
import com.sylavel.enterprise.core.ui.theme.foundation.Shape
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState
import com.sylavel.enterprise.core.ui.theme.restriction.extension.padding
import com.sylavel.enterprise.core.ui.theme.restriction.extension.width
import com.sylavel.enterprise.core.ui.theme.theme.Theme

import app.ui.icon.Icon
import app.ui.icon.IconStyle
import app.ui.icon.IconUIContent

import text.StyledText

import app.ui.style.ComponentStyle

@Composable
public fun Accordion(
    modifier: Modifier = Modifier,
    title: String,
    iconState: IconTokenState = Theme.icon.content.ai.outline,
    iconDescription: String = stringResource(R.string.icon_description),
    token: ColorToken = Theme.colorTokens.primary.resting,
    expanded: Boolean = false,
    onToggleExpanded: (Boolean) -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The expanded argument only seeds the state on first composition, because remember has no
    // key; later changes to that argument are ignored and only header clicks change isExpanded.
    var isExpanded by remember { mutableStateOf(expanded) }
    // One tween spec is shared by the vertical expand and shrink so both sizes animate over the
    // same timing; fadeIn and fadeOut keep their own default specs.
    val animationSpec = tween<IntSize>()

    Card(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = Theme.borderWidth.borderWidth10.dp,
                color = Theme.colorTokens.border.default.color,
                shape = Shape.roundedRadiusDefault,
            ),
        colors = CardDefaults.cardColors(
            containerColor = Theme.colorTokens.surface.backgroundColors.container.color,
        ),
    ) {
        // The top padding follows the state, using space40 when open and space30 when closed, so
        // the header shifts slightly as the card toggles.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Theme.space.space30,
                    top = if (isExpanded) Theme.space.space40 else Theme.space.space30,
                    end = Theme.space.space40,
                    bottom = Theme.space.space20,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The click flips the state before notifying the caller, so the callback receives the
            // new value: a closed card that is tapped reports true.
            AccordionHeader(
                title = title,
                iconState = iconState,
                iconDescription = iconDescription,
                token = token,
                expanded = isExpanded,
                onClick = {
                    isExpanded = !isExpanded
                    onToggleExpanded(isExpanded)
                },
            )

            // Content is composed only while visible; after the exit animation ends it leaves
            // composition, so any state remembered inside content is lost on collapse.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(animationSpec) + fadeIn(),
                exit = shrinkVertically(animationSpec) + fadeOut(),
            ) {
                Column(
                    modifier = Modifier.padding(start = Theme.space.space20),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
private fun AccordionHeader(
    title: String,
    iconState: IconTokenState,
    iconDescription: String,
    token: ColorToken,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The whole header row takes the click, and SpaceBetween pushes the toggle icon to the far end
    // while the title and leading icon stay at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StyledText(
                text = AnnotatedString(title),
                color = Theme.colorTokens.text.default.color,
            )

            Spacer(Modifier.width(Theme.space.space10))

            // The leading icon's small size and the caller's color token are provided through
            // ComponentStyle, so the toggle icon below is drawn outside that styling.
            ComponentStyle(
                iconStyle = { IconStyle.create(size = Theme.iconSize.sm, color = token) },
            ) {
                // Modifier.align(Alignment.Top) overrides the row's center alignment for this icon
                // only, pinning it to the top of the title line.
                Icon(
                    uiContent = IconUIContent(
                        icon = iconState,
                        description = iconDescription,
                    ),
                    modifier = Modifier.align(Alignment.Top),
                )
            }
        }

        // The icon shows the action a tap would perform: remove while expanded, add while
        // collapsed.
        val toggleIcon = if (expanded) {
            Theme.icon.action.remove.filled
        } else {
            Theme.icon.action.add.filled
        }

        Icon(
            uiContent = IconUIContent(
                icon = toggleIcon,
                description = if (expanded) {
                    stringResource(R.string.icon_collapse_description)
                } else {
                    stringResource(R.string.icon_expand_description)
                },
            ),
        )
    }
}
