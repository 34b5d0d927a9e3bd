/*
 * Each time the view is created, asks SportsApiClient for the match's balls, using the sport and
 * match id from the arguments and the API key held by the activity's FixtureViewModel2. showBalls
 * then builds an expandable list of overs and an innings spinner whose selection sets the
 * adapter's filter. A failed or empty response shows the no-data message instead.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.PlayByPlayBinding
import app.home.FixtureViewModel2
import app.sports.api.SportsCallback
import com.sylavel.api.sports.model.BallStats
import com.sylavel.api.sports.service.SportsError
import com.sylavel.heraldsun.R
import peltavio.OverByOverAdapter
import retrofit2.Response
import sportsapi.SportsRequest
import sportsclient.SportsApiClient

/**
 * The match centre's play-by-play tab: every ball of the match grouped by over (OverByOverAdapter),
 * one innings at a time, picked in the header row. The latest innings shows first.
 */
class PlayByPlayFragment : Fragment() {

    private var binding: PlayByPlayBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayByPlayBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No result is cached, so every new view of this tab, such as returning to it, fetches
        // again.
        val request = SportsRequest().apply {
            baseUrl = BASE_URL
            sport = requireArguments().getString(ARG_SPORT)
            fixtureId = requireArguments().getString(ARG_MATCH_ID)
            // The view model is scoped to the activity, so this reads the same instance, and the
            // same key, that the activity holds.
            apiKey = ViewModelProvider(requireActivity())[FixtureViewModel2::class.java].apiKey
        }
        SportsApiClient.getInstance().getBallStats(request, object : SportsCallback {
            // An error is handled like an empty result: the progress bar is hidden and the no-data
            // message shows.
            override fun onError(error: SportsError, element: String) = showBalls(emptyList())

            override fun onResponse(r: Response<*>?) {
                // A null response, an unsuccessful one or a null body becomes an empty list;
                // otherwise the body is cast unchecked to List<BallStats>.
                @Suppress("UNCHECKED_CAST")
                showBalls(if (r != null && r.isSuccessful) r.body() as List<BallStats>? ?: emptyList() else emptyList())
            }
        })
    }

    private fun showBalls(balls: List<BallStats>) {
        // The callback can arrive after onDestroyView has cleared binding; the result is then
        // dropped.
        val binding = binding ?: return
        binding.progressBar.visibility = View.GONE
        binding.noPbpMessage.visibility = if (balls.isEmpty()) View.VISIBLE else View.GONE
        if (balls.isEmpty()) return

        // Sorting by over, then legal ball, before grouping keeps each over's balls in order, and
        // groupBy keeps first-seen order, so overs ascend. For example, balls (over 2, ball 1),
        // (1, 2), (1, 1) give over 1 → [1, 2] and over 2 → [1]. Groups still mix innings until a
        // filter is set.
        val adapter = OverByOverAdapter(
            requireContext(),
            balls.sortedWith(compareBy({ it.over }, { it.legalBall })).groupBy { it.over }
        )
        binding.expandableListView.setAdapter(adapter)

        // Innings are distinct and descending, so position 0 is the latest: balls from innings 1
        // and 2 list "2" then "1".
        val innings = balls.map { it.innings }.distinct().sortedDescending()
        val spinner = binding.rowHeader.inningsSpinner
        spinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            innings.map { getString(R.string.play_by_play_innings, it) }
        )
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions index innings directly, because the spinner labels were mapped
                // from that list in the same order.
                adapter.setFirstFilter { it.innings == innings[position] }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Filters to the first spinner entry at once, matching the spinner's initial selection.
        adapter.setFirstFilter { it.innings == innings[0] }
    }

    companion object {
        private const val ARG_SPORT = "sport"
        private const val ARG_MATCH_ID = "match_id"
        private const val BASE_URL = "https://statsapi.example/3.0/api/"

        @JvmStatic
        fun newInstance(sport: String?, matchId: String?): PlayByPlayFragment =
            PlayByPlayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SPORT, sport)
                    putString(ARG_MATCH_ID, matchId)
                }
            }
    }
}
