/*
 * Shows a lockout banner with an icon and a four-field countdown to a target moment, and opens
 * another app when it is tapped. The target is the first future entry of targetTimes, or else the
 * parsed targetDate. getRemainingMillis feeds startCountdown, whose timer writes zero-padded
 * values into the most recently bound views and restarts itself on finish for the next target. A
 * reference count driven by onPause and onResume, together with onShown and onHidden, decides when
 * the timer runs or is cancelled.
 */
package com.sylavel.api.article.component

import com.sylavel.api.article.component.Row as BaseRow
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.article.story.FontLoader
import com.sylavel.api.article.R
import databinding.ScLockoutBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

class ScLockoutRow(context: Context,
                   textStyle: TextStyle?,
                   private val targetTimes: List<Long>?,
                   private val targetDate: String?,
                   private val iconRes: Int,
                   private val packageName: String,
                   private val analyticsKey: String
) : BaseRow(context, RowType.SECTION_SC_LOCKOUT, R.layout.section_item_sc_lockout, textStyle) {

    /**
     * Tick length in milliseconds. It is also added to the timer length and subtracted in onTick,
     * so the first tick shows the full remaining time.
     */
    private val TICK_INTERVAL: Long = 1000
    private var countDownTimer: CountDownTimer? = null
    /**
     * This is replaced on every bind. The running timer writes through this field, so it updates
     * whichever item view was bound last.
     */
    private var binding: ScLockoutBinding? = null
    private var itemView: View? = null

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val itemView = (viewHolder as ScLockoutViewHolder).itemView
        this.itemView = itemView

        binding = ScLockoutBinding.bind(itemView)
        binding?.b?.setImageResource(iconRes)

        // With no future target the fields are set to 00 here. With time left, bind leaves the
        // text as it is until the next timer tick.
        val millisUntilFinished = getRemainingMillis()
        if (millisUntilFinished <= 0) {
            binding?.d?.text = "00"
            binding?.e?.text = "00"
            binding?.f?.text = "00"
            binding?.g?.text = "00"
        }
    }

    override fun newViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ScLockoutViewHolder(itemView)
    }

    private fun getRemainingMillis(): Long {
        val now = System.currentTimeMillis()
        // Picks the first entry, in list order, that is later than now. If there is none it falls
        // back to targetDate, where a missing or failed parse yields 0, so the result is negative
        // and the row shows zeros.
        val targetMillis = targetTimes?.firstOrNull { now < it } ?: parseTargetDate()
        return targetMillis - now
    }

    private fun parseTargetDate(): Long {
        return try {
            val targetDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            targetDateFormat.parse(this.targetDate!!).time
        } catch (e: Exception) {
            0
        }
    }

    private fun startCountdown(millisUntilFinished: Long) {
        cancelCountdown()
        if (millisUntilFinished <= 0) return
        // For example, 90,061,000 ms left gives a 90,062,000 ms timer. The first tick subtracts
        // 1000 and reads a UTC calendar at 90,061,000 ms after the epoch, which is January 2
        // 01:01:01, so the fields show 01, 01, 01 and 01.
        countDownTimer = object : CountDownTimer(millisUntilFinished + TICK_INTERVAL, TICK_INTERVAL) {
            override fun onFinish() {
                // Re-reads the target so that a later entry in targetTimes starts a fresh
                // countdown. With none left, startCountdown returns without creating a timer.
                startCountdown(getRemainingMillis())
            }

            override fun onTick(millisUntilFinished: Long) {
                val calendarTimer = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendarTimer.timeInMillis = millisUntilFinished - TICK_INTERVAL

                // DAY_OF_YEAR is 1 on the epoch day, hence the minus one.
                binding?.d?.text = String.format("%02d", calendarTimer[Calendar.DAY_OF_YEAR] - 1)
                binding?.e?.text = String.format("%02d", calendarTimer[Calendar.HOUR_OF_DAY])
                binding?.f?.text = String.format("%02d", calendarTimer[Calendar.MINUTE])
                binding?.g?.text = String.format("%02d", calendarTimer[Calendar.SECOND])
            }
        }
        countDownTimer!!.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    private val refCount: AtomicInteger = AtomicInteger()

    /**
     * True while onPause calls outnumber onResume calls.
     */
    private fun isActive(): Boolean {
        return refCount.get() > 0
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    override fun isExpandable(): Boolean {
        return true
    }

    override fun onChildClick(row: BaseRow?, view: View?) {
        // Try to open the app
        try {
            // Any exception while resolving or starting the launch intent falls through to the
            // store page for the same packageName.
            val launchIntent: Intent? = context.packageManager
                    .getLaunchIntentForPackage(packageName)
            launchIntent?.addCategory(Intent.CATEGORY_LAUNCHER)
            context.startActivity(launchIntent)
        } catch (e: Exception) {
            // Open Play Store
            val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            context.startActivity(playStoreIntent)
        }
    }

    fun getAnalyticsKey(): String {
        return analyticsKey
    }

    override fun onShown() {
        cancelCountdown()
    }

    override fun onHidden() {
        if (isActive()) {
            // Restarts from the current remaining time, but only while the reference count is
            // positive.
            startCountdown(getRemainingMillis())
        }
    }

    override fun onPause() {
        // Start the countdown only on the first call
        if (refCount.getAndIncrement() <= 0) {
            startCountdown(getRemainingMillis())
        }
    }

    override fun onResume() {
        // Stop the countdown once the count drops to zero
        if (refCount.decrementAndGet() <= 0) {
            cancelCountdown()
        }
    }

    /**
     * The class is inner so it can reach the row's context to load the typeface into c. The
     * binding made here is separate from the one bindViewHolder keeps.
     */
    inner class ScLockoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ScLockoutBinding.bind(itemView).c?.typeface = FontLoader.load(context, R.string.font_roboto_condensed_bold)
        }
    }
}
