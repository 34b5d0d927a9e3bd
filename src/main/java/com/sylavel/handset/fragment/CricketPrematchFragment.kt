/*
 * Shows a cricket match's pre-match screen from the fixture held by an activity-scoped view model.
 * For each non-null fixture it logs an analytics page view, fills in team codes and flags,
 * requests head-to-head records and draws them as paired stat bars, then shows venue and date and
 * starts a countdown to the start time. Every view write goes through the nullable binding with
 * safe calls, so once onDestroy clears it, late callbacks change nothing. The running countdown is
 * kept in a field, so a newer fixture replaces it and onDetach stops it.
 */
package com.sylavel.handset.fragment

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.CricketPrematchBinding
import app.binding.StatHeaderBinding
import sportsclient.SportsApiClient
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.api.article.views.CustomTypefaceSpan
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.HeadToHead
import com.sylavel.api.sports.model.HeadToHeadResponse
import com.sylavel.api.sports.service.SportsError
import com.sylavel.heraldsun.R
import flags.FlagResolver
import retrofit2.Response
import sportsapi.HeadToHeadResponseListener
import sportsapi.SportsRequest
import app.article.story.FontLoader
import app.api.CommentQueries
import app.home.FixtureViewModel2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CricketPrematchFragment : Fragment() {

	private var timer: CountDownTimer? = null
	private var binding: CricketPrematchBinding? = null
	/**
	 * The trailing Z pattern reads a numeric offset such as +1000, so the parsed instant does not
	 * depend on the device time zone.
	 */
	private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

	override fun onDetach() {
		super.onDetach()
		// Stops ticks that would otherwise keep writing into views after the fragment leaves its
		// activity.
		timer?.cancel()
	}

	override fun onCreateView(inflater: LayoutInflater,
							  container: ViewGroup?,
							  savedInstanceState: Bundle?
	): View? {
		binding = CricketPrematchBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.headerLineups?.title?.text = "HEAD TO HEAD"
		// Scoped to the activity, so this observes the result the activity holds rather than a
		// per-fragment copy.
		val viewModel = ViewModelProvider(requireActivity())[FixtureViewModel2::class.java]
		viewModel.getResult().observe(viewLifecycleOwner) {
			// Only the first element of the result is used; a null result or null fixture skips
			// all three updates.
			with(it?.first) {
				if (this != null) {
					trackPreMatch(this)
					updateFixtureViews(this)
					startCountdown(this)
				}
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// After this, every binding?. access in pending callbacks or ticks is skipped.
		binding = null
	}

	/**
	 * Ticks every 1000 ms and writes straight into the fragment's binding through the reference it
	 * holds.
	 */
	private class PreMatchCountdown(
		millisInFuture: Long,
		private val fragment: CricketPrematchFragment
	) : CountDownTimer(millisInFuture, 1000) {
		override fun onTick(millisUntilFinished: Long) {
			// The remaining time read as a UTC date; day of year starts at 1
			val utcTZ = TimeZone.getTimeZone("UTC")
			val c = Calendar.getInstance(utcTZ)
			c.timeInMillis = millisUntilFinished

			// Worked example: 90,061,000 ms left reads as 2 January 01:01:01 UTC, so the day of
			// year 2 minus 1 shows 01 days, 01 hours, 01 mins and 01 secs.
			fragment.binding?.daysText?.text = fragment.formatTimeSpan("%02d".format(c[Calendar.DAY_OF_YEAR] - 1), "\nDAYS")
			fragment.binding?.hoursText?.text = fragment.formatTimeSpan("%02d".format(c[Calendar.HOUR_OF_DAY]), "\nHOURS")
			fragment.binding?.minsText?.text = fragment.formatTimeSpan("%02d".format(c[Calendar.MINUTE]), "\nMINS")
			fragment.binding?.secsText?.text = fragment.formatTimeSpan("%02d".format(c[Calendar.SECOND]), "\nSECS")
		}

		/**
		 * Nothing runs at zero, so the digits stay at the last tick's values and no start message
		 * is shown.
		 */
		override fun onFinish() {}
	}

	/**
	 * For example, "07" and "\nDAYS" give "07\nDAYS": characters 0 to 2 are enlarged three times
	 * and set in bold condensed type, and the label goes on the next line in normal style.
	 */
	private fun formatTimeSpan(time: String, label: String): SpannableString {

		val span = SpannableString(time + label)
		span.setSpan(
			RelativeSizeSpan(3f),
			0,
			time.length,
			Spannable.SPAN_INCLUSIVE_INCLUSIVE
		)
		span.setSpan(
			CustomTypefaceSpan("", FontLoader.load(context, getString(R.string.font_roboto_condensed_bold))),
			0,
			time.length,
			Spannable.SPAN_INCLUSIVE_INCLUSIVE
		)

		return span
	}

	/**
	 * Returns the first entry whose team code matches, so later duplicates are ignored. A null
	 * response, a null collection or no match all give null.
	 */
	private fun findHeadToHead(code: String, response: HeadToHeadResponse?): HeadToHead? {
		if (response != null) {
			response.head_to_head_collection?.forEach {
				if (it.team.code == code) {
					return it
				}
			}
		}
		return null
	}

	private fun updateFixtureViews(fixture: Fixture) {
		// The code views are made visible first, then filled with the fixture's team codes.
		binding?.headerLineups?.teamACode?.let { CommentQueries.instance.applyVisibility(it, true) }
		binding?.headerLineups?.teamBCode?.let { CommentQueries.instance.applyVisibility(it, true) }

		binding?.headerLineups?.teamACode?.text = fixture.teamA.code
		binding?.headerLineups?.teamBCode?.text = fixture.teamB.code

		binding?.teamALogo?.setImageResource(FlagResolver.getFlagDrawable(fixture.sport, fixture.teamA.code))
		binding?.teamBLogo?.setImageResource(FlagResolver.getFlagDrawable(fixture.sport, fixture.teamB.code))

		binding?.headerLineups?.teamALogo?.setImageResource(FlagResolver.getFlagDrawable(fixture.sport, fixture.teamA.code))
		binding?.headerLineups?.teamBLogo?.setImageResource(FlagResolver.getFlagDrawable(fixture.sport, fixture.teamB.code))
		// Clearing background and padding lets the flag drawables fill the header image views.
		binding?.headerLineups?.teamALogo?.setBackgroundResource(0)
		binding?.headerLineups?.teamBLogo?.setBackgroundResource(0)
		binding?.headerLineups?.teamALogo?.setPadding(0, 0, 0, 0)
		binding?.headerLineups?.teamBLogo?.setPadding(0, 0, 0, 0)

		// A new request is built on every fixture emission, so each change of fixture triggers a
		// fresh head-to-head fetch.
		val api = SportsRequest().apply {
			baseUrl = "http://api.sportsdata.example/3.0/api/"
			sport = fixture.sport
			seriesId = fixture.series.id
			apiKey = "YOUR_API_KEY"
			teamAId = fixture.teamA.id
			teamBId = fixture.teamB.id
		}

		SportsApiClient.getInstance().getHeadToHead(api, object : HeadToHeadResponseListener {
			override fun onSuccess(response: Response<HeadToHeadResponse>?) {
				if (response != null) {
					// Both teams are looked up in the same body; either may be null, and
					// updateStatViews then treats its counts as 0.
					val a = findHeadToHead(fixture.teamA.code, response.body())
					val b = findHeadToHead(fixture.teamB.code, response.body())

					// The series id picks one of three layouts: 25 shows the results block and
					// hides statsItems, 26 adds a tie row to statsItems, and any other id shows
					// only wins and losses.
					if (fixture.series.id == 25) {
						binding?.results?.root?.let { CommentQueries.instance.applyVisibility(it, true) }
						binding?.statsItems?.root?.let { CommentQueries.instance.applyVisibility(it, false) }

						//Draws
						binding?.results?.drawItem?.statHeader?.text = "Draw"
						// The tied, no-result and played totals are taken from team A's record
						// only, defaulting to 0.
						binding?.results?.tiesText?.text = "TIED ${a?.tied ?: 0}"
						binding?.results?.tiesText?.setTextColor(resources.getColor(R.color.match_center_progressbar_color))
						updateStatViews(binding?.results?.drawItem, a?.drawn, b?.drawn, fixture)

						//No result
						binding?.results?.noResultText?.text = "NO RESULT ${a?.no_results ?: 0}"
						binding?.results?.noResultText?.let { CommentQueries.instance.applyVisibility(it, true) }
						binding?.results?.noResultText?.setTextColor(resources.getColor(R.color.match_center_progressbar_color))

						//Wins + Losses
						binding?.results?.playedText?.text = "PLAYED ${a?.played ?: 0}"
						binding?.results?.winsItem?.statHeader?.text = "Win"
						binding?.results?.lossItem?.statHeader?.text = "Loss"
						updateStatViews(binding?.results?.winsItem, a?.won, b?.won, fixture)
						updateStatViews(binding?.results?.lossItem, a?.lost, b?.lost, fixture)

					} else if (fixture.series.id == 26) {
						updateStatViews(binding?.statsItems?.tiesItem, a?.tied, b?.tied, fixture)
						binding?.statsItems?.playedText?.text = "PLAYED ${a?.played}"
						binding?.statsItems?.winsItem?.statHeader?.text = "Win"
						binding?.statsItems?.lossItem?.statHeader?.text = "Loss"
						updateStatViews(binding?.statsItems?.winsItem, a?.won, b?.won, fixture)
						updateStatViews(binding?.statsItems?.lossItem, a?.lost, b?.lost, fixture)
						updateStatViews(binding?.statsItems?.tiesItem, a?.tied, b?.tied, fixture)
						binding?.statsItems?.tiesItem?.rootView?.let { CommentQueries.instance.applyVisibility(it, true) }
						binding?.statsItems?.tiesItem?.statHeader?.text = "Tie"
					} else {
						binding?.statsItems?.playedText?.text = "PLAYED ${a?.played}"
						binding?.statsItems?.winsItem?.statHeader?.text = "Win"
						binding?.statsItems?.lossItem?.statHeader?.text = "Loss"
						updateStatViews(binding?.statsItems?.winsItem, a?.won, b?.won, fixture)
						updateStatViews(binding?.statsItems?.lossItem, a?.lost, b?.lost, fixture)
					}
				}
			}

			// Errors are ignored, so the stat views keep whatever they showed before.
			override fun onError(error: SportsError?, errorMessage: String?) {
			}
		})
	}

	private fun trackPreMatch(fixture: Fixture) {

		// With series code "ABC" and round 3 this gives
		// "scores|live_scores_abc_round_3|pre_match". A null code or round is appended as the text
		// "null".
		val pageName = StringBuffer().append("scores|live_scores_")
			.append(fixture.series?.code?.lowercase(Locale.getDefault()))
			.append("_round_")
			.append(fixture.round?.number)
			.append("|pre_match")
		AnalyticsTracker.getInstance().trackPageView(requireContext(), getString(R.string.analytics_brand_name), getString(R.string.analytics_site_name), pageName.toString(), null)
	}

	/******************************************************
	 * Data binders
	 *******************************************************/
	private fun tintStat(statTextView: TextView?, progressBar: ProgressBar?, colorResourceString: String) {
		// The name is lowercased and looked up as a color resource. An unknown name gives id 0,
		// and getColor then throws; the catch leaves the text and bar colors unchanged.
		try {
			val color = resources.getColor(
				resources.getIdentifier(
					colorResourceString.lowercase(Locale.getDefault()), "color",
					context?.packageName
				)
			)
			statTextView?.setTextColor(color)
			// SRC_ATOP paints the color only where the drawable is already opaque, so the bar
			// keeps its shape.
			progressBar?.progressDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
		} catch (ignored: java.lang.Exception) {

		}
	}

	/**
	 * Null counts become 0. The leader's bar fills completely, the other is scaled against it, and
	 * the leader gets its team color while the other gets the neutral color.
	 */
	private fun updateStatViews(viewBinding: StatHeaderBinding?, teamAStat: Int?, teamBStat: Int?, fixture: Fixture) {
		val a = teamAStat ?: 0
		val b = teamBStat ?: 0

		viewBinding?.teamAStat?.text = a.toString()
		viewBinding?.teamBStat?.text = b.toString()
		// The max is raised before progress is set because a ProgressBar clamps progress to its
		// max.
		viewBinding?.teamAProgress?.let { it.max = maxOf(a, b, it.max) }
		viewBinding?.teamBProgress?.let { it.max = maxOf(a, b, it.max) }
		viewBinding?.teamAProgress?.setProgress(a)
		viewBinding?.teamBProgress?.setProgress(b)

		// A zero count is drawn as 1 so a sliver of bar stays visible.
		if (a == 0) viewBinding?.teamAProgress?.setProgress(1)
		if (b == 0) viewBinding?.teamBProgress?.setProgress(1)

		// For example, a=3 and b=1 give both bars a max of 3: A is full in its team color and B is
		// one third full in the neutral color.
		if (a > b) {
			viewBinding?.teamAProgress?.max = a
			viewBinding?.teamBProgress?.max = a

			tintStat(viewBinding?.teamAStat, viewBinding?.teamAProgress, "${fixture.sport}_${fixture.teamA.code}")
			tintStat(viewBinding?.teamBStat, viewBinding?.teamBProgress, "match_center_progressbar_color")
		} else if (a == b) {

			tintStat(viewBinding?.teamAStat, viewBinding?.teamAProgress, "${fixture.sport}_${fixture.teamA.code}")
			tintStat(viewBinding?.teamBStat, viewBinding?.teamBProgress, "${fixture.sport}_${fixture.teamB.code}")

			// Equal non-zero counts fill both bars in team colors. When both are 0, each bar keeps
			// its 1-unit sliver.
			if (a != 0) {
				viewBinding?.teamAProgress?.setProgress(viewBinding.teamAProgress.max)
				viewBinding?.teamBProgress?.setProgress(viewBinding.teamBProgress.max)
			}
		} else {
			viewBinding?.teamAProgress?.max = b
			viewBinding?.teamBProgress?.max = b

			tintStat(viewBinding?.teamAStat, viewBinding?.teamAProgress, "match_center_progressbar_color")
			tintStat(viewBinding?.teamBStat, viewBinding?.teamBProgress, "${fixture.sport}_${fixture.teamB.code}")
		}
	}

	private fun startCountdown(fixture: Fixture) {

		// Builds "Venue: name | Date: start", or just "Date: start" when no venue name resolves.
		val dateBuilder = StringBuffer()
		val venueName = FlagResolver.venueName(fixture.sport, fixture.venue.id)
		venueName?.let { name ->
			dateBuilder.append("Venue: ").append(name).append(" | ")
		}
		dateBuilder.append("Date: ")
			.append(fixture.formattedStartDate)

		val dateSpan = SpannableString(dateBuilder)
		// The bold span covers only the "Venue: " label at index 0 and is set only when a venue
		// exists.
		venueName?.let {
			dateSpan.setSpan(
				CustomTypefaceSpan("", FontLoader.load(context, getString(R.string.font_roboto_bold))),
				0,
				"Venue: ".length,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
		}
		// indexOf finds the date label because its position depends on the venue. With venue
		// "Oval" it starts at 14: 7 for "Venue: ", 4 for the name and 3 for the separator.
		dateSpan.setSpan(
			CustomTypefaceSpan("", FontLoader.load(context, getString(R.string.font_roboto_bold))),
			dateBuilder.indexOf("Date: "),
			dateBuilder.indexOf("Date: ") + "Date: ".length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		binding?.dateText?.text = dateSpan

		// SimpleDateFormat.parse throws ParseException if the start string does not match the
		// pattern.
		val validDate = dateFormat.parse(fixture.matchStartDate)

		val millisUntilStart = validDate.time - System.currentTimeMillis()
		// When the start time is now or already past, no timer runs; the start message and
		// all-zero digits are shown instead.
		if (millisUntilStart <= 0) {
			binding?.startMsgText?.text = getString(R.string.match_start_msg)
			binding?.daysText?.text = formatTimeSpan("00", "\nDAYS")
			binding?.hoursText?.text = formatTimeSpan("00", "\nHOURS")
			binding?.minsText?.text = formatTimeSpan("00", "\nMINS")
			binding?.secsText?.text = formatTimeSpan("00", "\nSECS")
		} else {
			// The previous timer is cancelled first so only one countdown writes to the views.
			timer?.cancel()
			timer = PreMatchCountdown(millisUntilStart, this).start()
		}
	}

	/******************************************************
	 * /Data binders
	 *******************************************************/
}
