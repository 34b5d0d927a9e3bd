/*
 * Shows a match centre screen for one fixture. It reads a fixture id, sport and SOO flag from the
 * launching intent, asks a FixtureViewModel2 to load that fixture, and rebuilds the scoreboard
 * header and a tabbed ViewPager each time a new result is observed. While a match is not finished,
 * a Handler reposts refreshRunnable so the model reloads after a delay, and repeat live updates
 * for non-cricket sports only rebind the team scores. Cricket and other sports take separate paths
 * to build their header, and the SOO flag selects a different layout, tab set and colour theme.
 * The page adapter and the analytics code both read the activity's current fixture, so they can
 * only run after the first result has arrived.
 */
package com.sylavel.handset

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import binding.ActivityMatchCenterBinding
import binding.ActivityMatchCenterSooBinding
import com.bumptech.glide.Glide
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Team
import com.sylavel.handset.fragment.BaseScorecardFragment
import com.sylavel.handset.fragment.CricketPrematchFragment
import com.sylavel.handset.fragment.CricketScorecardFragment
import com.sylavel.handset.fragment.CricketSuperCoachFragment
import com.sylavel.handset.fragment.HeadToHeadFragment
import com.sylavel.handset.fragment.PlayByPlayFragment
import com.sylavel.handset.fragment.PlayerStatsFragment
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.fragment.SupercoachFragment
import com.sylavel.handset.fragment.TeamLineupsFragment
import com.sylavel.handset.fragment.TeamStatsFragment
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.UserUtils
import com.sylavel.handset.view.PagerSlidingTabStrip
import com.sylavel.handset.view.StickyHeaderHorizontalScrollView
import com.sylavel.heraldsun.R
import flags.FlagResolver
import app.article.story.FontLoader
import functional.BiMapper
import java.text.SimpleDateFormat
import java.util.Date
import tracking.ArticleFeed
import app.api.CommentQueries
import app.home.FixtureViewModel2
import app.home.FixtureViewModelFactory

/**
 * Each observed result replaces fixture, and the header binding, the adapter and the analytics
 * code all read that shared field; handler and isPolling decide whether another reload is queued.
 */
class PeltaVioActivity : Hilt_PeltaVioActivity() {
    /**
     * Both values come from intent extras in onCreate and are passed to the view-model factory; a
     * missing extra fails the String cast there.
     */
    private var fixtureId: String? = null
    private var sport: String? = null
    lateinit var trackingContextV2: ArticleFeed
    private lateinit var model: FixtureViewModel2
    private var contentLayout: View? = null
    private var scorecardView: View? = null
    private var progressBar: ProgressBar? = null
    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy removes pending
     * reloads so none fire after the activity is gone.
     */
    private val handler = Handler()
    // reloads the fixture while the match is pending or live
    private val refreshRunnable = Runnable { model.load() }
    private var fixture: Fixture? = null
    /**
     * Stays null until showNonCricketContent sets it, so bindTeamRow draws flags only from that
     * point on.
     */
    private var flagResolver: BiMapper<String, String, Int>? = null
    /**
     * True once a reload has been scheduled; the non-cricket observer branch uses it to tell a
     * repeat live update, which only refreshes scores, from a load that builds the whole screen.
     */
    private var isPolling = false
    private var viewPager: ViewPager? = null
    lateinit var peltaVioBinding: ActivityMatchCenterBinding
    lateinit var peltaVioSooBinding: ActivityMatchCenterSooBinding

    /**
     * Read from EXTRA_IS_SOO before any layout is inflated; when true only peltaVioSooBinding is
     * initialised and peltaVioBinding stays unset.
     */
    var isSoo = false
        private set

    /**
     * Both flag getters dereference fixture, so they are only valid after the first result has
     * been observed.
     */
    val teamAFlagId: Int
        get() = FlagResolver.getFlagDrawable(fixture!!.sport, fixture!!.teamA.code)

    val teamBFlagId: Int
        get() = FlagResolver.getFlagDrawable(fixture!!.sport, fixture!!.teamB.code)

    /**
     * Builds the match centre tabs from isSoo and the fixture; it keeps its own fixture from
     * construction, and some branches read that copy while others read the activity's current
     * field.
     */
    inner class PeltavioPageAdapter(fm: FragmentManager, private val fixture: Fixture) : FragmentStatePagerAdapter(fm) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which
        // onActivityResult relies on to rebuild the tabs.
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        // Worked cases: SOO gives 2; cricket with a series id other than 9 gives 2; cricket with
        // id 9 falls through to the code check, so like any other sport it gets 3 unless the
        // series code is RWC, which gives 2.
        override fun getCount(): Int {
            if (isSoo) {
                return 2
            } else {
                return if (this@PeltaVioActivity.fixture!!.sport == "cricket" && this@PeltaVioActivity.fixture!!.series.id != 9)
                    2
                else if (this@PeltaVioActivity.fixture?.series?.code != "RWC")
                    3
                else
                    2
            }
        }

        // Positions 0 and 1 pick a fragment by sport, SOO and pre-match state; any higher position
        // is the third tab.
        override fun getItem(position: Int): Fragment {
            val fragment: Fragment

            when (position) {
                0 -> if (isSoo)
                    fragment = TeamStatsFragment.newInstanceWithSoo(fixture, isSoo, false)
                else if (this@PeltaVioActivity.fixture!!.sport == "cricket")
                    fragment = CricketScorecardFragment()
                else if (this@PeltaVioActivity.fixture!!.isPreMatch)
                    fragment = HeadToHeadFragment.newInstance(false)
                else
                    fragment = TeamStatsFragment.newInstance(fixture, false)
                // SOO fixtures always get player stats here, even before the match, while other
                // pre-match fixtures get lineups.
                1 -> if (this@PeltaVioActivity.fixture!!.sport == "cricket")
                    fragment = PlayByPlayFragment.newInstance(fixture.sport, fixture.matchId)
                else if (!isSoo && this@PeltaVioActivity.fixture!!.isPreMatch)
                    fragment = TeamLineupsFragment.newInstance(false)
                else
                    fragment = PlayerStatsFragment.newInstance(fixture)
                else -> if (fixture.sport == "cricket")
                    fragment = CricketSuperCoachFragment()
                else if (!UserUtils.isSubscribed(applicationContext))
                    // Non-cricket third tab shows RoadblockFragment unless UserUtils reports a
                    // subscription; otherwise SupercoachFragment receives the match details, with
                    // a null team code passed as an empty string.
                    fragment = RoadblockFragment.newInstance(5)!!
                else
                    fragment = SupercoachFragment.newInstance(
                        false, fixture.sport,
                        fixture.isPreMatch, fixture.matchId, fixture.season.year,
                        fixture.round.number, if (fixture.teamA.code != null)
                    fixture.teamA.code
                else
                    "",
                        if (fixture.teamB.code != null) fixture.teamB.code else "")
            }
            return fragment
        }

        // Titles mirror getItem's branches but read the activity fixture null-safely, so they do
        // not throw before it loads; position 2 is titled supercoach for every sport.
        // handlePageSelected turns these titles into analytics names.
        override fun getPageTitle(position: Int): CharSequence? {
            var cs: CharSequence? = null
            when (position) {
                0 -> cs = getString(if (this@PeltaVioActivity.fixture?.sport == "cricket")
                    R.string.scorecard
                else if (!isSoo && this@PeltaVioActivity.fixture != null && this@PeltaVioActivity.fixture!!.isPreMatch)
                    R.string.match_center_tab_head_to_head
                else
                    R.string.team_stats)
                1 -> {
                    cs = if (this@PeltaVioActivity.fixture?.sport == "cricket")
                        getString(R.string.play_by_play)
                    else if (isSoo)
                        getString(R.string.player_stats)
                    else if (this@PeltaVioActivity.fixture != null && this@PeltaVioActivity.fixture!!.isPreMatch)
                        getString(R.string.match_center_tab_team_lineups)
                    else
                        getString(R.string.player_stats)
                }
                2 -> cs = getString(R.string.supercoach)
                else -> cs = super.getPageTitle(position)
            }
            return cs
        }
    }

    /**
     * Order matters: isSoo must be read before inflating so the right binding is chosen, and the
     * view model must exist before its result is observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSoo = intent.getBooleanExtra(EXTRA_IS_SOO, false)
        if (isSoo) {
            peltaVioSooBinding = ActivityMatchCenterSooBinding.inflate(layoutInflater)
            setContentView(peltaVioSooBinding.root)
        } else {
            peltaVioBinding = ActivityMatchCenterBinding.inflate(layoutInflater)
            setContentView(peltaVioBinding.root)
        }
        fixtureId = intent.getSerializableExtra(EXTRA_FIXTURE_ID) as String
        sport = intent.getSerializableExtra(EXTRA_SPORT) as String
        // The factory keys the view model on fixture id and sport; ViewModelProvider returns the
        // same instance for this activity across configuration changes.
        val vmFactory = FixtureViewModelFactory(fixtureId!!, sport!!, "YOUR_API_KEY")
        model = ViewModelProvider(this, vmFactory).get(FixtureViewModel2::class.java)
        // Looked up in whichever layout was inflated; scorecardView may later be replaced by the
        // view inflated from the scorecard stub.
        scorecardView = findViewById(R.id.scorecard)
        progressBar = findViewById(R.id.progressBar)
        contentLayout = findViewById(R.id.contentLayout)

        val toolbar = findViewById<View>(R.id.match_center_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { _ -> onBackPressed() }
        // Each non-null result replaces fixture and chooses between a full rebuild, a scores-only
        // update and scheduling the next reload; a null first element shows an error toast and
        // hides the spinner without queuing another reload.
        model.getResult().observe(this) { resource ->
            val updated = resource?.first
            if (updated != null) {
                // The previous fixture tells whether this load is a repeat update of a match that
                // was already under way.
                val oldFixture = fixture
                fixture = updated

                if (fixture!!.venue != null)
                    // Venue code is overwritten from FlagResolver on every load; bindMatchStatus
                    // shows this code, falling back to the venue name when it is null.
                    fixture!!.venue.code = FlagResolver.resolveVenueCode(fixture!!.sport, fixture!!.venue.id)

                // bindMatchStatus reads matchStartDateMillis, so it is copied from the timestamp
                // here before any binding.
                fixture!!.matchStartDateMillis = fixture!!.matchStartTimestamp

                if (fixture!!.sport == "cricket") {
                    showCricketContent()
                    // Live cricket reloads every 30000 ms, and each reload posts again while
                    // isLiveMatch stays true.
                    if (fixture!!.isLiveMatch) {
                        handler.postDelayed(refreshRunnable, 30000)
                        isPolling = true
                    }
                } else {
                    // Scores-only path needs a reload already queued, a live fixture and an
                    // earlier fixture that was not pre-match, so the first load after kickoff
                    // still takes the full rebuild.
                    if (isPolling && fixture?.isLiveMatch == true && oldFixture != null && !oldFixture.isPreMatch) {
                        updateTeamScores()
                        handler.postDelayed(refreshRunnable, 30000)
                    } else {
                        showNonCricketContent()
                        // Unfinished matches wait until kickoff: a start 10 minutes away gives a
                        // delay of 600000 ms; once the start has passed the difference is negative
                        // and the delay falls back to 30000 ms.
                        var delayMillis = 30000L
                        if (fixture?.isPostMatch == false) {
                            delayMillis = (fixture?.matchStartTimestamp ?: 0L) - System.currentTimeMillis()
                            if (delayMillis < 0) delayMillis = 30000L
                            handler.postDelayed(refreshRunnable, delayMillis)
                            isPolling = true
                        } else {
                            // Finished matches stop polling, so no further reload is queued.
                            isPolling = false
                        }
                    }
                }
            } else {
                Toast.makeText(this@PeltaVioActivity, R.string.error_msg_unexpected, Toast.LENGTH_SHORT).show()
                progressBar!!.visibility = View.GONE
            }
        }
    }

    /**
     * Pending reloads are removed first so refreshRunnable cannot call the model after
     * destruction; the sticky scroll views may be absent, hence the null-safe release calls.
     */
    override fun onDestroy() {
        handler.removeCallbacks(refreshRunnable)
        val topScroller = findViewById<StickyHeaderHorizontalScrollView>(R.id.sticky_scroll_view_header)
        val bottomScroller = findViewById<StickyHeaderHorizontalScrollView>(R.id.sticky_scroll_view)
        topScroller?.release()
        bottomScroller?.release()
        super.onDestroy()
    }

    /**
     * Request code 1 with RESULT_OK recreates every page, which re-runs getItem and so re-checks
     * UserUtils.isSubscribed for the third tab; it needs setupViewPager to have run already.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            (viewPager!!.adapter!!).notifyDataSetChanged()
    }

    /**
     * Rebinds only the status and the two team rows of the existing scorecard view, leaving tabs
     * and fragments untouched; returns quietly if there is no scorecard view.
     */
    private fun updateTeamScores() {
        val scorecard = scorecardView ?: return
        bindMatchStatus(scorecard)
        // isWinning is a strict comparison, so on a draw both scores use the regular font.
        bindTeamRow(
            scorecard,
            R.id.imageview_team_a_flag,
            R.id.layout_team_a,
            fixture!!.teamA,
            fixture!!.teamA.score > fixture!!.teamB.score)
        bindTeamRow(
            scorecard,
            R.id.imageview_team_b_flag,
            R.id.layout_team_b,
            fixture!!.teamB,
            fixture!!.teamA.score < fixture!!.teamB.score)
    }

    /**
     * Cricket path, which reads peltaVioBinding and so needs the non-SOO layout. Pre-match shows a
     * single CricketPrematchFragment in the placeholder frame instead of the tabs; otherwise the
     * scorecard is shown and the pager is built only on the first, non-polling pass.
     */
    private fun showCricketContent() {
        var fragment: Fragment
        progressBar!!.visibility = View.GONE

        if (fixture!!.isPreMatch) {
            CommentQueries.instance.applyVisibility(contentLayout!!, false)
            if (peltaVioBinding.placeholderFrame != null) {
                CommentQueries.instance.applyVisibility(peltaVioBinding.placeholderFrame, true)
            }
            fragment = CricketPrematchFragment()

            supportFragmentManager.beginTransaction().add(R.id.fragmentPlaceholder, fragment).commit()
        } else {
            // Once polling, the pager already exists, so repeat loads only refresh the scorecard
            // fragment.
            if (isPolling) {
                showScorecard()
            } else {
                showScorecard()
                this.setupViewPager()
            }
        }
    }

    /**
     * replace rather than add, so each live reload swaps out the previous scorecard fragment
     * instead of stacking another on top of it.
     */
    private fun showScorecard() {
        val fragment: Fragment
        // The stub leaves its parent once inflated, so later refreshes only replace the fragment.
        if (peltaVioBinding.scorecardStub.parent != null) {
            peltaVioBinding.scorecardStub.layoutResource = R.layout.fragment_placeholder // for cricket score_card
            peltaVioBinding.scorecardStub.inflate()
        }
        // The scorecard fragment receives FlagResolver::getFlagDrawable as its flag lookup.
        fragment = BaseScorecardFragment.create(fixture!!, FlagResolver::getFlagDrawable, false)
        supportFragmentManager.beginTransaction().replace(R.id.scorecard, fragment).commit()
    }

    /**
     * Full non-cricket build: inflates the scorecard stub once for non-SOO layouts, reveals the
     * content, rebuilds the pager and then binds the header. flagResolver is set before
     * bindTeamRow so that flags are drawn.
     */
    private fun showNonCricketContent() {
        if (!isSoo) {
            val stub = peltaVioBinding.scorecardStub
            if (stub.parent != null) {
                stub.layoutResource = R.layout.fragment_scorecard_match_center // for league, afl scorecard
                // The inflated view replaces scorecardView, so later header bindings and
                // updateTeamScores target it.
                scorecardView = stub.inflate()
            }
        }
        progressBar!!.visibility = View.GONE
        contentLayout!!.visibility = View.VISIBLE

        this.setupViewPager()
        flagResolver = BiMapper { sport, teamCode -> FlagResolver.getFlagDrawable(sport, teamCode) }

        bindMatchStatus(scorecardView)

        if (isSoo) {
            applySooTheme(fixture!!)
        }

        bindTeamRow(
            scorecardView,
            R.id.imageview_team_a_flag,
            R.id.layout_team_a,
            fixture!!.teamA,
            fixture!!.teamA.score > fixture!!.teamB.score)
        bindTeamRow(
            scorecardView,
            R.id.imageview_team_b_flag,
            R.id.layout_team_b,
            fixture!!.teamB,
            fixture!!.teamA.score < fixture!!.teamB.score)
    }

    /**
     * Fills the status and time labels by match phase: pre-match shows date, time and venue,
     * post-match shows FINAL, a break shows the feed's status text, and a live match shows period
     * and clock. Returns without change before the first fixture arrives.
     */
    private fun bindMatchStatus(content: View?) {
        if (fixture == null) {
            return
        }
        val statusText = content!!.findViewById<View>(R.id.textview_match_status) as TextView
        val timeText = content.findViewById<View>(R.id.textview_match_time) as TextView

        setFont(statusText, R.string.font_roboto_bold)
        setFont(timeText, R.string.font_roboto_regular)

        if (fixture!!.isPreMatch) {
            // A zero matchStartDateMillis falls back to originalMatchStartDate.
            val matchTime = if (fixture!!.matchStartDateMillis != 0L)
                Date(fixture!!.matchStartDateMillis)
            else
                fixture!!.originalMatchStartDate
            if (isSoo) {
                // SimpleDateFormat uses the default locale and time zone; SOO puts the date and
                // the weekday-time in the status label and only the venue in the time label.
                statusText.text = SimpleDateFormat("MMM dd").format(matchTime).uppercase() + "\n" + SimpleDateFormat("EEE h:mm aa").format(matchTime).uppercase()
                timeText.text = if (fixture!!.venue.code == null) fixture!!.venue.name else fixture!!.venue.code
            } else {
                statusText.text = SimpleDateFormat("MMM dd").format(matchTime).uppercase()
                timeText.text = SimpleDateFormat("h:mm aa").format(matchTime).uppercase() + "\n" + if (fixture!!.venue.code == null) fixture!!.venue.name else fixture!!.venue.code
            }
        } else if (fixture!!.isPostMatch) {
            statusText.text = "FINAL"
            timeText.visibility = View.GONE
            setTextColors(R.color.scorecard_text, statusText)
        } else if (fixture!!.isBreakTime) {
            statusText.text = fixture!!.matchStatus
            setTextColors(R.color.scorecard_text_live, statusText)
            timeText.visibility = View.GONE
        } else {
            // League periods map 0 to blank, 1 to 1st and any other value to 2nd; AFL shows Q plus
            // the number, such as Q3 for period 3. Other sports leave the status text unchanged.
            if (fixture!!.sport == "league") {
                val period = if (fixture!!.period == 0)
                    ""
                else
                    if (fixture!!.period == 1) "1st" else "2nd"
                statusText.text = period
            } else if (fixture!!.sport == "afl") {
                statusText.text = if (fixture!!.period == 0) "" else "Q" + fixture!!.period
            }
            timeText.text = fixture!!.matchTime
            timeText.visibility = View.VISIBLE

            setTextColors(R.color.scorecard_text_live, statusText, timeText)
        }
    }

    /**
     * Binds one team's flag, code and score under the given view ids. When the resolved drawable
     * is the default flag, Glide loads a remote image built from sport and team id and falls back
     * to the default flag on error.
     */
    private fun bindTeamRow(content: View?, flagId: Int, teamLayoutId: Int, team: Team, isWinning: Boolean) {
        if (fixture == null) {
            return
        }
        val flagImage = content!!.findViewById<View>(flagId) as AppCompatImageView
        val teamLayout = content.findViewById<View>(teamLayoutId)
        val teamName = teamLayout.findViewById<View>(R.id.textview_team_name) as TextView
        val score = teamLayout.findViewById<View>(R.id.textview_score) as TextView

        setFont(teamName, R.string.font_roboto_regular)
        if (flagResolver != null) {
            val flagIcon = flagResolver!!.apply(fixture!!.sport, team.code)
            if (flagIcon == null || flagIcon != R.drawable.flag_default) {
                flagImage.setImageResource(flagIcon!!)
            } else {
                Glide.with(flagImage).load(getString(R.string.flag_foxsports_endpoint, fixture!!.sport, team.id)).error(R.drawable.flag_default).into(flagImage)
            }
        }

        teamName.text = team.code
        // Pre-match scores show a dash; after that the numeric score is shown as text.
        score.text = if (fixture!!.isPreMatch) "-" else "" + team.score
        // Live matches use the live colour; pre-match and finished matches use the normal
        // scorecard colour.
        if (!fixture!!.isPreMatch()) {
            if (!fixture!!.isPostMatch())
                setTextColors(R.color.scorecard_text_live, teamName, score)
            else
                setTextColors(R.color.scorecard_text, teamName, score)
        } else
            setTextColors(R.color.scorecard_text, teamName, score)

        // Only a strictly leading team gets the bold score.
        setFont(score, if (isWinning) R.string.font_roboto_bold else R.string.font_roboto_regular)
    }

    /**
     * Resolves the colour once and applies it to every passed label.
     */
    private fun setTextColors(colorRes: Int, vararg views: TextView) {
        val color = ContextCompat.getColor(this, colorRes)
        views.forEach { it.setTextColor(color) }
    }

    private fun setFont(view: TextView, fontRes: Int) {
        view.typeface = FontLoader.getTypeface(this, fontRes)
    }

    /**
     * Any team A code other than nsw, ignoring case, takes the else branch, which swaps the two
     * colour and emblem sets between the team A and team B views.
     */
    private fun applySooTheme(mFixture: Fixture) {
        if (mFixture.teamA.code.equals("nsw", ignoreCase = true)) {
            findViewById<View>(R.id.team_a_background).setBackgroundResource(R.color.soo_nsw_color)
            findViewById<View>(R.id.team_b_background).setBackgroundResource(R.color.soo_qld_color)
            findViewById<View>(R.id.team_a_background_activity).setBackgroundResource(R.color.soo_nsw_color)
            findViewById<View>(R.id.team_b_background_activity).setBackgroundResource(R.color.soo_qld_color)
            (findViewById<View>(R.id.team_a_emblem) as ImageView).setImageResource(R.drawable.ic_soo_nsw)
            (findViewById<View>(R.id.team_b_emblem) as ImageView).setImageResource(R.drawable.ic_soo_qld)
        } else {
            findViewById<View>(R.id.team_a_background).setBackgroundResource(R.color.soo_qld_color)
            findViewById<View>(R.id.team_b_background).setBackgroundResource(R.color.soo_nsw_color)
            findViewById<View>(R.id.team_a_background_activity).setBackgroundResource(R.color.soo_qld_color)
            findViewById<View>(R.id.team_b_background_activity).setBackgroundResource(R.color.soo_nsw_color)
            (findViewById<View>(R.id.team_a_emblem) as ImageView).setImageResource(R.drawable.ic_soo_qld)
            (findViewById<View>(R.id.team_b_emblem) as ImageView).setImageResource(R.drawable.ic_soo_nsw)
        }
    }

    /**
     * Builds a fresh adapter on each call, so tab fragments are recreated; listeners are cleared
     * before one is added so repeated calls do not fire analytics twice per page change.
     */
    private fun setupViewPager() {
        CommentQueries.instance.applyVisibility(contentLayout!!, true)
        if (!isSoo && peltaVioBinding.placeholderFrame != null) {
            CommentQueries.instance.applyVisibility(peltaVioBinding.placeholderFrame, false)
        }

        val tabs = findViewById<PagerSlidingTabStrip>(R.id.match_center_tabs)
        viewPager = findViewById(R.id.match_center_pager)
        viewPager!!.adapter = PeltavioPageAdapter(supportFragmentManager, fixture!!)
        // Tracks page 0 once after setup, because the page-change listener only reports later
        // selections.
        viewPager!!.post { handlePageSelected(0) }

        viewPager!!.clearOnPageChangeListeners()
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                this@PeltaVioActivity.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        tabs.setViewPager(viewPager)
        tabs.setTypeface(FontLoader.getTypefaceByName(this, getString(R.string.font_roboto_bold)), Typeface.BOLD)
        tabs.setTextSize(resources.getDimensionPixelSize(R.dimen.match_center_tab_text_size))
        tabs.setTextColor(resources.getColor(R.color.sports_h20_black))
        tabs.setDividerPadding(resources.getDimensionPixelOffset(R.dimen.divider_padding))
        tabs.setTabPaddingLeftRight(1)

        // Cricket gets its own indicator colour; other sports keep the strip's default indicator.
        if (fixture?.sport == "cricket") {
            tabs.setIndicatorColorResource(R.color.cricket_mc_tab_color)
            tabs.setSelectedTextColor(resources.getColor(R.color.cricket_mc_tab_color))
        } else {
            tabs.setSelectedTextColor(resources.getColor(R.color.sports_h20_black))
        }
    }

    /**
     * Builds analytics names from sport, round name and tab title. For afl, round Round 5 and
     * title Team Stats, matchInfo becomes scores|live_scores_afl_round_5|team_stats with suffix
     * matchcentreteamstats. SOO skips sport and round, giving scores|live_scores_SOO_team_stats.
     * Without a round, only the suffix is sent.
     */
    private fun handlePageSelected(position: Int) {
        if (fixture?.sport == "cricket") {
            trackCricketPage(position)
            return
        }

        val suffix = StringBuffer()
        when (position) {
            0 -> suffix.append("matchcentreteamstats")
            1 -> suffix.append("matchcentreplayer")
            2 -> suffix.append("matchcentresupercoach")
        }
        val matchInfo = StringBuffer()
        if (fixture != null && fixture!!.round != null) {
            matchInfo.append("scores|live_scores_")
            if (isSoo) {
                matchInfo.append("SOO_")
            } else {
                matchInfo.append(fixture!!.sport).append("_").append(fixture!!.round.name.replace(" ".toRegex(), "_").lowercase()).append("|")
            }
            val now = viewPager!!.adapter!!.getPageTitle(position)!!.toString().replace(" ".toRegex(), "_").lowercase()
            matchInfo.append(now)

            AnalyticsHelper.trackPage(trackingContextV2, getString(R.string.analytics_page_name_prefix), matchInfo.toString(), suffix?.toString() ?: "")

            // Unsubscribed users on the third tab also send a label of the first two
            // pipe-separated parts, such as scores/live_scores_afl_round_5.
            if (!UserUtils.isSubscribed(applicationContext) && position == 2) {
                val tokens = matchInfo.toString().split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                AnalyticsHelper.trackPageLabel(trackingContextV2, getString(R.string.analytics_page_name_prefix), tokens[0] + "/" + tokens[1])
            }
            return
        }
        AnalyticsHelper.trackPage(trackingContextV2, getString(R.string.analytics_page_name_prefix), null, suffix?.toString() ?: "")

    }

    /**
     * Needs a series code and a round. position indexes the three cricket names, so it must stay
     * between 0 and 2, which the adapter's tab count keeps. With series code XYZ, round 3 and
     * position 1 the name is scores|live_scores_xyz_round_3|play_by_play.
     */
    private fun trackCricketPage(position: Int) {
        if (fixture?.series?.code == null || fixture!!.round == null) return
        val request = arrayOf("score_card", "play_by_play", "supercoach")
        val name = getString(R.string.analytics_page_name_prefix)
        val part3 = request[position]
        AnalyticsHelper.trackScoresPage(
            trackingContextV2,
            name, "scores|live_scores_" + fixture?.series?.code?.lowercase() + "_round_" + fixture?.round?.number + "|" + part3)
    }

    /**
     * Keys that onCreate reads from the launching intent.
     */
    companion object {
        private const val EXTRA_FIXTURE_ID = "extra_fixture_id"
        private const val EXTRA_SPORT = "extra_sport"
        private const val EXTRA_IS_SOO = "extra_isSOO"
    }
}
