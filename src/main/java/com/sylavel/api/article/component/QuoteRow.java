/*
 * Shows one HTML quote string as a row, reusing TextRow's view holder with the row's callback text
 * style, and reports itself as not full width.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class QuoteRow extends Row {

    private String rawString;

    public QuoteRow(Context context, String rawString, TextStyle callback) {
        super(context, RowType.QUOTES, R.layout.row_quote, callback);
        this.rawString = rawString;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder1) {
        TextRow.TextViewHolder viewHolder = (TextRow.TextViewHolder) viewHolder1;
        // The stored string is parsed again on every bind; Html.FROM_HTML_MODE_COMPACT needs API
        // level 24.
        viewHolder.textView.setText(Html.fromHtml(rawString, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new TextRow.TextViewHolder(view, callback);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
