/*
 * Shows a three-tab pager: the first two tabs are browse lists for the directory and slug taken
 * from navigation arguments, the second with "saved", and the third is the downloads channel.
 * onAttach checks that the host implements two callback interfaces, and onCreateView inflates the
 * layout only once. onViewCreated builds the tab fragments before attaching the adapter that reads
 * them. Page changes are reported back to the host.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.sylavel.handset.podcast.R
import podcast.common.FeatureFlags
import podcast.databinding.PodcastIndexBinding
import podcast.navigation.InlineMediaBlock
import podcast.navigation.PodcastIndexFragmentArgs
import podcast.navigation.PodcastIndexListener

class PodcastIndexFragment : Fragment() {

    val args: PodcastIndexFragmentArgs by navArgs()
    private lateinit var directory: String
    private lateinit var linkSlug: String

    /**
     * This is null until onViewCreated runs, and the adapter reads it with !!, so the pager must
     * not ask for items before the list is assigned.
     */
    var tabFragments: List<Fragment>? = null
        private set

    // Inflated once and reused when the view is recreated
    private var rootView: View? = null
    private var pagerAdapter: IndexFragmentAdapter? = null
    lateinit var backText: TextView


    private var binding: PodcastIndexBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both checks throw IllegalArgumentException at attach time when the host activity does
        // not implement the interface.
        require(context is PodcastIndexListener) {
            "The parent context should implement ${PodcastIndexListener::class.java.simpleName}"
        }
        require(context is InlineMediaBlock) {
            "The parent context should implement ${InlineMediaBlock::class.java.simpleName}"
        }
        if (FeatureFlags.hidesActionBar()) {
            (requireActivity() as? AppCompatActivity?)?.supportActionBar?.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (rootView == null) {
            binding = PodcastIndexBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back button is looked up only under this flag, so otherwise backText stays
        // uninitialized and reading it would throw.
        if (FeatureFlags.hasBackButton()) {
            backText = view.findViewById(R.id.back_button)
            backText.visibility = View.VISIBLE
            backText.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        directory = args.directory
        linkSlug = args.linkSlug
        // The list is recreated on every view creation, and positions 0, 1 and 2 must stay in step
        // with the titles chosen in getPageTitle.
        tabFragments = listOf(
            PodcastBrowseFragment.newInstance(directory, linkSlug),
            PodcastBrowseFragment.newInstance(directory, linkSlug, "saved"),
            ChannelFragment.newInstance("DOWNLOADS_CHANNEL")
        )

        // The adapter is created once and reused across view recreations; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is moved to RESUMED, and the
        // others stop at STARTED.
        if (pagerAdapter == null) {
            pagerAdapter = IndexFragmentAdapter(requireContext(), childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        }

        binding?.pager?.adapter = pagerAdapter
        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Forwards the new tab index, 0 to 2, to the host activity's listener.
            override fun onPageSelected(position: Int) {
                (context as? PodcastIndexListener)?.onIndexPageSelected(position)
            }

        })
    }

    companion object {}

    /**
     * It is inner so that count and items come from the enclosing fragment's current tabFragments
     * list.
     */
    inner class IndexFragmentAdapter(
        private val context: Context, fragmentManager: FragmentManager, behavior: Int,
    ) : FragmentPagerAdapter(fragmentManager, behavior) {
        override fun getCount() = tabFragments!!.size
        override fun getItem(position: Int) = tabFragments!![position]
        /**
         * Positions 0 and 1 get their own titles; any other position, such as 2 for downloads,
         * gets the third.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> {
                    context.getString(R.string.index_tab1)
                }
                1 -> {
                    context.getString(R.string.index_tab2)
                }
                else -> {
                    context.getString(R.string.index_tab3)
                }
            }
        }
    }
}
