/*
 * Shows a block of HTML text that the constructor converts once into a styled CharSequence with
 * tappable links. Each bind sets that result on the text view.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView;
import htmltags.LinkColorTagHandler;

public class TextRow extends Row {
    /**
     * formatText overwrites this with the span-renamed markup, so it no longer holds the
     * constructor's input.
     */
    private String rawHtml;
    private CharSequence text;

    public TextRow(Context context, String text, TextStyle callback, RowType type) {
        super(context, type, R.layout.rowtextview, callback);
        this.rawHtml = text;
        formatText();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public ScaledTextSizeTextView textView;
        public TextViewHolder(View itemView, TextStyle callback) {
            super(itemView);
            textView = itemView.findViewById(R.id.rowText);
            // LinkMovementMethod makes the links in the spanned text respond to taps.
            textView.setMovementMethod(new LinkMovementMethod());
            if (callback != null) {
                callback.applyTo(textView, Typeface.ITALIC);
            }
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        TextViewHolder holder = (TextViewHolder)viewHolder;
        holder.textView.setText(text);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new TextViewHolder(view, callback);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    public void formatText() {
        if (rawHtml != null) {
            // Renames span tags so Html.fromHtml passes them to LinkColorTagHandler. replaceAll
            // reads these strings as regular expressions, and they contain no special characters.
            rawHtml = rawHtml.replaceAll("<span", "<span-tag-handler");
            rawHtml = rawHtml.replaceAll("</span>", "</span-tag-handler>");
            // Newlines and closing </p> tags become <br>, <p> is dropped, and each tab becomes
            // four non-breaking spaces. For example, "<p>A</p>\tB" becomes
            // "A<br>&nbsp;&nbsp;&nbsp;&nbsp;B" before parsing. Links take the news_blue color.
            text = Html.fromHtml(rawHtml.replace("\n", "<br>").replaceAll("<p>", "").replaceAll("</p>", "<br>").replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;"), null, new LinkColorTagHandler(context.getResources().getColor(R.color.news_blue)));
        }
    }
}
