/*
 * Shows a sport event inside a screen: two competitor logos and names, a list of sub-events with
 * their scores, and a styled scorecard summary. The factory builds the frame from parsed params,
 * and the view-holder factory inflates one layout for the frame's view type. On bind, the holder
 * fills its views from the params. When the params carry a refresh block, it refetches the
 * theater, either on a timer right away or once the event's start time has passed. It then swaps
 * in the first frame params of the first screen and fills the views again. Activity lifecycle
 * callbacks, registered in bind and removed in unbind, cancel refreshing when the hosting activity
 * stops and force an immediate refetch when it resumes.
 */
package com.news.metroreel.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MESportEvent
import com.news.metroreel.frame.model.Refresh
import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.Text
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.util.extensions.dpToPx
import com.sylavel.reel.common.models.event.data.sport.Competitor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class MESportEventFrame(
    context: Context,
    var meSportEventFrameParams: MESportEventFrameParams
) : Frame<MESportEventFrameParams>(context, meSportEventFrameParams) {

    companion object {
        /**
         * Compared with the frame params' style in the sub-event adapter. When it matches, the
         * middle cell shows date, time and location instead of the sub-event name.
         */
        const val STYLE_ME_SPORT_EVENT_DATE_LOCATION = "metrosSportEventDateLocation"
        /**
         * Links this frame to MESportEventFrame.ViewHolderFactory, whose getViewTypes returns the
         * same string.
         */
        const val VIEW_TYPE_ME_SPORT_EVENT = "MESportEventFrame.VIEW_TYPE_ME_SPORT_EVENT"
    }

    override val viewType: String
        get() = VIEW_TYPE_ME_SPORT_EVENT

    /**
     * Resolves the text style of every Text in the event before the holder binds it. This covers
     * ids, names, sport, dates, each competitor's name, code and short name, and the summary. The
     * refresh path calls it on new params before populateFrame, so fetched text is styled in the
     * same way.
     */
    override fun setFrameTextStyle() {
        val event = meSportEventFrameParams.sportEvent
        event.id?.let { applyTextStylesToText(it, textStyles) }
        event.name?.let { applyTextStylesToText(it, textStyles) }
        event.sport?.let { applyTextStylesToText(it, textStyles) }
        event.startDate?.let { applyTextStylesToText(it, textStyles) }
        event.endDate?.let { applyTextStylesToText(it, textStyles) }
        event.competitors?.forEach {
            it.name?.let { name -> applyTextStylesToText(name, textStyles) }
            it.code?.let { code -> applyTextStylesToText(code, textStyles) }
            it.shortName?.let { shortName -> applyTextStylesToText(shortName, textStyles) }
        }
        event.scorecardSummary?.let { applyTextStylesToText(it, textStyles) }
    }

    // ================
    // Factory classes
    // ================
    class Factory : FrameFactory<MESportEventFrameParams> {
        companion object {
            /**
             * Key under which params of type MESportEventFrameParams are matched to this factory.
             */
            const val TYPE = "sportEvent"
        }

        override fun paramClass() = MESportEventFrameParams::class.java

        override fun typeKey() = TYPE

        override fun make(context: Context, params: MESportEventFrameParams) = MESportEventFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<MESportEventFrameViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_ME_SPORT_EVENT)

        /**
         * Returns the same layout for every view type id, so the argument is ignored.
         */
        fun getLayoutId(viewTypeId: String?): Int = R.layout.me_sport_event_frame

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): MESportEventFrameViewHolder {
            val view = inflater.inflate(getLayoutId(viewTypeId), parent, false)
            return MESportEventFrameViewHolder(view)
        }
    }

    /**
     * Holds the views for one sport event frame and owns its refresh machinery. That machinery is
     * a timer-based fetch (autoRefresh) and a Handler that delays its start until the event begins
     * (delayedAutoRefresh).
     */
    class MESportEventFrameViewHolder(itemView: View) :
        FrameViewHolder<MESportEventFrame>(itemView), Application.ActivityLifecycleCallbacks {

        @Inject
        internal lateinit var theaterRepository: TheaterRepository

        @Inject
        lateinit var requestParamsBuilder: RequestParamsBuilder

        /**
         * Both competitor slots reuse one sub-layout, so the logo and text ids are looked up
         * inside each slot's container to tell the start and end sides apart.
         */
        private val eventStartCompetitorImageView: ImageView =
            itemView.findViewById<ViewGroup>(R.id.event_start_competitor_container)
                .findViewById(R.id.competitor_info_logo_imageview)

        private val eventStartCompetitorTextView: TextView =
            itemView.findViewById<ViewGroup>(R.id.event_start_competitor_container)
                .findViewById(R.id.competitor_info_textview)

        private val eventEndCompetitorImageView: ImageView =
            itemView.findViewById<ViewGroup>(R.id.event_end_competitor_container)
                .findViewById(R.id.competitor_info_logo_imageview)

        private val eventEndCompetitorTextView: TextView =
            itemView.findViewById<ViewGroup>(R.id.event_end_competitor_container)
                .findViewById(R.id.competitor_info_textview)

        internal val eventScorecardSummaryTextView: TextView =
            itemView.findViewById(R.id.event_summary_textview)

        internal val eventDataRecyclerView: RecyclerView =
            itemView.findViewById(R.id.event_data_recycler_view)

        private val eventDataRecyclerViewLayoutManager: LinearLayoutManager =
            LinearLayoutManager(itemView.context)

        private var eventDataRecyclerViewAdapter: SportEventDataRecyclerViewAdapter? = null

        private var eventDataRecyclerViewPool: RecyclerView.RecycledViewPool =
            RecyclerView.RecycledViewPool()

        /**
         * Starts as an already disposed Disposable, so dispose() and isDisposed can be called
         * before any refresh has been started.
         */
        private var autoRefresh: Disposable = Disposables.disposed()

        /**
         * Created on first access. Used only to post the delayed start of auto refresh and to
         * clear it again.
         */
        private val delayedAutoRefresh by lazy { Handler() }

        private val application: Application
        
        /**
         * The application context must be MEApp. The cast fails otherwise, and injection has to
         * finish here before any refresh uses theaterRepository or requestParamsBuilder.
         */
        init {
            application = itemView.context.applicationContext as Application
            (itemView.context.applicationContext as MEApp).component.inject(this)
        }

        /**
         * Binds the views and then decides how refreshing begins. With no refresh block nothing is
         * started. With a start date that has passed, or no start date at all, the timer starts
         * now. With a start date in the future, the timer start is posted for that moment. If the
         * start date does not parse, no refresh is started.
         */
        private fun populateFrame(frame: MESportEventFrame) {
            val params = frame.meSportEventFrameParams
            val event = frame.meSportEventFrameParams.sportEvent
            Timber.d("populateFrame() :: Populating frame with event [ $event ]")
            setupEvent(event)

            val refresh = params.refresh
            if (refresh != null) {
                if (event.startDate != null) {
                    frame.parseDateStringToCalendar(event.startDate!!.text)?.
                        let {
                            if (matchStarted(it)) {
                                startAutoRefresh(refresh)
                            } else {
                                scheduleAutoRefresh(it, refresh)
                            }
                        }
                } else {
                    // There is no schedule for this event so there is no point in
                    // doing a delayed auto-refresh.
                    startAutoRefresh(refresh)
                }
            }
        }

        /**
         * True once the current time is after the given start time, so a start equal to now counts
         * as not started.
         */
        private fun matchStarted(event: Calendar) = Date().after(event.time)

        /**
         * Delay is start minus now in milliseconds. For example, a start 90 seconds away gives
         * 90000, and after that wait startAutoRefresh begins its own interval timer.
         */
        private fun scheduleAutoRefresh(startTime: Calendar, refresh: Refresh) {
            val now = Calendar.getInstance(Locale.getDefault())
            val delay = startTime.timeInMillis - now.timeInMillis

            delayedAutoRefresh.postDelayed({
                startAutoRefresh(refresh)
            }, delay)
        }

        /**
         * Builds a GradientDrawable background for the summary view from the optional stroke,
         * radius and colour in the style. It also sets the view's margins from the style.
         */
        private fun setupSummaryStyle(scorecardSummaryView: View,
                                      summaryStyle: StrokeableRadiusFrameStyle) {
            val drawable = GradientDrawable()

            val strokeWidth = summaryStyle.strokeWidth
            val strokeColor = summaryStyle.strokeColor
            if (strokeWidth != null && strokeColor != null && strokeWidth > 0) {
                // The stroke width in pixels is also used as padding. For example, if dpToPx(2)
                // yields 4, vertical padding is 4 and horizontal padding is 16. No padding is
                // changed when the width is missing, zero or negative.
                val strokePadding = scorecardSummaryView.context.dpToPx(strokeWidth)
                drawable.setStroke(scorecardSummaryView.context.dpToPx(strokeWidth),
                    Color.parseColor(strokeColor))
                // Add a bit of padding when the styles include a thick border.
                val summaryHorizontalPadding = strokePadding * 4
                scorecardSummaryView.setPadding(summaryHorizontalPadding, strokePadding,
                    summaryHorizontalPadding, strokePadding)
            }

            val cornerRadius = summaryStyle.cornerRadius
            if (cornerRadius != null) {
                drawable.cornerRadius = scorecardSummaryView.context.dpToPx(cornerRadius)
                    .toFloat()
            }

            // Set margins.
            val margins = summaryStyle.margins
            // Assumes the summary view sits in a parent whose layout params support margins. The
            // cast throws otherwise.
            val constraintLayoutParams = scorecardSummaryView.layoutParams as ViewGroup.MarginLayoutParams
            constraintLayoutParams.leftMargin = itemView.context.dpToPx(margins.left.toDouble())
            constraintLayoutParams.topMargin = itemView.context.dpToPx(margins.top.toDouble())
            constraintLayoutParams.rightMargin = itemView.context.dpToPx(margins.right.toDouble())
            constraintLayoutParams.bottomMargin = itemView.context.dpToPx(margins.bottom.toDouble())

            summaryStyle.backgroundColor?.let {
                val color = Color.parseColor(it)
                // Passing the same colour twice gives a gradient with no visible change, which is
                // a solid fill.
                drawable.setColors(intArrayOf(color,color))
            }
            scorecardSummaryView.background = drawable
        }


        /**
         * Disposes any running timer, then waits interval seconds and force-fetches the refresh
         * screen for the refresh theater on the io scheduler. Results are handled on the main
         * thread. Nothing starts if theater id, screen id or interval is missing, or if the
         * interval is negative. Zero fires at once.
         */
        private fun startAutoRefresh(refresh: Refresh) {
            autoRefresh.dispose()
            val theaterId = refresh.theaterId
            val content = refresh.screenId
            val timeIntervalSec = refresh.interval
            if (theaterId == null || content == null || timeIntervalSec == null) return
            if(timeIntervalSec < 0L) return

            // The timer fires once. Repetition comes from the success path calling populateFrame,
            // which calls startAutoRefresh again while the event has started. So a refreshed event
            // whose params drop the refresh block stops the loop.
            autoRefresh = Observable.timer(timeIntervalSec, TimeUnit.SECONDS)
                .flatMap {
                    theaterRepository
                        .forceFetch(content, requestParamsBuilder.buildParams(theaterId, listOf(content)))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ theater ->
                    val screen = theater.screens?.takeIf {
                        it.isNotEmpty()
                    }

                    var newParams: MESportEventFrameParams? = null
                    screen?.let {

                        val params = it[0].frames?.takeIf { l ->
                            l.isNotEmpty()
                        }

                        params?.let { frameList ->
                            if(frameList[0] is MESportEventFrameParams) {
                                newParams = frameList[0] as MESportEventFrameParams
                            }
                        }
                    }

                    newParams?.let { p ->
                        frame?.meSportEventFrameParams = p
                        frame?.setFrameTextStyle()
                        // Repopulating re-binds all views and re-enters the refresh decision with
                        // the new params' refresh block.
                        frame?.let { f -> populateFrame(f) }
                    }
                }, {
                    // On any error the whole chain is restarted after the refresh's interval.
                    startAutoRefresh(refresh)
                })
        }

        /**
         * Removes every pending runnable on the handler, which is only ever the delayed start of
         * auto refresh.
         */
        private fun stopDelayedAutorefresh() {
            delayedAutoRefresh.removeCallbacksAndMessages(null)
        }

        /**
         * Shows the logo only when the competitor has a small logo URL and an image request is
         * actually returned. If frame or its imageLoader is null, the logo is hidden again. The
         * name is bound only when present, so an absent name keeps whatever the text view held
         * before.
         */
        private fun updateCompetitor(competitor: Competitor, teamImageView: ImageView, teamTextView: TextView) {
            val logoUrlSmall = competitor.logoUrlSmall
            if (logoUrlSmall != null) {
                teamImageView.visibility = View.VISIBLE
                val imageRequest = frame?.imageLoader?.loadInto(logoUrlSmall, teamImageView)
                if (imageRequest == null) {
                    teamImageView.visibility = View.GONE
                }
            } else {
                teamImageView.visibility = View.GONE
            }

            competitor.name?.let { competitorName ->
                bindTextView(teamTextView, competitorName)
            }
        }

        /**
         * Style and text are applied independently, so a summary without a style keeps the view's
         * existing background and margins.
         */
        private fun updateScorecardSummary(meSportEvent: MESportEvent) {
            meSportEvent.scorecardSummaryStyle?.let { summaryStyle ->
                setupSummaryStyle(eventScorecardSummaryTextView, summaryStyle)
            }
            meSportEvent.scorecardSummary?.let { scorecardSummary ->
                bindTextView(eventScorecardSummaryTextView, scorecardSummary)
            }
        }

        /**
         * Callbacks are registered before populating, and unbind removes them. The click listener
         * is set only when a statistics theater id exists and screenIds is not empty. It then
         * opens the first screen id of that list within the statistics theater.
         */
        override fun bind(meSportEventFrame: MESportEventFrame) {
            super.bind(meSportEventFrame)

            application.registerActivityLifecycleCallbacks(this)
            populateFrame(meSportEventFrame)

            // click listener
            meSportEventFrame.params.statisticsTheaterID?.let { statisticsTheaterId ->
                meSportEventFrame.params.screenIds?.takeIf {
                    l ->
                    l.isNotEmpty()
                }?.let { screenIdList ->
                    itemView.setOnClickListener {
                        meSportEventFrame.router.goToScreen(
                            itemView.context,
                            screenIdList,
                            colorStyles,
                            screenIdList[0],
                            statisticsTheaterId,
                            "sportStatisticsCollection",
                            null,
                            null
                        )
                    }
                }
            }
        }

        /**
         * Made public so the sub-event adapter can bind its cells with this holder's styling.
         */
        public override fun bindTextView(textView: TextView, text: Text) {
            super.bindTextView(textView, text)
        }

        /**
         * Compares the two views' left, top, right and bottom edges. These are relative to each
         * view's own parent. Rect.intersect alters only the local rect1 and returns whether the
         * edges overlap.
         */
        fun checkViewOverlap(v1: View, v2: View): Boolean {
            val rect1 = Rect(v1.left, v1.top, v1.right, v1.bottom)
            val rect2 = Rect(v2.left, v2.top, v2.right, v2.bottom)
            return rect1.intersect(rect2)
        }

        /**
         * Runs after each layout pass while registered. On the first pass where the sub-event list
         * and the summary overlap, it removes itself. It then constrains the summary's top to the
         * list's bottom with a vertical bias of zero, and posts a new layout so the change takes
         * effect.
         */
        private val eventDataViewGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val eventDataView: View = eventDataRecyclerView // my recycler view
                    val eventTextView: View = eventScorecardSummaryTextView //my textview
                    if (checkViewOverlap(eventDataView, eventTextView)) {
                        eventDataRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this) // stopping my global layout listener

                        val eventTextViewLayoutParams =
                            eventScorecardSummaryTextView.layoutParams as ConstraintLayout.LayoutParams

                        eventTextViewLayoutParams.topToBottom = eventDataRecyclerView.id
                        eventTextViewLayoutParams.verticalBias = 0f
                        eventScorecardSummaryTextView.post { eventScorecardSummaryTextView.requestLayout() }
                    }
                }
            }

        /* Application.ActivityLifecycleCallbacks implementation. */
        override fun needsLifeCycle() = true
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { /* Not implemented. */ }
        override fun onActivityDestroyed(activity: Activity) { /* Not implemented. */ }
        override fun onActivityPaused(activity: Activity) { /* Not implemented. */ }
        /**
         * Reacts only when the resumed activity is the one hosting this view. The interval is set
         * to zero just for the call, so the pending timer fires at once. Observable.timer has
         * already read the value, so restoring the interval afterwards leaves later restarts on
         * the normal period.
         */
        override fun onActivityResumed(activity: Activity) {
            if (activity == itemView.context && frame != null) {
                frame?.meSportEventFrameParams?.refresh?.let {
                    // Force an immediate auto-refresh.
                    val interval = it.interval
                    it.interval = 0L
                    startAutoRefresh(it)
                    it.interval = interval
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* Not implemented. */ }
        override fun onActivityStarted(activity: Activity) { /* Not implemented. */ }
        /**
         * The timer is disposed only for this view's own activity. Pending delayed starts are
         * cleared whenever any activity stops.
         */
        override fun onActivityStopped(activity: Activity) {
            if (activity == itemView.context && frame != null && !autoRefresh.isDisposed) {
                autoRefresh.dispose()
            }
            stopDelayedAutorefresh()
        }

        override fun onDestroyView() {
            super.onDestroyView()

            if (!autoRefresh.isDisposed) {
                autoRefresh.dispose()
            }
            stopDelayedAutorefresh()
        }

        /**
         * Order is competitors, then sub-events, then summary. The summary style is applied after
         * the list is set up and its layout listener registered.
         */
        protected fun setupEvent(event: MESportEvent) {
            // setup competitors logo image views and text views
            updateCompetitors(event.competitors)

            // setup event data recycler view
            updateEventData(event)

            // setup scorecard summary
            updateScorecardSummary(event)
        }

        /**
         * Undoes everything bind and updateEventData attach: the layout listener, the running
         * timer, any delayed start and the lifecycle callbacks.
         */
        override fun unbind() {
            super.unbind()

            eventDataRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(eventDataViewGlobalLayoutListener)

            autoRefresh.dispose()
            stopDelayedAutorefresh()

            application.unregisterActivityLifecycleCallbacks(this)
        }

        /**
         * Index 0 fills the start side and index 1 the end side. Entries past the second are
         * ignored. A null or empty list leaves both sides blank with logos hidden.
         */
        protected fun updateCompetitors(competitorsList: List<Competitor>?) {
            // Views are cleared first. With a single competitor, only the start side is filled.
            eventStartCompetitorImageView.visibility = View.GONE
            eventStartCompetitorTextView.text = ""
            eventEndCompetitorImageView.visibility = View.GONE
            eventEndCompetitorTextView.text = ""
            if (competitorsList.isNullOrEmpty()) {
                Timber.d("updateCompetitors() : TeamsList is empty. Can't set it up.")
                return
            }

            competitorsList.getOrNull(0)?.let { competitor ->
                updateCompetitor(competitor, eventStartCompetitorImageView, eventStartCompetitorTextView)
            }

            competitorsList.getOrNull(1)?.let { competitor ->
                updateCompetitor(competitor, eventEndCompetitorImageView, eventEndCompetitorTextView)
            }
        }

        /**
         * The list is hidden when there are no sub-events and shown otherwise. With none, the
         * existing adapter keeps its previous items because nothing is submitted.
         */
        protected fun updateEventData(currentEvent: MESportEvent) {
            Timber.d("Updating event data for eventId [${currentEvent.id?.text}]")
            eventDataRecyclerView.visibility =
                if (currentEvent.subEvents.isNullOrEmpty()) View.GONE else View.VISIBLE

            currentEvent.subEvents?.let { subevents ->
                if (subevents.isEmpty()) {
                    return
                }

                // The adapter and layout manager are set up once per holder. Later binds submit
                // the new sub-event list and register the overlap listener again.
                if (eventDataRecyclerViewAdapter == null) {
                    eventDataRecyclerViewAdapter = SportEventDataRecyclerViewAdapter(this@MESportEventFrameViewHolder)

                    // Prefetch count equals the number of sub-events at first bind. For example,
                    // three sub-events give a prefetch of three items on the first layout pass.
                    eventDataRecyclerViewLayoutManager.initialPrefetchItemCount = subevents.size
                    eventDataRecyclerView.layoutManager = eventDataRecyclerViewLayoutManager
                    eventDataRecyclerViewAdapter?.updateEvent(currentEvent)
                    eventDataRecyclerView.adapter = eventDataRecyclerViewAdapter
                    eventDataRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                        eventDataViewGlobalLayoutListener)
                } else {
                    // Removing before adding keeps a single registration of the overlap listener
                    // across repeated binds. It also re-arms the listener if it removed itself
                    // after an earlier overlap.
                    eventDataRecyclerViewAdapter?.updateEvent(currentEvent)
                    eventDataRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                        eventDataViewGlobalLayoutListener)
                    eventDataRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                        eventDataViewGlobalLayoutListener)
                }
            }

        }
    }

    /**
     * Items match by id. Contents count as equal when the name and the score texts of the first
     * two sportEventData entries match, so changes to other fields do not trigger a rebind.
     */
    class MESportEventItemCallback : DiffUtil.ItemCallback<MESportEvent>() {
        override fun areItemsTheSame(oldItem: MESportEvent, newItem: MESportEvent): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MESportEvent, newItem: MESportEvent): Boolean {
            return oldItem.sportEventData?.getOrNull(0)?.score?.text ==
                    newItem.sportEventData?.getOrNull(0)?.score?.text &&
                    oldItem.name?.text == newItem.name?.text &&
                    oldItem.sportEventData?.getOrNull(1)?.score?.text ==
                    newItem.sportEventData?.getOrNull(1)?.score?.text
        }
    }

    /**
     * Shows one row per sub-event: start score, middle info text and end score. It reads text
     * styles and the style key from the owning holder's current frame.
     */
    class SportEventDataRecyclerViewAdapter(private val frameViewHolder: MESportEventFrameViewHolder) :
        ListAdapter<MESportEvent, SportEventDataRecyclerViewAdapter.EventDataViewHolder>(MESportEventItemCallback()) {

        /**
         * Reports one row even when the submitted list is empty.
         */
        override fun getItemCount(): Int {
            return if (super.getItemCount() == 0) {
                1
            } else super.getItemCount()
        }

        /**
         * Derives the id from the hash of the item's id, and uses 0 when the item has no id.
         */
        override fun getItemId(position: Int) = getItem(position).id?.hashCode()?.toLong() ?: 0L

        /**
         * Each cell's text is set, and then styled through the holder only when its Text carries a
         * text style id. A cell without sportEventData at that index keeps whatever text the
         * recycled view last held.
         */
        override fun onBindViewHolder(holder: EventDataViewHolder, position: Int) {
            val frame = frameViewHolder.frame
            val item = getItem(position)

            item?.sportEventData?.getOrNull(0)?.let { data ->
                // start score text view
                holder.eventStartCompetitorTextView.text = data.score?.text
                // bind text view text style
                data.score?.let { text ->
                    text.textStyleID?.let { textStyleId ->
                        frame?.textStyles?.get(textStyleId)?.textStyle
                        // Resolves the style on the Text before the holder binds it, using the
                        // frame's style map.
                        frame?.applyTextStylesToText(text, frame.textStyles)
                        frameViewHolder.bindTextView(holder.eventStartCompetitorTextView, text)
                    }
                }
            }

            // middle text view
            val eventInfoView = holder.eventInfoTextView

            // With the date-location style, the middle cell starts from the item's start date.
            // Otherwise it uses the sub-event name.
            var middleText: Text? = if (frame?.params?.style == STYLE_ME_SPORT_EVENT_DATE_LOCATION) {
                item?.startDate
            } else {
                item?.name
            }
            if (frame?.params?.style == STYLE_ME_SPORT_EVENT_DATE_LOCATION && middleText != null) {
                // The date line uses the month-day pattern and is upper-cased in the default
                // locale. The time uses the am/pm pattern. The location becomes an empty string
                // when absent, giving three lines joined by newlines.
                frame.parseDateStringToCalendar(middleText.text)?.
                    let {
                        val formatter = frame.getSimpleDateFormat().apply {
                                applyPattern(eventInfoView.context.getString(R.string.date_time_format_month_day))
                            }
                            val date = formatter.format(it.time)
                                .uppercase(Locale.getDefault())
                        formatter.applyPattern(eventInfoView.context.getString(
                            R.string.date_time_format_time_am_pm))

                        val time = formatter.format(it.time)
                        val location = item?.location?.text?:""

                        // Writes the composed text back into the item's startDate Text object, not
                        // into a copy.
                        middleText?.text = "$date\n$time\n$location"
                    }
            }

            middleText?.let { text ->
                text.textStyleID?.let { textStyleId ->
                    frame?.textStyles?.get(textStyleId)?.textStyle
                    frame?.applyTextStylesToText(text, frame.textStyles)
                    frameViewHolder.bindTextView(eventInfoView, text)
                }
            }

            item?.sportEventData?.getOrNull(1)?.let { data ->
                // end score text view
                holder.eventEndCompetitorTextView.text = data.score?.text
                // bind text view text style
                data.score?.let { text ->
                    text.textStyleID?.let { textStyleId ->
                        frame?.textStyles?.get(textStyleId)?.textStyle
                        frame?.applyTextStylesToText(text, frame.textStyles)
                        frameViewHolder.bindTextView(holder.eventEndCompetitorTextView, text)
                    }
                }
            }

            // A row click is forwarded to the frame's item view, so it triggers the listener that
            // bind set, if any.
            holder.itemView.setOnClickListener {
                frameViewHolder.itemView.performClick()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDataViewHolder {
            val info = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.me_sport_event_data_layout,
                    parent,
                    false
                ) as ConstraintLayout

            return EventDataViewHolder(info)
        }

        inner class EventDataViewHolder(sportEventDataLayout: ConstraintLayout) :
            RecyclerView.ViewHolder(sportEventDataLayout) {

            val eventStartCompetitorTextView: TextView =
                sportEventDataLayout.findViewById(R.id.me_sport_event_data_start_textview)

            val eventInfoTextView: TextView =
                sportEventDataLayout.findViewById(R.id.me_sport_event_data_middle_textview)

            val eventEndCompetitorTextView: TextView =
                sportEventDataLayout.findViewById(R.id.me_sport_event_data_end_textview)
        }

        /**
         * Submits the event's sub-events as the list. DiffUtil then compares them with the
         * previous list using MESportEventItemCallback.
         */
        fun updateEvent(newEvent: MESportEvent) {
            submitList(newEvent.subEvents)
        }
    }
}
