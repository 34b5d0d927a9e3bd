package com.sollario.readerui.component.viewholder;

import android.view.View;
import android.widget.TextView;

import com.sollario.readerui.R;

/**
 * A bookmarked page's row: a content row with its publication's title and a share button.
 */
public class BookmarkViewHolder extends ContentViewHolder {

    public TextView mContentTitle;
    public View mShareButton;

    public BookmarkViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView, clickListener);
        mContentTitle = itemView.findViewById(R.id.ps_content_publicationTitle);
        mShareButton = itemView.findViewById(R.id.ps_content_shareButton);
    }
}
