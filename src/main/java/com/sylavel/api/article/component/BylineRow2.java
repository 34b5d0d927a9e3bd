/*
 * Shows a byline string in a row built from the row_byline layout, reusing TextRow's view holder
 * type.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class BylineRow2 extends Row {
    String byline;
    public BylineRow2(Context context, String byline, TextStyle callback) {
        super(context, RowType.BYLINE, R.layout.row_byline, callback);
        this.byline = byline;

    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because newViewHolder below builds a TextRow.TextViewHolder for this row.
        TextRow.TextViewHolder textViewHolder = (TextRow.TextViewHolder)holder;
        textViewHolder.textView.setText(byline);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new TextRow.TextViewHolder(view,callback);
    }

    @Override
    public boolean isFullWidth() {
        // False lets this row take less than the full width, unlike BreakingNewsRow.
        return false;
    }

}
