/*
 * Shows a head-to-head screen for one fixture. It takes the fixture from a view model chosen by
 * the is_from_fragment argument, asks the activity-scoped FixtureDetailViewModel to load related
 * data, and feeds the head-to-head, recent form and ladder results into a HeadToHeadViewAdapter.
 * Each LiveData is observed with viewLifecycleOwner, so updates stop when the view is destroyed,
 * and loadState decides when the adapter is refreshed and the progress bar hidden.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HeadToHeadBinding
import com.sylavel.handset.view.HeadToHeadItemDecoration
import app.home.FixtureDetailViewModel
import app.home.FixtureDetailViewModel.LoadState
import app.home.FixtureViewModel
import app.home.FixtureViewModel2
import peltavio.HeadToHeadViewAdapter

class HeadToHeadFragment : Fragment() {
    companion object {
        fun newInstance(isFromFragment: Boolean): HeadToHeadFragment = HeadToHeadFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_from_fragment", isFromFragment)
            }
        }
    }
    private var isFromFragment: Boolean? = null
    private var matchId: String? = null
    private var sport: String? = null
    fun setMatchId(matchId: String) { this.matchId = matchId }
    fun setSport(sport: String) { this.sport = sport }
    /**
     * It is scoped to the activity, so every fragment of that activity that asks for
     * FixtureDetailViewModel gets this same instance and its loaded data.
     */
    private lateinit var model: FixtureDetailViewModel
    private var binding: HeadToHeadBinding? = null
    private var adapter: HeadToHeadViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(FixtureDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HeadToHeadBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment, which can outlive its view, from holding
        // on to the old view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When true, the fixture comes from the parent fragment's FixtureViewModel. When false, or
        // when the arguments are missing, it comes from the activity's FixtureViewModel2.
        isFromFragment = arguments?.getBoolean("is_from_fragment") ?: false
        if (isFromFragment!!){
            val fixtureViewModel = ViewModelProvider(requireParentFragment()).get(FixtureViewModel::class.java)
            model.setKey(fixtureViewModel.apiKey)
            // Only the first delivered result is handled, because after loading, every observer
            // this view registered on that LiveData is removed. LiveData delivers only once the
            // view lifecycle has started, which is after setupRecyclerView below has created the
            // adapter.
            fixtureViewModel.result.observe(viewLifecycleOwner, Observer { result ->
                result?.first?.let { fixture ->
                    adapter?.setFixture(fixture)
                    model.loadFixture(fixture)
                }
                fixtureViewModel.result.removeObservers(viewLifecycleOwner)
            })
        }else{
            val fixtureViewModel = ViewModelProvider(requireActivity()).get(FixtureViewModel2::class.java)
            model.setKey(fixtureViewModel.apiKey)
            fixtureViewModel.getResult().observe(viewLifecycleOwner, Observer { result ->
                result?.first?.let { fixture ->
                    adapter?.setFixture(fixture)
                    model.loadFixture(fixture)
                }
                fixtureViewModel.getResult().removeObservers(viewLifecycleOwner)
            })
        }

        model.headToHead.observe(viewLifecycleOwner, Observer { head ->
            adapter?.setHeadToHead(head)
        })
        model.recentFixtures.observe(viewLifecycleOwner, Observer { form ->
            adapter?.setForm(form)
        })
        model.ladder.observe(viewLifecycleOwner, Observer { stats ->
            adapter?.setStats(stats)
        })
        model.loadState.observe(viewLifecycleOwner, Observer { loadState ->
            if (loadState == LoadState.COMPLETED) {
                adapter?.refresh()
                binding?.progressBar?.visibility = View.GONE
            } else if (loadState == LoadState.ERROR) {
                binding?.textViewMessage?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.GONE
            }
        })
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val applicationContext = requireContext().applicationContext
        adapter = HeadToHeadViewAdapter(applicationContext)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is named explicitly.
            adapter = this@HeadToHeadFragment.adapter
            addItemDecoration(HeadToHeadItemDecoration(context))
        }
    }
}
