package com.sollario.reader_sdk.component.parser.content

import android.os.Bundle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Reader SDK: a publication's fields are read from its JSON even when its lastModified is in the
// server's timestamp form rather than the device locale's short style.
@RunWith(RobolectricTestRunner::class)
class ReaderPublicationParserTest {

    @Test
    fun aPublicationWithAServerTimestampKeepsItsLiveFlagAndLatestEdition() {
        val json = JSONObject("""{"lastModified":"25/03/2024 10:15:30 AM","isLive":true,"hasProcessed":true,"editionGuid":"ED-1"}""")

        val publication = ReaderPublicationParser(Bundle()).parse(json, 0)

        assertTrue(publication.isLive && publication.hasProcessed())
        assertEquals("ed-1", publication.latestEditionGuid)
    }
}
