/*
 * Waits for the fixture from a view model, then fetches the full SuperCoach player list and keeps
 * the players of the two teams named in the arguments that have stats for the round. The adapter
 * gets the fixture before the players. Each fixture emission starts a new request, so an update to
 * the result reloads the list. The progress bar stays up until a request ends.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.FixtureViewModel
import app.home.FixtureViewModel2
import app.sports.api.SportsCallback
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.sports.model.SuperCoachPlayer
import com.sylavel.api.sports.service.SportsError
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.view.SpacingItemDecoration
import databinding.CricketSuperCoachBinding
import peltavio.SuperCoachAdapter
import retrofit2.Response
import sportsapi.SportsRequest
import sportsclient.SportsApiClient

/**
 * The match centre's SuperCoach tab for a football match: both teams' SuperCoach players with their
 * points in the match's round, highest first. The fixture comes from the activity's FixtureViewModel2,
 * or from the parent fragment's FixtureViewModel when nested; the players from the SuperCoach
 * service at the config's AFL endpoint.
 */
class SupercoachFragment : Fragment() {
    companion object {
        /**
         * The keys written here are the same string literals that onViewCreated and loadPlayers
         * read back; changing one means changing both.
         */
        fun newInstance(
            isFromFragment: Boolean, sport: String?, isPreMatch: Boolean, matchId: String?, year: Int,
            round: Int, teamACode: String, teamBCode: String
        ): SupercoachFragment = SupercoachFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_from_fragment", isFromFragment)
                putString("sport", sport)
                putBoolean("is_pre_match", isPreMatch)
                putString("match_id", matchId)
                putInt("year", year)
                putInt("round", round)
                putString("team_a_code", teamACode)
                putString("team_b_code", teamBCode)
            }
        }
    }

    private var binding: CricketSuperCoachBinding? = null

    /**
     * Made anew in each onViewCreated; a request callback updates whichever adapter is current
     * when it returns.
     */
    private var adapter: SuperCoachAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CricketSuperCoachBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SuperCoachAdapter()
        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SupercoachFragment.adapter
            addItemDecoration(SpacingItemDecoration(context))
        }
        // is_from_fragment picks the source: true reads the parent fragment's FixtureViewModel
        // (requireParentFragment throws if there is no parent), false the activity's
        // FixtureViewModel2.
        val result = if (arguments?.getBoolean("is_from_fragment") == true)
            ViewModelProvider(requireParentFragment()).get(FixtureViewModel::class.java).result
        else
            ViewModelProvider(requireActivity()).get(FixtureViewModel2::class.java).getResult()
        // A null pair or fixture is ignored: no request is made and the progress bar stays shown.
        result.observe(viewLifecycleOwner) { pair ->
            pair?.first?.let { fixture ->
                adapter?.fixture = fixture
                loadPlayers()
            }
        }
    }

    private fun loadPlayers() {
        val args = requireArguments()
        val round = args.getInt("round")
        // If a code argument is missing, the set holds null, which matches players whose team code
        // is null.
        val teamCodes = setOf(args.getString("team_a_code"), args.getString("team_b_code"))
        // Uses the cached config only; with none cached, or no endpoint in it, the request's base
        // URL is null.
        val config = ConfigManager.getInstance(requireContext().applicationContext)
            .getCachedConfig(AppConfig::class.java) as AppConfig?
        val request = SportsRequest().apply { baseUrl = config?.supercoachEndpoints?.aflEndpoint }
        SportsApiClient.getInstance().getSupercoachPlayers(request, object : SportsCallback {
            override fun onError(error: SportsError, element: String) {
                // An error only hides the progress bar; the list keeps what it showed before.
                binding?.progress?.visibility = View.GONE
            }

            override fun onResponse(r: Response<*>?) {
                val body = r?.body()
                // A null response, an unsuccessful one or a null body leaves the adapter's players
                // unchanged.
                if (r != null && r.isSuccessful && body != null) {
                    // The two teams' players with points in this round, highest first, by team name.
                    @Suppress("UNCHECKED_CAST")
                    val players = (body as Iterable<SuperCoachPlayer>)
                        .filter { it.team?.code in teamCodes && it.hasMatchStatsForFixture(round) }
                        .sortedByDescending { it.points }
                        .groupBy { it.team.name }
                    // Sorting before grouping keeps each team's players highest first: points 40,
                    // 72 and 55 become 72, 55, 40. Teams appear in the order of their first player
                    // in that sort.
                    adapter?.setPlayers(players)
                }
                // Hidden after every response, whether or not players were set.
                binding?.progress?.visibility = View.GONE
            }
        })
    }
}
