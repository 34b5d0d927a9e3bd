package analytics.payload

import analytics.MapConvertible

/**
 * Analytics payload for a card in a collection. Only fields that are set are emitted, so a card
 * with every field null yields an empty map.
 */
data class CardInfo(
    private var id: String? = null,

    private var name: String? = null,

    /**
     * 0-based index specifying the position of the item within the collection.
     */
    private var position: Int? = null,

    private var totalCards: Int? = null,

    /**
     * The name of the carousel in which the card is rendered.
     */
    private var carouselName: String? = null,
) : MapConvertible {

    /**
     * Converts the CardInfo data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the CardInfo data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        id?.let { map["id"] = it }
        name?.let { map["name"] = it }
        // Position is 0-based. The first card sends 0, which is kept because only null is dropped.
        position?.let { map["position"] = it }
        totalCards?.let { map["totalCards"] = it }
        carouselName?.let { map["carouselName"] = it }

        return map
    }

}
