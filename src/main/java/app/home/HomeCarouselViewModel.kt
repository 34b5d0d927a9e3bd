/*
 * Loads the carousel sections listed in the cached app config, fetches each section's content
 * concurrently and publishes the carousels through a LiveData. Every fetch appends to one shared
 * list. Once all fetches finish, comment counts are loaded for each carousel's stories with the
 * repository chosen at construction. The list is then sorted back into config order and set once.
 * Sections whose fetch fails or returns no results are left out.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.story.fetchCommentCounts
import app.comments3.CommentLoader
import app.comments3.CommentServiceFactory
import api.ArticleApi
import app.home.content.CarouselNews
import app.logging2.Logger2
import app.network.ApiResult
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HomeCarouselViewModel(val app: Application, repositoryFactory: CommentServiceFactory) : ViewModel() {
    /**
     * Null when nothing is cached or the cached value is not an AppConfig; then the Apollo client
     * is chosen and loadCarouselSections does nothing.
     */
    private val appConfig: AppConfig? = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig
    private val mutableCarousels = MutableLiveData<List<CarouselNews>>()
    val carousels: LiveData<List<CarouselNews>> = mutableCarousels

    private var repository: CommentLoader

    init {
        val coralV9Enabled = appConfig?.coralUpgradeConfig?.isCoralV9Enabled ?: false

        repository =
            if (coralV9Enabled) repositoryFactory.create(CommentServiceFactory.ClientType.RETROFIT) else repositoryFactory.create(CommentServiceFactory.ClientType.APOLLO)
    }

    fun loadCarouselSections() {
        val carouselSections = appConfig?.carousalSections
        carouselSections?.let { sections ->
            viewModelScope.launch {

                val carouselList = arrayListOf<CarouselNews>()
                // Fetches run concurrently, so entries reach carouselList in completion order
                // rather than section order.
                sections.map { section ->
                    async {
                        // Call network request and process to proceed
                        fetchSectionCarousel(section, carouselList)
                    }
                }.awaitAll()
                // Runs only after every section fetch has finished, so comment counts are in place
                // before the list is published.
                loadHealthCarousels(carouselList)
                val carouselItems = HashMap<String, Int>()
                // If a slug repeats, the later index overwrites the earlier one.
                sections.forEachIndexed { index, section -> carouselItems[section.slug] = index }

                // Restore the configured section order after the parallel fetches
                if (carouselList.size > 1) {
                    // With sections a, b and c, where c finishes before a and b fails, the list
                    // [c, a] gets keys 2 and 0 and sorts to [a, c].
                    carouselList.sortBy { cl -> carouselItems[cl.section.slug] }
                }
                mutableCarousels.value = carouselList
            }
        }
    }

    private suspend fun fetchSectionCarousel(section: Section, carouselList: MutableList<CarouselNews>) {
        val response = ArticleApi.fetchContent(app, section.slug)
        // Every value the flow emits is passed on, so each success can add its own entry.
        response.collect {
            handleResult(it, section, carouselList)
        }
    }

    private fun handleResult(result: ApiResult, section: Section, carouselList: MutableList<CarouselNews>) {
        if (result is ApiResult.Success) {
            val articleList = arrayListOf<Content>()
            val articles = result.value as TcogResponse?
            articles?.results?.let { articleList.addAll(it) }

            // A null or empty result set adds nothing. Non-NewsStory content is dropped before
            // articleLimit applies, so 5 results holding 3 stories with a limit of 2 give 2
            // stories, and a non-empty set holding no stories still adds an empty carousel.
            if (articleList.size > 0) {
                carouselList.add(CarouselNews(section, articleList.filterIsInstance<NewsStory>().take(section.articleLimit)))
            }
        } else
            Logger2.forest.debug("Top stories carousal fetch failed for ${section.slug}")
    }

    private suspend fun loadHealthCarousels(carouselList: List<CarouselNews>) {
        coroutineScope {
            carouselList.map { item ->
                async {
                    fetchHealthItem(item)
                }
            }.awaitAll()
        }
    }

    private suspend fun fetchHealthItem(item: CarouselNews) {
        item.news.fetchCommentCounts(repository)
    }
}
