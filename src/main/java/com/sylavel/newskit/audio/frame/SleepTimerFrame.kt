/*
 * Shows a sleep-timer list where picking an item pauses audio after that item's number of seconds.
 * Picking an item stores the end time in shared preferences, schedules an exact alarm that fires
 * the pause PendingIntent, and starts a CountDownTimer. The timer rewrites the timer text and its
 * spoken description every 50 ms. Binding reads the stored end time back: if it is still in the
 * future the countdown resumes, otherwise the selection and the stored time are cleared. A
 * recycled or recreated view therefore picks up a timer that is already running.
 */
package com.sylavel.newskit.audio.frame

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.CountDownTimer
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.bind
import com.news.screens.frames.getAccessibilityItemBy
import com.news.screens.models.base.AccessibilityItem
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.audioSubcomponent
import com.sylavel.newskit.audio.params.SleepTimerFrameParams
import com.sylavel.newskit.data.api.model.RadioListFrameParams
import com.sylavel.newskit.frame.RadioListFrame
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

open class SleepTimerFrame(context: Context, params: SleepTimerFrameParams) :
    RadioListFrame(context, params) {

    override val viewType: String = VIEW_TYPE_SLEEP_TIMER

    override fun setFrameTextStyle() {
        super.setFrameTextStyle()
        val sleepParams = params as SleepTimerFrameParams
        // The timer label gets the same text styles as the rest of the frame.
        applyTextStylesToText(sleepParams.timer, textStyles)
    }

    open class Factory : FrameFactory<SleepTimerFrameParams> {
        override fun make(context: Context, params: SleepTimerFrameParams) =
            SleepTimerFrame(context, params)

        override fun paramClass(): Class<SleepTimerFrameParams> = SleepTimerFrameParams::class.java
        /**
         * Frames whose type key is "sleepTimerFrame" are built by this factory from
         * SleepTimerFrameParams.
         */
        override fun typeKey(): String = "sleepTimerFrame"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        @LayoutRes
        fun layoutId(): Int = R.layout.sleep_timer_frame

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val root = inflater.inflate(layoutId(), parent, false)
            return ViewHolder(root)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_SLEEP_TIMER)
        }
    }

    open class ViewHolder(itemView: View) : RadioListFrame.ViewHolder(itemView) {

        private val injected = SleepTimerInjected()

        protected val intentHelper: AudioIntentHelper
            get() = injected.intentHelper

        protected val alarmManager =
            itemView.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        protected val tvTimer = itemView.findViewById<TextView>(R.id.timer)
        protected open val pauseIntent: PendingIntent?
            get() = intentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_PAUSE)

        /**
         * Despite the name, this holds the absolute end time in epoch millis, not a duration; -1
         * is returned when nothing is stored.
         */
        protected open var currentDelay: Long
            get() = sharedPreferences.getLong(PREF_TIMESTAMP, -1)
            set(value) {
                // When no frame is bound the write is skipped entirely, including removals.
                frame ?: return
                sharedPreferences.edit {
                    when {
                        // Zero or negative values mean "no timer", so the key is deleted rather
                        // than stored.
                        value <= 0 -> remove(PREF_TIMESTAMP)
                        else -> putLong(PREF_TIMESTAMP, value)
                    }
                }
            }

        protected open val updateInterval: Long = DEFAULT_INTERVAL
        private var countDownTimer: CountDownTimer? = null

        // Injects the audio intent helper through the application's audio subcomponent
        init {
            (itemView.context.applicationContext as NewsKitApplication).audioSubcomponent().inject(injected)
        }

        /**
         * Property initializers run in order, so tvTimer is already assigned when this map is
         * built. The "root" entry appends the word "seconds" to the item's description.
         */
        private val viewToAccessibility: Map<String, (AccessibilityItem) -> Unit> =
            super.getViewToAccessibilityMap() + mapOf(
                "root" to assignAccessibility(itemView, "seconds"),
                "timer" to assignAccessibility(tvTimer)
            )

        override fun bind(frame: RadioListFrame) {
            frame as SleepTimerFrame
            val endTime = currentDelay
            val delay = endTime - System.currentTimeMillis()
            // Example: a stored end time 90 000 ms ahead gives delay 90000, and the countdown
            // restarts at "01:30". A past or missing time gives zero or less.
            val hasTimestamp = delay > 0
            if (!hasTimestamp) {
                // The stale selection is dropped before the base bind runs, so that bind sees no
                // selected position.
                selectedPosition = RecyclerView.NO_POSITION
                currentDelay = -1
            }
            super.bind(frame)
            if (hasTimestamp) {
                startCountDown(delay)
            } else {
                stopCountDown()
            }
        }

        override fun onItemSelected(selectedItem: RadioListFrameParams.RadioListItem) {
            super.onItemSelected(selectedItem)
            val delay = selectedItem.delay()
            // Any running timer is cancelled first, so two timers never write the same label.
            stopCountDown()
            if (delay > 0) {
                val currentTime = System.currentTimeMillis()
                val timeToPause = currentTime + delay
                currentDelay = timeToPause
                val intent = pauseIntent
                intent?.run {
                    // AlarmManager.RTC uses wall-clock time to match the System.currentTimeMillis
                    // end time. The exact, allow-while-idle form lets the pause fire during Doze,
                    // but RTC does not wake the device.
                    AlarmManagerCompat.setExactAndAllowWhileIdle(
                        alarmManager,
                        AlarmManager.RTC,
                        timeToPause,
                        this
                    )
                }
                // The intent was read once into a local because the getter builds a new one on
                // each access.
                if (intent == null) {
                    Timber.e(IllegalStateException(), "No pauseIntent to schedule.")
                }
                startCountDown(delay)
            } else {
                // A zero delay, including an unparsable item value, cancels the timer. Cancelling
                // matches any alarm set with an equal PendingIntent.
                currentDelay = -1
                pauseIntent?.run {
                    alarmManager.cancel(this)
                }
            }
        }

        protected open fun startCountDown(delay: Long) {
            // The label is written immediately, because the first tick arrives only after one
            // interval.
            updateTimer(delay)
            countDownTimer = object : CountDownTimer(delay, updateInterval) {
                override fun onFinish() {
                    // On expiry the stored time and the selection are cleared together. This keeps
                    // a later bind from resuming a timer that has already finished.
                    currentDelay = -1
                    selectedPosition = RecyclerView.NO_POSITION
                    updateSelection(selectedPosition)
                    stopCountDown()
                }

                override fun onTick(millisUntilFinished: Long) {
                    updateTimer(millisUntilFinished)
                }
            }.also { timer ->
                timer.start()
            }
        }

        protected open fun stopCountDown() {
            // Writing zero shows "00:00" and restores the default accessibility descriptions.
            updateTimer(0)
            countDownTimer?.cancel()
            countDownTimer = null
        }

        /**
         * Stopping on unbind keeps the timer from updating views that now belong to another frame.
         */
        override fun unbind() {
            super.unbind()
            stopCountDown()
        }

        override fun getViewToAccessibilityMap(): Map<String, (AccessibilityItem) -> Unit> {
            return viewToAccessibility
        }

        /**
         * Assigns the item to the view as the one-argument form does, with [text] read out after
         * the item's description (alone when there is no item).
         */
        protected fun assignAccessibility(view: View?, text: String): (AccessibilityItem?) -> Unit = { item ->
            item?.let { assignAccessibility(view).invoke(it) }
            view?.contentDescription = listOfNotNull(item?.description, text).joinToString(" ")
        }

        protected open fun updateTimer(timeout: Long) {
            // Negative remainders, such as a late tick, are shown as zero.
            val afterCompare = if (timeout <= 0) 0 else timeout
            val time = formatTime(afterCompare)
            (frame?.params as? SleepTimerFrameParams)?.timer?.let { config ->
                config.text = time
                tvTimer?.let { textView ->
                    bindTextView(textView, config)
                    frame?.params?.accessibilityConfig?.run {
                        if (afterCompare == 0L) {
                            (frame?.params?.accessibilityConfig)?.also {
                                // At zero the whole accessibility config is bound again, replacing
                                // the spoken countdown with the static descriptions.
                                it.bind(viewToAccessibilityMap)
                            }
                        } else {
                            // Milliseconds from 1 to 999 give an empty string here, because both
                            // parts round down to zero.
                            val accessibleTime = formatAccessibilityTime(afterCompare)
                            val timer = getAccessibilityItemBy("timer")
                            assignAccessibility(tvTimer, accessibleTime).invoke(timer)
                        }
                    }
                }
            }
        }

        /**
         * Minutes are not wrapped at 60: 3 725 000 ms gives 62 minutes and 5 000 ms left over, so
         * the text is "62:05".
         */
        protected open fun formatTime(timeout: Long): String {
            val t = timeout
            return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(t),
                TimeUnit.MILLISECONDS.toSeconds(t % TimeUnit.MINUTES.toMillis(1))
            )
        }

        protected open fun formatAccessibilityTime(timeout: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeout)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeout % TimeUnit.MINUTES.toMillis(1))

            // Example: 61 000 ms gives "1 minute 1 second", and 120 000 ms gives "2 minutes" with
            // the seconds part left out.
            val minutesString = (if (minutes > 0) ("${minutes} " + if (minutes == 1L) "minute" else "minutes") else null)
            val secondsString = (if (seconds > 0) ("${seconds} " + if (seconds == 1L) "second" else "seconds") else null)
            val delimiter = " "

            val allStrings = arrayListOf<String?>(minutesString, secondsString)
            val filterNotNullOrEmpty = allStrings.filterNotNull()
            return filterNotNullOrEmpty.joinToString(delimiter)
        }

        // The item value holds the delay in seconds
        open fun RadioListFrameParams.RadioListItem.delay(): Long {
            val value = this.value
            // Example: "300" becomes 300 000 ms; non-numeric text becomes 0.
            return (value.toLongOrNull() ?: 0) * DateUtils.SECOND_IN_MILLIS
        }
    }

    /**
     * Filled by the audio subcomponent in the holder's init block. Reading intentHelper before
     * that injection throws, because the field is lateinit.
     */
    class SleepTimerInjected {
        @Inject
        lateinit var intentHelper: AudioIntentHelper
    }

    companion object {
        const val VIEW_TYPE_SLEEP_TIMER = "SleepTimerFrame.VIEW_TYPE_SLEEP_TIMER"
        const val PREF_TIMESTAMP = "SleepTimerFrame.TIMESTAMP"

        /**
         * 1000 / 20 = 50 ms between ticks.
         */
        private const val DEFAULT_INTERVAL = DateUtils.SECOND_IN_MILLIS / 20
    }
}
