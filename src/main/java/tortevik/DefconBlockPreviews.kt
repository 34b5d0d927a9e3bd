/*
 * Supplies ready-made composable lambdas that render sample Defcon blocks for previewing. One
 * lambda lays out timeline items from timelineEvents in a horizontally scrolling row. The other
 * six all call fullScreenDefconBlockV2 with the same headline, stand-first, tag and bullet styles
 * and white colours, and vary only the media, tag, texts, line limit, bullet list and toolbar
 * options. The styles, timelineEvents, bulletPoints and Settings02 come from the tortevik package,
 * so changing them alters every preview at once.
 */
package tortevik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsara.DefconSelriTiaTimelineItem

/**
 * A singleton holds each preview as a val, so every lambda is created once when the object
 * initialises and must be invoked from inside a composition.
 */
object DefconBlockPreviews {
    /**
     * The lambda emits a Spacer and a LazyRow as siblings, so whether the 16dp gap lands above the
     * row depends on the layout of whoever invokes it.
     */
    val rowPreview: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each event becomes one fixed 140dp-wide item spaced 16dp apart, so with three events
            // the row content is 3 × 140 + 2 × 16 = 452dp wide and scrolls when the screen is
            // narrower. The trailing unnamed false is legal after named arguments only because it
            // sits in that parameter's own position.
            items(timelineEvents) { event ->
                DefconSelriTiaTimelineItem(
                    modifier = Modifier.width(140.dp),
                    title = event.d(),
                    timeAgo = event.c(),
                    categoryTextStyle = categoryStyle,
                    timeTextStyle = dateTimeStyle,
                    false
                )
            }
        }
    }

    /**
     * This is the image-only baseline. Its empty bulletPoints list and the omitted
     * rightClickEnable, toolBarIcon and isVideoBlock arguments leave those to the function's
     * default values.
     */
    val defconWithImagePreview: @Composable () -> Unit = {
        fullScreenDefconBlockV2(
            headline = "Defcon with Image",
            imageUrl = "https://example.com/image.jpg",
            tag = "NEWS",
            headlineStyle = headlineStyle,
            standFirstStyle = standFirstStyle,
            standFirst = "Sample stand first text for image preview.",
            standFirstModifier = commentBlockContentStyle,
            maxLines = 10,
            tagTextStyle = TextStyle(fontSize = 12.sp),
            sectionColor = Color.White,
            textColor = Color.White,
            lastUpdatedTime = "1 hour ago",
            bulletPoints = emptyList(),
            bulletItemTextStyle = bulletItemTextStyle
        )
    }

    /**
     * Differs from the image baseline only in its strings, a maxLines of 5 and the shared
     * bulletPoints list.
     */
    val defconWithImageBulletsPreview: @Composable () -> Unit = {
        fullScreenDefconBlockV2(
            headline = "Defcon with Image and Bullets",
            imageUrl = "https://example.com/image.jpg",
            tag = "SPORT",
            headlineStyle = headlineStyle,
            standFirstStyle = standFirstStyle,
            standFirst = "Sample stand first text with bullets below.",
            standFirstModifier = commentBlockContentStyle,
            maxLines = 5,
            tagTextStyle = TextStyle(fontSize = 12.sp),
            sectionColor = Color.White,
            textColor = Color.White,
            lastUpdatedTime = "2 hours ago",
            bulletPoints = bulletPoints,
            bulletItemTextStyle = bulletItemTextStyle
        )
    }

    /**
     * Adds rightClickEnable and the Settings02 toolbar icon to the image-and-bullets setup, with
     * the larger maxLines of 50.
     */
    val defconTimelinePreview: @Composable () -> Unit = {
        fullScreenDefconBlockV2(
            headline = "Defcon with Image, Timeline and Bullets",
            imageUrl = "https://example.com/image.jpg",
            tag = "LIVE BLOG",
            headlineStyle = headlineStyle,
            standFirstStyle = standFirstStyle,
            standFirst = "Live blog with timeline and bullets demonstration.",
            standFirstModifier = commentBlockContentStyle,
            maxLines = 50,
            tagTextStyle = TextStyle(fontSize = 12.sp),
            sectionColor = Color.White,
            textColor = Color.White,
            lastUpdatedTime = "Just now",
            bulletPoints = bulletPoints,
            bulletItemTextStyle = bulletItemTextStyle,
            rightClickEnable = true,
            toolBarIcon = Settings02
        )
    }

    /**
     * Omits imageUrl, so its default applies, and sets isVideoBlock to true; the other video
     * previews follow the same pattern.
     */
    val defconVideoSnippetPreview: @Composable () -> Unit = {
        fullScreenDefconBlockV2(
            headline = "Defcon with Video Snippet",
            tag = "VIDEO",
            headlineStyle = headlineStyle,
            standFirstStyle = standFirstStyle,
            standFirst = "Sample stand first for video snippet preview.",
            standFirstModifier = commentBlockContentStyle,
            maxLines = 20,
            tagTextStyle = TextStyle(fontSize = 12.sp),
            sectionColor = Color.White,
            textColor = Color.White,
            lastUpdatedTime = "3 hours ago",
            bulletPoints = emptyList(),
            bulletItemTextStyle = bulletItemTextStyle,
            isVideoBlock = true
        )
    }

    /**
     * Same video setup as the snippet preview, but with the shared bulletPoints list and maxLines
     * of 8.
     */
    val defconVideoBulletsPreview: @Composable () -> Unit = {
        fullScreenDefconBlockV2(
            headline = "Defcon with Video and Bullets",
            tag = "FEATURES",
            headlineStyle = headlineStyle,
            standFirstStyle = standFirstStyle,
            standFirst = "Video snippet followed by bullet points.",
            standFirstModifier = commentBlockContentStyle,
            maxLines = 8,
            tagTextStyle = TextStyle(fontSize = 12.sp),
            sectionColor = Color.White,
            textColor = Color.White,
            lastUpdatedTime = "Yesterday",
            bulletPoints = bulletPoints,
            bulletItemTextStyle = bulletItemTextStyle,
            isVideoBlock = true
        )
    }

    /**
     * Combines every option used above: video mode, shared bullets, rightClickEnable with
     * Settings02 and the highest maxLines, 100.
     */
    val defconVideoTimelinePreview: @Composable () -> Unit = {
        fullScreenDefconBlockV2(
            headline = "Defcon with Video, Timeline and Bullets",
            tag = "LIVE BLOG",
            headlineStyle = headlineStyle,
            standFirstStyle = standFirstStyle,
            standFirst = "The ultimate Defcon block with video, timeline and bullets.",
            standFirstModifier = commentBlockContentStyle,
            maxLines = 100,
            tagTextStyle = TextStyle(fontSize = 12.sp),
            sectionColor = Color.White,
            textColor = Color.White,
            lastUpdatedTime = "LIVE",
            bulletPoints = bulletPoints,
            bulletItemTextStyle = bulletItemTextStyle,
            isVideoBlock = true,
            rightClickEnable = true,
            toolBarIcon = Settings02
        )
    }
}
