package app.content2

import android.content.Context
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory

/**
 * [contents] without the stories the app config leaves out: when its home vertical-videos config
 * asks for exclusion, stories of the collections it lists are dropped. Without an app config, or
 * with no exclusion asked, the list comes back as it is.
 */
fun filterExcludedStories(context: Context, contents: List<Content>): List<Content> {
    val config = context.getAppConfig()?.homeVerticalVideosConfig ?: return contents
    val excluded = config.collectionId?.toSet().orEmpty()
    if (config.shouldExcluded != true || excluded.isEmpty()) return contents
    return contents.filterNot { (it as? NewsStory)?.collectionId?.let { id -> id in excluded } == true }
}
