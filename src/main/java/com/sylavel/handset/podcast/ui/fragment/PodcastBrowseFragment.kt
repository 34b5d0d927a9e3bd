/*
 * Builds a full-screen RecyclerView in code and fills it from PodcastDownloadsViewModel: the saved
 * channels when the raw "type" argument is "saved", otherwise the index for the directory and slug
 * from the navigation arguments. Each branch observes LiveData tied to the view lifecycle. The
 * first emission creates the adapter and later emissions update it in place. The adapter calls
 * back into this fragment to navigate or to change a show's followed status.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.podcast2.PodcastRepository
import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.api.model.PodcastIndexResponse
import com.sylavel.handset.podcast.model.ChannelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import podcast.PodcastDownloadsViewModel
import podcast.api.ApiErrorResponse
import podcast.api.ApiSuccessResponse
import podcast.nav.ChannelFragmentDirections
import podcast.navigation.PodcastIndexFragmentDirections
import podcast.navigation.PodcastIndexItemClickListener
import podcast.view.PodcastIndexAdapter

/**
 * A list of shows: the podcast index of a directory's category (its featured show, categories and
 * shows), or, with the type "saved", the shows the user saved. A show opens its episodes, a category
 * its own list, and the save icon saves or unsaves the show.
 */
class PodcastBrowseFragment : Fragment(), PodcastIndexItemClickListener {

    private lateinit var viewModel: PodcastDownloadsViewModel
    private lateinit var directory: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view as RecyclerView
        val args = PodcastBrowseFragmentArgs.fromBundle(arguments ?: Bundle())
        directory = args.directory
        viewModel = ViewModelProvider(this)[PodcastDownloadsViewModel::class.java]
        // The type is read from the raw bundle and not from the Safe Args class, so only the exact
        // value "saved" picks this branch; a missing or other type loads the category.
        if (arguments?.getString(ARG_TYPE) == TYPE_SAVED) {
            viewModel.loadDownloads()
            // Generic types are erased, so the cast only checks for LiveData; if downloadsData is
            // something else, the safe cast gives null and nothing is observed.
            @Suppress("UNCHECKED_CAST")
            (viewModel.downloadsData as? LiveData<List<ChannelInfo>>)?.observe(viewLifecycleOwner) { channels ->
                val adapter = recyclerView.adapter as? PodcastIndexAdapter
                // Only the first emission builds the adapter; later ones refresh the same adapter
                // instead of replacing it.
                if (adapter == null) {
                    recyclerView.adapter = PodcastIndexAdapter(channels, this)
                } else {
                    adapter.updateChannels(channels)
                }
            }
        } else {
            // A missing slug is passed on as an empty string.
            viewModel.loadCategory(directory, args.slug.orEmpty())
            // When categoryData is null, nothing is observed and the list stays empty.
            viewModel.categoryData?.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiSuccessResponse<*> -> {
                        // The success body must be a PodcastIndexResponse; any other body type
                        // makes this cast throw.
                        val index = response.body as PodcastIndexResponse
                        val adapter = recyclerView.adapter as? PodcastIndexAdapter
                        if (adapter == null) {
                            recyclerView.adapter = PodcastIndexAdapter(index, this)
                        } else {
                            adapter.updateIndex(index)
                        }
                    }
                    is ApiErrorResponse -> Log.e(TAG, "Could not load podcast index: ${response.errorMessage}")
                    else -> Unit
                }
            }
        }
    }

    /**
     * The category's slug is passed as both of the first two arguments, and the current directory
     * is kept, so the child list loads from the same directory.
     */
    override fun onCategoryClick(category: Category) {
        findNavController().navigate(
            PodcastIndexFragmentDirections.actionPodcastIndexFragmentToPodcastBrowseFragment(
                category.slug, category.slug, directory
            )
        )
    }

    override fun onChannelClick(channel: ChannelInfo) {
        findNavController().navigate(ChannelFragmentDirections.create(channel.showId))
    }

    override fun onSaveClick(channel: ChannelInfo, saved: Boolean) {
        // The flag is set on the shared ChannelInfo straight away on the main thread, before the
        // repository write runs.
        channel.isFavourite = saved
        val repository = PodcastRepository(requireContext().applicationContext)
        // The write runs on the IO dispatcher and is cancelled with the view's lifecycle scope if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repository.updateFollowedStatus2(channel, saved)
        }
    }

    companion object {
        private const val TAG = "PodcastBrowseFragment"
        private const val ARG_TYPE = "type"
        private const val TYPE_SAVED = "saved"

        /**
         * The keys match what onViewCreated reads: "directory" and "slug" through the Args class
         * and "type" through ARG_TYPE. A null type opens the category list.
         */
        fun newInstance(directory: String, linkSlug: String, type: String? = null): PodcastBrowseFragment =
            PodcastBrowseFragment().apply {
                arguments = Bundle().apply {
                    putString("directory", directory)
                    putString("slug", linkSlug)
                    putString(ARG_TYPE, type)
                }
            }
    }
}
