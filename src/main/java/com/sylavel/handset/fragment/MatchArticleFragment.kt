package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.binding.MatchArticleBinding
import app.fragment.ArticleFragmentExtra
import app.home.FixtureViewModel
import app.home.MatchViewModelFactory
import com.sylavel.api.sports.model.Fixture
import com.sylavel.heraldsun.R
import flags.FlagResolver

/**
 * A match story: the match's scorecard over tabs that hold the article (the fragment given to
 * [attachTo]) and the match centre pages. The match comes from its FixtureViewModel, which the
 * nested match centre pages (built with isFromFragment = true) read from this parent fragment.
 */
class MatchArticleFragment : Fragment() {
    private var articleFragment: Fragment? = null
    private var articleFirst = true
    private var binding: MatchArticleBinding? = null
    private var pages: List<Pair<Int, () -> Fragment>> = emptyList()

    private val extra: ArticleFragmentExtra
        get() = requireArguments().getSerializable(ARG_EXTRA) as ArticleFragmentExtra

    /** Hosts [articleFragment] as a page: the first one when [articleFirst], else after the match pages. */
    fun attachTo(articleFragment: Fragment, articleFirst: Boolean) {
        this.articleFragment = articleFragment
        this.articleFirst = articleFirst
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made here, before any nested page asks this fragment for it.
        ViewModelProvider(this, MatchViewModelFactory(extra.mMatchId.orEmpty(), extra.mSports.orEmpty(), "YOUR_API_KEY"))
            .get(FixtureViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MatchArticleBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.peltaVioPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position].second()
            override fun getPageTitle(position: Int): CharSequence = getString(pages[position].first)
            override fun getItemPosition(`object`: Any) = POSITION_NONE
        }
        binding.peltaVioTabs.setupWithViewPager(binding.peltaVioPager)
        showPages(null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelProvider(this).get(FixtureViewModel::class.java).result.observe(viewLifecycleOwner) { result ->
            binding?.progressBar?.visibility = View.GONE
            // An error keeps the article alone.
            val fixture = result?.first ?: return@observe
            childFragmentManager.beginTransaction()
                .replace(R.id.scorecardStub, BaseScorecardFragment.create(fixture, FlagResolver::getFlagDrawable, false))
                .commit()
            showPages(fixture)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The article page and, once [fixture] is loaded, its match centre pages (as the match centre activity picks them). */
    private fun showPages(fixture: Fixture?) {
        val article = articleFragment?.let { listOf<Pair<Int, () -> Fragment>>(R.string.match_article_tab_article to { it }) }.orEmpty()
        val match: List<Pair<Int, () -> Fragment>> = when {
            fixture == null || fixture.sport == "cricket" -> emptyList()
            !extra.soo && fixture.isPreMatch -> listOf(
                R.string.match_center_tab_head_to_head to { HeadToHeadFragment.newInstance(true) },
                R.string.match_center_tab_team_lineups to { TeamLineupsFragment.newInstance(true) }
            )
            else -> listOf(R.string.team_stats to { TeamStatsFragment.newInstanceWithSoo(fixture, extra.soo, true) })
        }
        pages = if (articleFirst) article + match else match + article
        binding?.peltaVioPager?.adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val ARG_EXTRA = "extra"

        fun newInstance(extra: ArticleFragmentExtra): MatchArticleFragment = MatchArticleFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_EXTRA, extra) }
        }
    }
}
