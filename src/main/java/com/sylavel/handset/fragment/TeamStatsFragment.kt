/*
 * Shows one fixture's team stats in a plain RecyclerView. A new instance carries the fixture and
 * two flags in its arguments. onCreate takes the MatchViewModel from the activity, and
 * onCreateView builds the list. onViewCreated first hands the model an api key, then observes the
 * match for the fixture and sets a TeamStatsAdapter for each non-null match. The key comes from
 * the parent fragment's FixtureViewModel or the activity's FixtureViewModel2, depending on
 * is_from_fragment, so the fragment works under either host.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.FixtureViewModel
import app.home.FixtureViewModel2
import app.home.MatchViewModel
import com.sylavel.api.sports.model.Fixture
import peltavio.TeamStatsAdapter

/**
 * The match centre's team stats page: loads the fixture's match through the activity's
 * MatchViewModel and lists both teams' stats with TeamStatsAdapter.
 */
class TeamStatsFragment : Fragment() {

    companion object {
        /**
         * newInstance always passes isSoo as false.
         */
        fun newInstance(fixture: Fixture, isFromFragment: Boolean) =
            newInstanceWithSoo(fixture, false, isFromFragment)

        fun newInstanceWithSoo(fixture: Fixture, isSoo: Boolean, isFromFragment: Boolean) =
            TeamStatsFragment().apply {
                // These keys are the ones onViewCreated reads back; renaming one on only one side
                // leaves that flag false or the fixture missing.
                arguments = Bundle().apply {
                    putSerializable("extra_fixture", fixture)
                    putBoolean("is_soo", isSoo)
                    putBoolean("is_from_fragment", isFromFragment)
                }
            }
    }

    /**
     * Scoped to the activity in onCreate, so every fragment that asks that activity for it gets
     * this same instance.
     */
    private lateinit var model: MatchViewModel
    /**
     * Held only from onCreateView to onDestroyView, so an adapter is only ever set on the live
     * view.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(MatchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        recyclerView = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key comes from the fixture model that started the match centre, as in TeamLineupsFragment.
        if (arguments?.getBoolean("is_from_fragment") == true) {
            // requireParentFragment throws when the fragment has no parent fragment, so
            // is_from_fragment must match how the fragment was added.
            model.setApiKey(ViewModelProvider(requireParentFragment()).get(FixtureViewModel::class.java).apiKey)
        } else {
            model.setApiKey(ViewModelProvider(requireActivity()).get(FixtureViewModel2::class.java).apiKey)
        }
        // The api key is already set by here; without a fixture in the arguments nothing is loaded
        // and the list stays empty.
        val fixture = arguments?.getSerializable("extra_fixture") as? Fixture ?: return
        // Tied to viewLifecycleOwner, so updates stop with the view. Each non-null match builds a
        // new adapter that replaces the old one.
        model.getMatch(fixture).observe(viewLifecycleOwner) { match ->
            if (match != null) {
                recyclerView?.adapter = TeamStatsAdapter(fixture, match, arguments?.getBoolean("is_soo") == true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }
}
