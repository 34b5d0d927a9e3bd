package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.data.RecentlyViewedArticlesRepo
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for Recently Viewed Articles.
 * 
 * Manages the state of recently viewed articles and handles recording new views.
 */
class RecentlyViewedViewModel(
    private val repository: RecentlyViewedArticlesRepo
) : ViewModel() {

    // All recently viewed articles
    val allArticles = repository.entriesFlow

    // Get the first 3 recently viewed articles
    val recentArticles = repository.entriesFlow
        .map { articles -> articles.take(3) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )
    
    /**
     * Record an article view.
     * 
     * @param newsStory The article being viewed
     */
    fun recordArticleViewed(newsStory: NewsStory) {
        // Each call hands the story to the repository to be recorded.
        repository.recordView(newsStory)
    }
    
}
