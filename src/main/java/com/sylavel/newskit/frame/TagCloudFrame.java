/*
 * Standalone frame that shows a wrapping cloud of tag buttons and nothing else. setFrameTextStyle
 * applies the text styles to every tag's normal and highlighted text, without any base-class
 * styling. The view holder inflates one button per tag into a FlexboxLayout and draws a rectangle
 * background from the tag's radius and colors. Highlighted tags override the basic text and
 * colors, and taps route to a screen when both ids are present. unbind removes the buttons so that
 * rebinding does not duplicate them.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.flexbox.FlexboxLayout;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Text;
import com.news.screens.ui.tools.TextScale;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.Tag;
import com.sylavel.newskit.data.api.model.TagCloudFrameParams;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TagCloudFrame extends Frame<TagCloudFrameParams> {

    private static final String VIEW_TYPE_TAG_CLOUD = "TagCloudFrame.VIEW_TYPE_TAG_CLOUD";

    public TagCloudFrame(Context context, TagCloudFrameParams frameParams) {
        super(context, frameParams);
    }

    @Override
    public void setFrameTextStyle() {
        // Unlike TagArticleFrame, there is no super call, so only the tag texts are styled. A null
        // tag list is skipped here, while bind throws on it.
        Map<String, FrameTextStyle> textStyles = getTextStyles();
        if (getParams().getTags() != null) {
            for (Tag tag : getParams().getTags()) {
                applyTextStylesToText(tag.getText(), textStyles);
                applyTextStylesToText(tag.getHighlightedText(), textStyles);
            }
        }
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_TAG_CLOUD;
    }

    public static class Factory implements FrameFactory<TagCloudFrameParams> {
        @Override
        public Frame make(Context context, TagCloudFrameParams frameParams) {
            return new TagCloudFrame(context, frameParams);
        }

        @Override
        public Class<TagCloudFrameParams> paramClass() {
            return TagCloudFrameParams.class;
        }

        @Override
        public String typeKey() {
            // Key under which TagCloudFrameParams are turned into this frame.
            return "tagCloud";
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {
        @Override
        public ViewHolder makeViewHolder(
                LayoutInflater layoutInflater,
                ViewGroup parent,
                String viewType) {
            // The tag_cloud_frame layout must contain a FlexboxLayout with the id
            // tag_cloud_container.
            View view = layoutInflater.inflate(R.layout.tag_cloud_frame, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_TAG_CLOUD};
        }
    }

    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<TagCloudFrame> {
        private FlexboxLayout tagCloudContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            tagCloudContainer = itemView.findViewById(R.id.tag_cloud_container);
        }

        @Override
        public void bind(TagCloudFrame frame) {
            super.bind(frame);
            // A frame without a tag list cannot be bound; an empty list binds and shows no
            // buttons.
            List<Tag> tags = frame.getParams().getTags();
            if (tags == null) {
                throw new IllegalStateException("getTags returns null");
            }

            for (Tag tag : tags) {
                // Inflated against the container for layout params only, then added at the end of
                // the loop after styling.
                Button button = (Button) LayoutInflater.from(tagCloudContainer.getContext())
                        .inflate(R.layout.tag_layout, tagCloudContainer, false);
                // Runs for every button, including tags with no text, so no text transformation is
                // left from the button's default style.
                button.setTransformationMethod(null);
                TextScale textScale = getTextScale();
                Text text = tag.getText();
                if (text != null) {
                    button.setText(text.getText());
                    // Without a text scale, the text is still set but is not subscribed for
                    // scaling and colors; only a verbose log is written.
                    if (textScale != null) {
                        textScale.subscribe(button, text, getColorStyles());
                    } else {
                        Timber.v("textScale null, not subscribed.");
                    }
                }
                // A new drawable for each tag keeps one button's colors from leaking into another.
                GradientDrawable basic = new GradientDrawable();
                basic.setShape(GradientDrawable.RECTANGLE);
                basic.setCornerRadius(tag.getCornerRadius());
                // A null from obtainColor leaves the fill unset; the border below follows the same
                // rule.
                Integer basicBackgroundColor = getColorStyleHelper().obtainColor(
                        tag.getBackgroundColor(),
                        tag.getBackgroundColorID(),
                        getColorStyles());
                if (basicBackgroundColor != null) {
                    basic.setColor(basicBackgroundColor);
                }
                Integer theBasicBorderColorId = getColorStyleHelper().obtainColor(
                        tag.getBorderColor(),
                        tag.getBorderColorID(),
                        getColorStyles());
                if (theBasicBorderColorId != null) {
                    // The border width is 3 pixels; setStroke takes pixels, not dp.
                    basic.setStroke(3, theBasicBorderColorId);
                }

                // Captures this frame and this tag, so each button routes independently.
                button.setOnClickListener((view) -> handleTagClick(frame, tag));

                // The highlighted pass runs after the basic one. Its text subscription and colors
                // take effect only where they are present, and the basic values remain otherwise.
                if (tag.isHighlighted()) {
                    //highlighted
                    Text highlightedText = tag.getHighlightedText();
                    if (textScale != null && highlightedText != null) {
                        textScale.subscribe(button, highlightedText, getColorStyles());
                    } else {
                        Timber.v("textScale null, not subscribed.");
                    }

                    Integer backgroundColorId = getColorStyleHelper().obtainColor(
                            tag.getHighlightedBackgroundColor(),
                            tag.getHighlightedBackgroundColorID(),
                            getColorStyles());
                    if (backgroundColorId != null) {
                        basic.setColor(backgroundColorId);
                    }
                    Integer theHighlightedBorderColorId = getColorStyleHelper().obtainColor(
                            tag.getHighlightedBorderColor(),
                            tag.getHighlightedBorderColorID(),
                            getColorStyles());
                    if (theHighlightedBorderColorId != null) {
                        basic.setStroke(3, theHighlightedBorderColorId);
                    }
                }
                // Assigned once, after both color passes have finished.
                button.setBackground(basic);

                tagCloudContainer.addView(button);
            }
        }

        /**
         * A no-op unless the tag has both a theater id and a screen id. The screen id is used as
         * the single screen in the list and as the one to open, with the fixed string
         * "collection".
         */
        protected void handleTagClick(TagCloudFrame frame, Tag tag) {
            String theaterId = tag.getTheaterId();
            String screenId = tag.getScreenId();
            if (theaterId != null && screenId != null) {
                frame.getRouter().goToScreen(
                        itemView.getContext(),
                        Collections.singletonList(screenId),
                        getColorStyles(),
                        screenId,
                        theaterId,
                        "collection",
                        null,
                        null
                );
            }
        }

        @Override
        public void unbind() {
            super.unbind();
            // Clears the buttons from the last bind, since bind only ever adds views.
            tagCloudContainer.removeAllViews();
        }
    }
}
