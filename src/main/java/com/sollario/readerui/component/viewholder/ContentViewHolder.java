package com.sollario.readerui.component.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollario.readerui.R;
import com.sollario.readerui.widget.PSDownloadButton;

/**
 * A content row (an edition, a page): title, subtitle, image and download button, each null when
 * the row's layout has none. A tap on the row goes to the click listener.
 */
public class ContentViewHolder extends RecyclerView.ViewHolder {

    public TextView text;
    public TextView subText;
    public ImageView mImageView;
    public PSDownloadButton mDownloadsBtn;

    public ContentViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        text = itemView.findViewById(R.id.ps_content_title);
        subText = itemView.findViewById(R.id.ps_content_subtitle);
        mImageView = itemView.findViewById(R.id.ps_content_image);
        mDownloadsBtn = itemView.findViewById(R.id.ps_content_downloadButton);
        itemView.setOnClickListener(clickListener);
    }
}
