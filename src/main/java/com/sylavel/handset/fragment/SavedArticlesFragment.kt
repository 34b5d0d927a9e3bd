package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSavedArticlesBinding
import app.home.SavedArticlesViewModelFactory
import app.home.SelectionViewModel
import com.sylavel.api.article.component.ThumbnailSectionRow
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.data.PagedContentRepository
import peltavio.SectionAdapter
import tracking.ArticleFeed
import javax.inject.Inject

/**
 * The saved articles page, the first tab of SavedTabsAdapter: the saved stories (fetched by their
 * saved ids, PagedContentRepository) in a SectionAdapter list; the empty message when none is saved.
 */
class SavedArticlesFragment : Hilt_SavedArticlesFragment() {

    @Inject
    lateinit var articleFeed: ArticleFeed

    private var binding: FragmentSavedArticlesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSavedArticlesBinding.inflate(inflater, container, false).also { binding = it }.rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val adapter = SectionAdapter(requireContext(), mutableListOf(), false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val viewModel = ViewModelProvider(this, SavedArticlesViewModelFactory(PagedContentRepository()))[SelectionViewModel::class.java]
        // Each loaded page is added under the ones before it; a story that failed to load is left out.
        viewModel.items.observe(viewLifecycleOwner) { page ->
            val stories = page.mapNotNull { it.data as? NewsStory }
            binding.progressBar.visibility = View.GONE
            adapter.addRows(stories.map { ThumbnailSectionRow(requireContext(), it, null) })
            binding.emptyMessage.visibility = if (adapter.getRows().isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = SavedArticlesFragment()
    }
}
