/*
 * Builds one sports scorecard view from the Fixture held in the fragment arguments. onCreateView
 * inflates either the Test layout, for cricket fixtures whose series code is Test, or the default
 * layout, so at most one binding field is set while a view exists. onViewCreated applies fonts and
 * then branches on sport and on pre-match, post-match or in-progress state, calling the bind
 * helpers. The helpers reach views only through the nullable binding fields, so any write aimed at
 * the layout that was not inflated does nothing. Both bindings are cleared when the view is
 * destroyed.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import binding.TestScorecardBinding
import binding.TextStyleConfig
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Inning
import com.sylavel.api.sports.model.Team
import com.sylavel.heraldsun.R
import app.article.story.FontLoader
import app.image.loadImageWithPlaceholders as loadImageDefaults
import utils.ViewUtils.applyVisibility
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Scorecard for one fixture. Fixture and live flag are kept in the arguments Bundle by create, so a
 * recreated instance shows the same fixture. The flag lookup is a function and cannot go in a
 * Bundle, so a recreated instance shows no flag images; an instance made any other way binds
 * nothing and shows the default layout.
 */
class BaseScorecardFragment : Fragment() {

    /**
     * Read from the arguments on each access; null when there are no arguments or the stored value
     * is not a Fixture.
     */
    private val fixture: Fixture?
        get() = arguments?.getSerializable(ARG_FIXTURE) as? Fixture
    /**
     * Set only by create. It takes the sport and a team code and returns a drawable id; a result
     * equal to R.drawable.flag_default makes bindTeamFlag load the image from the flag endpoint
     * instead.
     */
    private var flagGetter: ((String, String?) -> Int)? = null
    /**
     * False when there are no arguments, because a null result fails the comparison with true.
     */
    private val isLive: Boolean
        get() = arguments?.getBoolean(ARG_IS_LIVE) == true

    /**
     * Compared with fixture.sport in onViewCreated's when, which matches exactly, so case matters
     * there, while onCreateView compares cricket ignoring case.
     */
    private val leagueSport = "league"
    private val aflSport = "afl"
    private val cricketSport = "cricket"
    /**
     * Matched ignoring case both to choose the Test layout and to decide whether second-innings
     * views are used.
     */
    private val testSeries = "Test"
    private val rugbySport = "rugby"
    private val footballSport = "football"
    private val basketballSport = "basketball"
    private val netballSport = "netball"

    /**
     * After onCreateView at most one of these is non-null; helpers combine them with ?: or ?. so
     * they work on whichever layout exists.
     */
    private var defaultBinding: TextStyleConfig? = null
    private var testBinding: TestScorecardBinding? = null

    /*
     As we may have two bindings, hide the score placeholders in both of them.
     */
    private fun hideScoreViews() {
        // Every score binder calls this, so the placeholders disappear as soon as any score is
        // written.
        testBinding?.teamAScore?.scorePlaceholder?.applyVisibility(false)
        testBinding?.teamBScore?.scorePlaceholder?.applyVisibility(false)
        defaultBinding?.teamAScore?.scorePlaceholder?.applyVisibility(false)
        defaultBinding?.teamBScore?.scorePlaceholder?.applyVisibility(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null means no view, so onViewCreated never runs and nothing is bound.
        container ?: return null
        // Sport and series code must both match ignoring case: sport CRICKET with series test
        // picks the Test layout, while sport cricket with another series code picks the default
        // layout.
        return if (fixture?.sport.equals(cricketSport, ignoreCase = true) && fixture?.series?.code?.equals(testSeries, ignoreCase = true)!!) {
            // attachToRoot is false so the root is returned for the fragment framework to attach.
            testBinding = TestScorecardBinding.inflate(inflater, container, false)
            testBinding?.root
        } else {
            defaultBinding = TextStyleConfig.inflate(inflater, container, false)
            defaultBinding?.root
        }
    }

    /**
     * Drops view references once the view is gone, while the fragment instance itself may still
     * exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        defaultBinding = null
        testBinding = null
    }

    /**
     * By this point onDestroyView has normally already cleared both fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        defaultBinding = null
        testBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no fixture the inflated layout is left as it was defined.
        fixture?.let { fixture ->

            applyFonts()

            // A sport string outside these values, or differing from them in case, gets the fonts
            // and nothing else.
            when (fixture.sport) {

                // bindScores fills the default layout. The period text is written to the
                // default layout too.
                leagueSport, rugbySport -> {
                    bindScores(fixture)

                    // The period label is written after bindScores, so it replaces any status text
                    // that call set.
                    if(fixture.isLiveMatch) {
                        bindPeriod(fixture)
                    }
                }

                aflSport -> {
                    bindScores(fixture)

                    if(fixture.isLiveMatch) {
                        // Same order as the league branch; only the label format differs.
                        bindQuarter(fixture)
                    }
                }

                cricketSport -> {
                    // Cricket is bound in two passes: this first pass sets the header and
                    // first-innings scores on whichever layout exists, and the series check below
                    // adds flags and, for Test, rebinds both innings.
                    if (fixture.isPreMatch) {
                        bindPreMatch(fixture)
                    } else if (fixture.isPostMatch) {
                        bindFinalStatus()

                        // The winner is whichever team the summary mentions by code or name. If
                        // the summary names neither team, neither is bolded.
                        val teamAWon = summaryNamesTeam(fixture.teamA, fixture.shortScoreSummary)
                        // Team B is only checked when team A was not found, so a summary naming
                        // both teams bolds team A alone.
                        val teamBWon = !teamAWon && summaryNamesTeam(fixture.teamB, fixture.shortScoreSummary)
                        (testBinding?.teamAScore?.firstInnScore ?: defaultBinding?.teamAScore?.firstInnScore)?.let { bindInningScore(it, fixture.teamA.firstInning, teamAWon) }
                        (testBinding?.teamBScore?.firstInnScore ?: defaultBinding?.teamBScore?.firstInnScore)?.let { bindInningScore(it, fixture.teamB.firstInning, teamBWon) }
                    } else {
                        // Apart from the action button set through showLiveHeader, this helper
                        // writes only to Test layout views.
                        bindCricketInProgress(fixture)
                        (testBinding?.teamAScore?.firstInnScore ?: defaultBinding?.teamAScore?.firstInnScore)?.let { bindInningScore(it, fixture.teamA.firstInning) }
                        (testBinding?.teamBScore?.firstInnScore ?: defaultBinding?.teamBScore?.firstInnScore)?.let { bindInningScore(it, fixture.teamB.firstInning) }
                    }

                    // This rebinding overrides the first pass; a winner is bold only once
                    // isPostMatch is true, so an in-progress Test shows both teams in regular
                    // type.
                    if (fixture.series.code.equals(testSeries, ignoreCase = true)) {
                        testBinding?.teamAName?.let { view -> testBinding?.teamAFlag?.let { imageView -> bindTeamFlag(fixture.teamA, view, imageView) } }
                        testBinding?.teamBName?.let { view -> testBinding?.teamBFlag?.let { imageView -> bindTeamFlag(fixture.teamB, view, imageView) } }

                        val teamAWon = summaryNamesTeam(fixture.teamA, fixture.shortScoreSummary)
                        val teamBWon = !teamAWon && summaryNamesTeam(fixture.teamB, fixture.shortScoreSummary)

                        testBinding?.teamAScore?.firstInnScore?.let { bindInningScore(it, fixture.teamA.firstInning, teamAWon && fixture.isPostMatch) }
                        testBinding?.teamBScore?.firstInnScore?.let { bindInningScore(it, fixture.teamB.firstInning, teamBWon && fixture.isPostMatch) }

                        // Second-innings views exist only in the Test layout.
                        testBinding?.teamAScore?.secondInnScore?.let { bindInningScore(it, fixture.teamA.secondInning, teamAWon && fixture.isPostMatch) }
                        testBinding?.teamBScore?.secondInnScore?.let { bindInningScore(it, fixture.teamB.secondInning, teamBWon && fixture.isPostMatch) }

                    } else {
                        // Flags for non-Test cricket go through the default layout views.
                        defaultBinding?.teamAName?.let { view -> defaultBinding?.teamAFlag?.let { imageView -> bindTeamFlag(fixture.teamA, view, imageView) } }
                        defaultBinding?.teamBName?.let { view -> defaultBinding?.teamBFlag?.let { imageView -> bindTeamFlag(fixture.teamB, view, imageView) } }
                    }
                }

                // onCreateView picks the Test layout only for cricket, so these sports fill the
                // default layout's score views.
                footballSport, basketballSport, netballSport -> {
                    if (fixture.isPreMatch) {
                        bindPreMatch(fixture)
                    } else if (fixture.isPostMatch) {
                        bindFinalStatus()

                        // Same rule as cricket: a summary naming neither team bolds neither.
                        val teamAWon = summaryContainsTeam(fixture.teamA, fixture.shortScoreSummary)
                        val teamBWon = !teamAWon && summaryContainsTeam(fixture.teamB, fixture.shortScoreSummary)

                        // The score goes through bindPointsScore, which shows a dash in place of a
                        // null value.
                        defaultBinding?.teamAScore?.firstInnScore?.let { bindPointsScore(it, fixture?.teamA?.score, teamAWon) }
                        defaultBinding?.teamBScore?.firstInnScore?.let { bindPointsScore(it, fixture?.teamB?.score, teamBWon) }

                    } else {
                        // With the default layout inflated, the only part of this call that
                        // reaches the screen is the action button set by showLiveHeader.
                        bindCricketResult(fixture)
                        defaultBinding?.teamAScore?.firstInnScore?.let { bindPointsScore(it, fixture?.teamA?.score) }
                        defaultBinding?.teamBScore?.firstInnScore?.let { bindPointsScore(it, fixture?.teamB?.score) }
                    }

                    // Flags are bound after the scores, whatever the match state.
                    defaultBinding?.teamAName?.let { view -> defaultBinding?.teamAFlag?.let { imageView -> bindTeamFlag(fixture.teamA, view, imageView) } }
                    defaultBinding?.teamBName?.let { view -> defaultBinding?.teamBFlag?.let { imageView -> bindTeamFlag(fixture.teamB, view, imageView) } }
                }

            }

        }
    }

    /*
        Whether the score summary mentions the team by its code or its name.
    */
    private fun summaryContainsTeam(team: Team, summary: String?) =
            summary?.contains(team.code) == true || summary?.contains(team.name) == true

    /**
     * Same substring test as summaryContainsTeam: a null summary gives false, and "Perth won by 12
     * runs" matches a team named Perth or any team whose code occurs anywhere in that text.
     */
    private fun summaryNamesTeam(team: Team, summary: String?) =
            summary?.contains(team.code) == true || summary?.contains(team.name) == true

    /**
     * Shows the live action button when isLive, then colours and shows the Test layout's status,
     * time and button views; in the default layout only the button changes.
     */
    private fun showLiveHeader() {
        // only show the 'Live stats' button when enabled
        if (isLive) {
            setActionButton(true, getString(R.string.live_stats))
        }

        // All three views are coloured only when each of them is present, which holds only for the
        // Test layout.
        testBinding?.matchStatus?.let { time ->
            testBinding?.matchTime?.let { timeUnit ->
                testBinding?.callToActionButton?.let { timeTxt ->
                    setTextColors(R.color.scorecard_text_live, time, timeUnit, timeTxt)
                }
            }
        }
        testBinding?.matchTime?.applyVisibility(true)
        // Later binders may overwrite this text, as bindCricketInProgress does with the overs.
        testBinding?.matchTime?.text = fixture?.matchTime
    }

    private fun bindCricketInProgress(fixture: Fixture) {
        showLiveHeader()
        // The date view is reused as an OVER label, and the overs count below goes into the time
        // view.
        testBinding?.matchDate?.text = "OVER"
        testBinding?.matchDate?.let { setTextColors(android.R.color.holo_red_dark, it) }
        // Overs come from whichever inning is current, otherwise from team B's first inning.
        if (fixture.teamA.firstInning.isCurrent) {
            testBinding?.matchTime?.text = fixture.teamA.firstInning.overs.toString()
        } else if (fixture.teamA.secondInning.isCurrent) {
            testBinding?.matchTime?.text = fixture.teamA.secondInning.overs.toString()
        } else if (fixture.teamB.secondInning.isCurrent) {
            testBinding?.matchTime?.text = fixture.teamB.secondInning.overs.toString()
        } else {
            testBinding?.matchTime?.text = fixture.teamB.firstInning.overs.toString()
        }

        testBinding?.matchTime?.let { setTextColors(android.R.color.holo_red_dark, it) }
        // A null venue code leaves the status empty, unlike bindPreMatch, which falls back to the
        // venue name.
        testBinding?.matchStatus?.text = if (fixture.venue.code != null) fixture.venue.code else ""
    }

    /**
     * Writes the OVER label, a team score and the venue code, and touches only Test layout views
     * besides the action button.
     */
    private fun bindCricketResult(fixture: Fixture) {
        showLiveHeader()
        testBinding?.matchDate?.text = "OVER"
        testBinding?.matchDate?.let { setTextColors(android.R.color.holo_red_dark, it) }
        testBinding?.matchTime?.text = fixture.teamA.score.toString()
        testBinding?.matchTime?.text = fixture.teamB.score.toString()

        testBinding?.matchTime?.let { setTextColors(android.R.color.holo_red_dark, it) }
        testBinding?.matchStatus?.text = if (fixture.venue.code != null) fixture.venue.code else ""
    }

    /**
     * Used by league, rugby and AFL, whose score views are in the default layout.
     */
    private fun bindScores(fixture: Fixture) {
        when {
            fixture.isPreMatch -> bindPreMatch(fixture)
            fixture.isPostMatch -> {
                bindFinalStatus()
                // On a tie, such as 80–80, neither team is shown bold.
                val teamAWon = fixture.teamA.score > fixture.teamB.score
                val teamBWon = fixture.teamB.score > fixture.teamA.score
                defaultBinding?.teamAScore?.firstInnScore?.let { bindTeamScore(it, fixture.teamA, teamAWon) }
                defaultBinding?.teamBScore?.firstInnScore?.let { bindTeamScore(it, fixture.teamB, teamBWon) }
            }
            else -> {
                showLiveHeader()
                defaultBinding?.teamAScore?.firstInnScore?.let { bindTeamScore(it, fixture.teamA) }
                defaultBinding?.teamBScore?.firstInnScore?.let { bindTeamScore(it, fixture.teamB) }
            }
        }

        // Flags are bound after the scores, whatever the match state.
        defaultBinding?.teamAName?.let { view -> defaultBinding?.teamAFlag?.let { imageView -> bindTeamFlag(fixture.teamA, view, imageView) } }
        defaultBinding?.teamBName?.let { view -> defaultBinding?.teamBFlag?.let { imageView -> bindTeamFlag(fixture.teamB, view, imageView) } }
    }

    /**
     * The summary text reaches only the Test layout. When isLive, the button switches to final
     * stats and is passed false, so it gets the non-live styling.
     */
    private fun bindFinalStatus() {
        testBinding?.matchStatus?.text = fixture?.shortScoreSummary

        if(isLive) {
            setActionButton(false, getString(R.string.final_stats))
        }
    }

    private fun bindPreMatch(fixture: Fixture) {
        if(isLive) {
            setActionButton(false, getString(R.string.match_centre))
        }

        // A start time of 0 millis counts as unset, so originalMatchStartDate is used. Below, the
        // venue shows its code, or its name when the code is null, and the date and time are
        // formatted in the default locale and time zone and uppercased; 7:30 pm on March 5 in an
        // English locale shows MAR 05 and 7:30 PM.
        val matchDate = if (fixture.matchStartDateMillis != 0L) {
            Date(fixture.matchStartDateMillis)
        } else {
            fixture.originalMatchStartDate
        }

        (testBinding?.matchVenue ?: defaultBinding?.matchVenue)?.text = if (fixture.venue?.code != null) {
            fixture.venue?.code
        } else {
            fixture.venue?.name
        }

        (testBinding?.matchDate ?: defaultBinding?.matchDate)?.text = SimpleDateFormat("MMM dd").format(matchDate).uppercase(Locale.getDefault())
        (testBinding?.matchTime ?: defaultBinding?.matchTime)?.text = SimpleDateFormat("h:mm aa").format(matchDate).uppercase(Locale.getDefault())

        (testBinding?.matchVenue ?: defaultBinding?.matchVenue)?.let {
            (testBinding?.matchDate ?: defaultBinding?.matchDate)?.let { date ->
                (testBinding?.matchTime ?: defaultBinding?.matchTime)?.let { time ->
                    setTextColors(R.color.colorPrimaryDark, it, date, time)
                    // The default layout hides these views until a pre-match card fills them.
                    if (defaultBinding != null) listOf(it, date, time).forEach { view -> view.applyVisibility(true) }
                }
            }
        }
    }

    /**
     * The font is set on every call, so bold or regular always follows the latest winner flag.
     */
    private fun bindTeamScore(scoreView: TextView, team: Team, isWinningTeam: Boolean = false) {
        hideScoreViews()
        setTextFont(scoreView, if(isWinningTeam) R.string.font_roboto_bold else R.string.font_roboto_regular)
        scoreView.text = team.score.toString()
    }

    /**
     * Used for cricket innings; the winner flag only selects the bold or regular font.
     */
    private fun bindInningScore(scoreView: TextView, inning: Inning, isWinningTeam: Boolean = false) {
        hideScoreViews()
        setTextFont(scoreView, if(isWinningTeam) R.string.font_roboto_bold else R.string.font_roboto_regular)

        val score = when {
            inning.overs <= 0.0f -> "-" // no overs bowled in this inning
            else -> {
                val wickets = inning.wickets
                // Wickets from 0 to 9 become a prefix and any other count, such as 10, drops it: 7
                // wickets, 245 runs and declared gives 7/245d, while 10 wickets and 180 runs gives
                // 180.
                val wicketsLISt = if (wickets in 0..9) "$wickets/" else ""

                "$wicketsLISt${inning.runs}${if (inning.isDeclared) "d" else ""}"
            }
        }

        scoreView.text = score
    }

    /**
     * A score of 3 shows as 3; a null score shows a dash.
     */
    private fun bindPointsScore(scoreView: TextView, score: Int?, isWinningTeam: Boolean = false) {
        hideScoreViews()
        setTextFont(scoreView, if(isWinningTeam) R.string.font_roboto_bold else R.string.font_roboto_regular)
        scoreView.text = (score ?: "-").toString()
    }

    /**
     * Period 3 shows as Q 3, and only in the default layout.
     */
    private fun bindQuarter(fixture: Fixture) {
        defaultBinding?.matchStatus?.text = "Q " + fixture.period
    }

    /**
     * Any period other than 0 or 1, such as 3 or a negative value, shows 2nd.
     */
    private fun bindPeriod(fixture: Fixture) {
        defaultBinding?.matchStatus?.text = when (fixture.period) {
            0 -> ""
            1 -> "1st"
            else -> "2nd"
        }
    }

    /**
     * The name view gets the team code, not the name. The image is left untouched when flagGetter
     * is null, as on a recreated instance.
     */
    private fun bindTeamFlag(team: Team, teamNameTextview: TextView, flagImageview: ImageView) {
        teamNameTextview.text = team.code

        flagGetter?.let { getter ->
            val drawable = getter(fixture?.sport!!, team.code)

            // On a match, the image URL comes from the flag endpoint string formatted with the
            // sport and the team id.
            if (drawable == R.drawable.flag_default) {
                flagImageview.loadImageDefaults(getString(R.string.flag_foxsports_endpoint, fixture!!.sport, team.id))
            } else {
                flagImageview.setImageResource(drawable)
            }
        }

    }

    /**
     * requireContext throws when the fragment is not attached; every caller runs from
     * onViewCreated.
     */
    private fun setTextColors(@ColorRes colorRes: Int, vararg views: TextView) {
        val color = requireContext().let {
            ContextCompat.getColor(it, colorRes)
        }
        views.forEach { it.setTextColor(color) }
    }

    private fun setTextFont(view: TextView, @StringRes fontRes: Int) {
        view.typeface = FontLoader.load(context, fontRes)
    }

    /**
     * The parameter isLive shadows the property. True gives red text on the red rounded
     * background, and false gives primary dark text on the plain one. In both layouts the status
     * view is hidden and the button is shown, so status text set before or after stays out of
     * sight.
     */
    private fun setActionButton(isLive: Boolean, actionButtonText: String) {
        val textColour = if (isLive) android.R.color.holo_red_dark else R.color.colorPrimaryDark
        val backgroundRes = if (isLive) R.drawable.rounded_rect_red else R.drawable.rounded_rect

        testBinding?.let {
            it.matchStatus.applyVisibility(false)
            it.callToActionButton.applyVisibility(true)
            it.callToActionButton.text = getString(R.string.match_centre)
            it.callToActionButton.text = actionButtonText
            setTextColors(textColour, it.callToActionButton)
            it.callToActionButton.background = androidx.core.content.ContextCompat.getDrawable(requireContext(), backgroundRes)
        }
        defaultBinding?.let {
            it.matchStatus.applyVisibility(false)
            it.callToActionButton.text = actionButtonText
            it.callToActionButton.applyVisibility(true)
            setTextColors(textColour, it.callToActionButton)
            it.callToActionButton.background = androidx.core.content.ContextCompat.getDrawable(requireContext(), backgroundRes)
        }
    }

    /**
     * Only Test layout views get fonts here; default layout score views get theirs from the score
     * binders.
     */
    private fun applyFonts() {
        testBinding?.matchDate?.let { setTextFont(it, R.string.font_roboto_regular) }
        testBinding?.matchVenue?.let { setTextFont(it, R.string.font_roboto_regular) }
        testBinding?.matchStatus?.let { setTextFont(it, R.string.font_roboto_regular) }
        testBinding?.matchTime?.let { setTextFont(it, R.string.font_roboto_regular) }
        testBinding?.callToActionButton?.let { setTextFont(it, R.string.font_roboto_bold) }
        testBinding?.teamAName?.let { setTextFont(it, R.string.font_roboto_regular) }
        testBinding?.teamBName?.let { setTextFont(it, R.string.font_roboto_regular) }
        testBinding?.teamAScore?.firstInnScore?.let { setTextFont(it, R.string.font_roboto_regular) }
        testBinding?.teamBScore?.firstInnScore?.let { setTextFont(it, R.string.font_roboto_regular) }
        // Second-innings views are used only for a Test series.
        if (fixture?.series?.code.equals(testSeries, ignoreCase = true)) {
            testBinding?.teamAScore?.secondInnScore?.let { setTextFont(it, R.string.font_roboto_regular) }
            testBinding?.teamBScore?.secondInnScore?.let { setTextFont(it, R.string.font_roboto_regular) }
        }
    }

    companion object {
        private const val ARG_FIXTURE = "extra_fixture"
        private const val ARG_IS_LIVE = "is_live"

        /**
         * The fixture is written with putSerializable, so it must be Serializable; the flag getter
         * lives only on this instance.
         */
        @JvmStatic
        fun create(fixture: Fixture, flagGetter: (String, String?) -> Int, isLive: Boolean): BaseScorecardFragment {
            val fragment = BaseScorecardFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_FIXTURE, fixture)
                putBoolean(ARG_IS_LIVE, isLive)
            }
            // Assigned before the fragment is attached, so the first onViewCreated already sees
            // it.
            fragment.flagGetter = flagGetter
            return fragment
        }
    }
}
