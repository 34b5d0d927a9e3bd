package content

import app.model.Content
import app.recipe.model.RecipeCard
import app.recipe.mapper.toRecipeContent
import app.recipe.request.GalleryRequest
import app.recipe.request.RecipesRequest
import com.nlm.fapi.model.collections.BatchRecipesApiResponse
import com.nlm.fapi.model.collections.GalleryApiResponse
import com.nlm.fapi.model.collections.RecipesApiResponse
import com.nlm.fapi.model.recipe.models.RecipeResponse
import com.sylavel.api.config.model.Section
import model.BatchRecipes
import model.Gallery
import model.Recipe
import model.RecipeGalleryResponse
import model.RecipeRequest
import model.SearchRequest
import model.SubSectionItem

/** A page of the collection named by query: size recipes from offset from. */
fun RecipeRequest.toGalleryRequest(): GalleryRequest =
    GalleryRequest(id = query.orEmpty(), pageSize = size, offset = from)

/**
 * The search call takes pages, not offsets: from/size gives the page, counted from 1. The search
 * call has no filter or boost parameters, so those are not sent.
 */
fun SearchRequest.toRecipesRequest(): RecipesRequest =
    RecipesRequest(
        query = query,
        page = if (size > 0) from / size + 1 else 1,
        pageSize = size,
        sortOrder = sort
    )

/** The site map's sub-sections as lozenges; the content is the section's, when it names both parts. */
fun List<Section>.toSubSectionItems(): List<SubSectionItem> =
    map { section ->
        val type = section.sitemapContentType?.type
        val value = section.sitemapContentType?.value
        SubSectionItem(
            id = section.id,
            name = section.title ?: section.slug,
            title = section.title,
            content = if (type != null && value != null) Content(type, value) else null
        )
    }

fun BatchRecipesApiResponse.toBatchRecipes(): List<BatchRecipes> = recipes.orEmpty()

fun GalleryApiResponse.RecipeCollection.toGalleries(): List<Gallery> = recipes.orEmpty()

fun RecipeResponse.toRecipe(): Recipe = toRecipeContent()

/** The page's cards, each carrying the whole search's hit count (SearchPage.total reads it). */
fun RecipesApiResponse.toRecipeItems(): List<RecipeCard> =
    recipes.orEmpty().map { it.copy(totalHits = totalHits) }

/**
 * The id groups of a trending answer: each entry that is a list is a group. JSON numbers come as
 * doubles and are read as whole ids.
 */
fun List<*>.toTrendingIds(): RecipeGalleryResponse =
    RecipeGalleryResponse(
        galleries = filterIsInstance<List<*>>().map { group ->
            RecipeGalleryResponse.IdGroup(group.mapNotNull { id ->
                when (id) {
                    is Number -> id.toLong().toString()
                    null -> null
                    else -> id.toString()
                }
            })
        }
    )
