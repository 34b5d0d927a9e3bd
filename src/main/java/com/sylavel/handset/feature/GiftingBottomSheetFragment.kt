package com.sylavel.handset.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.sylavel.api.content.model.NewsStory
import dagger.hilt.android.AndroidEntryPoint
import gifting.ui.GiftingBottomSheet

/**
 * The gift sheet of a premium article: the reader makes a gift link, within the gifts left to
 * them, and shares it. The story, its share link and route come as arguments, which the sheet's
 * view model reads too.
 */
@AndroidEntryPoint
class GiftingBottomSheetFragment : Hilt_GiftingBottomSheetFragment() {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val args = requireArguments()
            val newsStory = args.getSerializable(ARG_NEWS_STORY) as NewsStory
            // Kept until the fragment's view is destroyed, not when the dialog leaves the window:
            // the share button closes the sheet before it starts the chooser through the sheet's
            // launcher, which must still be registered then.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GiftingBottomSheet(
                    windowSizeClass = calculateWindowSizeClass(requireActivity()),
                    newsShareLink = args.getString(ARG_SHARE_LINK),
                    title = newsStory.title ?: "",
                    sectionTitle = args.getString(ARG_ROUTE) ?: "",
                    newsStory = newsStory,
                    onCloseIconClicked = { dismiss() },
                    onShowErrorMessage = {},
                    onGenerateLinkClicked = {},
                    onShareLinkClicked = {},
                    onLimitOverClicked = {},
                )
            }
        }

    companion object {
        const val TAG = "GiftingBottomSheetFragment"
        private const val ARG_NEWS_STORY = "arg_news_story"
        private const val ARG_ROUTE = "arg_route"
        private const val ARG_SHARE_LINK = "arg_share_link"

        /** The sheet for [newsStory], gifting [newsShareLink]; [route] is the section it was read in. */
        fun newInstance(newsStory: NewsStory, newsShareLink: String?, route: String?) =
            GiftingBottomSheetFragment().apply {
                arguments = bundleOf(ARG_NEWS_STORY to newsStory, ARG_SHARE_LINK to newsShareLink, ARG_ROUTE to route)
            }
    }
}
