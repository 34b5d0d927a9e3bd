/*
 * Lets the user pick a text scale on a SeekBar and previews it on a sample text. onCreate injects
 * a TextScaleCycler, which supplies the ordered (scale, label) pairs and stores the chosen scale,
 * and a TextStyleHelper, which applies a size-16 sample style at a given scale. onViewCreated
 * builds one label per scale, maps each seek position to the list index, and shows only the label
 * at the current position. Each progress change writes the scale back to the cycler at once, so
 * there is no separate save step. onResume reports the page to Tealium and, when Nielsen is
 * enabled, to Nielsen.
 */
package com.news.metroreel.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.metroreel.util.AppUtils
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.util.Pair
import com.news.screens.util.styles.TextStyleHelper
import com.sylavel.newscomau.app.extensions.hide
import com.sylavel.newscomau.app.extensions.show
import javax.inject.Inject

class CustomFontSettingFragment : Fragment() {

    @Inject
    internal lateinit var textStyleHelper: TextStyleHelper

    @Inject
    internal lateinit var textScaleCycler: TextScaleCycler

    /**
     * Index i is seek position i; first is the scale value, second the label shown for it.
     */
    private lateinit var availableTextScales: List<Pair<Float, String>>
    /**
     * Parallel to availableTextScales: seekTips[i] is the label for seek position i.
     */
    private lateinit var seekTips: List<TextView>

    /**
     * The preview style never changes; only the scale passed to applyToTextView does, so the
     * sample shows size 16 scaled.
     */
    private val sampleText: Text = Text().apply {
        textStyle = TextStyle().apply {
            fontSize = 16
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as MEApp).component.inject(this)
        availableTextScales = textScaleCycler.availableTextScales()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_font_setting, container, false)
    }

    override fun onResume() {
        super.onResume()

        val context = context

        if (context != null && AppUtils.isNielsenEnabledInConfig(context) == true) {
            NielsenManager.getInstance(context).loadMetadataJson("settings/textsize")
        }

        TealiumManager.trackPageView("settings/textsize", "index")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as AppCompatActivity).supportActionBar

        actionBar?.apply {
            setTitle(R.string.settings_label_font_size)
            setDisplayHomeAsUpEnabled(true)
        }

        // add the tips indicating available font sizes
        seekTips = availableTextScales.mapIndexed { idx, textScale ->
            when (idx) {
                in 0 until availableTextScales.size - 1 -> {
                    // Every scale but the last gets a new view in seekTipsRestContainer with
                    // weight 1, so these labels share the width equally; with four scales, three
                    // views each take a third. The last scale reuses the existing seekTipsLast
                    // view instead.
                    val view = NoFontPaddingTextView(requireContext())
                        .apply {
                            text = textScale.second
                            requireView().findViewById<LinearLayout>(R.id.seekTipsRestContainer)
                                .addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

                            (layoutParams as LinearLayout.LayoutParams).apply {
                                weight = 1f
                            }

                            // Labels start hidden; the one for the current position is shown once
                            // the bar's progress is set.
                            hide()
                        }

                    view
                }

                else -> {
                    requireView().findViewById<TextView>(R.id.seekTipsLast).apply {
                        text = textScale.second
                        hide()
                    }
                }
            }
        }

        val seekBar = requireView().findViewById<SeekBar>(R.id.textSizeSeekbar)

        // Max is size minus one so that progress 0..max indexes the scale list directly; with four
        // scales, max is 3.
        seekBar.max = availableTextScales.size - 1
        // The start position is the index of the stored scale. A stored scale matching no entry
        // gives -1, which SeekBar clamps to 0, so the first scale is selected.
        seekBar.progress = availableTextScales.indexOfFirst {
            it.first == textScaleCycler.getTextScale()
        }

        textStyleHelper.applyToTextView(requireView().findViewById(R.id.sample), sampleText, textScaleCycler.getTextScale(), emptyMap())

        // Reads progress back from the bar, so the clamped value picks the label.
        seekTips[seekBar.progress].show()

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The scale is stored on every change, whether or not fromUser is set, and the
                // preview is then redrawn at the stored value.
                textScaleCycler.setTextScale(availableTextScales[progress].first)

                textStyleHelper.applyToTextView(requireView().findViewById(R.id.sample), sampleText, textScaleCycler.getTextScale(), emptyMap())

                // Only the label at the new position stays visible.
                seekTips.forEachIndexed { index, textView ->
                    when (index) {
                        progress -> textView.show()
                        else -> textView.hide()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    companion object {
        /**
         * Takes no arguments; all state comes from injection and the cycler.
         */
        fun newInstance(): CustomFontSettingFragment {
            return CustomFontSettingFragment()
        }
    }
}// Required empty public constructor
