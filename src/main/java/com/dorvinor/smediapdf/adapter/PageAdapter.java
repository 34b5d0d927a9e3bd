/*
 * Maps adapter positions to page views of the reader, handing each position to a reused or new
 * PageBitmapView along with the core and the document index.
 */
package com.dorvinor.smediapdf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.artifex.mupdf.android.SmediaMuPDFCore;
import com.dorvinor.smediapdf.data.DocumentIndex;
import com.dorvinor.smediapdf.reader.PageBitmapView;

/**
 * The reader's views: one a page, or with two pages a view, the first page alone and then the pages in pairs.
 */
public class PageAdapter extends BaseAdapter {
    private final Context context;
    private final SmediaMuPDFCore core;
    private final DocumentIndex index;

    public PageAdapter(Context context, SmediaMuPDFCore core, DocumentIndex index) {
        this.context = context;
        this.core = core;
        this.index = index;
    }

    @Override
    public int getCount() {
        // With two pages per view, example: 10 pages give 10/2+1 = 6 views (the first page, four
        // pairs, then the last page alone); 9 pages give 5 views (the first page and four pairs).
        return core.getDisplayPages() == 2 ? core.countPages() / 2 + 1 : core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PageBitmapView view = convertView instanceof PageBitmapView
                ? (PageBitmapView) convertView : new PageBitmapView(context, core, index);
        view.setPage(position);
        return view;
    }
}
