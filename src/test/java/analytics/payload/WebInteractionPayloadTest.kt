package analytics.payload

import org.junit.Assert.assertEquals
import org.junit.Test

// A click is sent with its link details nested under the publisher key, null fields left out.
class WebInteractionPayloadTest {

    @Test
    fun clickPayloadNestsLinkDetailsUnderPublisherKeyAndDropsNulls() {
        val interaction = WebInteraction(
            type = "other",
            webInteractionNewscorpau = WebInteractionNewscorpau(LinkDetails("menu|sport", null)),
            name = null
        )

        assertEquals(
            mapOf(
                "type" to "other",
                "_newscorpau" to mapOf("linkDetails" to mapOf("featureclick" to "menu|sport"))
            ),
            interaction.toMap()
        )
    }
}
