/*
 * Shows a pre-match countdown card with days, hours, minutes and seconds left until the match
 * start date, plus competitor images and the formatted date. Factory builds the frame from its
 * params, and ViewHolderFactory inflates the layout into a ViewHolder. The holder's bind styles
 * the views and starts a one-second CountDownTimer. When the countdown ends, or the start is
 * already past, it asks the hosting MESportsStatisticsActivity to refresh the target theater and
 * screens. The holder also listens to application activity lifecycle events so it can restart the
 * timer on start, cancel it on stop and unregister on destroy.
 */
package com.news.metroreel.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.news.metroreel.R
import com.news.metroreel.frame.model.load
import com.news.metroreel.ui.sport.MESportsStatisticsActivity
import com.news.metroreel.ui.widget.MEImageView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.ContextExtension

import java.text.SimpleDateFormat
import java.util.Locale

class MEPreMatchCountdownFrame(context: Context,
                               params: MEPreMatchCountdownFrameParams) : Frame<MEPreMatchCountdownFrameParams>(context, params) {

    companion object {
        /**
         * Shared by viewType, ViewHolderFactory.getViewTypes and Factory.typeKey, so frame, holder
         * and factory all resolve to the same type.
         */
        private const val VIEW_TYPE = "metrosPreMatchCountdown"
    }

    override val viewType: String = VIEW_TYPE

    /**
     * Applies the frame's text styles to every Text in params that the holder later binds.
     */
    override fun setFrameTextStyle() {
        this.applyTextStylesToText(this.params.titleText, this.textStyles)
        this.applyTextStylesToText(this.params.dateTextPrefix, this.textStyles)
        this.applyTextStylesToText(this.params.countdownNumbersText, this.textStyles)
        this.applyTextStylesToText(this.params.countdownDaysHMSText, this.textStyles)
        this.applyTextStylesToText(this.params.dateFormattedText, this.textStyles)
    }

    /**
     * Fields holding the four number views are public, while the label, date and image views are
     * private.
     */
    open class ViewHolder(itemView: View) : FrameViewHolder<MEPreMatchCountdownFrame>(itemView), Application.ActivityLifecycleCallbacks {
        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        val daysNumberTextView: TextView = itemView.findViewById(R.id.days_number_text_view)
        val hoursNumberTextView: TextView = itemView.findViewById(R.id.hours_number_text_view)
        val minutesNumberTextView: TextView = itemView.findViewById(R.id.minutes_number_text_view)
        val secondsNumberTextView: TextView = itemView.findViewById(R.id.seconds_number_text_view)
        private val daysTextView: TextView = itemView.findViewById(R.id.days_text_text_view)
        private val hoursTextView: TextView = itemView.findViewById(R.id.hours_text_text_view)
        private val minutesTextView: TextView = itemView.findViewById(R.id.minutes_text_text_view)
        private val secondsTextView: TextView = itemView.findViewById(R.id.seconds_text_text_view)
        private val datePrefixTextView: TextView = itemView.findViewById(R.id.date_prefix_text_view)
        private val dateTextView: TextView = itemView.findViewById(R.id.date_text_view)
        private val competitorLeftImageView: MEImageView = itemView.findViewById(R.id.left_competitor_image)
        private val competitorRightImageView: MEImageView = itemView.findViewById(R.id.right_competitor_image)
        private val countdownCardView: CardView = itemView.findViewById(R.id.countdown_card_view)
        private val bottomLayout: LinearLayout = itemView.findViewById(R.id.date_container)
        /**
         * Lifecycle callbacks can only be registered on the Application, so the holder keeps it
         * for bind and onActivityDestroyed.
         */
        private val application = itemView.context.applicationContext as Application
        /**
         * Holds the single running countdown, so startTimer, onActivityStopped and
         * onActivityDestroyed can cancel it.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * Set only in bind, and only when the frame's context is a MESportsStatisticsActivity. It
         * is cleared on destroy, so the refresh calls below do nothing while it is null.
         */
        var activity: MESportsStatisticsActivity? = null

        /**
         * Takes the milliseconds from now until the match start, so a negative value means the
         * match has already begun.
         */
        private fun startTimer(millisMissing: Long) {
            // A start time already in the past asks the activity to refresh the theater straight
            // away, and no timer is built.
            if (millisMissing < 0L) {
                countDownTimer?.cancel()
                activity?.refreshTheater(frame?.params?.targetTheaterId, frame?.params?.targetScreenIds)
                return
            }

            // Only one countdown may drive the views at a time
            countDownTimer?.cancel()

            countDownTimer =
                object : CountDownTimer(millisMissing, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Splits the remaining time into units. For example, 90061000 ms gives 1
                        // day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second.
                        // Days are not wrapped, so they can exceed two digits.
                        val days = millisUntilFinished / 86400000
                        val hours = millisUntilFinished / 3600000 % 24
                        val minutes = millisUntilFinished / 60000 % 60
                        val seconds = millisUntilFinished / 1000 % 60

                        // Numbers are shown only when params define countdownNumbersText, whose
                        // style all four number views share.
                        frame?.params?.let {
                            it.countdownNumbersText?.let {
                                // One Text is reused for all four numbers. Its text is overwritten
                                // immediately before each bindTextView, so each view must be bound
                                // right after its own value is set.
                                val numbersText = Text(it)
                                numbersText.text = String.format("%02d", days)
                                this@ViewHolder.bindTextView(daysNumberTextView, numbersText)
                                numbersText.text = String.format("%02d", hours)
                                this@ViewHolder.bindTextView(hoursNumberTextView, numbersText)
                                numbersText.text = String.format("%02d", minutes)
                                this@ViewHolder.bindTextView(minutesNumberTextView, numbersText)
                                numbersText.text = String.format("%02d", seconds)
                                this@ViewHolder.bindTextView(secondsNumberTextView, numbersText)
                            }
                        }
                    }

                    // Runs once the countdown reaches zero, with the same refresh request used for
                    // a start time already in the past.
                    override fun onFinish() {
                        activity?.refreshTheater(frame?.params?.targetTheaterId, frame?.params?.targetScreenIds)
                    }
                }.start()
        }

        /**
         * Called each time this holder shows a frame. Every step below depends only on that
         * frame's params, and the countdown is restarted at the end.
         */
        override fun bind(frame: MEPreMatchCountdownFrame) {
            super.bind(frame)

            // This is registered once per holder, replacing any earlier registration, so the
            // countdown follows the hosting activity's start and stop.
            application.unregisterActivityLifecycleCallbacks(this)
            application.registerActivityLifecycleCallbacks(this)

            // Any other context leaves activity null, which skips hideTabs and all theater
            // refreshes.
            activity = frame.context as? MESportsStatisticsActivity

            activity?.hideTabs()

            frame.params.titleText?.let {
                bindTextView(titleTextView, it)
            }
            // Each competitor image is loaded and made visible only when params supply it. No
            // branch hides the image again when the image is absent.
            frame.params.leftCompetitorImage?.let { image ->
                frame.imageLoader.load(image, competitorLeftImageView)
                competitorLeftImageView.visibility = View.VISIBLE
            }
            frame.params.rightCompetitorImage?.let { image ->
                frame.imageLoader.load(image, competitorRightImageView)
                competitorRightImageView.visibility = View.VISIBLE
            }

            // The corner radius is given in dp and converted to pixels for the card.
            frame.params.cornerRadius?.let {
                countdownCardView.radius = ContextExtension.dpToPx(itemView.context, it).toFloat()
            }

            // parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException on
            // anything it cannot parse. This applies to the bottom color as well.
            frame.params.innerBackgroundColor?.let {
                countdownCardView.setCardBackgroundColor(Color.parseColor(it))
            }

            frame.params.bottomBackgroundColor?.let {
                bottomLayout.setBackgroundColor(Color.parseColor(it))
            }

            frame.params.dateTextPrefix?.let {
                bindTextView(datePrefixTextView, it)
            }

            // The date is always taken from startDateMatch. dateFormattedText supplies only the
            // style, and the pattern comes from a string resource, formatted in the device's
            // default locale.
            frame.params.dateFormattedText?.let {
                val dateText = Text(it)
                val dateFormat =
                    SimpleDateFormat(frame.context.getString(R.string.date_time_format_month_day_year),
                        Locale.getDefault())
                dateText.text = dateFormat.format(frame.params.startDateMatch)
                bindTextView(dateTextView, dateText)
            }
            
            // As with the numbers, one Text is reused, and its text is set from a resource just
            // before each label is bound.
            frame.params.countdownDaysHMSText?.let {
                val countdownText = Text(it)
                countdownText.text = frame.context.getString(R.string.countdown_days)
                bindTextView(daysTextView, countdownText)
                countdownText.text = frame.context.getString(R.string.countdown_hours)
                bindTextView(hoursTextView, countdownText)
                countdownText.text = frame.context.getString(R.string.countdown_minutes)
                bindTextView(minutesTextView, countdownText)
                countdownText.text = frame.context.getString(R.string.countdown_seconds)
                bindTextView(secondsTextView, countdownText)
            }

            // Padding is applied as margins around the card, not as inner padding. The cast
            // requires the card's parent to give it margin layout params, or it throws
            // ClassCastException.
            frame.params.padding?.let { padding ->
                val params: ViewGroup.MarginLayoutParams = countdownCardView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    ContextExtension.dpToPx(frame.context, padding.left),
                    ContextExtension.dpToPx(frame.context, padding.top),
                    ContextExtension.dpToPx(frame.context, padding.right),
                    ContextExtension.dpToPx(frame.context, padding.bottom)
                )
                countdownCardView.layoutParams = params
            }
            
            // Computed at bind time. For example, a match starting 5000 ms from now yields a
            // five-second countdown.
            val millisMissing = frame.params.startDateMatch.time - System.currentTimeMillis()
            startTimer(millisMissing)
        }

        /***
         * The countdown is restarted when the hosting activity starts and cancelled when it stops.
         */

        override fun onActivityPaused(activity: Activity) {
        }

        /**
         * Events from other activities are ignored. Restarting from startDateMatch recomputes the
         * remaining time, so the display stays correct after the activity was stopped.
         */
        override fun onActivityStarted(activity: Activity) {
            if (activity == itemView.context) {
                frame?.params?.startDateMatch?.let {
                    val millisMissing = it.time - System.currentTimeMillis()
                    startTimer(millisMissing)
                }
            }
        }

        /**
         * Besides cancelling, this drops the activity reference and unregisters the holder, so a
         * destroyed activity is neither refreshed nor kept alive. A later bind registers the
         * holder again.
         */
        override fun onActivityDestroyed(activity: Activity) {
            if (activity == itemView.context) {
                countDownTimer?.cancel()
                this.activity = null
                application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        /**
         * Stopping the timer here avoids ticks while the activity is not visible.
         * onActivityStarted builds a fresh timer.
         */
        override fun onActivityStopped(activity: Activity) {
            if (activity == itemView.context) {
                countDownTimer?.cancel()
            }
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

    }

    /**
     * Produces holders only for VIEW_TYPE, ignoring viewTypeId.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder<*>> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): FrameViewHolder<*> {

            // Passing false lets the list attach the view itself, while parent still supplies
            // layout params for the inflated root.
            val layoutInflater = inflater.inflate(
                R.layout.frame_metros_prematch_countdown,
                parent,
                false
            )
            return ViewHolder(layoutInflater)
        }
    }

    /**
     * Registered under VIEW_TYPE. paramClass tells the framework which params type to build before
     * make is called.
     */
    class Factory(): FrameFactory<MEPreMatchCountdownFrameParams>{
        override fun typeKey(): String = VIEW_TYPE

        override fun make(context: Context, params: MEPreMatchCountdownFrameParams): MEPreMatchCountdownFrame =
            MEPreMatchCountdownFrame(context, params)

        override fun paramClass(): Class<MEPreMatchCountdownFrameParams> = MEPreMatchCountdownFrameParams::class.java
    }
}
