package app.recipe.mapper

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images of an HTML text into its TextView: each <img> gets an empty drawable at once,
 * filled (scaled to the view's width at most) when Glide has the image, and the text is laid out
 * again. A non-zero [linkColor] colours the text's links.
 */
class HtmlImageGetter(
    private val textView: TextView,
    linkColor: Int = 0
) : Html.ImageGetter {

    init {
        if (linkColor != 0) textView.setLinkTextColor(linkColor)
    }

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        if (source.isNullOrBlank()) return holder
        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val width = resource.intrinsicWidth
                val height = resource.intrinsicHeight
                val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                val scale = if (maxWidth in 1 until width) maxWidth.toFloat() / width else 1f
                holder.addLevel(1, 1, resource)
                holder.setBounds(0, 0, (width * scale).toInt(), (height * scale).toInt())
                holder.level = 1
                // Setting the same text again makes the view measure the spans with the new bounds.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
        return holder
    }
}
