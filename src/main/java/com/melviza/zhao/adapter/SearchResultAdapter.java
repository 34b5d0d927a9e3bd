/*
 * Shows library search results as single-line text rows and opens the reader when a row is tapped.
 * setItems swaps in a whole new list and asks the list to redraw. getView reuses a recycled row
 * when it gets one, labels it with the feed title and short date, and binds a click that passes
 * the item's feed, page number and article id to the shared service.
 */
package com.melviza.zhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvinor.library.core.ServiceHolder;
import com.dorvinor.library.model.LibraryItem;
import com.melviza.zhao.util.DateFormatter;

import java.util.List;

/**
 * Rows of library search results; a tapped row opens its issue in the reader at the hit's page.
 */
public class SearchResultAdapter extends BaseAdapter {
    private final Context context;
    private List<LibraryItem> items;

    public SearchResultAdapter(Context context, List<LibraryItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<LibraryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LibraryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes a recycled row is the same one-TextView platform layout inflated here.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        final LibraryItem item = getItem(position);
        // A null title drops the " - " separator as well, so the row shows only the formatted
        // date.
        String title = item.getFeed().getTitle() != null ? item.getFeed().getTitle() + " - " : "";
        row.setText(title + DateFormatter.formatDate(item.getFeed().getDate()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's listener is replaced on every bind, so a recycled row always opens the
                // item it currently shows.
                ServiceHolder.getService().openReader(item.getFeed(), item.getPageNum(), item.getArticleId(), true);
            }
        });
        return row;
    }
}
