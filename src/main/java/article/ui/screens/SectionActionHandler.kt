package article.ui.screens

import app.article.model2.FollowState
import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.common.viewmodel.UserFacetViewModel

class SectionActionHandler(
    private val followState: FollowState,
    private val viewModel: UserFacetViewModel?,
    private val section: Section,
) : () -> Unit {

    override fun invoke() {
        // Only Follow and Unfollow act; any other state, or a null viewModel, does nothing.
        if (followState == FollowState.Follow) {
            viewModel?.followSection(section)
        } else if (followState == FollowState.Unfollow) {
            viewModel?.unfollowSection(section)
        }
    }
}
