package article.ui.screens

import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.common.viewmodel.UserFacetViewModel

/**
 * Selects [section] on [viewModel] when both are present.
 */
internal suspend fun sectionSelectAction(section: Section?, viewModel: UserFacetViewModel?) {
    // Null inputs are skipped silently; callers get no signal that nothing was selected.
    if (section != null) {
        viewModel?.selectSection(section)
    }
}
