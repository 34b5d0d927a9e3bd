/*
 * Serves podcast directory, channel and download data by joining network responses with the local
 * database, and hands the results out as LiveData. Network data is never returned straight from a
 * fetch: the index response is saved and re-emitted once favourite flags from the database are
 * applied. RSS feeds are written to the database, and the database LiveData then re-drives the
 * channel observers. Each load method builds a fresh MediatorLiveData whose source callbacks hold
 * counters and flags for that one request. The database is looked up through the provider on every
 * access rather than held in a field.
 */
package app.podcast2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.api.model.AcastEpisode
import com.sylavel.handset.podcast.api.model.AcastRss
import com.sylavel.handset.podcast.api.model.PodcastIndexResponse
import com.sylavel.handset.podcast.data.Channel
import com.sylavel.handset.podcast.data.ChannelDao
import com.sylavel.handset.podcast.data.Episode
import com.sylavel.handset.podcast.data.EpisodeDao
import com.sylavel.handset.podcast.data.SylaVelPodcastDatabase
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import util.AnalyticsEvent
import podcast.common.DownloadStatus
import util.InfogramBlock
import util.SingletonHolder
import podcast.api.AcastRssApiProvider
import podcast.api.ApiResponse
import podcast.api.ApiSuccessResponse
import podcast.api.PodcastIndexApiProvider
import podcast.environment.environmentPrefix
import podcast.environment.PodcastSettings
import app.date.PodcastDatabaseProvider
import com.sylavel.handset.utils.AppUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository class that works with local and remote data sources.
 */
class PodcastRepository(
    private val context: Context
) : SingletonHolder<Context, PodcastRepository>({ PodcastRepository(it) }) {
    private val className = PodcastRepository::class.java.name

    // Resolved through PodcastDatabaseProvider with the stored context on each read, so every DAO
    // call below goes through the provider first.
    private val database: SylaVelPodcastDatabase
        get() = PodcastDatabaseProvider.getDatabase(context)

    // Emits nothing for a non-success response. On success it emits the response object itself,
    // after its ChannelInfo entries have had their favourite flags set from the database. It also
    // saves the index metadata. Callers get no value until the network reply and the favourites
    // query have both arrived.
    fun loadPodcastIndex(directory: String, category: String): MediatorLiveData<ApiResponse> {
        val result = MediatorLiveData<ApiResponse>()

        val podcastIndexData = fetchPodcastIndex(directory, category)

        // The source is removed on its first value, so the index response is handled only once per
        // call.
        result.addSource(podcastIndexData) { apiResponse ->
            result.removeSource(podcastIndexData)

            (apiResponse as? ApiSuccessResponse<*>)?.let { apiSuccessResponse ->
                // Get the list of showIds from the response
                val showIdList = mutableListOf<String?>()
                // Only this cast ties the success body to the index type; a body of any other type
                // throws here.
                val indexResponse = apiSuccessResponse.body as PodcastIndexResponse
                // The list accepts nulls because channel showIds can be null. Duplicates are kept.
                // For example, two categories of three channels, four top-level channels and a
                // featured show with an id give eleven ids.
                indexResponse.categories?.let { categories ->
                    showIdList.addAll(categories.flatMap { it2 -> it2.channels }.map { it.showId })
                }
                indexResponse.channels?.let { channels ->
                    showIdList.addAll(channels.map { it.showId }.toList())
                }
                // The featured show is added only when it has a showId.
                indexResponse.featured?.let { channelInfo ->
                    channelInfo.showId?.let {
                        showIdList.add(it)
                    }
                }

                // Get favourites
                val favouriteChannelsList = this.database.channelDao
                    .getChannelsByListOfIds(showIdList)
                // Apply favourite value and save
                result.addSource(favouriteChannelsList) { favouriteChannels ->
                    applyFavourites(apiSuccessResponse, favouriteChannels!!)
                    // The body was changed in place by applyFavourites, so the same response
                    // object is re-emitted. This source stays attached, so each later change to
                    // those channel rows re-applies the flags and emits again.
                    result.value = apiResponse
                }
                // Runs inside the observer callback right after the favourites query is attached.
                // If this write changes rows that the query covers, the favourites source can emit
                // again.
                saveIndexResponse(indexResponse)
            }
        }

        return result
    }

    // Overwrites isFavourite on every ChannelInfo in categories, top-level channels and featured.
    // A channel with no matching row gets false.
    private fun applyFavourites(
        apiSuccessResponse: ApiSuccessResponse<*>,
        favouriteChannels: List<Channel?>
    ) {
        (apiSuccessResponse.body as PodcastIndexResponse).let { podcastIndexResponse ->
            podcastIndexResponse.categories?.let { categories ->
                categories.forEach { category ->
                    category.channels.forEach { channelInfo ->
                        channelInfo.isFavourite = isFavourite(favouriteChannels, channelInfo)
                    }
                }
            }
            podcastIndexResponse.channels?.let { channels ->
                channels.forEach { channelInfo ->
                    channelInfo.isFavourite = isFavourite(favouriteChannels, channelInfo)
                }
            }
            podcastIndexResponse.featured?.let { channelInfo ->
                channelInfo.isFavourite =
                    isFavourite(favouriteChannels, podcastIndexResponse.featured!!)
            }
        }
    }

    // Public entry point; forceRefresh is passed on unchanged.
    fun loadChannel(channelId: String, forceRefresh: Boolean): MutableLiveData<ChannelInfo?> {
        return loadChannelWithEpisodes(channelId, forceRefresh)
    }

    // Serves the cached channel and its episodes when they are usable, and otherwise fetches the
    // RSS feed and waits for the database to re-emit. The two locals below are shared by both
    // observer lambdas and live as long as the returned LiveData.
    private fun loadChannelWithEpisodes(
        channelId: String,
        forceRefresh: Boolean = false
    ): MediatorLiveData<ChannelInfo?> {
        val result = MediatorLiveData<ChannelInfo?>()

        val channelDaoLiveData = database.channelDao.getChannelById(channelId)
        val episodesDaoLiveData = database.episodeDao.getEpisodesByChannelId(channelId)
        // Counts RSS fetches across both branches. Values 0 to 3 each allow a fetch, so at most
        // four fetches run before null is emitted.
        var attempt = 0
        // Cleared after the first fetch so a forced refresh happens once and is not repeated when
        // the saved feed re-triggers this observer.
        var overrideForceRefresh = forceRefresh

        result.addSource(channelDaoLiveData) { channel: Channel? ->
            // Refresh unless the cached channel is complete and recent, or there is no network
            val shouldUpdate =
                !((!overrideForceRefresh && (channel == null || channel.hasRequiredInfo()) &&
                        !isStale(channel)) ||
                        !AnalyticsEvent.isNetworkAvailable(context))
            // The condition reduces to (forced, or channel present without required info, or
            // stale) and network available. Not forced, channel complete, updated ten minutes ago:
            // false, so cached episodes are shown. Channel row missing with network: isStale(null)
            // is true, so fetch. No network: always false, even for a missing channel.
            if (shouldUpdate) {
                // The channel source stays attached, so each later channel emission lands here
                // again and re-emits null.
                if (attempt > 3) {
                    result.value = null
                } else {
                    attempt++
                    overrideForceRefresh = false
                    // A successful fetch does not emit. It writes the channel, which makes the
                    // channel source emit and re-enter this lambda to decide again.
                    fetchAcastRss(result, channelId)
                }
            } else {
                // After this, channel changes no longer reach the result, and the channel captured
                // here is reused for every episode emission.
                result.removeSource(channelDaoLiveData)
                // Get Episodes
                result.addSource(episodesDaoLiveData) { episodes ->
                    if (episodes != null && episodes.isNotEmpty()) {
                        // Yields null if the cached channel row is null, which can happen on the
                        // offline path.
                        result.value = buildChannelInfo(channel, episodes)
                    } else {
                        // An empty episode list triggers a fetch on the shared counter. This
                        // branch does not check network availability.
                        if (attempt > 3) {
                            result.value = null
                        } else {
                            attempt++
                            fetchAcastRss(result, channelId)
                        }
                    }
                }
            }
        }

        return result
    }

    // Starts the index request and returns a LiveData that gets exactly one value, either the
    // parsed response or an error built from the failure.
    private fun fetchPodcastIndex(
        directory: String,
        category: String?
    ): LiveData<ApiResponse> {
        val data = MutableLiveData<ApiResponse>()

        // Reset the environment change flag if needed
        val environmentChanged = PodcastConfig.isEnvironmentChanged(context)
        if (environmentChanged) {
            // Inside this branch the value written is always false, so the environment-changed
            // flag is cleared by the first index load that sees it.
            PodcastConfig.setEnvironmentChanged(context, !environmentChanged)
        }
        // Receives whether the environment had changed before the flag was cleared.
        AnalyticsEvent.reset(context, environmentChanged)
        PodcastConfig.getProdEnvironmentId(context)

        // The request URL comes from a formatted string resource using the environment prefix and
        // the category.
        PodcastIndexApiProvider.getApi(context).getPodcastIndex(
            context.getString(
                R.string.podcast_base_url,
                PodcastSettings.environmentPrefix(context),
                category
            )
        ).enqueue(object : Callback<PodcastIndexResponse> {
            override fun onResponse(
                call: Call<PodcastIndexResponse>,
                response: Response<PodcastIndexResponse>
            ) {
                // setValue is used, which relies on Retrofit delivering enqueue callbacks on the
                // Android main thread.
                data.value = ApiResponse.fromResponse(response)
            }

            override fun onFailure(call: Call<PodcastIndexResponse>, t: Throwable) {
                data.value = ApiResponse.fromError(t)
            }
        })

        return data
    }

    private fun saveIndexResponse(
        indexResponse: PodcastIndexResponse
    ) {
        this.database.channelDao.updateOrInsertAllChannelMetadata(indexResponse)
    }

    // Reads the channel row synchronously. With no row or no showUrl it returns without a request
    // and without emitting, leaving the result unchanged.
    private fun fetchAcastRss(
        result: MediatorLiveData<ChannelInfo?>,
        channelId: String
    ) {
        val channel = database.channelDao.getChannelByIdSync(channelId)
        channel?.let {
            val showUrl = it.showUrl
            showUrl?.let {
                // When LOCAL_SERVER_PORT is set, only the encoded path of the formatted URL is
                // kept; its scheme, host and query are replaced by the local host and port. The
                // unchanged formattedAcastUrl is still what gets saved as the channel's showUrl.
                val formattedAcastUrl = InfogramBlock.formatAcastUrl(showUrl)

                // With AppUtils.LOCAL_SERVER_PORT set, the feed is read from the server on this machine (as the
                // sports client does).
                val feedUrl = if (AppUtils.LOCAL_SERVER_PORT.isEmpty()) formattedAcastUrl
                    else "http://localhost:" + AppUtils.LOCAL_SERVER_PORT + formattedAcastUrl.toHttpUrl().encodedPath
                val call = AcastRssApiProvider.getApi(context).getAcastRss(feedUrl)
                call.enqueue(object : Callback<AcastRss> {
                    override fun onResponse(
                        call: Call<AcastRss>,
                        response: Response<AcastRss>
                    ) {
                        // An HTTP error emits null directly, outside the attempt counter in
                        // loadChannelWithEpisodes.
                        if (!response.isSuccessful) {
                            result.value = null
                        } else {
                            // The body may be null; saveAcastRss then writes nothing.
                            saveAcastRss(channelId, formattedAcastUrl, response.body())
                        }
                    }

                    override fun onFailure(call: Call<AcastRss>, t: Throwable) {
                        // A transport failure also emits null directly, without retrying.
                        result.value = null
                    }
                })
            }
        }
    }

    // Writes nothing when the feed has no channel element or the URL is null. Otherwise it
    // replaces the channel and its episodes in one transaction.
    private fun saveAcastRss(
        channelId: String,
        formattedAcastUrl: String?,
        rss: AcastRss?
    ) {
        val channelDao = database.channelDao
        val episodeDao = database.episodeDao

        val acastChannel = rss?.acastChannel
        if (acastChannel != null) {
            val image = acastChannel.acastImage?.url
            if (formattedAcastUrl != null) {
                // The category comes from the first category entry only; a missing or empty list
                // gives null.
                val channelToSave = Channel(
                    channelId = channelId,
                    title = acastChannel.title,
                    description = acastChannel.description,
                    language = acastChannel.language,
                    imageUrl = image,
                    copyright = acastChannel.copyright,
                    showUrl = formattedAcastUrl,
                    0,
                    false,
                    category = acastChannel.categoryList?.firstOrNull()?.text
                )

                // Every episode is given the channel image, not an image of its own.
                val episodes = rss?.acastChannel?.getEpisodes()?.map {
                    toEpisode(channelId, it, image)
                }

                // The transaction makes the channel and episode writes commit together.
                this.database.runInTransaction(
                    Runnable {
                        saveChannelAndEpisodes(channelDao, channelToSave, episodes, episodeDao)
                    }
                )
            }
        }
    }

    // Requires every feed episode to have an id, because a null episodeId throws. Each mapped
    // episode starts as NOT_DOWNLOADED with a zero play position and zero download time.
    private fun toEpisode(
        channelId: String,
        it: AcastEpisode,
        image: String?
    ) = Episode(
        channelId = channelId,
        episodeId = it.episodeId!!,
        streamUrl = it.acastEnclosure.url,
        imageUrl = image,
        title = it.title,
        subtitle = it.subTitle,
        description = it.description,
        publishDate = it.publishDate,
        isExplicit = isExplicit(it.explicit),
        duration = it.duration,
        downloadStatus = DownloadStatus.NOT_DOWNLOADED.statusValue,
        lastPlayedPosition = 0L,
        downloadedTime = 0L,
        episodeType = it.episodeType
    )

    private fun isExplicit(explicitVal: String?): Boolean {
        // Case-insensitive: "Yes" gives true, while "true" or null give false.
        return "yes".equals(explicitVal, true)
    }

    // A blocking lookup that returns the row directly rather than as LiveData.
    fun getEpisode(channelId: String, episodeId: String): Episode? {
        return this.database.episodeDao
            .getEpisodeByChannelIdEpisodeIdSync(channelId, episodeId)
    }

    // Only the followed flag of the channel identified by showId is written.
    fun updateFollowedStatus2(channelInfo: ChannelInfo, followed: Boolean) {
        // Update DB
        this.database.channelDao.updateFollowedStatus(channelInfo.showId, followed)
    }

    // completed selects the DAO update that also records a time. Both calls store the enum's
    // statusValue.
    fun updateDownloadStatus2(
        channelId: String,
        episodeId: String,
        downloadStatus: DownloadStatus,
        completed: Boolean = false
    ) {
        // Update DB
        if (completed) {
            this.database.episodeDao.updateDownloadStatusWithTime(
                channelId,
                episodeId,
                downloadStatus.statusValue
            )
        } else {
            this.database.episodeDao.updateDownloadStatus(
                channelId,
                episodeId,
                downloadStatus.statusValue
            )
        }
    }

    // Joins each downloaded episode with its channel through one-shot channel sources. It emits a
    // single Downloads pseudo-channel once every lookup has answered, or at once when there are no
    // downloads.
    fun loadDownloadedEpisodes(): MutableLiveData<ChannelInfo?> {
        val result = MediatorLiveData<ChannelInfo?>()

        val downloadedEpisodesDaoLiveData = this.database.episodeDao.getDownloadedEpisodes()

        // Has no effect here, since the source has not been added yet.
        result.removeSource(downloadedEpisodesDaoLiveData)
        result.addSource(downloadedEpisodesDaoLiveData) { downloadedEpisodes ->
            val downloadedEpisodeInfoList = mutableListOf<PodcastEpisodeInfo>()

            if (downloadedEpisodes.isEmpty()) {
                // No downloads
                result.value = buildDownloadsChannel(downloadedEpisodeInfoList)
            } else {
                // Build and return list
                var completed = 0
                for (downloadedEpisode in downloadedEpisodes) {
                    val channelDaoLiveData =
                        this.database.channelDao.getChannelById(downloadedEpisode.channelId)
                    result.addSource(channelDaoLiveData) { channel: Channel? ->
                        result.removeSource(channelDaoLiveData)
                        // Counts the lookups of this pass. With three downloaded episodes, three
                        // channel sources are attached and the result is emitted after the third
                        // answers.
                        completed += 1

                        // A missing channel still yields an entry, with a null channel title.
                        downloadedEpisodeInfoList.add(buildEpisodeInfo(channel, downloadedEpisode))

                        if (completed == downloadedEpisodes.size) {
                            // Sort by download date
                            downloadedEpisodeInfoList.sortWith { o1: PodcastEpisodeInfo, o2: PodcastEpisodeInfo ->
                                val downloadDateDiff = compareValues(
                                    o2.downloadedTime,
                                    o1.downloadedTime
                                )
                                // Newer downloadedTime comes first, so 200 sorts before 100. Ties
                                // fall back to title in ascending order, where compareValues puts
                                // a null title first.
                                when (downloadDateDiff) {
                                    0 -> compareValues(
                                        o1.title,
                                        o2.title
                                    )
                                    else -> downloadDateDiff
                                }
                            }

                            result.value = buildDownloadsChannel(downloadedEpisodeInfoList)
                        }
                    }
                }
            }
        }

        return result
    }

    fun getFavouriteChannels2(): LiveData<List<ChannelInfo>> {
        // The mapper runs on each emission of the favourites query, so the list is rebuilt
        // whenever those rows change.
        return this.database.channelDao.getFavouriteChannels().map(FavouriteChannelMapper)
    }

    // A stateless function object that turns followed channel rows into ChannelInfo. Episodes are
    // left null, and isFavourite is copied from isFollowed.
    private object FavouriteChannelMapper : (List<Channel>) -> List<ChannelInfo> {

        override operator fun invoke(favouriteChannels: List<Channel>): List<ChannelInfo> {
            return mapToChannelInfos(favouriteChannels)
        }

        private fun mapToChannelInfos(favouriteChannels: List<Channel>): List<ChannelInfo> {
            val result = mutableListOf<ChannelInfo>()

            for (channel in favouriteChannels) {
                val channelInfo = ChannelInfo(
                    showId = channel.channelId,
                    title = channel.title,
                    description = channel.description,
                    language = channel.language,
                    imageUrl = channel.imageUrl,
                    copyright = channel.copyright,
                    showUrl = channel.showUrl,
                    episodes = null,
                    episodeCount = channel.episodeCount,
                    isFavourite = channel.isFollowed,
                    category = channel.category,
                    status = channel.status
                )
                result.add(channelInfo)
            }

            return result
        }
    }

    // Helpers that use only their arguments and never instance state.
    companion object {

        /**
         * Returns null whenever the channel is null, even if episodes exist. Otherwise it returns
         * the channel with its episodes sorted by publishDate, newest first.
         */
        private fun buildChannelInfo(
            channel: Channel?,
            episodes: List<Episode>?
        ): ChannelInfo? {
            val episodeInfoList = mutableListOf<PodcastEpisodeInfo>()

            episodes?.forEach {
                val podcastEpisodeInfo = PodcastEpisodeInfo(
                    showId = it.channelId,
                    mediaId = it.episodeId,
                    streamUrl = it.streamUrl,
                    imageUrl = it.imageUrl,
                    title = it.title,
                    subtitle = it.subtitle,
                    description = it.description,
                    publishDate = it.publishDate,
                    isExplicit = it.isExplicit,
                    duration = it.duration,
                    downloadStatus = DownloadStatus.valueOf(it.downloadStatus),
                    lastPlayedPosition = it.lastPlayedPosition,
                    type = it.episodeType,
                    downloadedTime = it.downloadedTime
                )
                // Set after construction because the constructor call above does not take the
                // channel title.
                podcastEpisodeInfo.channelTitle = channel?.title
                episodeInfoList.add(podcastEpisodeInfo)
            }

            // Sort by publish date
            if (episodeInfoList.size > 1) {
                // Reverse natural order of publishDate. An entry with a null publishDate is placed
                // after any entry that has one.
                episodeInfoList.sortWith { o1: PodcastEpisodeInfo, o2: PodcastEpisodeInfo ->
                    compareValues(
                        o2.publishDate,
                        o1.publishDate
                    )
                }
            }

            // episodeCount and status are not passed here, unlike in FavouriteChannelMapper.
            return if (channel != null) ChannelInfo(
                showId = channel.channelId,
                title = channel.title,
                description = channel.description,
                language = channel.language,
                imageUrl = channel.imageUrl,
                copyright = channel.copyright,
                showUrl = channel.showUrl,
                episodes = episodeInfoList,
                isFavourite = channel.isFollowed,
                category = channel.category
            ) else null
        }

        /**
         * The pseudo-channel uses the fixed id "DOWNLOADS_CHANNEL" as both showId and showUrl, and
         * its episodeCount equals the list size.
         */
        private fun buildDownloadsChannel(
            episodeInfoList: MutableList<PodcastEpisodeInfo>
        ) = ChannelInfo(
            showId = "DOWNLOADS_CHANNEL",
            title = "Downloads",
            description = null,
            language = null,
            imageUrl = null,
            copyright = null,
            showUrl = "DOWNLOADS_CHANNEL",
            episodes = episodeInfoList,
            episodeCount = episodeInfoList.size,
            isFavourite = false,
            category = null
        )

        /**
         * Same field mapping as the loop in buildChannelInfo, applied to a single downloaded
         * episode.
         */
        private fun buildEpisodeInfo(
            channel: Channel?,
            downloadedEpisode: Episode
        ): PodcastEpisodeInfo {
            val podcastEpisodeInfo = PodcastEpisodeInfo(
                showId = downloadedEpisode.channelId,
                mediaId = downloadedEpisode.episodeId,
                streamUrl = downloadedEpisode.streamUrl,
                imageUrl = downloadedEpisode.imageUrl,
                title = downloadedEpisode.title,
                subtitle = downloadedEpisode.subtitle,
                description = downloadedEpisode.description,
                publishDate = downloadedEpisode.publishDate,
                isExplicit = downloadedEpisode.isExplicit,
                duration = downloadedEpisode.duration,
                downloadStatus = DownloadStatus.valueOf(downloadedEpisode.downloadStatus),
                lastPlayedPosition = downloadedEpisode.lastPlayedPosition,
                type = downloadedEpisode.episodeType,
                downloadedTime = downloadedEpisode.downloadedTime
            )
            podcastEpisodeInfo.channelTitle = channel?.title
            return podcastEpisodeInfo
        }

        // A channel is stale unless it was updated within the last hour
        private fun isStale(
            channel: Channel?
        ) = (channel == null
                || channel.lastUpdated <= 0
                || (System.currentTimeMillis() - channel.lastUpdated >= 3600000L))

        /**
         * Uses the first row whose channelId equals showId and follows its isFollowed value. No
         * match, or only null rows, gives false.
         */
        private fun isFavourite(
            favouriteChannels: List<Channel?>,
            channelInfo: ChannelInfo
        ): Boolean =
            favouriteChannels.find { channel ->
                channel?.channelId == channelInfo.showId
            }?.isFollowed ?: false

        /**
         * Writes the channel before its episodes. A null episode list writes only the channel, and
         * an empty one calls updateOrInsertAll with no arguments.
         */
        private fun saveChannelAndEpisodes(
            channelDao: ChannelDao,
            channelToSave: Channel,
            episodes: List<Episode>?,
            episodeDao: EpisodeDao
        ) {
            channelDao.updateOrInsert(channelToSave)
            episodes?.toTypedArray()?.let {
                episodeDao.updateOrInsertAll(
                    *it
                )
            }
        }
    }
}
