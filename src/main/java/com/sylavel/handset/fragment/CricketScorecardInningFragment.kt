/*
 * Shows one inning page of the cricket scorecard: each instance reads its inning number from its
 * arguments and owns a CricketScoreViewModel for it. Fixtures from the view model shared with the
 * activity are passed to the page's own model, and the venue goes to the adapter. The model's
 * batting, bowling, inning, fall-of-wicket and status streams feed a ScorecardAdapter. The adapter
 * lives only while a view exists, so values that arrive without a view are dropped.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sylavel.api.sports.model.CricketFallOfWicket
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Inning
import com.sylavel.api.sports.model.CricketPlayerBatsman
import com.sylavel.api.sports.model.CricketPlayerBowler
import com.sylavel.handset.view.SpacingItemDecoration
import databinding.CricketScorecardInningBinding
import peltavio.ScorecardAdapter
import app.home.CricketScoreViewModel
import app.home.FixtureViewModel2

class CricketScorecardInningFragment : Fragment() {

    /**
     * Assigned in onCreate before any observer is registered.
     */
    private lateinit var model: CricketScoreViewModel

    /**
     * Created per view in setupRecycler and cleared in onDestroyView.
     */
    private var adapter: ScorecardAdapter? = null
    private var binding: CricketScorecardInningBinding? = null

    /**
     * Null results are ignored; otherwise the page model receives the fixture first, then the
     * adapter receives the venue.
     */
    private fun updateFixture(data: Fixture?) {

        if (data != null) {
            model.onFixtureChanged(data)
            adapter?.setVenue(data.venue)
        }
    }

    private fun applyBatting(list: List<CricketPlayerBatsman>?) {
        adapter?.setBatsmen(list)
    }

    private fun applyBowling(list: List<CricketPlayerBowler>?) {
        adapter?.setBowlers(list)
    }

    private fun applyInning(inning: Inning?) {
        adapter?.setInning(inning)
    }

    private fun applyFallOfWickets(list: List<CricketFallOfWicket>?) {
        adapter?.setFallOfWickets(list)
    }

    /**
     * Only COMPLETED triggers a refresh; every other status is ignored.
     */
    private fun onMatchStatusChanged(status: CricketScoreViewModel.MatchStatus?) {
        if (status == CricketScoreViewModel.MatchStatus.COMPLETED) {
            adapter?.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-scoped, so every inning page has its own model, and each page passes its own
        // inning number on creation.
        model = ViewModelProvider(this).get(CricketScoreViewModel::class.java).apply {
            // A missing argument gives inning 0.
            innings = arguments?.getInt(INNING_KEY, 0) ?: 0
        }

        val caModel = ViewModelProvider(requireActivity()).get(FixtureViewModel2::class.java)

        // The API key comes from the shared model and is set before the observers below can
        // deliver data.
        model.configureApi(caModel.apiKey)

        caModel.getResult().observe(this) { updateFixture(it?.first) }
        model.batsmenLiveData.observe(this) { applyBatting(it) }
        model.bowlersLiveData.observe(this) { applyBowling(it) }
        model.matchStatsLiveData.observe(this) { applyInning(it as Inning?) }
        @Suppress("UNCHECKED_CAST")
        model.scorecardLiveData.observe(this) { applyFallOfWickets(it as List<CricketFallOfWicket>?) }
        model.statusLiveData.observe(this) { onMatchStatusChanged(it) }
    }

    private fun setupRecycler() {
        // A new adapter is created for each view, so data sent to an earlier view's adapter does
        // not carry over.
        adapter = ScorecardAdapter(requireContext())
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@CricketScorecardInningFragment.adapter
            addItemDecoration(SpacingItemDecoration(context))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CricketScorecardInningBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so later observer callbacks do not reach a destroyed view.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    companion object {

        private const val INNING_KEY = "bundle_key_inning"

        /**
         * The inning is stored in the arguments, which the fragment keeps when it is recreated, so
         * onCreate always reads it from there.
         */
        fun newInstance (inning: Int): CricketScorecardInningFragment {
            return CricketScorecardInningFragment().apply {
                arguments = Bundle().apply { putInt(INNING_KEY, inning) }
            }
        }
    }
}
