package app.content2

import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory

/**
 * The story's "+"-joined type label for analytics: a story with a primary video and comments gives
 * "video+comment+story", with an animation "video+comment+story+htmlvideo"; a story with none of
 * these gives "story", and a gallery always gives just "gallery".
 */
fun getStoryType(story: NewsStory): String {
    if (story is ImageGallery) return "gallery"
    var type = ""
    if (story.primary_video != null) type = "video"
    if (story.isCommentsAllowed) type += if (type.isEmpty()) "comment" else "+comment"
    // The string search is a cheap pre-check; the body is walked only when the marker appears.
    if (story.body.toString().contains("nca-et-embed") &&
        story.body?.any { it is Custom && it.model == "nca-et-embed" } == true
    ) {
        type += if (type.isEmpty()) "edtool" else "+edtool"
    }
    type += if (type.isEmpty()) "story" else "+story"
    if (story.animation != null) {
        type += "+htmlvideo"
    } else if (story.body.toString().contains("animation") && story.body?.any { it is Animation } == true) {
        type += "+htmlvideo"
    }
    return type
}
