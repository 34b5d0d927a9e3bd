/*
 * Builds a SelectionViewModel over the given paged content repository for every requested class;
 * modelClass is never consulted.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sylavel.handset.data.PagedContentRepository

class SavedArticlesViewModelFactory(
    private val savedArticlesRepo: PagedContentRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectionViewModel(savedArticlesRepo) as T
}
