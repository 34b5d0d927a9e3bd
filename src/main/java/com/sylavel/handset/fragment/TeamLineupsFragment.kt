/*
 * Shows a match's team lineups in a list, taking its fixture from one of two sources chosen by a
 * boolean argument. newInstance stores the flag, and onViewCreated reads it to pick the parent
 * fragment's FixtureViewModel or the activity's FixtureViewModel2, passing that model's apiKey to
 * MatchViewModel. A delivered fixture goes to the adapter and drives a match request. The loaded
 * match either fills the adapter or shows the empty view, and the loading view is then hidden.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TeamLineupsBinding
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.service.SportsError
import peltavio.TeamLineupsAdapter
import app.home.FixtureViewModel2
import app.home.FixtureViewModel
import app.home.MatchViewModel

class TeamLineupsFragment : Fragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity rather than
     * to this fragment.
     */
    private lateinit var model: MatchViewModel

    private var adapter: TeamLineupsAdapter? = null
    private var isFromFragment: Boolean? = null
    private var binding: TeamLineupsBinding? = null

    companion object {
        /**
         * The flag is stored under the same key that onViewCreated reads back.
         */
        fun newInstance(isFromFragment: Boolean) =
            TeamLineupsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_from_fragment", isFromFragment)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(MatchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TeamLineupsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument yields false, which selects the activity-scoped FixtureViewModel2
        // path.
        isFromFragment = arguments?.getBoolean("is_from_fragment") ?: false

        if (isFromFragment == true) {
            val fixtureViewModel = ViewModelProvider(requireParentFragment()).get(FixtureViewModel::class.java)
            model.setApiKey(fixtureViewModel.apiKey)
            fixtureViewModel.result.observe(viewLifecycleOwner) {
                observeParentFixture(fixtureViewModel, it)
            }
        } else {
            val activityFixtureViewModel = ViewModelProvider(requireActivity()).get(FixtureViewModel2::class.java)
            model.setApiKey(activityFixtureViewModel.apiKey)
            activityFixtureViewModel.getResult().observe(viewLifecycleOwner) {
                observeActivityFixture(activityFixtureViewModel, it)
            }
        }
        // LiveData observers fire only once the view lifecycle is started, which comes after this
        // call, so the adapter exists when setFixture runs.
        setupRecycler()
    }

    private fun observeParentFixture(fixtureViewModel: FixtureViewModel, resource: Pair<Fixture?, SportsError?>?) {
        resource?.first?.let { fixture ->
            adapter?.setFixture(fixture)
            model.getMatch(fixture).observe(viewLifecycleOwner) {
                onParentMatchLoaded(it)
            }
        }
        // This runs whether or not a fixture was present, so only the first delivered value is
        // used. If that value carries only an error, no match is requested and the loading view
        // stays visible.
        fixtureViewModel.result.removeObservers(viewLifecycleOwner)
    }

    private fun onParentMatchLoaded(match: Match?) {
        showLineup(match)
        binding?.loadingView?.visibility = View.GONE
    }

    private fun observeActivityFixture(
        activityFixtureViewModel: FixtureViewModel2,
        resource: Pair<Fixture?, SportsError?>?
    ) {
        resource?.first?.let { fixture ->
            adapter?.setFixture(fixture)
            model.getMatch(fixture).observe(viewLifecycleOwner) {
                onActivityMatchLoaded(it)
            }
        }
        activityFixtureViewModel.getResult().removeObservers(viewLifecycleOwner)
    }

    private fun onActivityMatchLoaded(match: Match?) {
        showLineup(match)
        binding?.loadingView?.visibility = View.GONE
    }

    private fun setupRecycler() {
        adapter = TeamLineupsAdapter()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@TeamLineupsFragment.adapter
        }
    }

    private fun showLineup(match: Match?) {
        when {
            // Only team A's players are checked. In this case the adapter keeps its previous state
            // and the empty view is shown.
            match == null || match.teamA?.players == null -> {
                binding?.emptyView?.visibility = View.VISIBLE
            }
            else -> {
                adapter?.setMatch(match)
            }
        }
    }
}
