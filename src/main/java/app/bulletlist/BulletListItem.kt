package app.bulletlist

import app.accordion.AccordionItem
import app.bullets.BulletItem
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState

/**
 * A bullet point shown as an accordion list row, with [bullet] as its leading icon.
 */
data class BulletListItem(
    val bulletItem: BulletItem,
    val bullet: IconTokenState,
) : AccordionItem {
    override val icon: IconTokenState get() = bullet
    override val iconDescription: String? get() = null
    override val title: String get() = bulletItem.title
    override val body: String get() = bulletItem.body
}
