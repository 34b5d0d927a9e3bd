/*
 * Shows a ready-made time string as a row that is not full width, using the row_timeposted layout
 * and TextRow's view holder. The text is set verbatim, with no formatting here.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class TimePostedSectionRow extends Row {

    String timeText;

    public TimePostedSectionRow(Context context,
                                String timeString,
                                TextStyle timeTextStyle) {
        
        super(context, 
                RowType.TIME_POSTED,
                R.layout.row_timeposted,
                timeTextStyle
        );
        this.timeText = timeString;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        TextRow.TextViewHolder holder = (TextRow.TextViewHolder)viewHolder;
        holder.textView.setText(timeText);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        // The holder receives this row's callback, and bindViewHolder relies on the holder being a
        // TextRow.TextViewHolder.
        return new TextRow.TextViewHolder(itemView, this.callback);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

}
