/*
 * Represents a body-text frame whose text can wrap around an exclusion rectangle, together with
 * its factory, view-holder factory and view holder. setExclusion records the rectangle and raises
 * a flag when it changes, and needsBinding reports that flag. ViewHolder.bind then shrinks the
 * rectangle by the top margin and text inset, applies it to a new copy of the text style and to
 * the inline styles, and clears the flag. bind also binds the text and sets the text view's
 * vertical gravity from the params.
 */
package com.news.screens.frames;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.news.screens.R;
import com.news.screens.models.base.AccessibilityItem;
import com.news.screens.models.frames.BodyFrameParams;
import com.news.screens.models.styles.InlineTextStyle;
import com.news.screens.models.styles.Margin;
import com.news.screens.models.styles.Padding;
import com.news.screens.models.styles.Text;
import com.news.screens.models.styles.TextStyle;
import com.news.screens.ui.common.Wrappable;
import com.news.screens.util.extensions.ContextExtension;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BodyFrame extends Frame<BodyFrameParams> implements Wrappable {

    /**
     * View type key shared by getViewType and ViewHolderFactory.getViewTypes, which pairs these
     * frames with the body_frame layout.
     */
    private static final String VIEW_TYPE_BODY = "BodyFrame.VIEW_TYPE_BODY";

    /**
     * Area the text should avoid. It is a private copy whose left and top come from the first
     * non-null rectangle given; bottom and right are updated on each later call, and bind rewrites
     * bottom.
     */
    private Rect exclusion;

    /**
     * Set when the exclusion changes and cleared only by bind after it applies the change, so it
     * stays set across several setExclusion calls until then.
     */
    private boolean newExclusion = false;

    public BodyFrame(Context context, BodyFrameParams params) {
        super(context, params);
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_BODY;
    }

    @Override
    public boolean needsBinding() {
        return this.newExclusion;
    }

    @Override
    public void setExclusion(Rect exclusion) {
        // Because only bind clears newExclusion, the OR keeps a pending change even if a later
        // rectangle matches the stored one. A null argument also counts as a change here, because
        // equals(null) is false.
        if (this.exclusion != null) {
            this.newExclusion |= !this.exclusion.equals(exclusion);
        } else if (exclusion != null) {
            this.newExclusion = true;
        }
        // A null exclusion drops the stored rectangle and removes the exclusion from the body's
        // style at once, without waiting for bind.
        if (exclusion == null) {
            this.exclusion = null;
            TextStyle textStyle = getParams().getBody().getTextStyle();
            if (textStyle != null) {
                textStyle.setExclusion(null);
            }
            return;
        }
        // The first rectangle is copied rather than kept, so later changes to the caller's Rect do
        // not reach this frame.
        if (this.exclusion == null) {
            this.exclusion = new Rect(exclusion);
        }

        // Only bottom and right are refreshed; left and top keep the values from the copied first
        // rectangle.
        this.exclusion.bottom = exclusion.bottom;
        this.exclusion.right = exclusion.right;
    }

    @Override
    public void setFrameTextStyle() {
        applyTextStylesToText(getParams().getBody(), getTextStyles());
    }


    /**
     * Registers BodyFrame under the type key "body" with BodyFrameParams as its parameter class.
     * make builds a new frame for each params object it is given.
     */
    public static class Factory implements FrameFactory<BodyFrameParams> {
        @Override
        public Frame make(Context context, BodyFrameParams params) {
            return new BodyFrame(context, params);
        }

        @Override
        public String typeKey() {
            return "body";
        }

        @Override
        public Class<BodyFrameParams> paramClass() {
            return BodyFrameParams.class;
        }
    }

    /**
     * Its only view type equals the one BodyFrame.getViewType returns. For that type it inflates
     * body_frame without attaching it to the parent, which is used only for layout params.
     */
    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {

        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_BODY};
        }

        @Override
        public ViewHolder makeViewHolder(LayoutInflater inflater, ViewGroup parent, String viewType) {
            View view = inflater.inflate(R.layout.body_frame, parent, false);
            return new ViewHolder(view);
        }
    }

    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<BodyFrame> {

        private final TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.body_frame_text_view);
        }

        @Override
        public void bind(final BodyFrame frame) {
            super.bind(frame);

            Context context = itemView.getContext();
            Rect exclusion = frame.exclusion;
            BodyFrameParams params = frame.getParams();

            Text text = params.getBody();
            TextStyle textStyle = text.getTextStyle();
            Margin margin = params.getMargin();
            Padding textInset = text.getTextInset();
            List<InlineTextStyle> inlineTextStyles = text.getInlineTextStyles();
            // The exclusion is applied only while a change is pending. A repeated bind with the
            // flag cleared leaves the already computed style in place.
            if (exclusion != null && textStyle != null && frame.newExclusion) {
                int computedMarginTop = ContextExtension.dpToPx(context, margin != null ? margin.getTop() : 0);
                int computedTextInset = ContextExtension.dpToPx(context, textInset != null ? textInset.getTop() : 0);
                // Example: for an exclusion with top 0 and bottom 300, a top margin and inset that
                // convert to 16 and 8 pixels give a bottom of 300 - 16 - 8 = 276.
                exclusion.bottom = exclusion.height() - computedMarginTop - computedTextInset;
                // A new TextStyle built from the original carries the exclusion and replaces the
                // body's style, so the next bind reads this computed style as textStyle.
                TextStyle computedTextStyle = new TextStyle(textStyle);
                computedTextStyle.setExclusion(exclusion);
                text.setTextStyle(computedTextStyle);
                frame.newExclusion = false;
                // Inline styles are updated in place with the same rectangle, so inline spans
                // share the body's exclusion.
                if (inlineTextStyles != null) {
                    for (InlineTextStyle inlineTextStyle : inlineTextStyles) {
                        TextStyle inlineTextStyleTextStyle = inlineTextStyle.getTextStyle();
                        if (inlineTextStyleTextStyle != null) {
                            inlineTextStyleTextStyle.setExclusion(exclusion);
                        }
                    }
                }
            } else if (exclusion == null && textStyle != null) {
                textStyle.setExclusion(null);
            }
            bindTextView(titleTextView, text);
            // Gravity is set only when the text view's layout params are FrameLayout params; other
            // params are left untouched.
            if (titleTextView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                // A missing alignment falls back to TOP.
                BodyFrameParams.VerticalAlignment verticalAlignment = params.getVerticalAlignment() != null ? params.getVerticalAlignment() : BodyFrameParams.VerticalAlignment.TOP;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleTextView.getLayoutParams();
                // Alignments in declaration order: top, center, bottom
                switch (verticalAlignment.ordinal()) {
                    case 0:
                        layoutParams.gravity = Gravity.TOP;
                        break;
                    case 1:
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        break;
                    case 2:
                        layoutParams.gravity = Gravity.BOTTOM;
                        break;
                    // Any constant past the third leaves the gravity as it was.
                    default:
                        break;
                }
            }
        }

        @Override
        public Map<String, Function1<AccessibilityItem, Unit>> getViewToAccessibilityMap() {
            // Copies the parent's map and adds the body text view under the key "body", replacing
            // any entry the parent had for that key.
            return new HashMap<String, Function1<AccessibilityItem, Unit>>(super.getViewToAccessibilityMap()) {{
                put("body", assignAccessibility(titleTextView));
            }};
        }

        @Override
        public void unbind() {
            super.unbind();
            // Clears the text view's background on unbind, so the holder starts without one when
            // it is reused.
            titleTextView.setBackground(null);
        }
    }
}
