/*
 * Holds a titled carousel section: its items plus a closing "more" entry with text and callback
 * payload.
 */
package app.sports.model

data class CarousalNewsData(
    val title: String,
    val sectionSubTitle: String? = null,
    val items: List<CarousalNewsItemData>,
    val moreItemTitle: String,
    val moreItemMessage: String,
    val moreItemCallbackData: Any? = null
)
