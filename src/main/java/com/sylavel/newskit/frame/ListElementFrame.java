/*
 * Renders one list item as a bullet text beside a body text. Factory makes a ListElementFrame for
 * params under the "listelement" key. ViewHolderFactory lists the frame's view type, inflates
 * frame_list_element and wraps it in a ViewHolder. setFrameTextStyle applies the frame's text
 * styles to the bullet and body Text objects, and bind writes each non-null one into its TextView.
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
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.ListElementFrameParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ListElementFrame extends Frame<ListElementFrameParams> {

    /**
     * Shared by getViewType and ViewHolderFactory.getViewTypes, which pair this frame with its
     * holder.
     */
    private static final String VIEW_TYPE_LIST_ELEMENT = "ListElementFrame.VIEW_TYPE_LIST_ELEMENT";

    public ListElementFrame(Context context, ListElementFrameParams params) {
        super(context, params);
    }

    @Override
    public void setFrameTextStyle() {
        final ListElementFrameParams params = getParams();
        final Map<String, FrameTextStyle> textStyles = getTextStyles();

        // Only the bullet and body are styled; they are the same two Text objects that bind later
        // shows.
        applyTextStylesToText(params.getBullet(), textStyles);
        applyTextStylesToText(params.getBody(), textStyles);
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_LIST_ELEMENT;
    }

    /**
     * ViewHolder for the list element view
     */
    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<ListElementFrame> {
        private final TextView bullet;
        private final TextView body;

        public ViewHolder(View v) {
            super(v);
            bullet = (TextView) v.findViewById(R.id.bullet);
            body = (TextView) v.findViewById(R.id.body);
        }

        @Override
        public Map<String, Function1<AccessibilityItem, Unit>> getViewToAccessibilityMap() {
            // Copies the base map and adds "body" and then "bullet", so the base map stays
            // unchanged and either key already in it is replaced.
            return new HashMap<String, Function1<AccessibilityItem, Unit>>(super.getViewToAccessibilityMap()) {
                {
                    put("body",   assignAccessibility(body));
                    put("bullet", assignAccessibility(bullet));
                }
            };
        }

        @Override
        public void bind(ListElementFrame frame) {
            super.bind(frame);
            final ListElementFrameParams params = frame.getParams();

            // A null bullet or body skips bindTextView, so that TextView keeps whatever it already
            // holds.
            if (params.getBullet() != null) {
                bindTextView(bullet, params.getBullet());
            }

            if (params.getBody() != null) {
                bindTextView(body, params.getBody());
            }
        }
    }

    /**
     * FrameViewHolderFactory for list elements
     */
    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {

        @Override
        public ViewHolder makeViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, String viewType) {
            // attachToRoot is false: viewGroup only supplies layout params, and the view is not
            // added to it here.
            View v = layoutInflater.inflate(R.layout.frame_list_element, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public String[] getViewTypes() {
            return new String[] { VIEW_TYPE_LIST_ELEMENT };
        }
    }

    /**
     * FrameFactory for list elements
     */
    public static class Factory implements FrameFactory<ListElementFrameParams> {
        @Override
        public Frame make(Context context, ListElementFrameParams params) {
            return new ListElementFrame(context, params);
        }

        @Override
        public Class<ListElementFrameParams> paramClass() {
            return ListElementFrameParams.class;
        }

        @Override
        public String typeKey() {
            // Key under which this factory makes frames from ListElementFrameParams.
            return "listelement";
        }
    }
}
