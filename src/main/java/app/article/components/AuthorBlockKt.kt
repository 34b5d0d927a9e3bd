/*
 * Renders an article's author row: an optional circular avatar, a bold byline where each author
 * name can be tapped, a line with the read time and date, and a follow pill. The byline is split
 * into names by splitAuthorNames, and the name count decides whether the row counts as
 * single-author, which gates both the avatar and the follow button. Each derived value is memoized
 * with remember and keyed on its inputs, so the split, avatar choice, date label and
 * link-annotated text are rebuilt only when those inputs change. Taps leave the component only
 * through the nullable callbacks.
 */
package app.article.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sylavel.taldatia.article.R
import designsystem.components.ScalableAnnotatedText
import designsystem.components.ScalableText
import app.prirovan.compose.PriroVanColors
import app.ui.dimens.LocalDimens
import app.article.model2.AuthorBylineData

/**
 * onAuthorClick receives the tapped name, the matched author id, data.route and
 * data.originalSource; when it is null the byline is built with no links at all.
 */
@Composable
fun AuthorBlock(
    modifier: Modifier = Modifier.padding(horizontal = LocalDimens.current.space24),
    data: AuthorBylineData,
    onAuthorClick: ((String?, String?, String?, String?) -> Unit)? = null,
    onFollowStateChange: ((Any?) -> Unit)? = null,
    onFollowClick: (() -> Unit)? = null
) {
    val dimens = LocalDimens.current
    val authorByline = data.authorByline
    // False for a null, empty or whitespace-only byline, and in that case both the avatar and the
    // follow button are hidden.
    val hasByline = !authorByline.isNullOrBlank()

    // Keyed on the byline text, so the regex splitting runs only when that text changes; a null
    // byline gives an empty list.
    val bylineParts = remember(authorByline) {
        authorByline?.let { splitAuthorNames(it) } ?: emptyList()
    }
    // A single author is decided by the byline names, or by the id list when the byline can't be split
    val isSingleAuthor = remember(bylineParts, data.authorIdList) {
        // For example, "Ann, Bob" splits into two names and is not single even when the id list
        // has one id. A byline such as "," splits to nothing, so the id list decides, and an empty
        // id list counts as single.
        if (bylineParts.isNotEmpty()) bylineParts.size == 1 else data.authorIdList.size <= 1
    }

    // Avatar source: first non-blank avatar url, then a profile dinkus, then the single avatar url
    val avatarUrl = remember(data) {
        // Keyed on the whole data object, and blank strings are skipped at every stage; if every
        // source is blank or missing, the result is null and AvatarImage shows the placeholder.
        data.authorAvatarUrls.firstOrNull { it.isNotBlank() }
            ?: data.story.authorsProfiles
                ?.asSequence()
                ?.mapNotNull { it.dinkusUrl }
                ?.firstOrNull { it.isNotBlank() }
            ?: data.authorAvatarUrl?.takeIf { it.isNotBlank() }
    }

    val dateTimeLabel =
        remember(data.articleReadTime, data.articleDate) {
            // Dots and bullets are removed from the read time so the bullet added below is not
            // doubled; "5 min · " becomes "5 min".
            val readTime =
                data.articleReadTime
                    ?.replace("\u00b7", "")
                    ?.replace("\u2022", "")
                    ?.trim()
                    .orEmpty()
            val d = data.articleDate.trim()
            // With read time "5 min" and date "X" the label is "5 min • X". When both are empty
            // the label is empty and the date line is not drawn.
            when {
                readTime.isNotEmpty() && d.isNotEmpty() -> "$readTime \u2022 $d"
                readTime.isEmpty() -> d
                else -> readTime
            }
        }

    // The callback is one of the keys, so passing a different lambda rebuilds the links around it.
    val authorAnnotatedText = remember(authorByline, bylineParts, onAuthorClick, data.route, data.originalSource) {
        val text = authorByline ?: ""

        buildAnnotatedString {
            append(text)

            if (onAuthorClick != null) {
                // The search offset moves past each matched name, so repeated names such as "Ann
                // and Ann" link two separate spans. A name that cannot be found gets no link, for
                // example when splitting collapsed "Ann  Lee" to "Ann Lee".
                var currentOffset = 0
                var foundAnyLink = false
                bylineParts.forEachIndexed { index, name ->
                    val start = text.indexOf(name, currentOffset)
                    if (start != -1) {
                        val end = start + name.length
                        foundAnyLink = true
                        // Ids are matched to names by position. Names beyond the end of the id
                        // list fall back to the first id, or to null when the list is empty.
                        val authorId = data.authorIdList.getOrNull(index) ?: data.authorIdList.firstOrNull()
                        addLink(
                            clickable = LinkAnnotation.Clickable(
                                tag = "author_$index",
                                styles = TextLinkStyles(style = SpanStyle()),
                                linkInteractionListener = {
                                    onAuthorClick(
                                        name,
                                        authorId,
                                        data.route,
                                        data.originalSource
                                    )
                                }
                            ),
                            start = start,
                            end = end
                        )

                        currentOffset = end
                    }
                }

                // No name could be located in the byline, so the whole byline becomes one link
                if (!foundAnyLink && text.isNotEmpty()) {
                    // The fallback passes the full byline as the name and the first id, covering
                    // the span 0 until text.length.
                    addLink(
                        clickable = LinkAnnotation.Clickable(
                            tag = "author_fallback",
                            styles = TextLinkStyles(style = SpanStyle()),
                            linkInteractionListener = {
                                onAuthorClick(
                                    data.authorByline,
                                    data.authorIdList.firstOrNull(),
                                    data.route,
                                    data.originalSource
                                )
                            }
                        ),
                        start = 0,
                        end = text.length
                    )
                }
            }
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All three conditions are required: the data flag, a non-blank byline and a single
        // author.
        val shouldShowAvatar = data.shouldShowAuthorAvatar && hasByline && isSingleAuthor
        if (shouldShowAvatar) {
            AvatarImage(url = avatarUrl, size = 48.dp)
        }

        // weight(1f) gives the text column the width left between the avatar and the follow pill,
        // so long bylines are cut off with an ellipsis instead of pushing the pill out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimens.space12),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            if (data.shouldShowByline) {
                // The byline is hidden when shouldShowByline is false or the byline is blank,
                // while the date line below is still shown on its own.
                if (!authorByline.isNullOrBlank()) {
                    // The color follows the system dark-mode setting, not the MaterialTheme color
                    // scheme.
                    val dynamicTextColor = if (isSystemInDarkTheme()) {
                        Color.White
                    } else {
                        Color(0xFF1A1A1A)
                    }

                    ScalableAnnotatedText(
                        text = authorAnnotatedText,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = dynamicTextColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            if (dateTimeLabel.isNotEmpty()) {
                val dateTimeTextColor = PriroVanColors.dateTimeColor()

                ScalableText(
                    text = dateTimeLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimens.space02),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = dateTimeTextColor,
                        fontSize = 13.sp
                    )
                )
            }
        }
        // The label only reflects data.isFollowed. Tapping calls onFollowClick and changes nothing
        // here, so the caller must supply new data for the label to switch.
        if (isSingleAuthor && hasByline && onFollowClick != null) {
            Surface(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onFollowClick() },
                shape = CircleShape,
                color = PriroVanColors.authorNameColor()
            ) {
                ScalableText(
                    text = stringResource(
                        id =
                            if (data.isFollowed) {
                                R.string.followed
                            } else {
                                R.string.follow
                            }
                    ),
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 9.dp
                    ),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Composable
private fun AvatarImage(url: String?, size: Dp, modifier: Modifier = Modifier) {
    // Modifier order matters here: the border is drawn at the full size, the padding insets the
    // content by the border width, and the clip then keeps the image inside the ring.
    Box(
        modifier = modifier
            .size(size)
            .border(
                width = 1.5.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = CircleShape
            )
            .padding(1.5.dp)
            .clip(CircleShape)
            .background(Color(0xFFEAECEE))
    ) {
        if (!url.isNullOrBlank()) {
            // The same drawable is shown while loading and after a failed load, and Crop fills the
            // circle without distortion.
            AsyncImage(
                model = url,
                contentDescription = "Author Avatar",
                modifier = Modifier.matchParentSize(),
                placeholder = painterResource(R.drawable.ic_author_placeholder),
                error = painterResource(R.drawable.ic_author_placeholder),
                contentScale = ContentScale.Crop
            )
        } else {
            // A null or blank url skips any network request and shows the placeholder directly.
            Image(
                painter = painterResource(R.drawable.ic_author_placeholder),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }
    }
}

// Splits a byline such as "A, B & C" into the single author names
private fun splitAuthorNames(raw: String): List<String> {
    // "&" becomes " and " and runs of whitespace collapse to one space; "Ann & Bob,  Cy" becomes
    // "Ann and Bob, Cy".
    val spaced: String = raw
        .replace(Regex("\\s*&\\s*"), " and ")
        .replace(Regex("\\s+"), " ")
        .trim()

    // Without this step, "Ann, Bob, and Cy" would leave "and Cy" as a name, because the comma
    // match consumes the space the "and" pattern needs. It becomes "Ann, Bob and Cy".
    val normalized = spaced
        .replace(Regex(",\\s+and\\s+"), " and ")

    // A limit of 0 means no limit. "Ann, Bob and Cy" splits into Ann, Bob and Cy.
    val split0: List<String> = Regex("\\s*,\\s*|\\s+and\\s+").split(normalized, 0)

    // Empty pieces from leading or trailing commas are dropped, so ", Ann" gives only Ann, and an
    // input of only separators gives an empty list.
    return split0
        .map { it.trim() }
        .filter { it.isNotEmpty() }
}
