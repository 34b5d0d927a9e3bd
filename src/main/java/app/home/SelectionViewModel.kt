/*
 * Keeps a selected index, starting at 0, and swaps in a fresh page of six items from the
 * repository whenever that index changes, while passing through two values from SavedArticleHelper
 * and the repository's hasNextPage.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.sylavel.handset.data.PagedContentRepository
import com.sylavel.handset.utils.SavedArticleHelper

class SelectionViewModel(repo: PagedContentRepository) : ViewModel() {

    private val pageSize = 6

    val selectedIndex = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Inner class, so invoke can read the enclosing selectedIndex.
     */
    inner class PageLoader(private val repo: PagedContentRepository) {

        // Loads by the current selection, not by the value passed in.
        operator fun invoke(selected: Int?) = selectedIndex.value?.let { repo.loadPage(it, pageSize) }
    }

    /**
     * switchMap drops the previous page source on each new index; if invoke returns null, items is
     * not updated.
     */
    val items = selectedIndex.switchMap(PageLoader(repo)::invoke)

    val featured = SavedArticleHelper.observeSavedIds()
    val stateFlow = SavedArticleHelper.preferenceStore()
    val config = repo.hasNextPage
}
