package com.news.metroreel.ui.settings

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.openSettingsScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J50 (ME): settings open on their list; the text-size row opens the font-size page, where moving
// the slider to the largest size enlarges the sample text.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MESettingsActivityTest {

    @Test
    fun theTextSizeRowOpensTheFontSizePageWhoseSliderSetsTheSize() {
        val activity = openSettingsScreen()

        activity.findViewById<View>(R.id.text_size).performClick()
        activity.supportFragmentManager.executePendingTransactions()

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(page is CustomFontSettingFragment)
        val sample = page!!.requireView().findViewById<TextView>(R.id.sample)
        val before = sampleSize(sample)
        val slider = page.requireView().findViewById<SeekBar>(R.id.textSizeSeekbar)
        slider.progress = slider.max
        assertTrue(sampleSize(sample) > before)
    }

    // the sample is sized by the text style's span, the last one set
    private fun sampleSize(sample: TextView) =
        (sample.text as Spanned).getSpans(0, sample.length(), AbsoluteSizeSpan::class.java).last().size
}
