/*
 * Binds a story's title, kicker label and standfirst; a gallery shows its HTML description
 * instead. On the first bind, each holder records its inflated padding and side margins. Every
 * bind then either applies featured styling (story background color, white text, padding in place
 * of side margins) or restores the recorded spacing and theme colors. That keeps a recycled holder
 * from carrying one story's spacing into the next.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.article.story.FontHelper;
import app.article.story.FontLoader;
import com.sylavel.api.article.R;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;

public class StandfirstRow extends SectionRow {
    /**
     * Nothing in this class changes it, so bindStandFirst always receives black.
     */
    private int textColor = Color.BLACK;
    /**
     * Card side margin in pixels, used as item padding for featured stories.
     */
    private final int sideMargin;

    public StandfirstRow(Context context, NewsStory story, TextStyle callback) {
        super(context, story, RowType.SECTION_STANDFIRST, R.layout.section_item_standfirst, callback);
        sideMargin = context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);
    }

    public static class StandfirstViewHolder  extends SectionViewHolder {
        public TextView standfirstView;
        // Padding and side margins as inflated, kept so featured spacing can be undone on reuse.
        int[] defaultSpacing;

        public StandfirstViewHolder(View itemView) {
            super(itemView);
            standfirstView = (TextView) itemView.findViewById(R.id.standfirst_card_standfirst);
            // Points the inherited updatedFlag at this layout's own view before anything binds it.
            updatedFlag = (TextView) itemView.findViewById(R.id.section_level_updated_flag);
            Context context = itemView.getContext();
            standfirstView.setTypeface(FontLoader.load(context, context.getString(R.string.section_level_standfirst_font)));
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        StandfirstViewHolder holder = (StandfirstViewHolder)viewHolder;

        bindTitle(story, holder.title);
        bindKickerLabel(holder.updatedFlag, story);
        if (story instanceof ImageGallery) {
            // Gallery descriptions go through FontHelper.processHtml and legacy-mode HTML parsing
            // instead of bindStandFirst.
            holder.standfirstView.setText(HtmlCompat.fromHtml(FontHelper.processHtml(story.getDescription()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            bindStandFirst(context, story, holder.standfirstView, textColor);
        }
        // Called here with non-featured values; each branch below calls it again with the final
        // values.
        bindRowInfo(holder, story, false, 0, false);
        applyCardColors(holder);

        // Recorded on the first bind, before this method changes any spacing, so the array holds
        // the inflated values. The order is left, top, right and bottom padding, then left and
        // right margin.
        if (holder.defaultSpacing == null && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            View v = holder.itemView;
            holder.defaultSpacing = new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    v.getPaddingBottom(), params.leftMargin, params.rightMargin};
        }

        // Needs a hex string that Color.parseColor accepts.
        if (story.isFeaturedArticle() && story.getBgHexColor() != null) {
            holder.itemView.setBackgroundColor(Color.parseColor(story.getBgHexColor()));
            applyTextColor(holder.title, Color.WHITE);
            bindRowInfo(holder, story, true, Color.WHITE, false);
            applyTextColor(holder.standfirstView, Color.WHITE);

            if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                // The side margin becomes left, top and right padding and the margins drop to
                // zero, so the background color reaches the item's edges.
                holder.itemView.setPadding(sideMargin, sideMargin, sideMargin, 0);
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).leftMargin = 0;
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = 0;
            }
        } else {
            applyPrimaryTitleColor(holder.standfirstView);
            int[] s = holder.defaultSpacing;
            // s is null only when the item never had RecyclerView params, and then spacing is left
            // alone.
            if (s != null && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                holder.itemView.setPadding(s[0], s[1], s[2], s[3]);
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).leftMargin = s[4];
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = s[5];
            }
            bindRowInfo(holder, story, false, 0, false);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new StandfirstViewHolder(view);
    }
}
