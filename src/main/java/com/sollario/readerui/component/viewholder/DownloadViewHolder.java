package com.sollario.readerui.component.viewholder;

import android.view.View;
import android.widget.TextView;

import com.sollario.readerui.R;

/**
 * A downloaded edition's row: a content row that also shows the publication's title.
 */
public class DownloadViewHolder extends ContentViewHolder {

    public TextView mContentTitle;

    public DownloadViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView, clickListener);
        mContentTitle = itemView.findViewById(R.id.ps_content_publicationTitle);
    }
}
