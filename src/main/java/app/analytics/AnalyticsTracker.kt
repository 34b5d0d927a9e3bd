package app.analytics

import com.sylavel.torvitec.analytics.tracker.TrackingRecipeEventMetaData

/**
 * Builds the context values of the recipe screens' analytics events.
 */
object AnalyticsTracker {

    /**
     * The "featureclick" value: app, section, container, position, label, page type and page name,
     * joined by "|".
     */
    fun buildFeatureClick(
        appName: String,
        section: String,
        container: String,
        position: String,
        label: String,
        pageType: String,
        pageName: String
    ): String = listOf(appName, section, container, position, label, pageType, pageName).joinToString("|")

    /**
     * The "featureclick" value of a click on a recipe page feature, from the event's metadata.
     */
    fun featureClickValue(appName: String, metaData: TrackingRecipeEventMetaData): String =
        buildFeatureClick(
            appName,
            "recipes",
            metaData.recipeTitle.orEmpty(),
            metaData.position.orEmpty(),
            metaData.recipeMetaData?.name.orEmpty(),
            metaData.keyword.orEmpty(),
            metaData.recipeMetaData?.id.orEmpty()
        )

    /**
     * Puts the recipe's fields into an event's context data.
     */
    fun addRecipeFields(
        id: String,
        name: String,
        source: String,
        pubdate: String,
        data: String,
        keyword: String,
        rebrand: String,
        author: String,
        pageInfoContentType: String,
        map: HashMap<String, Any>
    ) {
        map["recipe.id"] = id
        map["recipe.name"] = name
        map["recipe.source"] = source
        map["recipe.pubdate"] = pubdate
        map["recipe.data"] = data
        map["recipe.keyword"] = keyword
        map["recipe.rebrand"] = rebrand
        map["recipe.author"] = author
        map["pageinfo.contenttype"] = pageInfoContentType
    }
}
