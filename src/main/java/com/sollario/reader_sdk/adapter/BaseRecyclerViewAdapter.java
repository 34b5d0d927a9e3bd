package com.sollario.reader_sdk.adapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the reader's lists: rows are inflated from getLayout(viewType) and wrapped by
 * getViewHolder; a row click goes to the click listener the adapter was made with. mHandler posts
 * to the main thread, for changes that arrive from background work.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final View.OnClickListener mItemClickListener;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected List<T> mList = new ArrayList<>();
    /** The typeface of the rows' secondary texts (page numbers, headlines); null keeps the layout's. */
    protected Typeface mSecondaryFont;

    public BaseRecyclerViewAdapter() {
        this(null);
    }

    public BaseRecyclerViewAdapter(View.OnClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public List<T> getItems() {
        return mList;
    }

    /**
     * Replaces the rows; null leaves the list empty.
     */
    public void setItems(List<T> items) {
        mList = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    protected abstract int getLayout(int viewType);

    protected abstract VH getViewHolder(View view, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(viewType), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }
}
