package app.article.story

import android.content.Context
import com.sylavel.api.article.R

/**
 * Whether the article's interactive extras are on (a tap on an article image opens the gallery);
 * the app sets it with the bool resource article_features_enabled.
 */
object ArticleFeatures {

    @JvmStatic
    fun isEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.article_features_enabled)
}
