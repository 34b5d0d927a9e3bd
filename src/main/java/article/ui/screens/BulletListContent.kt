/*
 * Renders each bullet item as an accordion list entry in list order. Every entry uses the same
 * white point drawable as its bullet, under the content-bullet icon namespace.
 */
package article.ui.screens

import androidx.compose.runtime.Composable
import app.article.components.AccordionListItem
import app.bulletlist.BulletListItem
import app.bullets.BulletItem
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState
import com.sylavel.taldatia.article.R

class BulletListContent(
    private val items: List<BulletItem>,
) {

    @Composable
    operator fun invoke() {
        // An empty list renders nothing, and a new IconTokenState is built for each item.
        items.forEach { item ->
            AccordionListItem(
                data = BulletListItem(
                    bulletItem = item,
                    bullet = IconTokenState(
                        namespace = "icon.content.bullet",
                        value = ThemeIconFactory.fromDrawable(R.drawable.ic_point_white)
                    ),
                )
            )
        }
    }
}
