package app.recipe.mapper

import com.sylavel.api.content.model.RecipeContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// A recipe story becomes the recipe page's content: times in minutes get an "m", a positive serve
// quantity wins over the make quantity (else "Makes"), the slug falls back to the link segment
// before the id, and the analytics event reads the minutes back.
class RecipeMappersTest {

    @Test
    fun recipeStoryMapsToPageContentAndAnalytics() {
        val story = RecipeContent().apply {
            setId("abc123")
            setTitle("Pasta bake")
            setLink("/recipes/pasta-bake/abc123/")
            setKeywords("pasta")
            setCookingInfo(RecipeContent.CookingInfo().apply {
                prepTime = 15
                cookTime = 0
                serveQuantity = 0
                makeQuantity = "12 squares"
                note = "Keeps for two days"
            })
        }

        val content = story.toRecipeContent()

        assertEquals("15m", content.titleSection.prepTime)
        assertEquals("", content.titleSection.cookTime)
        assertEquals("12 squares", content.titleSection.servesOrMakes)
        assertEquals("Makes", content.titleSection.servingOrMakingLabel)
        assertEquals("pasta-bake", content.methods.slug)
        assertEquals("pasta-bake", content.getRecipeInfo().recipeSlug)
        assertEquals("Keeps for two days", content.notes.recipeNote)
        assertEquals("Pasta bake", content.recipeMetaData.name)

        val event = content.toDetailModelAnalytics()
        assertEquals(15, event.preparationTime)
        assertNull(event.cookTime)
        assertEquals("abc123", event.recipeId)
    }
}
