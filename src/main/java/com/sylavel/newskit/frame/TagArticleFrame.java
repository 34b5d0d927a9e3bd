/*
 * Article frame that adds a row of tappable tag buttons under the base article content.
 * setFrameTextStyle applies the text styles to each tag's normal and highlighted text.
 * TagViewHolder then inflates one button per tag into a FlexboxLayout and gives it a rectangle
 * background with the tag's corner radius and colors. Taps open a screen only when the tag names
 * both a theater and a screen. unbind removes the buttons, so a later bind starts from an empty
 * container.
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
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Text;
import com.news.screens.ui.tools.TextScale;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.Tag;
import com.sylavel.newskit.data.api.model.TagArticleFrameParams;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TagArticleFrame extends BaseArticleFrame<TagArticleFrameParams> {

    private static final String VIEW_TYPE_TAG_ARTICLE = "TagArticleFrame.VIEW_TYPE_TAG_ARTICLE";

    public TagArticleFrame(Context context, TagArticleFrameParams frameParams) {
        super(context, frameParams);
    }

    @Override
    public void setFrameTextStyle() {
        // The base article text styling runs first; tag texts are styled after it. A null tag list
        // is skipped here, but bind throws on it.
        super.setFrameTextStyle();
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
        return VIEW_TYPE_TAG_ARTICLE;
    }

    public static class Factory implements FrameFactory<TagArticleFrameParams> {
        @Override
        public Frame make(Context context, TagArticleFrameParams frameParams) {
            return new TagArticleFrame(context, frameParams);
        }

        @Override
        public Class<TagArticleFrameParams> paramClass() {
            return TagArticleFrameParams.class;
        }

        @Override
        public String typeKey() {
            // Key under which TagArticleFrameParams are turned into this frame.
            return "tagArticle";
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<TagArticleFrame.TagViewHolder> {
        @Override
        public TagViewHolder makeViewHolder(
                LayoutInflater layoutInflater,
                ViewGroup parent,
                String viewType) {
            // The tag_article_frame layout must contain a FlexboxLayout with the id
            // tags_container.
            View view = layoutInflater.inflate(R.layout.tag_article_frame, parent, false);
            return new TagViewHolder(view);
        }

        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_TAG_ARTICLE};
        }
    }

    public static class TagViewHolder extends ViewHolder {
        private final FlexboxLayout tagContainer;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagContainer = itemView.findViewById(R.id.tags_container);
        }

        @Override
        public void bind(BaseArticleFrame frame) {
            super.bind(frame);
            @SuppressWarnings("unchecked")
            BaseArticleFrame<TagArticleFrameParams> articleFrame = (BaseArticleFrame<TagArticleFrameParams>) getFrame();
            if (articleFrame == null) {
                throw new IllegalStateException("getFrame returns null, but we received a frame: " + frame);
            }
            List<Tag> tags = articleFrame.getParams().getTags();
            if (tags == null) {
                throw new IllegalStateException("getTags returns null");
            }

            for (Tag tag : tags) {
                // The container is passed only for layout params. attachToRoot is false, so the
                // button is added explicitly once it is fully styled.
                Button button = (Button) LayoutInflater.from(tagContainer.getContext())
                        .inflate(R.layout.tag_layout, tagContainer, false);
                TextScale textScale = getTextScale();
                Text text = tag.getText();
                if (text != null) {
                    button.setText(text.getText());
                    // Clears any text transformation from the button's default style. This happens
                    // only for tags with text; TagCloudFrame clears it for every button.
                    button.setTransformationMethod(null);
                    if (textScale != null) {
                        textScale.subscribe(button, text, getColorStyles());
                    } else {
                        Timber.v("textScale null, not subscribed.");
                    }
                }
                GradientDrawable basic = new GradientDrawable();
                basic.setShape(GradientDrawable.RECTANGLE);
                // Each button gets its own drawable, so the color changes for one tag do not
                // affect the others.
                basic.setCornerRadius(tag.getCornerRadius());
                // When obtainColor returns null, no fill is set. Border colors are resolved the
                // same way below.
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
                    // The stroke width is 3 pixels; setStroke takes pixels, not dp.
                    basic.setStroke(3, theBasicBorderColorId);
                }

                // The listener uses the frame from getFrame and the current tag, so each button
                // routes to its own tag.
                button.setOnClickListener((view) -> handleTagClick(articleFrame, tag));

                // A highlighted tag is subscribed a second time with its highlighted text. Its
                // highlighted colors replace the basic ones only where they resolve, so an
                // unresolved highlighted border keeps the basic border.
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
                // Set after both color passes, so the final drawable reflects the highlight state.
                button.setBackground(basic);

                tagContainer.addView(button);
            }
        }

        /**
         * Does nothing unless the tag has both a theater id and a screen id. The screen id is
         * passed as the only screen in the list and as the screen to open, together with the fixed
         * string "collection".
         */
        protected void handleTagClick(BaseArticleFrame<?> frame, Tag tag) {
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
            // Without this, each rebind would add another full set of buttons to the container.
            tagContainer.removeAllViews();
        }
    }
}
