/*
 * Carries, as plain mutable fields, what one archive row's download needs to report back: the
 * content, the row's adapter position and view holder, and the listener for progress.
 */
package com.sollario.reader_sdk.component.object.packet;

import androidx.recyclerview.widget.RecyclerView;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.IContent;

/**
 * What an archive row's download reports to: the content downloading, its row position and holder,
 * and the progress listener that hears it.
 */
public class ArchiveDownloadPacket {

    private IContent mContent;
    /**
     * Defaults to 0, the first row, when never set; a RecyclerView can rebind a holder to another
     * row, so this position, not the holder, says which row the download began from.
     */
    private int mPosition;
    private IContentManager.IContentProgressListener<IContent> mProgressListener;
    private RecyclerView.ViewHolder mViewHolder;

    public IContent getContent() {
        return mContent;
    }

    public void setContent(IContent content) {
        mContent = content;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public IContentManager.IContentProgressListener<IContent> getProgressListener() {
        return mProgressListener;
    }

    public void setProgressListener(IContentManager.IContentProgressListener<IContent> progressListener) {
        mProgressListener = progressListener;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return mViewHolder;
    }

    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        mViewHolder = viewHolder;
    }
}
