/*
 * Shows a sortable table of per-player match statistics for one fixture and refreshes it from the
 * sports API while the match is live. The fixture is handed in through newInstance and saved to
 * and restored from the instance state. onViewCreated either shows a pre-match message or starts
 * the first load, then sets column headers for the sport. loadStats fetches the match, and its
 * callback rebuilds the list adapter and queues refreshTask every 30 seconds. Horizontal scrolling
 * of the header and the rows is shared through one listener that posts to EventBus.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPlayerStatsBinding
import app.news.ScrollViewState
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.model.Player
import com.sylavel.api.sports.service.SportsError
import com.sylavel.handset.PeltaVioActivity
import com.sylavel.handset.utils.SportsFixtureCache
import com.sylavel.handset.view.StickyHeaderHorizontalScrollView
import com.sylavel.heraldsun.R
import sports.SportsCallback
import sportsapi.SportsRequest
import sportsclient.SportsApiClient
import peltavio.PlayerStatsAdapter
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class PlayerStatsFragment : Fragment() {

    /**
     * Because this only calls loadStats while the fragment is attached, a queued refresh that
     * fires after detachment does nothing.
     */
    private val refreshTask = Runnable {
        if (isAdded) {
            loadStats()
        }
    }

    /**
     * Set in onViewCreated. loadStats and onDestroyView both use it, so it must exist before the
     * first refreshTask.run.
     */
    lateinit var mHandler: Handler

    /**
     * Not stored in the fragment arguments. After re-creation it comes back only through the
     * "extra_fixture" entry written in onSaveInstanceState.
     */
    lateinit var mFixture: Fixture
    private var binding: FragmentPlayerStatsBinding? = null

    companion object Factory {

        private val BASE_URL = "https://api.stats.sports.example/3.0/api/"

        fun getBaseUrl(): String = BASE_URL

        fun newInstance(fixture: Fixture): PlayerStatsFragment {
            val fragment = PlayerStatsFragment()
            fragment.mFixture = fixture
            return fragment
        }

        /**
         * The arguments are swapped, so the sort is descending: a player with 120 run metres comes
         * before one with 85.
         */
        private fun compareRunMetres(player1: Player, player2: Player): Int {
            return player2.stats.runMetres.compareTo(player1.stats.runMetres)
        }

        /**
         * Sorts descending by disposals, in the same way as compareRunMetres.
         */
        private fun compareDisposals(player1: Player, player2: Player): Int {
            return player2.stats.disposals.compareTo(player1.stats.disposals)
        }
    }

    /**
     * Returns null when match is null, or when the sport is not "league", "rugby" or "afl". It
     * tags every player with its own team's code and id, which changes the player objects inside
     * match. It then puts team A before team B and sorts them. sortedWith is stable, so players
     * with equal values keep team A ahead of team B.
     */
    private fun buildPlayerList(match: Match?): List<Player>? {
        if (match != null) {
            match.teamA.players.forEach {
                it.setTeamCode(match.teamA.code)
                it.setTeamId(match.teamA.id)
            }
            match.teamB.players.forEach {
                it.setTeamCode(match.teamB.code)
                it.setTeamId(match.teamB.id)

            }
            val matchPlayers =
                    ArrayList<Player>(match.teamA.players.size +
                            match.teamB.players.size)
            matchPlayers.addAll(match.teamA.players)
            matchPlayers.addAll(match.teamB.players)
            // League and rugby are ranked by run metres, and AFL by disposals.
            if(mFixture.sport.equals("league") || mFixture.sport.equals("rugby"))
                return matchPlayers.sortedWith (::compareRunMetres)
            else if(mFixture.sport.equals("afl"))
                return matchPlayers.sortedWith (::compareDisposals)
        }

        return null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before refreshTask.run, because loadStats calls mHandler straight away.
        mHandler = Handler()
        // A pre-match fixture gets no load here. The loading text and the header are hidden, and
        // the message appears in their place. The message text changes only when the hosting
        // activity reports isSoo.
        if (mFixture.isPreMatch) {
            binding?.loadingTextview?.visibility = View.GONE
            binding?.preStatsMessage?.visibility = View.VISIBLE
            if ((activity as PeltaVioActivity).isSoo) binding?.preStatsMessage?.text = getString(R.string.prematch_message_soo)
            binding?.playerStatsRecyclerHeader?.root?.visibility = View.GONE
        } else {
            refreshTask.run()
        }
        // AFL fills all 15 header columns and makes columns 8 to 15 visible. Rugby fills 11
        // columns and shows 8 to 11. Any other sport keeps the layout's default headers.
        if(mFixture.sport.equals("afl")) {
            with(binding?.playerStatsRecyclerHeader) {
                this?.playerStatsTitle?.text = getString(R.string.afl_playerstats_header1)
                this?.playerStatsListHeader2?.text = getString(R.string.afl_playerstats_header2)
                this?.playerStatsListHeader3?.text = getString(R.string.afl_playerstats_header3)
                this?.playerStatsListHeader4?.text = getString(R.string.afl_playerstats_header4)
                this?.playerStatsListHeader5?.text = getString(R.string.afl_playerstats_header5)
                this?.playerStatsListHeader6?.text = getString(R.string.afl_playerstats_header6)
                this?.playerStatsListHeader7?.text = getString(R.string.afl_playerstats_header7)
                this?.playerStatsListHeader8?.text = getString(R.string.afl_playerstats_header8)
                this?.playerStatsListHeader9?.text = getString(R.string.afl_playerstats_header9)
                this?.playerStatsListHeader10?.text = getString(R.string.afl_playerstats_header10)
                this?.playerStatsListHeader11?.text = getString(R.string.afl_playerstats_header11)
                this?.playerStatsListHeader12?.text = getString(R.string.afl_playerstats_header12)
                this?.playerStatsListHeader13?.text = getString(R.string.afl_playerstats_header13)
                this?.playerStatsListHeader14?.text = getString(R.string.afl_playerstats_header14)
                this?.playerStatsListHeader15?.text = getString(R.string.afl_playerstats_header15)
                this?.playerStatsListHeader8?.visibility = View.VISIBLE
               this?.playerStatsListHeader9?.visibility = View.VISIBLE
               this?.playerStatsListHeader10?.visibility = View.VISIBLE
               this?.playerStatsListHeader11?.visibility = View.VISIBLE
               this?.playerStatsListHeader12?.visibility = View.VISIBLE
               this?.playerStatsListHeader13?.visibility = View.VISIBLE
               this?.playerStatsListHeader14?.visibility = View.VISIBLE
               this?.playerStatsListHeader15?.visibility = View.VISIBLE}
        }

        else if(mFixture.sport.equals("rugby")) {

            with(binding?.playerStatsRecyclerHeader) {
                this?.playerStatsTitle?.text = getString(R.string.rugby_playerstats_header1)
                this?.playerStatsListHeader2?.text = getString(R.string.rugby_playerstats_header2)
                this?.playerStatsListHeader3?.text = getString(R.string.rugby_playerstats_header3)
                this?.playerStatsListHeader4?.text = getString(R.string.rugby_playerstats_header4)
                this?.playerStatsListHeader5?.text = getString(R.string.rugby_playerstats_header5)
                this?.playerStatsListHeader6?.text = getString(R.string.rugby_playerstats_header6)
                this?.playerStatsListHeader7?.text = getString(R.string.rugby_playerstats_header7)
                this?.playerStatsListHeader8?.text = getString(R.string.rugby_playerstats_header8)
                this?.playerStatsListHeader9?.text = getString(R.string.rugby_playerstats_header9)
                this?.playerStatsListHeader10?.text = getString(R.string.rugby_playerstats_header10)
                this?.playerStatsListHeader11?.text = getString(R.string.rugby_playerstats_header11)
                this?.playerStatsListHeader8?.visibility = View.VISIBLE
                this?.playerStatsListHeader9?.visibility = View.VISIBLE
                this?.playerStatsListHeader10?.visibility = View.VISIBLE
                this?.playerStatsListHeader11?.visibility = View.VISIBLE
            }
        }
    }

    private fun loadStats() {
        // Clears any refresh already queued, so only one 30-second timer is pending after the
        // callback queues the next one.
        if (mFixture.isLiveMatch || mFixture.isPreMatch) {
            mHandler.removeCallbacksAndMessages(null)
        }

        val sportsApiClient =
                SportsApiClient.getInstance()

        val request = SportsRequest()
        request.setBaseUrl(BASE_URL)
        request.setFixtureId(mFixture.matchId)
        request.setApiKey("YOUR_API_KEY")
        request.setSport(mFixture.sport)


        // The callback can arrive after the view has been destroyed. That is why onSuccess first
        // checks isAdded and the binding.
        sportsApiClient.getMatch(request, object : SportsCallback {
            override fun onSuccess(match: Match?, response: Response<*>?) {
                if (!isAdded || binding == null) return

                // The table is only filled once the match has started or finished. Otherwise the
                // loading text stays visible and the call only queues the next poll.
                if (SportsFixtureCache.isMatchStarted(mFixture) || mFixture.isPostMatch) {
                    binding?.loadingTextview?.visibility = View.GONE

                    // A null result from buildPlayerList still goes to the adapter as its player
                    // list.
                    val players = buildPlayerList(match)
                    // Broadcasts horizontal scrolling so the header and the rows stay aligned
                    val scrollListener = StickyHeaderHorizontalScrollView.ScrollListener { scrollView, scrollX, scrollY ->
                        EventBus.getDefault().post(ScrollViewState(scrollView!!, scrollX, scrollY))
                    }

                    // A new adapter is built on every poll, so each refresh replaces the whole
                    // list instead of updating rows.
                    binding?.playerStatsRecyclerList?.adapter = PlayerStatsAdapter(

                            mFixture,
                            players,
                            scrollListener
                    )

                    (binding?.playerStatsRecyclerHeader?.rankFiveScrollView as StickyHeaderHorizontalScrollView).setOnScrollListener(scrollListener)

                    binding?.playerStatsRecyclerList?.layoutManager = LinearLayoutManager(context)
                }
                // Poll again while the match is live or about to start
                if (mFixture.isLiveMatch || mFixture.isPreMatch) {
                    // A successful fetch is the only place the next poll is scheduled, and only
                    // while the fixture is still live or pre-match.
                    mHandler.postDelayed(refreshTask, 30000L)
                }
            }

            // Only shows a short toast. No refresh is queued here, so polling stops after a failed
            // request.
            override fun onError(error: SportsError?, message: String?) {
                if (isAdded) {
                    Toast.makeText(activity,
                            getString(R.string.match_center_loading_error, getString(R.string.player_stats)),
                            Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // onCreateView runs before onViewCreated, so mFixture is restored here before any code
        // reads it.
        if (savedInstanceState != null) {
            mFixture = savedInstanceState.getSerializable("extra_fixture") as Fixture
        }
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending refresh so that no reload starts for a view that no longer exists.
        mHandler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreateView reads.
        outState.putSerializable("extra_fixture", mFixture)
    }


}
