/*
 * Header model pairing a section title with its route. The uuid is random by default.
 */
package naming

import java.util.UUID

data class TVHubSectionTitleUiModel(
    override val uuid: String = UUID.randomUUID().toString(),
    val titleOfSection: String,
    val routeOfSection: String
) : NamedItemModel
