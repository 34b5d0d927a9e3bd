/*
 * Extension composables that render each kind of HomeBlock as a home-feed card by passing the
 * block's NewsStory and click callbacks on to NewsStoryToCommonUIBlockBuilders or to design-system
 * carousel and header components. Most of them wrap their content in DefaultStoryWidthWrapper with
 * a width fraction that defaults to 0.95f. Blocks that carry an isOnDefcon flag can override that
 * fraction. The commentary block works out its author name and avatar itself before calling
 * commentaryWithCircularAvatarV2. Several functions turn a three-argument media callback into a
 * one-argument url lambda by adding the story title and an empty completion.
 */
package app.puzzles.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article.story.getPreferredImage
import app.article.story.htmlToPlainText
import app.prirovan.compose.ValsaRaLocals
import app.home.blocks2.HomeBlock
import app.selritia.timeline.NewsStoryToCommonUIBlockBuilders
import app.ui.extensions.isTablet
import bullets.buildBulletItems
import commonui.composables.DefaultColors
import commonui.composables.sectionHeaderWithRightIcon
import designsystem.components.FeaturedCarousel
import designsystem.components.TopicsBlockRowCarousal
import com.sylavel.api.content.model.AbstractContent
import com.sylavel.api.content.model.NewsStory
import tortevik.commentaryWithCircularAvatarV2
import theme.AppColors
import theme.AppTypography

/**
 * Draws nothing at all when topicsList is empty, so an empty topics block takes up no space.
 */
@Composable
public fun HomeBlock.ExploreTopicsCarousalUIModel.showExploreTopicsCarousel(
        widthFraction: Float = 0.95f,
           onTopicClick: ((Any) -> Unit)? = null,
        onSectionClick: ((Any) -> Unit)? = null
    ) {
        if (topicsList.isNotEmpty()) {
            DefaultStoryWidthWrapper(widthFraction) {
                // A null title is passed as an empty string, because TopicsBlockRowCarousal is
                // given a non-null String here.
                TopicsBlockRowCarousal(topicsList, onTopicClick, 0f, title?:"",   onSectionClick)
            }
        }
    }
    /**
     * Defaults to full width (1.0f), unlike the 0.95f default of the other blocks.
     */
    @Composable
    public fun HomeBlock.FeaturedCarousalUIModel.showFeaturedCarousel(
        widthFraction: Float = 1.0f,
           onCarouselClick: ((Any) -> Unit)? = null,
        onSectionClick: ((Any) -> Unit)? = null
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            // The arguments are positional. The label style keeps the theme typography's base but
            // sets its own colour, 12.sp size and font weight, and resets lineHeight to
            // Unspecified so any inherited line height is dropped.
            FeaturedCarousel(
                featuredCarousels, onCarouselClick, 0.0f,  null, onSectionClick,
                AppColors.featuredCarouselColor(),
                AppTypography.featuredCarouselTitleStyle().copy(color = AppColors.featuredCarouselTitleColor()),
                MaterialTheme.typography.o.copy(color = AppColors.featuredCarouselLabelColor(), fontSize = 12.sp, fontWeight = FontWeight.g, lineHeight = TextUnit.Unspecified)
            )
        }
    }

    /**
     * onClick receives the SectionHeaderBlock itself, not the section, so the caller must read
     * section from the block.
     */
    @Composable
    fun HomeBlock.SectionHeaderBlock.showSectionHeader(
     widthFraction: Float = 0.95f,
           onClick: ((Any) -> Unit)? = null
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            // The header is clickable only when index navigation is enabled and a section exists.
            // Otherwise the row still fills the width but ignores taps, even when onClick is
            // non-null.
            val onClickModifier = if (isIndexNavigationEnabled  && section != null) {
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onClick?.invoke(this@showSectionHeader) })
            } else {
                Modifier.fillMaxWidth()
            }

            // The bottom view is shown on phones and hidden on tablets.
            val showBottomView = !isTablet
            val sectionTitleLabel = heading
            // The right-hand icon is shown only with index navigation enabled, so a non-null
            // indexNavigationIcon is ignored when that flag is off.
            val sectionIcon = if (isIndexNavigationEnabled) {
                indexNavigationIcon
            } else null
            // The icon size depends on the device: 16.dp on phones and 24.dp on tablets.
            sectionHeaderWithRightIcon(
                modifier = onClickModifier,
                text =sectionTitleLabel,
                icon = sectionIcon,
                textStyle = AppTypography.sectionHeaderStyle().copy(
                    color = MaterialTheme.colorScheme.w,
                    fontSize = if (isTablet) 24.sp else 24.sp
                ),
                iconSize = if (!isTablet) 16.dp else 24.dp,
                showBottomView = showBottomView
            )
        }
    }

    /**
     * Forwards the story and both callbacks unchanged to the centered hero builder.
     */
    @Composable
    public fun HomeBlock.BigHeroValsaRa.showValsaRaCard(
     widthFraction: Float = 0.95f,
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            NewsStoryToCommonUIBlockBuilders.ToCenteredHeroBlock(
                newsStory,
                onPrimaryClick,
                onSecondaryClick
            )
        }
    }

   /**
    * Same shape as the hero card, but delegates to the breaking-news builder.
    */
   @Composable
     fun HomeBlock.BreakingNewsBlock.showCompactValsaRa(
         widthFraction: Float = 0.95f,
            onPrimaryClick: ((Any) -> Unit)? = null,
            onSecondaryClick: ((Any) -> Unit)? = null,
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            NewsStoryToCommonUIBlockBuilders.ToBreakingNewsBlock(
                newsStory,
                onPrimaryClick,
                onSecondaryClick
            )
        }
    }

    /**
     * Unlike most blocks here, this one does not use DefaultStoryWidthWrapper. Its width comes
     * from the fill-width and 12.dp horizontal padding modifier, so widthFraction has no effect on
     * the layout.
     */
    @Composable
    public fun HomeBlock.CommentaryBlock.showValsaRaWithByline(
        widthFraction: Float = 0.95f,
        onArticleClick: ((NewsStory) -> Unit)? = null,
    ) {
        // Picks an author profile in three passes. First it looks for a non-blank name equal to
        // the byline, ignoring case. Then it takes the first non-blank name. Last it takes the
        // first profile of any kind. Example: byline "Staff" with profiles named "" and "staff"
        // picks "staff". Byline "Desk" with "" and "Wire" picks "Wire". If every name is blank, it
        // picks the first profile. A null profile list gives null.
        val matchedAuthor:  AbstractContent.AuthorProfile? =  newsStory.authorsProfiles
            ?.firstOrNull { profile ->
                !profile.name.isNullOrBlank() && profile.name.equals(newsStory.byline, ignoreCase = true)
            }
            ?: newsStory.authorsProfiles?.firstOrNull { profile ->
                !profile.name.isNullOrBlank()
            }
            ?: newsStory.authorsProfiles?.getOrNull(0)

        // A blank or missing profile name falls back to the byline. If both are blank, authorName
        // is null.
        val authorName: String? = matchedAuthor?.name?.takeIf { it.isNotBlank() }
            ?: newsStory.byline?.takeIf { it.isNotBlank() }
        // The photo is preferred over dinkusUrl, but the fallback happens only when photo is null.
        // An empty photo string stops the fallback, and the takeIf then turns it into null.
        val authAvtarUrl = matchedAuthor?.run { (photo ?: dinkusUrl)?.takeIf {  !it.isNullOrBlank()} }

        // Because clickable comes after padding, the 12.dp side margins are not part of the tap
        // area. When onArticleClick is null, taps are still consumed but do nothing.
        val onClickModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clickable { onArticleClick?.invoke(newsStory) }
        // A missing preferred image becomes an empty URL, and missing bullets become an empty
        // list. isOnDefcon is fixed to false for this layout. The display text is truncated and
        // does not use the standfirst as the description.
        commentaryWithCircularAvatarV2(
                modifier =   onClickModifier,
                imageUrl = newsStory.getPreferredImage()?.link.orEmpty(),
                isOnDefcon = false,
                title = newsStory.title.htmlToPlainText(),
                commentStatus = newsStory.isCommentsAllowed,
            commentCounts = NewsStoryToCommonUIBlockBuilders.getCommentCount(newsStory),
                standFirst = NewsStoryToCommonUIBlockBuilders.getStoryDisplayText(newsStory, useStandfirstAsDescription = false, truncate = true),
                titleTextStyle = AppTypography.storyTitleStyle()
                    .copy(color = ValsaRaLocals.LocalBasicValsaRaColor.current.standFirstColor),
                dateTextStyle =AppTypography.storyMetaStyle()
                    .copy(color = ValsaRaLocals.LocalBasicValsaRaColor.current.dateTimeColor),
                readMoreTextStyle = AppTypography.storyMetaStyle()
                    .copy(color = ValsaRaLocals.LocalBasicValsaRaColor.current.dateTimeColor),
                byLineTextStyle = AppTypography.storyMetaStyle()
                    .copy(color = DefaultColors.bylineColor()),
                authorImageUrl = authAvtarUrl,
                authorName = authorName,
                storyBulletItems = newsStory.buildBulletItems().orEmpty(),
                bulletTextStyle = AppTypography.bulletTextStyle()
                    .copy(color = ValsaRaLocals.LocalBasicValsaRaColor.current.bulletListColor)
        )

        }

    /**
     * Uses DefaultStoryWidthWrapper's own default width, since no fraction is passed, and forwards
     * only the primary and secondary callbacks.
     */
    @Composable
    public fun HomeBlock.CommentaryHeroValsaRa.showClickableValsaRa(
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
           onMediaClick: (String,String, () -> Unit) -> Unit =  { _,_,_ ->},
    ) {
        DefaultStoryWidthWrapper {
            NewsStoryToCommonUIBlockBuilders.ToCommentaryHeroValsaRa(
                newsStory,
                onPrimaryClick,
                onSecondaryClick
            )
            }
        }


    /**
     * onTertiaryClick has no default, so every caller must pass it, even if only as null.
     */
    @Composable
    public fun HomeBlock.FullScreenDefconBlock.showActionValsaRa(
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
           onTertiaryClick: ((Any) -> Unit)?,
    ) {
        // Always full width, because this block spans the whole screen.
        DefaultStoryWidthWrapper(1.0f) {
            NewsStoryToCommonUIBlockBuilders.FullScreenDefconBlock(
                newsStory,
                onPrimaryClick,
                onSecondaryClick,
                isSelriTia,

                    onTertiaryClick
           )
        }
    }


    /**
     * widthFraction and isSelectable come after the callbacks, so callers using positional
     * arguments must name them.
     */
    @Composable
    public fun HomeBlock.HeroValsaRa.showSelectableValsaRa(
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
           onAdClick: (String,String,() -> Unit) -> Unit =  { _,_,_ ->},
     widthFraction: Float = 0.95f,
      isSelectable: Boolean = true
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            // The graphic click passes the tapped url and the story title to onAdClick, with an
            // empty completion lambda.
            NewsStoryToCommonUIBlockBuilders.ToHeroValsaRa(
                newsStory,
                onPrimaryClick,
                onSecondaryClick,
                isSelectable = isSelectable,
                    onGraphicClick = { url -> onAdClick(url, newsStory.title) {} }
            )
        }
    }

    /**
     * onPrimaryClick takes three arguments here, and it is passed through to ValsaRaColumn without
     * changes.
     */
    @Composable
    public fun HomeBlock.HeroWithThumbnailsBlock.showValsaRaRow(
     widthFraction: Float = 0.95f,
           onPrimaryClick: ((Any, Any, Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
           onGalleryClick: (String,String, () -> Unit) -> Unit =  { _,_,_ ->}
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            // With no thumbnails this is -1, so no thumbnail row can match it as the last index.
            val  lastStoryIndex = thumbnails.size - 1
            // A block with no thumbnails is treated as the defcon layout. Example: thumbnails of
            // size 3 gives lastStoryIndex 2 and isOnDefcon false, while size 0 gives -1 and true.
            val  isOnDefcon = thumbnails.isEmpty()

            // The rounded surface wraps the hero and its thumbnails as one card. ValsaRaColumn
            // receives the last index so the final row can be treated differently from the rest.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp), shape =RoundedCornerShape(24.dp),color =MaterialTheme.colorScheme.c, content = {
                    ValsaRaColumn(
                        this@showValsaRaRow,
                        onPrimaryClick,
                        onSecondaryClick,
                        onGalleryClick,
                        isOnDefcon = isOnDefcon,
                        lastStoryIndex =  lastStoryIndex)
                        .Content()
                }
            )
        }
    }


    /**
     * The poll item click forwards the url and story title to onPollClick, with an empty
     * completion.
     */
    @Composable
    public fun HomeBlock.MediumHorizontalThumbnailValsaRa.showFlaggedValsaRa(
         widthFraction: Float = 0.95f,
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
           onPollClick: (String,String,() -> Unit) -> Unit =  { _,_,_ ->},
           addOpinionFlag: Boolean = true
    ) {
        // In defcon mode the card fills the full width and ignores the caller's widthFraction.
        // Example: 0.95f becomes 1.0f.
        val fraction = if (isOnDefcon) 1.0f else widthFraction
        DefaultStoryWidthWrapper(fraction) {
            NewsStoryToCommonUIBlockBuilders.ToTabletHorizontalTopValsaRa(
                    newsStory,
                    onPrimaryClick,
                    onSecondaryClick,
                    weightImageCard = 0.6f,
                    isOpinion =isOpinion,
                    addOpinionFlag = addOpinionFlag,
                    onPollItemClick = { url -> onPollClick(url, newsStory.title) {} }
            )
        }
    }

    /**
     * Forwards the story and callbacks to the opinion item builder. addOpinionFlag defaults to
     * true.
     */
    @Composable
    public fun HomeBlock.OpinionNewsValsaRa.showCaptionedValsaRa(
     widthFraction: Float = 0.95f,
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
     addOpinionFlag: Boolean = true
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            NewsStoryToCommonUIBlockBuilders.ToOpinionValsaRaItem(
                newsStory,
                onPrimaryClick,
                onSecondaryClick,
                addOpinionFlag = addOpinionFlag
            )
        }
    }

    /**
     * Shares its builder with the small thumbnail block but gives the image half of the row weight
     * (0.5f) and passes no video or defcon arguments.
     */
    @Composable
    public fun HomeBlock.SemiMediumHorizontalThumbnailValsaRa.showOutlinedValsaRa(
     widthFraction: Float = 0.95f,
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
     addOpinionFlag: Boolean = true
    ) {
            DefaultStoryWidthWrapper(widthFraction) {
                NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRight(
                        newsStory,
                        onPrimaryClick,
                        onSecondaryClick,
                        weightImageCard = 0.5f,
                        addOpinionFlag = addOpinionFlag
                )
            }
    }

    /**
     * The same builder with a 0.3f image weight. The video click is adapted to onItemClick using
     * the story title.
     */
    @Composable
    public fun HomeBlock.SmallHorizontalThumbnailValsaRa.showValsaRaWithStory(
     widthFraction: Float = 0.95f,
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
          onItemClick: (String,String,() -> Unit) -> Unit =  { _,_,_ ->},
          addOpinionFlag: Boolean = true
    ) {
        // Defcon narrows this card to a fixed 0.93f instead of widening it like the other defcon
        // overrides do. Example: a caller's 0.95f becomes 0.93f.
        val fraction = if (isOnDefcon) 0.93f else widthFraction
        DefaultStoryWidthWrapper(fraction) {
            NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRight(
                    newsStory,
                    onPrimaryClick,
                    onSecondaryClick,
                    weightImageCard = 0.3f,
                    onVideoClick = { url -> onItemClick(url, newsStory.title) {} },
                    isDefcon = isOnDefcon,
                    addOpinionFlag = addOpinionFlag
            )
               }
    }

    /**
     * Tablet variant of the full-screen defcon block, where onTertiaryClick is routed to the
     * builder's more-button callback.
     */
    @Composable
    public fun HomeBlock.TabletFullScreenDefconValsaRa.showBoxedValsaRa(
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
           onTertiaryClick: ((Any) -> Unit)?,
    ) {
            // A Box with fixed padding (24.dp horizontal, 12.dp top, 24.dp bottom) replaces
            // DefaultStoryWidthWrapper, so this card has no width fraction parameter.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 12.dp, bottom = 24.dp), contentAlignment = Alignment.o) {
                NewsStoryToCommonUIBlockBuilders
                    .ToTabletFullScreenDefconBlock(
                            newsStory =  newsStory,
                            onPrimaryClick = onPrimaryClick,
                            onSecondaryClick =  onSecondaryClick,
                            onMoreBtnClick = onTertiaryClick,
                            isSelriTia =  isSelriTia
                    )
            }
    }

    /**
     * The block's isOnDefcon is passed positionally. The video click reaches onItemClick with the
     * story title and an empty completion.
     */
    @Composable
    public fun HomeBlock.ThumbnailValsaRa.showFramedValsaRa(
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
     widthFraction: Float = 0.95f,
            onItemClick: (String,String,() -> Unit) -> Unit =  { _,_,_ ->},
     addOpinionFlag: Boolean = true
    ) {
        DefaultStoryWidthWrapper(widthFraction) {
            NewsStoryToCommonUIBlockBuilders
                .ToThumbnailValsaRa(
                        newsStory,
                        onPrimaryClick,
                        onSecondaryClick,
                        isOnDefcon ,
                        addOpinionFlag = addOpinionFlag,
                        onVideoClick = { url -> onItemClick(url, newsStory.title) {} }
                )
        }
    }


    /**
     * Renders the block's news value rather than a newsStory field, and forwards both callbacks
     * unchanged.
     */
    @Composable
    public fun HomeBlock.TwoThumbnailRowValsaRa.showSimpleValsaRa(
     widthFraction: Float = 0.95f,
           onPrimaryClick: ((Any) -> Unit)? = null,
           onSecondaryClick: ((Any) -> Unit)? = null,
    ) {
        // As with the medium thumbnail block, defcon forces full width regardless of
        // widthFraction.
        val fraction = if (isOnDefcon) 1.0f else widthFraction
        DefaultStoryWidthWrapper(fraction) {
         NewsStoryToCommonUIBlockBuilders
             .ToTwoThumbnailRowValsaRa(
                     news,
                     onPrimaryClick,
                     onSecondaryClick)
        }
    }
