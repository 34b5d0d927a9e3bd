/*
 * Gathers the analytics sub-sections of one event into a single nested map. Each non-null section
 * object is handed to ContentTypeResolver.toMap, and its result is stored under a fixed key only
 * when that result is non-null, so a missing section or a null conversion leaves its key out
 * entirely. pageTimeParting is the one field stored as a raw string. Because many properties are
 * var, each call reflects whatever values are set at that moment, and the HashMap keeps no
 * insertion order.
 */
package analytics.payload

import app.analytics.payload.ContentTypeResolver
import analytics.MapConvertible
import java.util.HashMap

/**
 * Mixes var and val, so reassigning a var section changes later toMap output as well as the
 * data-class equality and hash.
 */
data class SylaVelAu(
    var customInfo: CustomInfo?,
    var eventDetails: EventDetails?,
    var breachInfo: BreachInfo?,
    var recipeInfo: RecipeInfo?,
    val preferenceInfo: PreferenceInfo?,
    var shopListInfo: ShopListInfo?,
    var galleryInfo: GalleryInfo?,
    val feedbackInfo: FeedbackInfo?,
    val articleInfo: ArticleInfo?,
    val collectionInfo: CollectionInfo?,
    var settings: Settings?,
    var socialMediaInfo: SocialMediaInfo?,
    var mediaInfo: NewCorpAuMedia?,
    var saveInfo: SaveInfo?,
    var widgetInfo: WidgetInfo?,
    var pageInteraction: PageInteraction?,
    var pageTimeParting: String?,
    var pushNotificationInfo: PushNotificationInfo?,
    var deepLinkInfo: DeepLinkInfo?,
    var abTestInfo: AbTestInfo?,
    val personalisationInfo: PersonalisationInfo?,
    val searchInfo: SearchInfo?,
    val sentimentsInfo: SentimentsInfo?,
    val userFeedbackInfo: UserFeedbackInfo?,
    val quickReactionInfo: QuickReactionInfo?,
    val cardInfo: CardInfo?
) : MapConvertible {

    /**
     * The null check before each conversion means ContentTypeResolver.toMap is never called with a
     * null section.
     */
    override fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        customInfo?.let {
            ContentTypeResolver.toMap(it)?.also { map["customInfo"] = it }
        }
        breachInfo?.let {
            ContentTypeResolver.toMap(it)?.also { map["breachInfo"] = it }
        }
        // eventDetails is read after breachInfo, unlike the constructor order; with a HashMap this
        // does not change the output.
        eventDetails?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["eventDetails"] = item }
        }
        preferenceInfo?.also {
            ContentTypeResolver.toMap(it)?.also { item -> map["preferenceInfo"] = item }
        }
        recipeInfo?.also {
            ContentTypeResolver.toMap(it)?.also { item -> map["recipeInfo"] = item }
        }
        shopListInfo?.also {
            // The key spelling differs from the property: "shoplistInfo" with a lowercase l.
            ContentTypeResolver.toMap(it)?.also { item -> map["shoplistInfo"] = item }
        }
        galleryInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["galleryInfo"] = item }
        }
        feedbackInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["feedbackInfo"] = item }
        }
        articleInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["articleInfo"] = item }
        }
        collectionInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["collectionInfo"] = item }
        }
        settings?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["settings"] = item }
        }
        socialMediaInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["socialMediaInfo"] = item }
        }
        mediaInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["mediaInfo"] = item }
        }
        saveInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["saveInfo"] = item }
        }
        widgetInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["widgetInfo"] = item }
        }
        pageInteraction?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["pageInteraction"] = item }
        }
        // Plain string, so it is stored directly without going through ContentTypeResolver.
        pageTimeParting?.also { map["pageTimeParting"] = it }
        pushNotificationInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["pushNotificationInfo"] = item }
        }
        deepLinkInfo?.let {
            // The key is shortened to "deepLink", not "deepLinkInfo".
            ContentTypeResolver.toMap(it)?.also { item -> map["deepLink"] = item }
        }
        abTestInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["abTestInfo"] = item }
        }
        personalisationInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["personalisationInfo"] = item }
        }
        searchInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["searchInfo"] = item }
        }
        sentimentsInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["sentimentsInfo"] = item }
        }
        userFeedbackInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["userFeedbackInfo"] = item }
        }
        quickReactionInfo?.let {
            // The key is "reactionInfo", dropping the "quick" prefix of the property name.
            ContentTypeResolver.toMap(it)?.also { item -> map["reactionInfo"] = item }
        }
        cardInfo?.let {
            ContentTypeResolver.toMap(it)?.also { item -> map["cardInfo"] = item }
        }
        // An object with every section null returns an empty map, not null.
        return map
    }
}
