package app.article.story

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sylavel.api.article.R
import com.sylavel.api.article.views.CustomTypefaceSpan

/**
 * Builds the styled text of the story rows: text set in one of the app's font files, titles with a
 * live label or a premium mark, and kickers.
 */
object FontHelper {

    /**
     * [prefix] followed by [text], all set in the font file [fontName].
     */
    @JvmStatic
    fun styleText(context: Context, fontName: String, prefix: String, text: String?): CharSequence {
        val builder = SpannableStringBuilder(prefix).append(text ?: "")
        setFont(context, builder, fontName, 0)
        return builder
    }

    /**
     * The title in [fontName]; a live story's title starts with the red live label, a premium
     * story's with the lock mark, drawn one line ([lineHeight]) high.
     */
    @JvmStatic
    fun buildTitle(
        context: Context,
        titleView: TextView,
        fontName: String,
        title: String,
        isLive: Boolean,
        isPremium: Boolean,
        lineHeight: Int
    ): CharSequence {
        val builder = SpannableStringBuilder()
        if (isPremium) {
            ContextCompat.getDrawable(context, R.drawable.ic_lock)?.let { icon ->
                val height = if (lineHeight > 0) lineHeight else titleView.lineHeight
                val width = if (icon.intrinsicHeight > 0) height * icon.intrinsicWidth / icon.intrinsicHeight else height
                icon.setBounds(0, 0, width, height)
                builder.append(" ", ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
        }
        if (isLive) {
            val start = builder.length
            builder.append(context.getString(R.string.row_title_live)).append(" ")
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.live_block_red)),
                start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setFont(context, builder, context.getString(R.string.font_roboto_condensed_bold), start)
        }
        val start = builder.length
        builder.append(title)
        setFont(context, builder, fontName, start)
        return builder
    }

    /**
     * The kicker in capitals and the condensed bold font; white when it stands on a featured
     * story's own background colour ([onColouredBackground]).
     */
    @JvmStatic
    fun buildKicker(kicker: String, context: Context, onColouredBackground: Boolean): CharSequence {
        val builder = SpannableStringBuilder(kicker.uppercase())
        val colour = if (onColouredBackground) Color.WHITE else ContextCompat.getColor(context, R.color.news_blue)
        builder.setSpan(ForegroundColorSpan(colour), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setFont(context, builder, context.getString(R.string.font_roboto_condensed_bold), 0)
        return builder
    }

    /**
     * [html] ready for the legacy HTML parser: its line breaks kept as <br>; null gives "".
     */
    @JvmStatic
    fun processHtml(html: String?): String = html?.replace("\n", "<br>") ?: ""

    private fun setFont(context: Context, builder: SpannableStringBuilder, fontName: String, start: Int) {
        val typeface = FontLoader.load(context, fontName) ?: return
        builder.setSpan(CustomTypefaceSpan("", typeface), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
