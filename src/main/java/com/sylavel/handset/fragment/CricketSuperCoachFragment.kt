package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.SuperCoachPlayer
import com.sylavel.handset.view.SpacingItemDecoration
import databinding.CricketSuperCoachBinding
import peltavio.SuperCoachAdapter
import app.home.FixtureViewModel2
import app.home.SuperCoachViewModel

/**
 * Lists SuperCoach player stats for the fixture shared through the activity-scoped
 * FixtureViewModel2.
 */
class CricketSuperCoachFragment : Fragment() {

    private var binding : CricketSuperCoachBinding? = null

    private var adapter: SuperCoachAdapter? = null

    private fun applyPlayerStats(map: Map<String, List<SuperCoachPlayer>>?) {
        // A null map leaves the list unchanged, but the progress indicator is still hidden.
        if (map != null) {
            adapter?.setPlayers(map)
        }
        binding?.progress?.visibility = View.GONE
    }

    private fun observeFixture(model: SuperCoachViewModel, data: Fixture?) {

        if (data != null) {
            // Every fixture emission starts a new load for that fixture.
            model.loadForFixture(data)
            adapter?.fixture = data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, unlike the fixture model shared with the activity
        val model = ViewModelProvider(this).get(SuperCoachViewModel::class.java)

        model.playersByTeamLiveData.observe(this) { applyPlayerStats(it) }

        val caModel = ViewModelProvider(requireActivity()).get(FixtureViewModel2::class.java)

        // The fragment-scoped model is passed in because it exists only as a local of onCreate.
        caModel.getResult().observe(this) { observeFixture(model, it?.first) }
    }

    private fun setupRecycler() {

        // The adapter is created with the first view and kept when the view is recreated, so
        // emissions that arrive before the first onViewCreated reach a null adapter and are lost.
        // A kept adapter already holds what arrived, so the new view's progress indicator is hidden.
        adapter?.let { binding?.progress?.visibility = View.GONE }
        adapter = adapter ?: SuperCoachAdapter()

        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@CricketSuperCoachFragment.adapter
            addItemDecoration(SpacingItemDecoration(context))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CricketSuperCoachBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.recycler?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

}
