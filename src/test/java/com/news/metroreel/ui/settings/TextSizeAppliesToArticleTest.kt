/*
 * Moves the font-size slider on the settings page to its maximum. It then binds an article body
 * frame through FrameAdapter and checks that the paragraph is drawn at the sample's new size. Each
 * size is read from the last AbsoluteSizeSpan on a TextView's Spanned text. The frame is built
 * only after the slider moves, so the chosen size is already in effect when it is bound.
 */
package com.news.metroreel.ui.settings

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.MEBodyFrameParams
import com.news.metroreel.openSettingsScreen
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ME: the settings' text-size row opens the font-size page, where moving the slider to the
 * largest size enlarges the sample text; the size chosen there applies to article text: an article
 * paragraph of the sample's font size is then drawn at the sample's new size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class TextSizeAppliesToArticleTest {

    @Test
    fun theLargestSizeChosenInSettingsEnlargesArticleParagraphs() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = openSettingsScreen()
        activity.findViewById<View>(R.id.text_size).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        val before = size(page.findViewById(R.id.sample))
        // Setting progress to max picks the largest size. The sample's span must grow, which shows
        // the slider changes the drawn size.
        page.findViewById<SeekBar>(R.id.textSizeSeekbar).apply { progress = max }
        assertTrue(size(page.findViewById(R.id.sample)) > before)

        // The paragraph's unscaled font size is 16. Without the setting, it would be drawn at 16
        // times the display density.
        val paragraph = MEBodyFrameParams(null).apply {
            type = "metrosBody"
            body = Text().apply { text = "Paragraph"; textStyle = TextStyle().apply { fontSize = 16 } }
        }
        // Only one frame is submitted, so position 0 below is the paragraph. The adapter's other
        // arguments are left empty or null.
        val adapter = FrameAdapter(activity, emptyMap(), emptyMap(), null, null, null, null)
        adapter.submitList(listOf(DataTransforms(app).paramsToFrame(paragraph)!!))
        // The holder is created and bound by hand under a bare FrameLayout, so no RecyclerView
        // layout pass is needed.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val body = holder.itemView.findViewById<TextView>(com.news.screens.R.id.body_frame_text_view)
        assertEquals(size(page.findViewById(R.id.sample)), size(body))
        // Rules out an unscaled match: at density 1, the body must not be drawn at 16 px.
        assertNotEquals(16 * app.resources.displayMetrics.density, size(body).toFloat())
    }

    /**
     * last() throws if the text carries no AbsoluteSizeSpan. When there are several spans, the
     * last one returned is taken as the size.
     */
    private fun size(text: TextView) =
        (text.text as Spanned).getSpans(0, text.length(), AbsoluteSizeSpan::class.java).last().size
}
