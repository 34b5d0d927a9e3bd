package com.sollario.readerui.component

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.sollario.reader_sdk.component.content.ContentOptions
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.DownloadEntry
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sollario.reader_sdk.component.`object`.db.EditionDatabase
import com.sollario.reader_sdk.component.preferences.ReaderPreferences
import com.sollario.readerui.R
import com.sollario.readerui.component.model.PublicationGroup
import com.sollario.readerui.component.model.PublicationModel
import java.io.File
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The newsstand's core: fetches the publication group the app names from the newsstand service
 * (the base URL is mBaseUrl or else the ps_newsstand_api_url setting, the key goes in the x-api-key header), keeps
 * the last answer in the app's files dir so the newsstand shows offline, and downloads an
 * edition's PDF replica into the files dir, keeping each download's state in the reader's
 * download store (EditionDatabase). Results reach the listener on the main thread.
 */
class NewsstandManager private constructor(private val application: Application) {

    var mIsInitialised = false
    var mPublicationGroupId: String? = null
    var mSinglePublicationId: String? = null
    var mApiKey: String? = null
    /** The newsstand service; null reads the ps_newsstand_api_url setting. */
    var mBaseUrl: String? = null
    var mPublicationGroup: PublicationGroup? = null
    var mPublicationsMap: HashMap<String, ReaderEdition?>? = null

    private var publicationGroupsListener: ((PublicationGroup?, HashMap<String, ReaderEdition?>?) -> Unit)? = null
    private val client = OkHttpClient()
    private val worker = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val cacheFile: File get() = File(application.filesDir, "ps_newsstand/publications.json")

    fun setPublicationGroupsListener(listener: (PublicationGroup?, HashMap<String, ReaderEdition?>?) -> Unit) {
        publicationGroupsListener = listener
    }

    /**
     * Readies the manager: on the first run it notes that the reader has been set up, then loads
     * the publications kept from the last fetch; ready is called on the main thread.
     */
    fun makeReady(isInitialized: Boolean, ready: () -> Unit) {
        worker.execute {
            if (!isInitialized) {
                ReaderPreferences.getInternalPrefs()?.edit()?.putBoolean("firstInit", true)?.apply()
            }
            val cached = try {
                if (cacheFile.exists()) parseGroup(cacheFile.readText()) else null
            } catch (t: Throwable) {
                reportError(ContentException(ContentException.Reason.CACHE_ERROR, TAG, t))
                null
            }
            mainHandler.post {
                cached?.let { setGroup(it) }
                mIsInitialised = true
                ready()
            }
        }
    }

    /** Fetches the publication group and hands it to the listener; offline, the kept one goes. */
    fun downloadPubGroups() {
        worker.execute {
            val group = try {
                val request = Request.Builder().url(groupUrl())
                    .apply { mApiKey?.let { header("x-api-key", it) } }
                    .build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    val body = response.body!!.string()
                    parseGroup(body).also {
                        cacheFile.parentFile?.mkdirs()
                        cacheFile.writeText(body)
                    }
                }
            } catch (t: Throwable) {
                reportError(ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, t))
                null
            }
            mainHandler.post {
                group?.let { setGroup(it) }
                publicationGroupsListener?.invoke(mPublicationGroup, mPublicationsMap)
            }
        }
    }

    /** Where an edition's PDF is kept once downloaded. */
    fun editionFile(edition: ReaderEdition): File =
        File(application.filesDir, "ps_editions/${edition.editionGuid}.pdf")

    /**
     * Downloads the edition's PDF into the files dir, noting its progress in the download store;
     * done gets the file, or null on failure.
     */
    fun downloadEdition(edition: ReaderEdition, done: (File?) -> Unit) {
        worker.execute {
            val file = editionFile(edition)
            record(edition, PSEditionManager.PSDownloadState.DOWNLOADING, null)
            val result = try {
                client.newCall(Request.Builder().url(edition.pdfUrl).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                    if (!part.renameTo(file)) throw IllegalStateException("Could not keep $file")
                    file
                }
            } catch (t: Throwable) {
                reportError(ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, t))
                null
            }
            record(edition, if (result != null) PSEditionManager.PSDownloadState.DOWNLOADED
                else PSEditionManager.PSDownloadState.FAILED, result?.path)
            mainHandler.post { done(result) }
        }
    }

    /**
     * The editions of the known publications that the download store has as downloaded, with
     * their file still there; handed to result on the main thread.
     */
    fun downloadedEditions(result: (List<ReaderEdition>) -> Unit) {
        worker.execute {
            val downloaded = editionDao().getDownloadEntries()
                .filter { it.state == PSEditionManager.PSDownloadState.DOWNLOADED && it.zipLocation?.let { path -> File(path).exists() } == true }
                .mapTo(HashSet()) { it.editionGuid }
            val editions = mPublicationGroup?.publications.orEmpty().flatMap { it.editions }
                .filter { it.editionGuid in downloaded }
            mainHandler.post { result(editions) }
        }
    }

    private fun editionDao() = EditionDatabase.getInstance(application).editionDao()

    private fun record(edition: ReaderEdition, state: PSEditionManager.PSDownloadState, location: String?) {
        editionDao().upsert(DownloadEntry().apply {
            editionGuid = edition.editionGuid
            this.state = state
            timestamp = System.currentTimeMillis()
            contentOptions = ContentOptions()
            zipLocation = location
        })
    }

    /**
     * Whether an edition download may start now: always off a cellular network, and on one only
     * when the reader's settings allow downloads on cellular ("allowDownloadsOnCellular").
     */
    val downloadsAllowedOnCellularStatus: Boolean
        get() {
            val connectivity = application.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            val onCellular = capabilities?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) == true
            return !onCellular || application.getSharedPreferences("newsstandSettingsFile", android.content.Context.MODE_PRIVATE)
                .getBoolean("allowDownloadsOnCellular", false)
        }

    /** Opens the reader's settings screen, when the app registers one for ACTION_SETTINGS. */
    fun openSettings(activity: android.app.Activity?) {
        activity ?: return
        val intent = android.content.Intent(ACTION_SETTINGS).setPackage(activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    private fun groupUrl(): String {
        val base = (mBaseUrl ?: application.getString(R.string.ps_newsstand_api_url)).trimEnd('/')
        val single = mSinglePublicationId
        return when {
            mPublicationGroupId != null -> "$base/publicationgroups/$mPublicationGroupId"
            single != null -> "$base/publications/$single"
            else -> "$base/publicationgroups/${application.getString(R.string.ps_publication_group_id)}"
        }
    }

    private fun setGroup(group: PublicationGroup) {
        mPublicationGroup = group
        mPublicationsMap = group.publications.associateTo(HashMap()) { it.id to it.editions.firstOrNull() }
    }

    /**
     * {"id", "name", "publications": [{"id", "name", "editions": [{"guid", "name", "date", "cover",
     * "pdf"}]}]}, editions latest first.
     */
    private fun parseGroup(json: String): PublicationGroup {
        val root = JSONObject(json)
        val publications = root.optJSONArray("publications")
        return PublicationGroup(
            root.optString("id").ifEmpty { null },
            root.optString("name").ifEmpty { null },
            (0 until (publications?.length() ?: 0)).map { i ->
                val publication = publications!!.getJSONObject(i)
                val name = publication.optString("name").ifEmpty { null }
                val editions = publication.optJSONArray("editions")
                PublicationModel(
                    publication.getString("id"),
                    name,
                    (0 until (editions?.length() ?: 0)).map { j ->
                        val edition = editions!!.getJSONObject(j)
                        ReaderEdition(
                            edition.getString("guid"), name, edition.optString("name"),
                            edition.optString("date"), edition.optString("cover"), edition.optString("pdf")
                        )
                    }
                )
            }
        )
    }

    companion object {
        const val TAG = "NewsstandManager"
        const val ACTION_SETTINGS = "com.sollario.readerui.action.SETTINGS"

        private var instance: NewsstandManager? = null

        /** Covers are drawn top-cropped (MATRIX scale) in every image load state. */
        @JvmStatic var useTopCropImages = false
        /** The adapters' TopCropImageViews crop; off, they take the adapter's scale type. */
        @JvmStatic var useTopCropImagesInAdapters = false
        /** The adapters reformat dates with the formats set through setDateFormats. */
        @JvmStatic var useFormatDateInAdapters = false
        /** The lead edition view reformats its date with its date format strings. */
        @JvmStatic var useFormatDateInLeadEdition = false
        /** Newsstand rows are titled with their publication's name rather than the edition's. */
        @JvmStatic var usePublicationNameInAdapters = false

        @JvmStatic
        fun getInstance(application: Application): NewsstandManager =
            instance?.takeIf { it.application === application }
                ?: NewsstandManager(application).also { instance = it }

        /** Logs a reader failure (a listener's may be null); the reader carries on without what failed. */
        @JvmStatic
        fun reportError(exception: ContentException?) {
            Log.e(exception?.tag ?: TAG, exception?.message, exception?.internalException)
        }

        /** The settings' "clear cache" opens the system's app details instead of deleting the reader's downloads. */
        @JvmStatic
        fun getUseNativeAppSettings(): Boolean = false

        /** The settings rows show their icons. */
        @JvmStatic
        fun getUseIconInSettings(): Boolean = true

        /** The settings list an auto-download switch: off, as nothing in the reader downloads by itself. */
        @JvmStatic
        fun getIncludeAutoDownloadInSettings(): Boolean = false

        /**
         * The settings list "delete all" (bookmarks, then downloads): off, as the reader has no bookmark
         * manager in this build and that chain starts with the bookmarks.
         */
        @JvmStatic
        fun getIncludeDeleteAllInSettings(): Boolean = false

        /** The settings list "clear cache", which deletes the downloaded editions. */
        @JvmStatic
        fun getIncludeClearCacheInSettings(): Boolean = true
    }
}
