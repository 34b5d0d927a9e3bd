package com.sollario.readerui.component.viewholder;

import android.view.View;
import android.widget.TextView;

import com.sollario.readerui.R;

/**
 * A bookmarked popup article's (or search result's) row: a bookmark row with the article's title.
 */
public class PopupViewHolder extends BookmarkViewHolder {

    public TextView mPopupTitle;

    public PopupViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView, clickListener);
        mPopupTitle = itemView.findViewById(R.id.ps_content_popupTitle);
    }
}
