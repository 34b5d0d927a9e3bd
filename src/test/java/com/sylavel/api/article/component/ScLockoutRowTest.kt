package com.sylavel.api.article.component

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.article.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The SuperCoach lock-out row counts down to the next target time once the list pauses it,
// skipping targets already past; with no target ahead it shows zeros.
@RunWith(RobolectricTestRunner::class)
class ScLockoutRowTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun digits(row: ScLockoutRow): List<String> {
        val holder = row.createViewHolder(FrameLayout(context))
        row.bindViewHolder(holder)
        row.onPause()
        shadowOf(Looper.getMainLooper()).idle()
        return listOf(R.id.sc_lockout_days, R.id.sc_lockout_hours, R.id.sc_lockout_minutes, R.id.sc_lockout_seconds)
            .map { holder.itemView.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun countsDownToTheNextTargetAndShowsZerosWhenNoneIsLeft() {
        val now = System.currentTimeMillis()
        // One day, one hour, one minute and thirty seconds ahead; the first target is past. The
        // seconds shown depend on how long the row took to set up, so only their range is checked.
        val ahead = ScLockoutRow(context, null, listOf(now - 1_000, now + 90_090_000), null, 0, "com.example.sc", "sc")
        val shown = digits(ahead)
        assertEquals(listOf("01", "01", "01"), shown.take(3))
        assertTrue(shown[3], shown[3].toInt() in 20..30)

        val over = ScLockoutRow(context, null, listOf(now - 1_000), "2001-01-01T00:00:00+0000", 0, "com.example.sc", "sc")
        assertEquals(listOf("00", "00", "00", "00"), digits(over))
    }
}
