package app.article.story

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.SlideImage

/**
 * Picks and places the pictures of the story rows.
 */
object DrawableHelper {

    /**
     * The first slide of [story] that plays (an animation or a video), or null when every slide is
     * a still image or there are none.
     */
    @JvmStatic
    fun getSlideImage(story: NewsStory?): SlideImage? = story?.slideImages?.firstOrNull {
        it.contentType == ContentType.ANIMATION.toString() || it.contentType == ContentType.VIDEO.toString()
    }

    /**
     * Shows [drawable] at the start of [textView], at its own size, keeping the other sides' drawables.
     */
    @JvmStatic
    fun setStartDrawable(textView: TextView, drawable: Drawable?) {
        val others = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, others[1], others[2], others[3])
    }
}
