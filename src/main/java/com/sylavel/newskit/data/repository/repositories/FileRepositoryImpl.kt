/*
 * Downloads files from URLs into the persistence manager's file cache directory and records each
 * result in the disk and memory caches. Every lookup, store and removal keys the file by
 * getFileId, so all paths for one URL share a key. obtainNetworkFetch is the main path: it makes a
 * conditional request with the stored ETag, checks free space, streams the body to a temp-prefixed
 * file, renames that file into place, then calls store. networkListFetch runs that path
 * concurrently on backgroundDispatcher.
 */
package com.sylavel.newskit.data.repository.repositories

import android.util.Base64
import com.news.screens.errors.filesystem.NotEnoughSpaceException
import com.news.screens.errors.network.ResponseWithoutBodyException
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.extensions.copyTo
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

open class FileRepositoryImpl(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: SavedFileParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<SavedFile>(
    appConfig, memoryCache, network, parser, persistenceManager, timeProvider, domain
), FileRepository {

    companion object {
        protected const val TEMP_PREFIX = "temp_"
        protected const val FILE_DELIMITER = "/"
        protected const val EXTENSION_DELIMITER = "."
        /**
         * Passed to getEtagExpiration as the fallback max age when the response headers give none
         * to use.
         */
        protected const val DEFAULT_MAX_AGE_SECONDS = 100L
    }

    /**
     * Only networkListFetch switches to this dispatcher; obtainNetworkFetch runs in whatever
     * context calls it.
     */
    protected open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    protected open val defaultMaxAgeSeconds = DEFAULT_MAX_AGE_SECONDS
    override fun getEndpointType(): EndpointType = EndpointType.FILE

    /**
     * The params are ignored, so one URL fetched with different params shares a single memory
     * entry.
     */
    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        return "${EndpointType.FILE}/${getFileId(id)}"
    }

    override fun createUrl(id: String, params: Map<String, String>?): String {
        return id
    }

    override fun diskFetch(id: String, acceptExpired: Boolean, params: Map<String, String>?, domain: String): SavedFile? {
        return super.diskFetch(getFileId(id), acceptExpired, params, domain)
    }

    override fun exists(url: String): Boolean {
        return persistenceManager.exists(domain, EndpointType.FILE, getFileId(url))
    }

    protected open fun getDestinationFile(
        url: String,
        temporary: Boolean
    ): File {
        var fileName = getFileName(url)

        if (temporary) {
            fileName = TEMP_PREFIX + fileName
        }

        return File(persistenceManager.fileCacheDirectory, fileName)
    }

    override fun getFileId(url: String): String {
        if (url.contains(EXTENSION_DELIMITER)) {
            return Base64.encodeToString(getFileName(url).toByteArray(), Base64.NO_WRAP).replace("=", "")
        }

        return url
    }

    protected open fun getFileName(url: String): String {
        // Get filename from URL
        return url.substringAfterLast(FILE_DELIMITER)
    }

    override suspend fun networkFetch(id: String, params: Map<String, String>?, ignoreCached: Boolean, forceNetwork: Boolean, domain: String): SavedFile? {
        return obtainNetworkFetch(id, params, ignoreCached, forceNetwork, domain)
    }

    /**
     * Each id is fetched in its own async with ignoreCached set. Null results are dropped, and the
     * rest keep the input order. A failure in any fetch propagates out of withContext and cancels
     * the other fetches.
     */
    override suspend fun networkListFetch(ids: List<String>, params: Map<String, String>?, forceNetwork: Boolean, domain: String): List<SavedFile> {
        return withContext(backgroundDispatcher) {
            ids.map {
                async {
                    obtainNetworkFetch(it, params, true, forceNetwork, domain)
                }
            }.mapNotNull { it.await() }
        }
    }

    override suspend fun obtainNetworkFetch(id: String, params: Map<String, String>?, ignoreCached: Boolean, forceNetwork: Boolean, domain: String?, isStopped: () -> Boolean, onProgress: (contentLength: Long, bytesWritten: Long) -> Unit): SavedFile? {
        // Stays null on a skipped 304, a stop request or a failed write, so callers get null in
        // each of those cases.
        var completionBlock: SavedFile? = null
        val resolvedDomain = domain ?: this.domain
        val fileId = getFileId(id)

        // With forceNetwork the stored ETag is not sent, so the server has no basis to answer 304.
        val response = if (!forceNetwork) {
            val eTag = persistenceManager.readEtag(resolvedDomain, getEndpointType(), fileId)
            network.getHttpResponse(id, eTag)
        } else {
            network.getHttpResponse(id)
        }

        // Only the combination of ignoreCached and a 304 reply skips the body; otherwise the body
        // must be present or the fetch throws.
        if (!ignoreCached || response.code != 304) {
            val responseBody = response.body ?: throw ResponseWithoutBodyException()
            val contentLength = response.contentLength

            if (persistenceManager.isEnoughSpace(contentLength)) {
                // Save the file to temporary file
                val temporaryDestinationFile = getDestinationFile(id, true)

                val result = writeFile(temporaryDestinationFile, responseBody, {
                    onProgress(contentLength, it)
                })

                // isStopped is checked only after the whole body is written. If the fetch is
                // stopped, the temp file stays on disk and nothing is cached.
                if (!isStopped() && result && temporaryDestinationFile.exists() &&
                    temporaryDestinationFile.canRead()
                ) {

                    completionBlock = SavedFile().apply {
                        onlineURL = id
                        // If the rename fails, localFile points at the temp file instead.
                        localFile = saveTempFile(id, temporaryDestinationFile)
                    }

                    // The first value is stored as the ETag and the second as the expiry time.
                    val etags = getEtagExpiration(response.headers, "", defaultMaxAgeSeconds)
                    this.store(completionBlock, etags.first, etags.second, params, resolvedDomain)
                }
            } else {
                // The body is closed before throwing so the response is not left open.
                responseBody.close()
                throw NotEnoughSpaceException()
            }
        }

        return completionBlock
    }

    /**
     * The result of deleting the temp file is ignored. The return value reflects only the final
     * file, and the disk cache entry is removed either way.
     */
    override fun removeAndDeleteFile(url: String): Boolean {
        // Check for and delete temp file
        getDestinationFile(url, true).delete()

        // Get destination file
        val destinationFile = getDestinationFile(url, false)

        persistenceManager.remove(domain, EndpointType.FILE, getFileId(url))

        return destinationFile.delete()
    }

    open fun saveTempFile(url: String, tempFile: File): File {
        // Setup final file and move to it
        val destinationFile = getDestinationFile(url,false)

        if (tempFile.renameTo(destinationFile)) {
            return destinationFile
        } else {
            return tempFile
        }
    }

    /**
     * The disk cache is written first, then two memory entries with the same expiry: the ETag
     * under "<fileId>-etag" and the file under createMemoryId.
     */
    override fun store(file: SavedFile, etag:String, expiresAt: Long, params: Map<String, String>?, domain: String) {
        if (file.onlineURL.isNullOrEmpty()) throw IllegalStateException("Store called with empty onlineURL")
        val onlineURL = file.onlineURL!!
        val fileId = getFileId(onlineURL)

        persistenceManager.cache(domain, EndpointType.FILE, fileId, file, etag, expiresAt)

        memoryCache.write(domain, "$fileId-etag", etag, expiresAt)
        memoryCache.write(domain, createMemoryId(onlineURL, params), file, expiresAt)
    }

    /**
     * use closes both streams on success or failure. Any exception is logged and turned into
     * false, and a partly written file is left in place. FileOutputStream truncates an existing
     * file before writing.
     */
    open fun writeFile(file: File, inputStream: InputStream, onProgress: (Long) -> Unit = {}): Boolean {
        return try {
            inputStream.use {
                val fileOutputStream = FileOutputStream(file)

                fileOutputStream.use {
                    inputStream.copyTo(fileOutputStream) { onProgress(it) }
                }
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

}
