/*
 * Builds a full-screen Compose menu and prepares the section data it shows. MenuContent draws a
 * fixed header, then a scrolling column with optional following-topics, saved-articles and
 * recently-viewed blocks, and then an explore list. The explore list comes from sections mapped to
 * MenuData through icon and title lookups. Other helpers insert a trending entry into the
 * trending-recipes section and overwrite section ids recursively; that id rewrite runs inside
 * MenuContent on every composition.
 */
package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.sports.model.MenuData
import app.webutil.MenuItemType
import com.sylavel.api.config.model.Section
import com.sylavel.handset.utils.IconResources
import com.sylavel.heraldsun.R
import zenbenix.ExploreMenuList
import tortevik.FollowingTopicsMenuSection
import tortevik.MenuHeader
import tortevik.RecentlyViewedItem
import tortevik.RecentlyViewedMenu
import tortevik.SavedArticleItem
import tortevik.SavedArticlesMenuSection

fun List<Section>.toMenuItems(): List<MenuData> = mapSectionsToItems(this)

fun List<Section>.assignSectionMenuIds() {
  setSectionMenuIds(this)
}

/**
 * Mutates the list's first "trending_recipes" section in place and returns the same list for
 * chaining. With no match or null subSections nothing changes, and a second call inserts a second
 * "Trending" entry.
 */
fun MutableList<Section>.addTrendingSection(): MutableList<Section> {
  val recipesSection = this.firstOrNull {
    it.sitemapContentType.type == "trending_recipes"
  }
  recipesSection?.let { recipeSection ->
    recipeSection.subSections?.let { subSections ->
      val trendingSection = Section().also {
        it.title = "Trending"
        it.slug = "https://resources.example/cs/dna_apps/food/metros/del-trending-mr-recipes.json"
        it.sitemapContentType = Section.SitemapContentType().also { s ->
          s.type = "trending_recipes"
        }
      }
      // Index 0 puts the new entry ahead of the existing sub-sections.
      subSections.add(0, trendingSection)
    }
  }
  return this
}

@Composable
fun MenuContent(
  exploreMenuSections: List<Section>,
  sitemapSections: List<Section>,
  exploreMenuItem: (@Composable () -> Unit)? = null,
  onMenuDismiss: (() -> Unit)? = null,
  showFollowingTopics: Boolean = false,
  savedArticlesTitle: String,
  savedArticles: List<Section> = listOf(),
  savedArticlesItem: (@Composable () -> Unit)? = null,
  onSavedArticlesClick: (() -> Unit)? = null,
  onSavedArticlesMoreClick: (() -> Unit)? = null,
  followingTitle: String = "Following",
  followingTopics: List<Section> = listOf(),
  onFollowingMoreClick: (() -> Unit)? = null,
  followingTopicItem: (@Composable () -> Unit)? = null,
  recentlyViewedTitle: String = "Recently Viewed",
  recentlyViewed: List<Section> = listOf(),
  recentlyViewedItem: (@Composable () -> Unit)? = null,
  onRecentlyViewedClick: (() -> Unit)? = null,
  onRecentlyViewedMoreClick: (() -> Unit)? = null,
  onEditClick: (() -> Unit)? = null,
  onCloseClick: (() -> Unit)? = null
) {
  // The menu fills the screen below the status bar.
  Surface(
    modifier = Modifier
      .fillMaxSize()
      .statusBarsPadding(),
    color = colorResource(R.color.bg_mode)
  ) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Spacer(modifier = Modifier.height(16.dp))
      MenuHeader(
        title = LocalContext.current.getString(R.string.bottom_nav_menu),
        editClick = onEditClick,
        closeClick = onCloseClick
      )

      Spacer(modifier = Modifier.height(24.dp))
      // weight(1f) gives this column the height left under the header, so only the sections scroll
      // while the header stays in place.
      Column(
        modifier = Modifier
          .weight(1f)
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Needs the flag, plus either topics or a more-click handler, so an empty topic list still
        // shows when the handler is set.
        if (showFollowingTopics && (followingTopics.isNotEmpty() || onFollowingMoreClick != null)) {
          FollowingTopicsMenuSection(
            sections = followingTopics,
            rowTitle = followingTitle,
            onMoreClick = onFollowingMoreClick,
            listItem = followingTopicItem
          )
          Spacer(modifier = Modifier.height(24.dp))
        }
        // Any saved article or either handler shows the block; null ids and titles become empty
        // strings.
        if (savedArticles.isNotEmpty() || onSavedArticlesClick != null || onSavedArticlesMoreClick != null) {
          SavedArticlesMenuSection(
            items = savedArticles.map { SavedArticleItem(it.id.orEmpty(), it.title.orEmpty(), null) },
            title = savedArticlesTitle,
            onSaveStoryClick = onSavedArticlesClick,
            onViewAllClick = onSavedArticlesMoreClick
          )
          Spacer(modifier = Modifier.height(24.dp))
        }
        // Only a non-empty list shows this block; handlers alone do not.
        if (recentlyViewed.isNotEmpty()) {
          RecentlyViewedMenu(
            items = recentlyViewed.map { RecentlyViewedItem(it.id.orEmpty(), it.title.orEmpty(), null, null, null, null, null, 0) },
            title = recentlyViewedTitle,
            onEmptyClick = onRecentlyViewedClick,
            onViewAllClick = onRecentlyViewedMoreClick
          )
          Spacer(modifier = Modifier.height(24.dp))
        }
        // Saved articles, settings and horoscope entries are left out of the explore list
        ExploreMenuList(
          items = exploreMenuSections.toMenuItems().filterNot {
            // additionalData holds the Section set in toMenuItem; the safe cast gives null for any
            // other type, so the icon test then fails.
            val section = it.additionalData as? Section
            it.id == MenuItemType.SAVED_ARTICLES.id ||
                    it.id == MenuItemType.SETTINGS.id ||
                    section?.icon == "ic_horoscope"
          }
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Overwrites the id of every sitemap section and of its nested sub-sections each time this
        // composes.
        sitemapSections.assignSectionMenuIds()
      }
    }
  }
}

/* Private functions */

private fun mapSectionsToItems(sections: List<Section>): List<MenuData> =
  sections.map { section ->
    section.toMenuItem()
  }

/**
 * The section itself travels as additional data, which the explore filter reads back.
 */
private fun Section.toMenuItem(): MenuData {
  return MenuData(
    getIconResource(),
    title.mapMenuTitle(),
    id,
    this
  )
}

/**
 * Recurses depth-first, so a section with two sub-sections ends with all three sharing
 * SECTION_MENU_ITEM's id.
 */
private fun setSectionMenuIds(sectionSources: List<Section>) {
  sectionSources.forEach { section ->
    section.id = MenuItemType.SECTION_MENU_ITEM.id
    section.subSections?.let(::setSectionMenuIds)
  }
}

private fun Section.getIconResource(): Int {
  // An icon key missing from the map falls back to ic_information.
  return IconResources.iconResources[icon] ?: R.drawable.ic_information
}

/**
 * Only "Games" is renamed, to "Puzzles"; other titles pass through unchanged.
 */
private fun String.mapMenuTitle() = when (this) {
  "Games" -> "Puzzles"
  else -> this
}
