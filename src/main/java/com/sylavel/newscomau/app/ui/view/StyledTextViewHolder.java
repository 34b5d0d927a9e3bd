/*
 * Base view holder that binds text into a TextView with an optional frame text style. The map
 * overload resolves a style id and delegates to the style overload, which wraps the text in a Text
 * and calls bindTextView.
 */
package com.sylavel.newscomau.app.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Text;

import java.util.Map;

public abstract class StyledTextViewHolder<F extends Frame<?>> extends FrameViewHolderRegistry.FrameViewHolder<F> {
    public StyledTextViewHolder(View itemView) {
        super(itemView);
    }

    public final void setTextWithStyle(TextView textView, String text, String styleId, Map<String, FrameTextStyle> textStyles) {
        // Empty text or an empty style id returns before any binding, which leaves whatever the
        // TextView already shows.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(styleId)) {
            return;
        }
        // An id absent from the map yields null, and the next overload then binds the text
        // unstyled.
        FrameTextStyle textStyle = textStyles.get(styleId);
        setTextWithStyle(textView, text, textStyle);
    }

    public final void setTextWithStyle(TextView textView, String text, FrameTextStyle textStyle) {
        // Null becomes an empty string, so a Text is always built and the view is still bound,
        // which replaces its old content.
        if (text == null) {
            text = "";
        }
        Text frameText = new Text(text);
        if (textStyle != null) {
            frameText.setFrameTextStyle(textStyle);
        }
        bindTextView(textView, frameText);
    }
}
