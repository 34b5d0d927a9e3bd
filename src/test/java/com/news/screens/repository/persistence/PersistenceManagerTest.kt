/*
 * These tests check that PersistenceManager, backed by a disk LRU cache, stores each entry under a
 * domain, an endpoint type and an id, together with its etag and expiry. A manager is opened,
 * entries are cached, and then a second manager is opened on the same directory to act as a
 * restart. Only the reuse of dir links the two instances, because everything else in manager(dir)
 * is new on each call.
 */
package com.news.screens.repository.persistence

import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.persistence.domain.DomainKeyProviderImpl
import com.news.screens.util.time.TimeProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

// Offline support: ScreenKit keeps fetched apps and articles on disk per domain, with their
// etag and expiry, for the next start of the app.
@RunWith(RobolectricTestRunner::class)
class PersistenceManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Two calls with the same dir share stored entries, but the second directory argument is a
     * fresh temporary folder on every call; DiskCacheImpl is given 1024 * 1024 = 1,048,576 as its
     * size argument.
     */
    private fun manager(dir: File) = PersistenceManager(
        DiskLruStorageProvider(DiskCacheImpl(dir, 1024 * 1024), TimeProviderImpl, DomainKeyProviderImpl()),
        folder.newFolder(),
        StatFsProvider(),
        DomainKeyProviderImpl()
    )

    @Test
    fun aCachedEntryComesBackAfterARestartAndAnExpiredOneOnlyWhenAccepted() {
        val dir = folder.newFolder()
        val now = System.currentTimeMillis()
        manager(dir).apply {
            // Expiry times are on the System.currentTimeMillis clock: a1 expires a minute after
            // now and a0 a minute before it, and both are judged when the restarted manager is
            // asked.
            cache("news", EndpointType.ARTICLE, "a1", arrayListOf("a", "b"), "etag-1", now + 60_000)
            cache("news", EndpointType.ARTICLE, "a0", arrayListOf("c"), "etag-2", now - 60_000)
        }

        val restarted = manager(dir)
        assertEquals(arrayListOf("a", "b"), restarted.readSerializable<ArrayList<String>>("news", EndpointType.ARTICLE, "a1", false))
        assertEquals("etag-1", restarted.readEtag("news", EndpointType.ARTICLE, "a1"))
        assertFalse(restarted.isExpired("news", EndpointType.ARTICLE, "a1"))
        assertTrue(restarted.isExpired("news", EndpointType.ARTICLE, "a0"))
        // The last argument controls expired entries: false gives null for a0, while true still
        // returns its stored list, so expiry hides content without deleting it.
        assertNull(restarted.readSerializable<ArrayList<String>>("news", EndpointType.ARTICLE, "a0", false))
        assertEquals(arrayListOf("c"), restarted.readSerializable<ArrayList<String>>("news", EndpointType.ARTICLE, "a0", true))
        assertEquals(setOf("news"), restarted.getDomains())
    }

    @Test
    fun removingADomainKeepsTheOtherDomainsContent() {
        val dir = folder.newFolder()
        val later = System.currentTimeMillis() + 60_000
        manager(dir).apply {
            // Both domains store id p1 under the same endpoint type, so removing one domain must
            // not touch the other's p1; the etag is null here.
            cache("news", EndpointType.APP, "p1", "{\"id\":\"p1\"}", null, later)
            cache("sport", EndpointType.APP, "p1", "{\"id\":\"p2\"}", null, later)
        }

        val restarted = manager(dir)
        restarted.removeDomainContent("news")

        assertFalse(restarted.exists("news", EndpointType.APP, "p1"))
        assertEquals("{\"id\":\"p2\"}", restarted.read("sport", EndpointType.APP, "p1"))
        assertEquals(setOf("sport"), restarted.getDomains())
    }

    @Test
    fun removingADomainAlsoRemovesContentCachedSinceTheCacheOpened() {
        val later = System.currentTimeMillis() + 60_000
        // This test has no restart: the entry goes into the cache this same manager already has
        // open and must still be found and removed by domain.
        val manager = manager(folder.newFolder())
        manager.cache("news", EndpointType.APP, "p1", "{\"id\":\"p1\"}", null, later)

        manager.removeDomainContent("news")

        assertFalse(manager.exists("news", EndpointType.APP, "p1"))
    }
}
