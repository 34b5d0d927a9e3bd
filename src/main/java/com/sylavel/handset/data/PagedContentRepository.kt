/*
 * Loads one page of saved article ids, fetches each one, and publishes the results as a single
 * list in the same order as the page. loadPage takes a slice of ids from getPageSlice, which also
 * sets hasNextPage. It then starts one fetch per id, each with its own LiveData, and passes them
 * all to combineSorted. A fetch first asks for a story. If that call fails outright, it retries
 * the same id as a gallery. Every observer in the mediator adds to one shared list, which is
 * sorted by page position and published once all the fetches have answered.
 */
package com.sylavel.handset.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.news.NetworkResource
import com.sylavel.api.content.model.AbstractContent
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.SavedArticleHelper
import api.ArticleApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PagedContentRepository {

    /**
     * Starts false, so observers see no next page until the first loadPage call computes a slice.
     */
    private val mutableHasNextPage = MutableLiveData<Boolean>().apply { value = false }
    val hasNextPage: MutableLiveData<Boolean>
        get() = mutableHasNextPage

    fun loadPage(start: Int, size: Int): LiveData<List<NetworkResource>> {
        val sources = ArrayList<LiveData<NetworkResource>>(0)
        val pageContentId = getPageSlice(start, size)
        // Read ids are captured once per page load and shared by every callback, so their read
        // flags reflect this moment.
        val readContent = SavedArticleHelper.readArticleIds()
        for (contentId in pageContentId) {
            sources.add(fetchContent(contentId, readContent))
        }
        return combineSorted(pageContentId, sources)
    }

    private fun combineSorted(
        pageContentIds: List<String>,
        sources: List<LiveData<NetworkResource>>
    ): MediatorLiveData<List<NetworkResource>> {
        val merged = MediatorLiveData<List<NetworkResource>>()
        val collected = ArrayList<NetworkResource>()
        // Maps each id to its position in the slice, for example ["b","a"] gives b→0 and a→1. The
        // comparator uses this to restore page order, because responses arrive in any order. For a
        // duplicate id, associate keeps the later index.
        val indexById: Map<String, Int> = pageContentIds.withIndex().associate { it.value to it.index }
        // With no ids, no source would ever emit, so the empty list is published at once.
        // Otherwise merged stays unset until all sources have reported.
        if (sources.isEmpty()) {
            merged.value = collected
        }

        // Each observer shares the same collected list and sources list, so completion depends on
        // the combined count across all sources.
        for (source in sources) {
            val observerImpl = LiveDataObserverAdapter(
                ContentCollector(
                    collected,
                    sources,
                    merged,
                    indexById
                )
            )
            merged.addSource(source, observerImpl)
        }
        return merged
    }

    private fun fetchContent(
        commonContentId: String,
        readContent: List<String>
    ): LiveData<NetworkResource> {
        val result = MutableLiveData<NetworkResource>()
        ArticleApi.loadArticle(
            BaseApplication.getAppContext(),
            commonContentId,
            false,
            callback = NewsStoryFetchCallback(
                commonContentId,
                result,
                readContent
            )
        )
        return result
    }

    /**
     * With 25 saved ids and size 10: start 0 gives 0..10 with a next page, start 10 gives 10..20
     * with a next page, and start 20 gives 20..25 with none. When the list fits in one page, the
     * whole list is returned whatever start is. If start is past the end, subList throws.
     */
    private fun getPageSlice(start: Int, size: Int): List<String> {
        val savedContent = SavedArticleHelper.savedArticleIds()
        if (savedContent.size <= size) {
            mutableHasNextPage.value = false
            return savedContent
        }
        if (savedContent.size <= start + size) {
            mutableHasNextPage.value = false
            return savedContent.subList(start, savedContent.size)
        }
        mutableHasNextPage.value = true
        return savedContent.subList(start, start + size)
    }

    private class LiveDataObserverAdapter(
        private val function: (NetworkResource?) -> Unit
    ) : Observer<NetworkResource?> {
        override fun onChanged(value: NetworkResource?) {
            function.invoke(value)
        }
    }

    private class NewsStoryFetchCallback(
        private val contentId: String,
        private val result: MutableLiveData<NetworkResource>,
        private val collected: List<String>
    ) : Callback<Content> {

        /**
         * Retries the same id with the flag set to true, handled by GalleryFetchCallback. That
         * retry still writes into the same result.
         */
        override fun onFailure(call: Call<Content>, t: Throwable) {
            // Content that is not a story may still be a gallery
            ArticleApi.loadArticle(
                BaseApplication.getAppContext(),
                contentId,
                true,
                callback = GalleryFetchCallback(
                    collected,
                    result
                )
            )
        }

        override fun onResponse(call: Call<Content>, response: Response<Content>) {
            val content = response.body()

            if (!response.isSuccessful || content == null || content !is NewsStory) {
                // A 403 or 404 removes the id from saved articles. ERROR is still published so the
                // collector's count keeps moving.
                if (response.code() == 403 || response.code() == 404) {
                    SavedArticleHelper.removeArticle(contentId)
                }

                result.value = NetworkResource(NetworkResource.ResourceStatus.ERROR)
                return
            }

            // Marks the content read when its id is in the read-id list taken at page start.
            content.setReadStatus(collected.contains(content.id))
            result.value = NetworkResource(NetworkResource.ResourceStatus.SUCCESS, content)
        }

        private class GalleryFetchCallback(
            private val collected: List<String>,
            private val result: MutableLiveData<NetworkResource>
        ) : Callback<Content> {

            override fun onFailure(call: Call<Content>, t: Throwable) {
                result.value = NetworkResource(NetworkResource.ResourceStatus.ERROR)
            }

            override fun onResponse(call: Call<Content>, response: Response<Content>) {
                val content = response.body()

                // Every path here sets exactly one value, so the source is counted toward
                // completion.
                if (!response.isSuccessful || content == null || content !is ImageGallery) {
                    result.value = NetworkResource(NetworkResource.ResourceStatus.ERROR)
                } else {
                    content.setReadStatus(collected.contains(content.id))
                    result.value = NetworkResource(NetworkResource.ResourceStatus.SUCCESS, content)
                }
            }

        }

    }

    private class ContentCollector(
        private val collected: java.util.ArrayList<NetworkResource>,
        private val sources: List<LiveData<NetworkResource>>,
        private val result: MediatorLiveData<List<NetworkResource>>,
        private val indexById: Map<String, Int>
    ) : (NetworkResource?) -> Unit {

        override fun invoke(resource: NetworkResource?) {
            // A null value is not added and does not count toward the sources.size target.
            resource?.let(collected::add)
            if (collected.size == sources.size) {
                // We need the merged list sorted
                if (collected.size > 1) {
                    // Sorting happens in place on the shared list, and that same instance is what
                    // gets published.
                    collected.sortWith(ContentOrderComparator(indexById))
                }

                result.value = collected
            }
        }

        class ContentOrderComparator(
            private val indexById: Map<String, Int>
        ) : Comparator<NetworkResource?> {

            override fun compare(o1: NetworkResource?, o2: NetworkResource?): Int {
                // ERROR entries carry no data, so their id and index are null. compareValues
                // orders null before any number, which places errors ahead of loaded content. For
                // example, [story@1, error, story@0] becomes [error, story@0, story@1].
                val resourceId = (o1?.data as AbstractContent?)?.id
                val resourceIndex = indexById[resourceId]
                val anotherResourceId = (o2?.data as AbstractContent?)?.id
                val anotherResourceIndex = indexById[anotherResourceId]
                return compareValues(resourceIndex, anotherResourceIndex)
            }
        }

    }
}
