/*
 * getItemOffsets looks up each row's adapter position and gives it a bottom offset of a gap
 * computed once from display density, so at density 3 the gap is 12 px.
 */
package com.sylavel.handset.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a small gap (4dp) below every row of a list but the last.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context) {
        spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Rows being removed report NO_POSITION and get no gap; with 5 items only positions 0 to 3
        // get one.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
