/*
 * Shows an article's headline block: a section breadcrumb, the title, an optional stand-first and,
 * for live articles, a banner with the last update time. The breadcrumb is built once at
 * construction. Each bind reads the current story and sets every part, showing or hiding the
 * optional views. The row is not full width.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.story.DateFormatter;
import app.article.story.FontLoader;
import com.sylavel.api.article.R;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import com.sylavel.api.content.model.NewsStory;

public class TitleRow extends Row {

    /**
     * Looks up all views and sets their fonts once per holder, so binding sets only text and
     * visibility.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public ScaledTextSizeTextView kicker;
        public ScaledTextSizeTextView standFirst;
        public TextView updatedTime;
        public LinearLayout liveBanner;
        public TextView liveLabel;
        public ScaledTextSizeTextView title;
        public LinearLayout titleLayout;

        public TitleViewHolder(View itemView, TextStyle operation) {
            super(itemView);
            kicker = (ScaledTextSizeTextView) itemView.findViewById(R.id.kicker);
            title = (ScaledTextSizeTextView) itemView.findViewById(R.id.title);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.title_layout);
            standFirst = (ScaledTextSizeTextView) itemView.findViewById(R.id.stand_first);
            liveLabel = (TextView) itemView.findViewById(R.id.liveText);
            updatedTime = (TextView) itemView.findViewById(R.id.timeUpdatedAt);
            liveBanner = (LinearLayout) itemView.findViewById(R.id.rolcovBanner);

            kicker.setTypeface(FontLoader.loadFontResource(itemView.getContext(), R.string.font_sourcesanspro_semibold));
            liveLabel.setTypeface(FontLoader.loadFontResource(itemView.getContext(), R.string.font_sourcesanspro_semibold));
            updatedTime.setTypeface(FontLoader.loadFontResource(itemView.getContext(), R.string.font_sourcesanspro_regular));
            title.setTypeface(FontLoader.loadFontResource(itemView.getContext(), R.string.font_charter_bold));
            standFirst.setTypeface(FontLoader.loadFontResource(itemView.getContext(), R.string.font_charter_roman));
        }
    }

    private String breadcrumb;
    private final NewsStory story;
    private String liveUpdateText;

    public TitleRow(Context context, NewsStory story, String subSection, String section, TextStyle callback) {
        super(context, RowType.TITLE, R.layout.row_title, callback);
        // Called before story is assigned; it reads only its two arguments.
        formatBreadcrumb(section, subSection);
        this.story = story;
    }

    /**
     * For section "News" and sub-section "World" this gives "News > World"; with section null it
     * gives just "World".
     */
    private void formatBreadcrumb(String section, String subSection) {
        // If we have no section we just want to display the sub-section
        breadcrumb = (section != null) ? section + " > " + subSection : subSection;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {

        TitleViewHolder viewHolder = (TitleViewHolder) holder;

        // A non-empty subtitle replaces the title as the headline. Both are parsed from HTML, so
        // markup becomes styled text.
        if(story.getSubtitle() != null && !story.getSubtitle().isEmpty()){
            viewHolder.title.setText(Html.fromHtml(story.getSubtitle()));
        }else{
            viewHolder.title.setText(Html.fromHtml(story.getTitle()));
        }

        viewHolder.kicker.setText(breadcrumb);

        // Visibility is set in both branches, so the view never keeps state from an earlier bind.
        if (story.getStandFirst() != null) {
            viewHolder.standFirst.setVisibility(View.VISIBLE);
            viewHolder.standFirst.setText(Html.fromHtml(story.getStandFirst()));
        } else {
            viewHolder.standFirst.setVisibility(View.GONE);
        }

        if (story.isLiveArticle()) {
            viewHolder.liveBanner.setVisibility(View.VISIBLE);
            // Cleared first so that, when formatDate returns null, no earlier time text stays
            // visible.
            viewHolder.updatedTime.setText("");
            liveUpdateText = DateFormatter.formatDate(story.getDateUpdated(), 144L, true);
            if (liveUpdateText != null) {
                // Shows the last_updated string, a space, then the formatted update time.
                viewHolder.updatedTime.setText(context.getString(R.string.last_updated) + " " + liveUpdateText);
            }
        } else {
            // Non-live articles hide the banner; the updatedTime text is left as it was.
            viewHolder.liveBanner.setVisibility(View.GONE);
        }
    }


    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new TitleViewHolder(view, callback);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
