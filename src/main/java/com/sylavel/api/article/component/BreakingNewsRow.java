/*
 * Shows one news story as a full-width breaking-news row in a RecyclerView. The holder finds the
 * title view once, and each bind writes the story's title into it.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.NewsStory;

public class BreakingNewsRow extends SectionRow {

    /**
     * Read on every bind. It must be non-null, because getTitle is called on it without a check.
     */
    private NewsStory story;

    public BreakingNewsRow(Context context, NewsStory story, TextStyle callback) {
        super(context, story, Row.RowType.BREAKING_NEWS, R.layout.layout_row_breaking_news, callback);
        this.story = story;
        init();

    }
    public void init(){
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder tempholder) {
        // The cast works only for holders built by newViewHolder below; a holder made by another
        // row type would throw ClassCastException here.
        BreakingNewsHolder holder = (BreakingNewsHolder) tempholder;
        holder.breakingTitle.setText(story.getTitle());
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new BreakingNewsHolder(view);
    }

    @Override
    public boolean isFullWidth() {
        // True makes this row take the full width, unlike BylineRow2 and WebRow, which return
        // false.
        return true;
    }

    public static class BreakingNewsHolder extends SectionRow.SectionViewHolder {
        public TextView breakingTitle;

        public BreakingNewsHolder(View view) {
            super(view);
            breakingTitle = (TextView) view.findViewById(R.id.breaking_news_title);
        }
    }
}
