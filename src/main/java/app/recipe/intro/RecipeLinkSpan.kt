package app.recipe.intro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.sylavel.torvitec.RecipesActivity

class RecipeLinkSpan internal constructor(
    private val span: URLSpan
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Recipe links open inside the app, any other link goes to an external viewer
        if (span.url.contains("https://www.cookbook.example/recipes")) {
            val segments = Uri.parse(span.url).pathSegments

            // Recipe links with fewer than two path segments do nothing when tapped, and no
            // external viewer is opened.
            if (segments.size >= 2) {
                // The last two path segments are the route and the id, e.g. "/recipes/dinner/123"
                // gives route "dinner" and id "123".
                val navRouteId: String = segments[segments.size - 2]
                val id: String = segments.last()
                val intent = Intent(widget.context, RecipesActivity::class.java)
                intent.putExtra("recipe_id_key", id)
                intent.putExtra("recipe_nav_route_id_key", navRouteId)
                widget.context.startActivity(intent)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))
            try {
                widget.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link, so the tap does nothing
            }
        }
    }
}
