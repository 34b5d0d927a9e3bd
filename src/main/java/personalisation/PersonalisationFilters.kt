package personalisation

import android.content.Context
import com.sylavel.taldatia.article.R

/**
 * The link endings an article embed keeps to itself (the app's personalisation_filters setting);
 * the embed's web view opens nothing for a link that ends with one of them.
 */
object PersonalisationFilters {
    fun getFilters(context: Context): List<String> =
        context.resources.getStringArray(R.array.personalisation_filters).filter { it.isNotEmpty() }
}
