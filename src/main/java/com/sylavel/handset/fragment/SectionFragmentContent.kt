package com.sylavel.handset.fragment

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.article3.FetchMode
import app.layout.SectionIndexScreen
import com.sylavel.api.config.model.Section
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs

/**
 * The section front's view: the stories of [section]'s route (an author section: that author's),
 * loaded and laid out as the top-stories pages are. A story opens in the article pager; a see-more
 * or a team opens that route's own section front.
 */
internal fun sectionContentView(fragment: Fragment, section: Section): View =
    ComposeView(fragment.requireContext()).apply {
        setContent {
            val context = fragment.requireContext()
            val openSection = { title: String, route: String ->
                context.startActivity(SectionActivity.newIntent(Section(title, route, null as String?), context))
            }
            SectionIndexScreen(
                fetchMode = if (section.isAuthor) FetchMode.BY_AUTHOR_ID_AND_DOMAIN else FetchMode.BY_ROUTE,
                route = section.slug,
                authorId = if (section.isAuthor) section.slug else null,
                onStoryClick = { story ->
                    // The pager is fetched by this story's id alone, so position 0 is the story.
                    val args = ArticleArgs(
                        fetchMode = FetchMode.BY_ARTICLE_IDS,
                        id = story.id,
                        currentPosition = 0,
                        personalizationArgs = PersonalizationArgs(articleIds = listOf(story.id)),
                    )
                    context.startActivity(ArticlePagerActivityV2.createIntent(context, args))
                },
                onDTTVNewsItemClick = {},
                onRecipeHeaderTitleClicked = { _, _ -> },
                onRecipeSeeMoreClicked = { _, _ -> },
                onVideoShortItemClick = {},
                onSeeMoreClicked = { route, title, _ -> openSection(title, route) },
                onTeamsCarousalItemClick = { route -> openSection(route, route) },
                onScoreCardClick = { _, _ -> },
                resolvedDomain = section.domain.orEmpty(),
            )
        }
    }
