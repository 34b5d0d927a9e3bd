/*
 * Registers NewsStoryDeserializer with Gson for NewsStory and parses one story, checking that
 * kicker and alt_kicker land in kicker and altKicker.
 */
package com.sylavel.api.content.json

import com.google.gson.GsonBuilder
import com.sylavel.api.content.model.NewsStory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A story read from its JSON keeps each basic field it carries.
@RunWith(RobolectricTestRunner::class)
class NewsStoryDeserializerTest {

    private val gson = GsonBuilder().registerTypeAdapter(NewsStory::class.java, NewsStoryDeserializer()).create()

    @Test
    fun aStoryWithBothKickersKeepsEach() {
        // The headline is present in the JSON but not asserted.
        val story = gson.fromJson("""{"headline":"Rain at last","kicker":"WEATHER","alt_kicker":"FARMING"}""", NewsStory::class.java)

        assertEquals("WEATHER", story.kicker)
        assertEquals("FARMING", story.altKicker)
    }
}
