/*
 * Shows each search result as a line of text built from the article's title and page number.
 */
package com.dorvinor.smediapdf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvinor.smediapdf.R;
import com.dorvinor.smediapdf.activities.PdfActivity;
import com.dorvinor.smediapdf.model.Article;

import java.util.List;

/**
 * The reader's search results: each article's title and page.
 */
public class SearchResultAdapter extends ArrayAdapter<Article> {
    private final PdfActivity activity;

    public SearchResultAdapter(Context context, List<Article> results, PdfActivity activity) {
        super(context, android.R.layout.simple_list_item_1, results);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 is a TextView, so the cast holds; its default text is replaced with
        // the formatted string.
        TextView view = (TextView) super.getView(position, convertView, parent);
        Article article = getItem(position);
        view.setText(activity.getString(R.string.smedia_search_result_2, article.getTitle(), article.getPageNumber()));
        return view;
    }
}
