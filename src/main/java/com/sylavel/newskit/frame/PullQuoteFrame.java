/*
 * Shows a pull quote text beside a large opening quotation mark. Factory makes a PullQuoteFrame
 * for params under the "pullquote" key, and ViewHolderFactory inflates pullquote_frame for that
 * frame's view type. setFrameTextStyle styles the quote text from the frame's text styles and
 * picks a style for the mark, falling back to a static default. bind then writes the quote, when
 * present, and the mark into their TextViews.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.base.AccessibilityItem;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Padding;
import com.news.screens.models.styles.Text;
import com.news.screens.models.styles.TextStyle;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.PullquoteFrameParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PullQuoteFrame extends Frame<PullquoteFrameParams> {

    private static final String VIEW_TYPE_PULL_QUOTE = "PullQuoteFrame.VIEW_TYPE_PULL_QUOTE";
    /**
     * Each frame holds its own mark Text; setFrameTextStyle sets its style, and the ViewHolder
     * reads it directly in bind.
     */
    private final Text markText = new Text("“");

    public PullQuoteFrame(Context context, PullquoteFrameParams params) {
        super(context, params);
    }

    @Override
    public void setFrameTextStyle() {
        final PullquoteFrameParams params = getParams();
        final Map<String, FrameTextStyle> textStyles = getTextStyles();
        applyTextStylesToText(params.getPullquote(), textStyles);
        final FrameTextStyle markTextStyle;
        final String stylingId = params.getMarkTextStyleID();

        // A null or empty mark id skips the lookup, and a non-empty id that is missing from
        // textStyles also gives null; for example, an id "accent" absent from the map gives null.
        // In either case defaultMarkTextStyle is used.
        if (stylingId != null && !stylingId.isEmpty()) {
            markTextStyle = textStyles.get(params.getMarkTextStyleID());
        } else {
            markTextStyle = null;
        }

        markText.setFrameTextStyle(markTextStyle != null ? markTextStyle : defaultMarkTextStyle);
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_PULL_QUOTE;
    }

    /**
     * ViewHolder for the pullquote view
     */
    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<PullQuoteFrame> {
        private final TextView textView;

        private final TextView quoteMarkView;

        public ViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.quoteText);
            quoteMarkView = v.findViewById(R.id.quoteMark);
        }

        @Override
        public Map<String, Function1<AccessibilityItem, Unit>> getViewToAccessibilityMap() {
            // Copies the base map and adds "pullquote" and "quoteMark" entries, replacing either
            // key if the base map already has it.
            return new HashMap<String, Function1<AccessibilityItem, Unit>>(super.getViewToAccessibilityMap()) {
                {
                    put("pullquote",  assignAccessibility(textView));
                    put("quoteMark",  assignAccessibility(quoteMarkView));
                }
            };
        }

        @Override
        public void bind(PullQuoteFrame frame) {
            super.bind(frame);
            final Text t = frame.getParams().getPullquote();
            // A null quote leaves textView as it was; the mark is bound in every case.
            if (t != null) {
                bindTextView(textView, t);
            }
            bindTextView(quoteMarkView, frame.markText);
        }
    }

    /**
     * FrameViewHolderFactory for pullquotes
     */
    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {

        @Override
        public ViewHolder makeViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, String viewType) {
            // attachToRoot is false: viewGroup only supplies layout params, and the view is not
            // added to it.
            View v = layoutInflater.inflate(R.layout.pullquote_frame, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_PULL_QUOTE};
        }
    }

    /**
     * FrameFactory for pullquotes
     */
    public static class Factory implements FrameFactory<PullquoteFrameParams> {
        @Override
        public Frame make(Context context, PullquoteFrameParams params) {
            return new PullQuoteFrame(context, params);
        }

        @Override
        public Class<PullquoteFrameParams> paramClass() {
            return PullquoteFrameParams.class;
        }

        @Override
        public String typeKey() {
            // Key under which this factory makes frames from PullquoteFrameParams.
            return "pullquote";
        }
    }

    /**
     * Built once in the static block below and shared by every frame that has no usable mark style
     * id.
     */
    private static final FrameTextStyle defaultMarkTextStyle;

    static {
        // Uses the system font at size 64 in #000, with an empty id, because this style never
        // comes from the text style map.
        final TextStyle style = new TextStyle();
        style.setFontName("system");
        style.setFontSize(64);
        style.setTextColor("#000");
        defaultMarkTextStyle = new FrameTextStyle("", style);

        // x=0 and y=-18 are passed as the first two Padding values, and the other two are 0.
        final int x =0;
        final int y = -18;
        defaultMarkTextStyle.setTextInset(new Padding(x, y, 0, 0));
    }
}
