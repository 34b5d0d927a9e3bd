package article.ui.screens

import app.article.model2.FollowEnabled
import app.article.model2.FollowState
import app.article.model2.UnfollowEnabled
import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.common.viewmodel.UserFacetViewModel

class SectionActionHandler(
    private val followState: FollowState,
    private val viewModel: UserFacetViewModel?,
    private val section: Section,
) : () -> Unit {

    override fun invoke() {
        // Only FollowEnabled and UnfollowEnabled act; any other state, or a null viewModel, does nothing.
        if (followState == FollowEnabled) {
            viewModel?.followSection(section)
        } else if (followState == UnfollowEnabled) {
            viewModel?.unfollowSection(section)
        }
    }
}
