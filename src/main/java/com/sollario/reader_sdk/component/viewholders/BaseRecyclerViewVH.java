package com.sollario.reader_sdk.component.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the reader's row holders: a tap on the row goes to the click listener, and
 * recycleViewHolder puts the row back to its empty state before reuse.
 */
public class BaseRecyclerViewVH extends RecyclerView.ViewHolder {

    public BaseRecyclerViewVH(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        itemView.setOnClickListener(onClickListener);
    }

    public void recycleViewHolder() {
    }
}
