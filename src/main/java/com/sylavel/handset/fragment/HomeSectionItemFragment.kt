/*
 * Shows one section's content by hosting a child fragment in this fragment's container. The
 * companion's create turns a Section into JSON and stores it, with a header flag, in the
 * arguments, and onCreate reads both back. onViewCreated then gets the view models and calls
 * loadContent. That method chooses IndexFragment or SectionFragment according to an
 * application-wide switch and puts the choice into the child container.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import app.binding.SectionItemBinding
import app.fragment.IndexFragmentArgument
import app.home.HomeContentViewModel
import app.news.SectionContentRequest

import com.google.gson.Gson
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.FirebaseLogger
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.viewmodel.UserFacetViewModel

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeSectionItemFragment : Hilt_HomeSectionItemFragment() {

    @Inject
    lateinit var firebaseCustomLogger: FirebaseLogger

    private var section : Section? = null
    private var _binding : SectionItemBinding? = null
    private var shouldShowHeader = false

    private var sectionViewModel : UserFacetViewModel? = null
    private var activityViewModel : HomeContentViewModel? = null

    private val TAG = HomeSectionItemFragment::class.java.simpleName

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that span.
     */
    private val binding get() = _binding!!

    // Places the section's content fragment into the child container
    private fun loadContent(){
        // With no arguments, section stays null, so nothing is placed in the container and it
        // stays empty.
        val section = section ?: return
        val fragment = if (BaseApplication.isIndexFragmentEnabled()){
            firebaseCustomLogger.logEvent(TAG, "Load IndexFragment | Section Route : ${section.slug} ")
            // Checks run in order, so a section that is both local and an author gets
            // LocalContent. Only sections matching neither fall through to route-and-domain.
            val indexFragmentArgument = when{
                section.isMyLocalSection() -> IndexFragmentArgument(SectionContentRequest.LocalContent(section))
                section.isAuthor() -> IndexFragmentArgument(SectionContentRequest.ContentByAuthorIdAndDomain(section))
                else -> IndexFragmentArgument(SectionContentRequest.ContentByRouteAndDomain(section))
            }
            IndexFragment.newInstance(indexFragmentArgument)
        } else {
            firebaseCustomLogger.logEvent(TAG, "Load SectionFragment | Section Route : ${section.slug} ")
            SectionFragment.newInstance(section)
        }

        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_NONE)
            // Replace swaps out any child already in the container, so repeated view creation does
            // not stack content fragments.
            replace(R.id.container, fragment)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {argument ->
            section = Gson().fromJson(argument.getString(KEY_SECTION_ITEM), Section::class.java)
            shouldShowHeader = argument.getBoolean(KEY_SHOULD_SHOW_HEADER, false)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SectionItemBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops this fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This view model is scoped to this fragment. The next one is scoped to the activity, so
        // it is shared with other fragments of the same activity.
        sectionViewModel = ViewModelProvider(this)[UserFacetViewModel::class.java]
        requireActivity().also {
            activityViewModel = ViewModelProvider(it)[HomeContentViewModel::class.java]
        }
        loadContent()
    }

    companion object {
        private const val KEY_SECTION_ITEM = "key_section_item"
        private const val KEY_SHOULD_SHOW_HEADER = "key_should_show_header"

        /**
         * The Section goes through a Gson round trip, so only its serialisable fields reach
         * onCreate.
         */
        fun create(section: Section, shouldShowHeader: Boolean): HomeSectionItemFragment =
            HomeSectionItemFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        KEY_SECTION_ITEM,
                        Gson().toJson(section)
                    )
                    putBoolean(
                        KEY_SHOULD_SHOW_HEADER,
                        shouldShowHeader
                    )
                }
            }
    }
}
