/*
 * Renders one accordion entry as a row with an optional small icon on the left and a column of
 * title and body text that fills the remaining width. Background, icon tint and text colour all
 * come from the passed AccordionColors. The title and the body are each drawn only when non-empty,
 * and the gap under the title depends on whether a body follows it.
 */
package app.article.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.accordion.AccordionColors
import app.accordion.AccordionItem
import app.accordion.AccordionStyle
import app.ui.icon.Icon
import app.ui.icon.IconStyle
import app.ui.icon.IconUIContent
import app.ui.style.ComponentStyle
import com.sylavel.enterprise.core.ui.theme.restriction.extension.height
import com.sylavel.enterprise.core.ui.theme.restriction.extension.padding
import com.sylavel.enterprise.core.ui.theme.restriction.extension.size
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Composable
fun AccordionListItem(
    modifier: Modifier = Modifier,
    colors: AccordionColors = AccordionColors.Default,
    style: AccordionStyle = AccordionStyle.Default,
    data: AccordionItem,
) {
    val iconName = data.icon

    Row(
        modifier = modifier
            .background(colors.background())
            .padding(all = Theme.space.space20),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon box is emitted only when data.icon is non-null; without it, the text column
        // starts directly at the row's left padding.
        iconName?.let {
            Box(
                modifier = Modifier.size(Theme.iconSize.sm),
                contentAlignment = Alignment.TopStart,
            ) {
                // The icon's tint is not passed to Icon directly: an IconStyle created from
                // colors.iconColor() is supplied through ComponentStyle around it.
                ComponentStyle(iconStyle = { IconStyle.create(color = colors.iconColor()) }) {
                    Icon(
                        IconUIContent(
                            it,
                            data.iconDescription,
                        ),
                        Modifier
                            .padding(Theme.space.space10)
                            .align(Alignment.Center),
                    )
                }
            }
        }

        // weight(1f) gives this column all the width left after the icon box, so long text wraps
        // instead of pushing past the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Theme.space.space30),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (data.title.isNotEmpty()) {
                // The gap under the title is added only when a body follows. For example, a title
                // "A" with an empty body gets space0, so no empty space is left at the bottom of
                // the item.
                val bottomPadding = when {
                    data.body.isNotEmpty() -> Theme.space.space10
                    else -> Theme.space.space0
                }
                // The title is held to sizing50 in height and centred vertically within that
                // height by wrapContentHeight.
                app.text.Subhead01Text(
                    text = data.title,
                    color = colors.textColor(),
                    modifier = Modifier
                        .padding(bottom = bottomPadding)
                        .height(Theme.sizing.sizing50)
                        .fillMaxHeight()
                        .wrapContentHeight(Alignment.CenterVertically),
                )
            }
            if (data.body.isNotEmpty()) {
                app.text.Body01Text(
                    text = data.body,
                    color = colors.textColor(),
                )
            }
        }
    }
}
