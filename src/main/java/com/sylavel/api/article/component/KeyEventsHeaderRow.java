/*
 * Shows one fixed string, given at construction, as a header in a bold font that is loaded once
 * per holder. It takes no text style and is not full width.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.story.FontLoader;
import com.sylavel.api.article.R;

public class KeyEventsHeaderRow extends Row {

    /**
     * Set once by the constructor and written to the title view on every bind.
     */
    String headerText;

    public KeyEventsHeaderRow(Context context, String headerText) {
        super(context, RowType.ROLLING_COV_KEYEVENTS_HEADER, R.layout.row_rolcov_keyevents_header, null);
        this.headerText = headerText;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        KeyEventsHeaderViewHolder holder = (KeyEventsHeaderViewHolder) viewHolder;
        holder.titleView.setText(headerText);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new KeyEventsHeaderViewHolder(view);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    public static class KeyEventsHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public KeyEventsHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            // Set in the holder constructor, so recycled holders keep the font without reloading
            // it on each bind.
            titleView.setTypeface(FontLoader.load(itemView.getContext(), itemView.getContext().getString(R.string.font_charter_bold)));
        }
    }
}
