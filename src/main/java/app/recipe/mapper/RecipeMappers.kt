/*
 * Converts content-API stories into the recipe aggregate RecipeContent2, then slices that
 * aggregate into the per-section UI models of the recipe screen. In the flow shown here,
 * toRecipeContent builds the RecipeContent2 that the section builders read, including the
 * "15m"-style time strings that toDetailModelAnalytics parses back. Every section builder tags its
 * model with a new random UUID, so calling one twice on the same content gives two different IDs.
 * Separate helpers turn RecipeCard lists into search rows or database entities, and clean recipe
 * text for display.
 */
package app.recipe.mapper

import app.analytics.RecipeAnalyticsEvent
import app.recipe.db.RecipeCardEntity
import app.recipe.model.RecipeCard
import app.recipe.model.RecipeContent2
import app.search.SearchResultRecipeUiModel
import com.sylavel.api.content.model.NewsStory
import com.sylavel.torvitec.analytics.tracker.RecipeMetaData
import recipe.ui.model.ArticleModel
import recipe.ui.model.ContributorInfo
import recipe.ui.model.ContributorModel
import recipe.ui.model.Ingredient
import recipe.ui.model.ImageInfo
import recipe.ui.model.RecipeDetailModel
import recipe.ui.model.RecipeIntroTextSectionModel
import recipe.ui.model.RecipeIntroTextSectionUiModel
import recipe.ui.model.RecipeLeadImageSectionUiModel
import recipe.ui.model.RecipeMethodsSectionModel
import recipe.ui.model.RecipeMethodsSectionUiModel
import recipe.ui.model.RecipeNotesSectionModel
import recipe.ui.model.RecipeNotesSectionUiModel
import recipe.ui.model.RecipeReviewsModel
import recipe.ui.model.RecipeSection
import recipe.ui.model.RecipeSectionsItemModel
import recipe.ui.model.RecipeTitleSectionModel
import recipe.ui.model.RecipeTitleSectionUiModel
import recipe.ui.model.RecipeUiModel
import recipe.ui.model.SectionModel
import java.util.UUID

/**
 * Copies the title section field by field into a new model, so later changes to the content's
 * titleSection don't reach it.
 */
fun RecipeContent2.toMetaModel(): RecipeTitleSectionUiModel {
    return RecipeTitleSectionUiModel(
        UUID.randomUUID().toString(),
        titleSection.run {
            RecipeTitleSectionModel(
                recipeTitle,
                rating,
                ratingCount,
                prepTime,
                cookTime,
                servesOrMakes,
                servingOrMakingLabel
            )
        })
}

/**
 * Only recipeNote is carried over from notes.
 */
fun RecipeContent2.toNoteModel(): RecipeNotesSectionUiModel {
    return RecipeNotesSectionUiModel(
        UUID.randomUUID().toString(),
        notes.run {
            RecipeNotesSectionModel(
                recipeNote
            )
        }
    )

}

/**
 * Wraps the ingredient groups, visibility flag and content type; content built by toRecipeContent
 * always has isVisible false and an empty contentType here.
 */
fun RecipeContent2.toSectionModel(): SectionModel {
    return SectionModel(
        UUID.randomUUID().toString(),
        section.run {
            RecipeSection(
                id,
                sections,
                isVisible,
                contentType
            )
        }
    )
}

/**
 * The caption is taken from the image, or is empty when there is no image; toRecipeContent always
 * creates an image whose caption is the recipe title.
 */
fun RecipeContent2.toArticleModel(): RecipeLeadImageSectionUiModel {
    return RecipeLeadImageSectionUiModel(
        UUID.randomUUID().toString(),
        article.run {
            ArticleModel(
                title, description, image, imageUrl, caption = image?.caption ?: ""
            )
        }
    )
}

/**
 * Builds the intro-text section: the intro description plus the content-wide metadata, keywords
 * and content type.
 */
fun RecipeContent2.toVideoModel(): RecipeIntroTextSectionUiModel {
    return RecipeIntroTextSectionUiModel(
        UUID.randomUUID().toString(),
        intro.run {
            RecipeIntroTextSectionModel(description)
        },
        recipeMetaData,
        keywords,
        recipeContentType
    )
}

/**
 * The outer uuid and the UUIDs of the nested title, lead-image and contributor models are all
 * generated separately.
 */
fun RecipeContent2.toDetailModel(): RecipeDetailModel {
    return RecipeDetailModel(
        uuid = UUID.randomUUID().toString(),
        titleSectionModel = toMetaModel(),
        leadImage = toArticleModel(),
        contributor = toContributorModel(),
        recipeMetaData = recipeMetaData,
        keywords = keywords,
        recipeContentType = recipeContentType
    )
}

fun RecipeContent2.toMediaModel(): RecipeMethodsSectionUiModel {
    // Inside run, unqualified names such as slug and keywords resolve to members of methods first,
    // and only then to this content.
    return RecipeMethodsSectionUiModel(UUID.randomUUID().toString(), methods.run {
        RecipeMethodsSectionModel(
            methodSteps,
            mediaItems,
            title,
            leadImageUrl,
            leadVideoUrl,
            recipeCollectionTitle,
            recipeId,
            slug = slug,
            keywords = keywords
        )
    }, recipeMetaData, keywords, recipeContentType)
}

fun RecipeContent2.toContributorModel(): ContributorModel {
    // Copies name, date, url and order unchanged.
    return ContributorModel(UUID.randomUUID().toString(),
        contributor.run { recipe.ui.model.ContributorInfo(name, date, url, order) })
}

/**
 * Types listed here return the ID stored when they were built (RecipeDetailModel keeps it in
 * uuid); any other RecipeUiModel gets a new random UUID on every call, so its result can't be
 * compared across calls.
 */
fun getUiModelId(recipeUiModel: RecipeUiModel): String {
    return when (recipeUiModel) {
        is RecipeLeadImageSectionUiModel -> recipeUiModel.uiModelId
        is RecipeDetailModel -> recipeUiModel.uuid
        is RecipeTitleSectionUiModel -> recipeUiModel.uiModelId
        is RecipeIntroTextSectionUiModel -> recipeUiModel.uiModelId
        is SectionModel -> recipeUiModel.uiModelId
        is RecipeMethodsSectionUiModel -> recipeUiModel.uiModelId
        is RecipeNotesSectionUiModel -> recipeUiModel.uiModelId
        else -> UUID.randomUUID().toString()
    }
}

/**
 * Returns the value of the first "id=" parameter in this string, or null if there is none.
 */
fun String.extractIdParam(): String? {
    // Group 1 takes letters, digits, underscores and hyphens and stops at the first other
    // character, e.g. "a?id=ab-12&x=1" gives "ab-12".
    return Regex("id=([\\w\\d-]+)").find(this)?.groups?.get(1)?.value
}

/**
 * Replaces "[key=value]" tags with their trimmed key and wraps time matches in timer markup.
 */
fun formatRecipeText(text: String?): String {
    // The lazy groups make each tag end at its first "=" and first "]", so "[ salt =2g]" becomes
    // "salt"; null text becomes an empty string before timer markup is applied.
    val withoutTags = text?.let { Regex("\\[(.*?)=(.*?)\\]").replace(it, MatchTrimmer) } ?: ""
    // Every match of TimeRegexProvider's regex in the tag-free text is wrapped by
    // TimerIconReplacer.
    return TimeRegexProvider.timeRegex().replace(withoutTags, TimerIconReplacer)
}

fun NewsStory.toRecipeContent(): RecipeContent2 {

    val story = this

    // Missing title, id and link become empty strings, so every model built below gets non-null
    // values for them.
    val title: String = story.title ?: ""
    val id: String = story.id ?: ""
    val link: String = story.link ?: ""

    // Extract Author / Contributor Data
    val authorsProfiles = story.authorsProfiles
    // Only the first author profile is used; its name wins over the story byline.
    val primaryAuthor = authorsProfiles?.getOrNull(0)
    val authorName = primaryAuthor?.name ?: story.byline ?: ""
    // A dinkus URL is preferred over the profile photo.
    val contributorUrl = primaryAuthor?.dinkusUrl ?: primaryAuthor?.photo ?: ""

    // Extract Meta / Date
    val capiDateString = story.dateUpdated ?: story.dateLive ?: story.dateCustom ?: ""
    // The date is taken from updated, then live, then custom; the raw string goes into the
    // metadata while the formatted one, or "" if formatting gives null, goes to the contributor.
    val formattedDate = DateFormatter.formatMediumDate(capiDateString) ?: ""

    // Extract Times using RecipeContent cooking info
    val cookingInfo = (story as? com.sylavel.api.content.model.RecipeContent)?.cookingInfo

    // Stories that aren't RecipeContent have no cookingInfo, so every time string stays empty; a
    // time of 15 becomes "15m", while 0 or less becomes "".
    val prepTimeNum = cookingInfo?.prepTime?.toInt()
    val finalPrepTime = if (prepTimeNum != null && prepTimeNum > 0) "${prepTimeNum}m" else ""

    val cookTimeNum = cookingInfo?.cookTime?.toInt()
    val finalCookTime = if (cookTimeNum != null && cookTimeNum > 0) "${cookTimeNum}m" else ""

    val totalTimeNum = cookingInfo?.totalTime?.toInt()
    val finalTotalTime = if (totalTimeNum != null && totalTimeNum > 0) "${totalTimeNum}m" else ""

    // Serves or Makes
    val serveQuantity = cookingInfo?.serveQuantity
    val makeQuantity = cookingInfo?.makeQuantity
    // A positive serve quantity wins, e.g. 4 gives "4"; otherwise the make quantity is used as is,
    // or "" when absent.
    val servesOrMakesText = if (serveQuantity != null && serveQuantity.toInt() > 0) {
        serveQuantity.toString()
    } else {
        makeQuantity ?: ""
    }

    // "Makes" is chosen whenever makeQuantity is non-null, even if it is empty; serve 0 with make
    // "12 biscuits" gives "12 biscuits" and "Makes".
    val servingOrMakingLabel = if (serveQuantity != null && serveQuantity.toInt() > 0) {
        "Serves"
    } else if (makeQuantity != null) {
        "Makes"
    } else {
        ""
    }

    // Methods
    val methodSteps = (story as? com.sylavel.api.content.model.RecipeContent)?.methodSteps?.map { it.description } ?: emptyList()

    // Ingredients 
    val recipeSections = (story as? com.sylavel.api.content.model.RecipeContent)?.recipeIngredients?.map { groupSec ->
        val sectionTitle = groupSec.title
        // A group with no ingredient list becomes a section with an empty list, keeping its title.
        val sectionIngredients = groupSec.ingredients?.map { itemSec ->
            Ingredient(
                name = itemSec.description
            )
        } ?: emptyList()

        RecipeSectionsItemModel(
            ingredients = sectionIngredients,
            title = sectionTitle
        )
    } ?: emptyList()

    // Calculate Slug
    val parsedSlug = story.primaryCategory?.slug ?: run {
        // Falls back to the link's second-last path segment, used only when the last segment
        // equals the id: "/recipes/pasta-bake/123/" with id "123" gives "pasta-bake"; otherwise
        // the slug is "".
        val parts = link.trim('/').split("/")
        if (parts.size >= 2 && parts.last() == id) {
            parts[parts.size - 2]
        } else "" // fallback if not found
    }

    // Now fabricate standard models

    val metaData = RecipeMetaData(
        id = id,
        name = title,
        source = story.originalSource ?: "",
        pubdate = capiDateString,
        author = authorName
    )

    // The story carries no rating, so rating and count start at zero.
    val titleSection = RecipeTitleSectionModel(
        recipeTitle = title,
        rating = 0.0,
        ratingCount = 0,
        prepTime = finalPrepTime,
        cookTime = finalCookTime,
        servesOrMakes = servesOrMakesText,
        servingOrMakingLabel = servingOrMakingLabel
    )

    val description = story.description ?: ""
    // An ImageInfo is always created, even when the story has no primary image and its URL is
    // null.
    val articleModel = ArticleModel(
        title = title,
        description = description,
        image = ImageInfo(
            mediaType = MediaType.IMAGE,
            imageUrl = story.primaryImage?.link,
            caption = title
        ),
        imageUrl = story.primaryImage?.link
    )

    // The contributor gets the formatted date and no order.
    val contributorInfo = ContributorInfo(
        name = authorName,
        date = formattedDate,
        url = contributorUrl,
        order = null
    )

    val introSection = RecipeIntroTextSectionModel(description)

    // The ingredient section is built hidden and with no content type.
    val recipeSection = RecipeSection(
        id = id,
        sections = recipeSections,
        isVisible = false,
        contentType = ""
    )

    // No media items or video URL are set, so toDetailModelAnalytics reports content built here as
    // non-video.
    val methodsSection = RecipeMethodsSectionModel(
        methodSteps = methodSteps,
        mediaItems = hashMapOf<String, Any>(),
        title = title,
        leadImageUrl = story.primaryImage?.link,
        leadVideoUrl = null,
        recipeCollectionTitle = "",
        recipeId = id,
        slug = parsedSlug,
        keywords = story.keywords ?: ""
    )

    val notesInfo = RecipeNotesSectionModel(
        recipeNote = cookingInfo?.note ?: ""
    )

    // The reviews model carries the parsed slug and link for later lookups; its rating count
    // starts at zero.
    val reviewsInfo = RecipeReviewsModel(
        recipeId = id,
        recipeSlug = parsedSlug,
        ratingCount = 0,
        imageUrl = story.primaryImage?.link ?: "",
        recipeTitle = title,
        recipeMetaData = metaData,
        keywords = story.keywords ?: "",
        recipeContentType = "recipe",
        link = link
    )

    // The content type is always "recipe" for content built here.
    return RecipeContent2(
        titleSection = titleSection,
        article = articleModel,
        contributor = contributorInfo,
        intro = introSection,
        section = recipeSection,
        methods = methodsSection,
        notes = notesInfo,
        reviews = reviewsInfo,
        recipeMetaData = metaData,
        keywords = story.keywords ?: "",
        recipeContentType = "recipe"
    )
}

// region RecipeCard Mappers
fun RecipeContent2.getRecipeInfo(): RecipeReviewsModel {
    // Returns the stored reviews model itself, not a copy.
    return reviews
}

fun RecipeContent2.toDetailModelAnalytics(): RecipeAnalyticsEvent {
    // Times are parsed by deleting every "m": "15m" gives 15, and "" or any non-numeric text gives
    // null.
    return RecipeAnalyticsEvent(
        recipeId = recipeMetaData.id,
        rating = titleSection.rating,
        ratingCount = titleSection.ratingCount,
        cookTime = titleSection.cookTime?.replace("m", "")?.toIntOrNull(),
        title = titleSection.recipeTitle,
        description = intro.description,
        imageUrl = article.imageUrl,
        preparationTime = titleSection.prepTime?.replace("m", "")?.toIntOrNull(),
        isVideoContent = methods.leadVideoUrl != null
    )
}

/**
 * Keeps the input order and carries totalHits, which the entity mappers below drop.
 */
fun List<RecipeCard>.toDetailList(): List<SearchResultRecipeUiModel> {
    val recipeList = mutableListOf<SearchResultRecipeUiModel>()
    this.forEach {
        recipeList.add(
            SearchResultRecipeUiModel(
                isCreatedDateExpired = it.isCreatedDateExpired,
                totalHits = it.totalHits,
                id = it.recipeId,
                rating = it.rating,
                ratingCount = it.ratingCount,
                cookTime = it.cookTime,
                title = it.title,
                description = it.description,
                imageUrl = it.imageUrl,
                preparationTime = it.preparationTime,
                isVideoContent = it.isVideoContent
            )
        )

    }
    return recipeList
}

/**
 * Produces the same entity as toCardItem for each card, in order.
 */
fun List<RecipeCard>.toCardList(): List<RecipeCardEntity> {
    val card = mutableListOf<RecipeCardEntity>()
    this.forEach {
        card.add(
            RecipeCardEntity(
                isCreatedDateExpired = it.isCreatedDateExpired,
                recipeId = it.recipeId,
                rating = it.rating,
                ratingCount = it.ratingCount,
                cookTime = it.cookTime,
                title = it.title,
                description = it.description,
                imageUrl = it.imageUrl,
                preparationTime = it.preparationTime,
                isVideoContent = it.isVideoContent
            )
        )

    }
    return card
}

fun RecipeCard.toCardItem(): RecipeCardEntity {
    return RecipeCardEntity(
        isCreatedDateExpired = this.isCreatedDateExpired,
        recipeId = this.recipeId,
        rating = this.rating,
        ratingCount = this.ratingCount,
        cookTime = this.cookTime,
        title = this.title,
        description = this.description,
        imageUrl = this.imageUrl,
        preparationTime = this.preparationTime,
        isVideoContent = this.isVideoContent
    )
}
// endregion
