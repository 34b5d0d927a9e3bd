package com.sollario.readerui.component.viewholder;

import android.view.View;

/**
 * The row of an item still loading. It cannot be opened yet: a tap goes to the blocked click
 * listener when one is given, or else to the click listener.
 */
public class LoadingContentViewHolder extends ContentViewHolder {

    public LoadingContentViewHolder(View itemView, View.OnClickListener clickListener, View.OnClickListener blockedClickListener) {
        super(itemView, clickListener);
        if (blockedClickListener != null) {
            itemView.setOnClickListener(blockedClickListener);
        }
    }
}
