/*
 * Placeholder row that inflates a layout, binds nothing and is not full width. The second
 * constructor lets callers use it for any row type and layout; neither constructor passes a text
 * style.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class EmptyRow extends Row {
    public EmptyRow(Context context) {
        super(context, RowType.EMPTY, R.layout.row_empty, null);
    }

    public EmptyRow(Context context, RowType type, @LayoutRes int layoutId) {
        super(context, type, layoutId, null);
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View aView) { super(aView); }
    }

    /**
     * Nothing to bind; the inflated layout shows as is.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
