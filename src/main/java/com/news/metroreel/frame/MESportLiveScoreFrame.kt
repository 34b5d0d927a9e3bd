/*
 * Defines a screen frame that shows a live sports score card, along with the factories that build
 * it and its view holder. The frame holds the event parameters and applies the text styles to
 * every text value they contain. The view holder fills two competitor slots, the scores, a summary
 * line and the location from those parameters. When the parameters carry a refresh block, the view
 * holder re-fetches the screen on a timer and rebinds from the first frame of the reply. It ties
 * the polling to the lifecycle of the hosting activity: it stops when the activity stops and
 * fetches again at once when it resumes.
 */
package com.news.metroreel.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MESportEvent
import com.news.metroreel.frame.model.Refresh
import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.reel.common.models.event.data.sport.Competitor
import com.sylavel.reel.common.models.event.data.sport.SportEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * liveScoreFrameParams is a var because the view holder's auto-refresh swaps in newer parameters
 * taken from a re-fetched screen.
 */
class MESportLiveScoreFrame(context: Context, var liveScoreFrameParams: MESportLiveScoreFrameParams) : Frame<MESportLiveScoreFrameParams>(context, liveScoreFrameParams) {

    companion object {
        /**
         * The view type key is shared by this frame and ViewHolderFactory, which is how the
         * registry pairs the frame with MESportLiveScoreFrameViewHolder.
         */
        const val VIEW_TYPE_ME_SPORT_LIVE_SCORE = "MESportLiveScoreFrame.VIEW_TYPE_ME_SPORT_LIVE_SCORE"
        /**
         * Style value that switches the scorecard summary from raw text to a formatted clock time
         * in updateDateAndLocation.
         */
        const val STYLE_ME_PRE_MATCH = "metrosPrematch"
    }

    override val viewType: String
        get() = MESportLiveScoreFrame.VIEW_TYPE_ME_SPORT_LIVE_SCORE
    /**
     * Walks every text value the view holder may display and passes each one to
     * applyTextStylesToText: event fields, each competitor's name, code and short name, and each
     * score of every sub-event. Null fields and null lists are skipped. The auto-refresh calls
     * this again after it replaces the parameters, so new text is styled before it is bound.
     */
    override fun setFrameTextStyle() {

        liveScoreFrameParams.event.id?.let { applyTextStylesToText(it, textStyles) }
        liveScoreFrameParams.event.name?.let { applyTextStylesToText(it, textStyles) }
        liveScoreFrameParams.event.sport?.let { applyTextStylesToText(it, textStyles) }
        liveScoreFrameParams.event.startDate?.let { applyTextStylesToText(it, textStyles) }
        liveScoreFrameParams.event.endDate?.let { applyTextStylesToText(it, textStyles) }
        liveScoreFrameParams.event.scorecardSummary?.let { applyTextStylesToText(it, textStyles) }
        liveScoreFrameParams.event.location?.let { applyTextStylesToText(it, textStyles) }

        liveScoreFrameParams.event.competitors?.let { mainEventCompetitors ->
            for (competitor in mainEventCompetitors) {
                competitor.name?.let { applyTextStylesToText(it, textStyles) }
                competitor.code?.let { applyTextStylesToText(it, textStyles) }
                competitor.shortName?.let { applyTextStylesToText(it, textStyles) }
            }

        }

        liveScoreFrameParams.event.subEvents?.let { subEvents ->
            for (event in subEvents) {
                event.sportEventData?.let { sportEventData ->
                    for (eventData in sportEventData) {
                        eventData.score?.let { applyTextStylesToText(it, textStyles) }
                    }
                }
            }
        }
    }

    // ################################################ Factories ################################################

    class Factory : FrameFactory<MESportLiveScoreFrameParams> {

        companion object {
            /**
             * The type key that the frame registry matches against incoming frame JSON to choose
             * this factory and its parameter class.
             */
            const val TYPE: String = "metrosSportLiveScore"
        }

        override fun make(context: Context, meSportLiveScoreFrameParams: MESportLiveScoreFrameParams): Frame<MESportLiveScoreFrameParams> {
            return MESportLiveScoreFrame(context, meSportLiveScoreFrameParams)
        }

        override fun typeKey(): String {
            return TYPE
        }

        override fun paramClass(): Class<MESportLiveScoreFrameParams> {
            return MESportLiveScoreFrameParams::class.java
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<MESportLiveScoreFrameViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_ME_SPORT_LIVE_SCORE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): MESportLiveScoreFrameViewHolder {
            return MESportLiveScoreFrameViewHolder(inflater.inflate(getLayoutId(viewTypeId), parent, false))
        }

        /**
         * Every view type maps to the same layout, so viewTypeId is not used here.
         */
        fun getLayoutId(viewTypeId: String):Int {
            return R.layout.me_sport_live_score_frame
        }
    }

    class MESportLiveScoreFrameViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MESportLiveScoreFrame>(itemView), Application.ActivityLifecycleCallbacks {

        /**
         * Starts already disposed so that the first dispose() in startAutoRefresh, and the dispose
         * calls in the lifecycle callbacks, have a valid object to act on before any timer exists.
         */
        private var autoRefresh: Disposable = Disposables.disposed()
        private val application: Application

        /**
         * Both competitor containers include the same child ids, so the lookup is scoped to each
         * container first to reach the left or the right copy.
         */
        private val leftCompetitorImageView: ImageView = itemView.findViewById<ViewGroup>(R.id.event_start_competitor_container).findViewById(R.id.competitor_info_logo_imageview)
        private val leftCompetitorNameTextView: TextView = itemView.findViewById<ViewGroup>(R.id.event_start_competitor_container).findViewById(R.id.competitor_info_textview)
        private val leftCompetitorScoreTextView: TextView = itemView.findViewById(R.id.me_sport_event_data_start_textview)

        private val rightCompetitorImageView: ImageView = itemView.findViewById<ViewGroup>(R.id.event_end_competitor_container).findViewById(R.id.competitor_info_logo_imageview)
        private val rightCompetitorNameTextView: TextView = itemView.findViewById<ViewGroup>(R.id.event_end_competitor_container).findViewById(R.id.competitor_info_textview)
        private val rightCompetitorScoreTextView: TextView = itemView.findViewById(R.id.me_sport_event_data_end_textview)

        private val liveLabelTextView: TextView = itemView.findViewById(R.id.me_sport_live_label)
        private val middleInfoTextView: TextView = itemView.findViewById(R.id.me_sport_middle_info)
        private val dateAndLocationTextView: TextView = itemView.findViewById(R.id.me_sport_date_and_location)

        @Inject
        internal lateinit var theaterRepository: TheaterRepository

        @Inject
        lateinit var requestParamsBuilder: RequestParamsBuilder

        /**
         * Injection happens here, so theaterRepository and requestParamsBuilder are ready before
         * bind can start a refresh.
         */
        init {
            application = itemView.context.applicationContext as Application
            (itemView.context.applicationContext as MEApp).component.inject(this)
        }

        /**
         * Entry 0 of the sub-event data is the left score and entry 1 is the right score. A
         * missing entry leaves that score view as it was.
         */
        private fun bindScoresContainer(event: SportEvent<MESportEvent>) {
            event.sportEventData?.getOrNull(0)?.score?.let { bindTextView(leftCompetitorScoreTextView,it) }
            event.sportEventData?.getOrNull(1)?.score?.let { bindTextView(rightCompetitorScoreTextView,it) }
        }
        /**
         * setupEvent binds the current values. If a refresh block is present, a new timer then
         * replaces any running one. Because the refresh callback calls this method again, each
         * successful fetch schedules the next one.
         */
        private fun populateFrame(params: MESportLiveScoreFrameParams) {

            setupEvent(params)

            params.refresh?.let {
                startAutoRefresh(it)
            }
        }

        private fun setupEvent(params: MESportLiveScoreFrameParams) {
            updateCompetitors(params.event.competitors)
            updateScoreData(params.event)
            updateDateAndLocation(params, params.event)
        }

        /**
         * The stroke is drawn only when both width and color are set and the width is positive.
         * The padding comes from the stroke size in pixels. For example, a width that dpToPx turns
         * into 3px gives 12px of padding on the left and right and 3px on the top and bottom.
         */
        private fun setupSummaryStyle(scorecardSummaryView: View, summaryStyle: StrokeableRadiusFrameStyle) {
            val gradientDrawable = GradientDrawable()

            if (summaryStyle.strokeWidth != null && summaryStyle.strokeColor != null && summaryStyle.strokeWidth!! > 0) {
                val dpWidth = ContextExtension.dpToPx(scorecardSummaryView.context, summaryStyle.strokeWidth!!)
                gradientDrawable.setStroke(ContextExtension.dpToPx(scorecardSummaryView.context, summaryStyle.strokeWidth!!), Color.parseColor(summaryStyle.strokeColor))
                val horizontalPadding = dpWidth * 4
                scorecardSummaryView.setPadding(horizontalPadding, dpWidth, horizontalPadding, dpWidth)
            }

            // Set Radius
            if (summaryStyle.cornerRadius != null) {
                // Radius is independent of the stroke, so rounded corners apply even without a
                // border.
                gradientDrawable.cornerRadius = ContextExtension.dpToPx(scorecardSummaryView.context, summaryStyle.cornerRadius!!).toFloat()
            }

            // Set margins
            val margins = summaryStyle.margins
            (scorecardSummaryView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = ContextExtension.dpToPx(itemView.context, margins.left.toDouble())
                topMargin = ContextExtension.dpToPx(itemView.context, margins.top.toDouble())
                rightMargin = ContextExtension.dpToPx(itemView.context, margins.right.toDouble())
                bottomMargin = ContextExtension.dpToPx(itemView.context, margins.bottom.toDouble())
            }

            // Set background color
            summaryStyle.backgroundColor?.let { backgroundColor ->
                gradientDrawable.colors = intArrayOf(Color.parseColor(backgroundColor), Color.parseColor(backgroundColor))
            }

            // Apply background
            scorecardSummaryView.background = gradientDrawable
        }

        /**
         * Cancels any pending fetch first, so at most one timer runs per view holder. It gives up
         * without scheduling when theaterId, screenId or interval is null, or when interval is
         * negative. An interval of 0 fetches almost at once.
         */
        private fun startAutoRefresh(refresh: Refresh) {
            autoRefresh.dispose()

            val theaterId = refresh.theaterId
            val screenId = refresh.screenId
            val interval = refresh.interval

            if (theaterId == null || screenId == null || interval == null) {
                return
            }

            if (interval < 0) {
                return
            }

            // The timer emits once after interval seconds and then force-fetches the screen on the
            // io scheduler. The result is delivered on the main thread, where views can be
            // touched. For example, an interval of 30 waits 30 seconds, fetches, and on success
            // binds and schedules the next fetch 30 seconds later.
            autoRefresh = Observable.timer(interval, TimeUnit.SECONDS)
                    .flatMap {
                        val requestParams = requestParamsBuilder.buildParams(theaterId, listOf(screenId))
                        theaterRepository.forceFetch(screenId, requestParams)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { theater ->
                                theater.screens?.takeIf { it.isNotEmpty() }?.let { screens ->
                                    screens[0].frames?.takeIf { it.isNotEmpty() }?.let { frames ->
                                        (frames[0] as? MESportLiveScoreFrameParams)?.let { params ->
                                            this.frame?.liveScoreFrameParams = params
                                            this.frame?.setFrameTextStyle()
                                            populateFrame(params)
                                        }
                                    }
                                }
                            },
                            {
                                // On a failed fetch, the same Refresh is scheduled again. The
                                // retry waits whatever refresh.interval holds when this runs.
                                startAutoRefresh(refresh)
                            }
                    )
        }

        /**
         * The logo is shown only when a URL exists and the frame has an image loader. Otherwise it
         * is hidden. A null name leaves the text view's previous text in place.
         */
        private fun updateCompetitor(competitor: Competitor, teamImageView: ImageView, teamTextView: TextView) {
            competitor.logoUrlSmall?.let { logoUrl ->
                teamImageView.visibility = View.VISIBLE
                frame?.imageLoader?.loadInto(logoUrl, teamImageView) ?: run { teamImageView.visibility = View.GONE }
            } ?: run { teamImageView.visibility = View.GONE }

            competitor.name?.let {  name ->
                bindTextView(teamTextView,name)
            }
        }

        /**
         * Competitor 0 fills the left slot and competitor 1 fills the right slot. Extra
         * competitors are not shown.
         */
        private fun updateCompetitors(competitorsList: List<Competitor>?) {
            competitorsList?.getOrNull(0)?.let { updateCompetitor(it,leftCompetitorImageView, leftCompetitorNameTextView) }
            competitorsList?.getOrNull(1)?.let { updateCompetitor(it, rightCompetitorImageView, rightCompetitorNameTextView) }
        }

        /**
         * The location is bound only when a summary exists, so an event without a summary leaves
         * both text views unchanged.
         */
        private fun updateDateAndLocation(params: MESportLiveScoreFrameParams,event: MESportEvent) {
            event.scorecardSummaryStyle?.let { style -> setupSummaryStyle(middleInfoTextView,style) }
            event.scorecardSummary?.let { summary ->
                if (params.style == STYLE_ME_PRE_MATCH) {
                    frame?.let { frame ->
                        val parsedTime = frame.parseDateStringToCalendar(summary.text)
                        if (parsedTime != null) {
                            val time = this.frame?.let { currentFrame -> currentFrame.getSimpleDateFormat() }.let {
                                it?.applyPattern(itemView.context.getString(R.string.date_time_format_time_am_pm))
                                it?.format(parsedTime.time)
                            }.let { it?.replace("AM","am") }.let {
                                it?.replace("PM","pm")
                            }
                            time?.let { summary.text = it }
                        }
                    }
                }
                bindTextView(middleInfoTextView, summary)
                event.location?.let {
                    bindTextView(dateAndLocationTextView, it)
                }
            }
        }

        /**
         * The event name goes to the live label. Scores come only from the first sub-event, and an
         * empty list leaves the score views as they were.
         */
        private fun updateScoreData(currentEvent: MESportEvent) {
            currentEvent.name?.let {
                bindTextView(liveLabelTextView, it)
            }
            currentEvent.subEvents?.let {
                if (!it.isEmpty()){
                    bindScoresContainer(it[0])
                }
            }
        }

        override fun bind(frame: MESportLiveScoreFrame) {
            super.bind(frame)
            // Registering here lets the holder receive resume and stop events for its activity.
            // unbind removes the registration.
            application.registerActivityLifecycleCallbacks(this)
            populateFrame(frame.liveScoreFrameParams)

            // The card is clickable only when a statistics theater id and at least one screen id
            // exist. A tap opens the first screen id within that theater.
            frame.params.statisticsTheaterID?.let { statisticsTheaterId ->
                val screenIds = frame.params.screenIds?.takeIf { it.isNotEmpty() }
                screenIds?.let {
                    itemView.setOnClickListener {
                        frame.router.goToScreen(itemView.context, screenIds, colorStyles, screenIds[0], statisticsTheaterId, "sportStatisticsCollection", null, null)
                    }
                }
            }
        }

        /**
         * Returns true so the host forwards view lifecycle calls such as onDestroyView to this
         * holder.
         */
        override fun needsLifeCycle(): Boolean {
            return true
        }

        override fun onActivityPaused(activity: Activity) {}
        /**
         * Only the activity hosting this item counts. Setting the interval to 0 forces a fetch at
         * once on return. The stored Refresh keeps its own interval, so later calls that reuse this
         * same object wait as usual.
         */
        override fun onActivityResumed(activity: Activity) {
            if (activity == itemView.context && frame != null){
                frame?.liveScoreFrameParams?.let { params ->
                    params.refresh?.let { refresh ->
                        val interval = refresh.interval
                        refresh.interval = 0
                        startAutoRefresh(refresh)
                        refresh.interval = interval
                    }
                }
            }
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        /**
         * Only the activity hosting this item counts. Stopping cancels the pending fetch, and
         * onActivityResumed restarts it.
         */
        override fun onActivityStopped(activity: Activity) {
            if (activity == itemView.context && frame != null) {
                if (!autoRefresh.isDisposed) {
                    autoRefresh.dispose()
                }
            }
        }

        /**
         * This cancels polling but keeps the activity callbacks registered. Only unbind removes
         * them.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            if (!autoRefresh.isDisposed) {
                autoRefresh.dispose()
            }
        }

        /**
         * dispose() is safe to call on an already disposed Disposable, so no isDisposed check is
         * needed here.
         */
        override fun unbind() {
            super.unbind()
            autoRefresh.dispose()
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
