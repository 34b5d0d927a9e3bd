/*
 * Turns each config Section into a GameCardModel, keeping the list order.
 */
package app.section

import app.games.model.GameCardModel
import com.sylavel.taldatia.repo.model.config.Section

fun List<Section>.toSectionItems() = map { GameCardModel(it.title, it.icon, it.slug, it.url) }
