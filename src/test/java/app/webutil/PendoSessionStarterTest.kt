/*
 * Checks that startSession opens a visitor session with the visitor id, no account id, and visitor
 * data holding the app name, the dark-mode flag and a null name.
 */
package app.webutil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sdk.pendo.io.Pendo

// The app opens a Pendo visitor session with its app metadata.
class PendoSessionStarterTest {
    @Test
    fun startSessionOpensAVisitorSessionWithTheAppMetadata() {
        PendoSessionStarter.startSession("visitor-1", "News", isDarkMode = true)

        val session = Pendo.session!!
        assertEquals("visitor-1", session.visitorId)
        assertNull(session.accountId)
        // The map must hold the "name" key with a null value; a missing key would not compare
        // equal.
        assertEquals(mapOf("app_name" to "News", "dark_mode" to true, "name" to null), session.visitorData)
    }
}
