/*
 * Base for every article row shown in a RecyclerView: each row inflates its own layout, makes its
 * own view holder and binds its own data, and exposes its type, span size and full-width flag for
 * layout. createViewHolder must run before dispatchClick or notifyChanged can do anything, since
 * both depend on the holder it stores. The hooks onShown, onHidden, onChildClick, onPause and
 * onResume are empty by default, so subclasses override only what they need.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Row {

    /**
     * Identifies the kind of a row; subclasses pass it to the constructor and getRowType returns
     * it.
     */
    public static enum RowType {
        TITLE,
        SUBTITLE,
        KICKER,
        IMAGE,
        DESCRIPTION,
        TIME_POSTED,
        RELATED_CONTENT,
        CATEGORY,
        COMMENT,
        COMMENTS_BUTTON,
        MORE_COVERAGE,
        MEDIA_BUCKET,
        BYLINE,
        SEPARATOR,
        EMPTY,
        EMPTY_TOOLBAR,
        PROMO,
        FOOTER,
        WEBVIEW,
        VIDEO,
        IFRAME,
        ROLCOVBANNER,
        ROLCOVROW,
        HERO,
        LOGO_BYLINE_TIME_POSTED,
        STANDFIRST,
        ADVERTISEMENT,
        BULLET_LIST,
        SECTION_HERO,
        SECTION_DEFCON,
        SECTION_STANDFIRST,
        SECTION_CROSSWORD,
        SECTION_WEATHER,
        SECTION_THUMBNAIL,
        ROLLING_COV_EXPAND,
        ROLLING_COV_KEYEVENTS_HEADER,
        ROLLING_COV_KEYEVENTS,
        EXPAND_BUTTON,
        QUOTES,
        ROLLING_COV_LIVEFEED,
        ROW_NATIVE_TWITTER,
        YOUTUBE_NATIVE,
        SECTION_MYNEWS,
        SECTION_CONTAINER,
        SECTION_DEEPLINK,
        SECTION_SCORECARD,
        SECTION_THUMBNAIL_STANDFIRST,
        SECTION_DEFCON_V2,
        SECTION_FULLWIDTH_STANDFIRST,
        SECTION_DEEPLINK_SC,
        IMAGE_GALLERY_IMAGES_LIST,
        NEXT_ARTICLE,
        SECTION_SC_LOCKOUT,
        SECTION_SOO_WIDGET,
        SECTION_FIFA_WIDGET,
        SECTION_CRICKET_WIDGET,
        SECTION_TEST_MATCH_WIDGET,
        SECTION_T20I_WIDGET,
        SECTION_ODI_WIDGET,
        SECTION_CRICKET_LIVE_WIDGET,
        SECTION_IMAGE_BANNER,
        APP_CONFIG_CAROUSEL,
        WEATHER,
        TRENDING_TOPIC_CAROUSEL,
        UTILITY_CAROUSEL,
        SECTION_HEADER,
        BREAKING_NEWS,
        DTTV_CAROUSEL,
        GENERIC_NEWS_CAROUSEL,
        APP_CONFIG_CAROUSEL_COST_LIVING,
        APP_CONFIG_FEATURED_CAROUSEL,
        COMMON_CONFIG_EXPLORE_TOPICS,
        TASTE_TRENDING_RECIPE_CAROUSEL,
        TASTE_FEATURED_GALLERY_CAROUSEL,
        TEAMS_CAROUSALS,
        YOUTUBE_WEB_VIEW,
        TWITTER_WEB_VIEW,
        TIKTOK_WEB_VIEW,
        ANIMATION,
        LIVE_COVERAGE,
        HEALTH_PRIMARY_CONTENT,
        QUASAREL,
        COMMENTRY_BLOCK,
        SECTION_VIDEO_HERO
    }

    public Context context;
    protected int layoutRes;

    private final RowType rowType;
    private int position;
    /**
     * Grid columns this row spans; it is 1 unless set by the second constructor or setSpanSize.
     */
    private int spanSize = 1;

    private PositionClickListener clickListener;
    /**
     * Holder from the latest createViewHolder call; it is null before the first call and replaced
     * each time a new one is made.
     */
    private RecyclerView.ViewHolder holder;

    /**
     * Text style given to the first constructor; the span-size constructor leaves it null.
     */
    public TextStyle callback;

    public Row(Context context, RowType rowType, int layoutRes, TextStyle textOperation) {
        this.rowType = rowType;
        this.context = context;
        this.layoutRes = layoutRes;
        this.callback = textOperation;
    }

    public Row(Context context, RowType rowType, int layoutRes, int spanSize) {
        this.rowType = rowType;
        this.context = context;
        this.layoutRes = layoutRes;
        this.spanSize = spanSize;
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, since RecyclerView attaches item views itself.
        View rowView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        holder = newViewHolder(rowView);
        return holder;
    }

    protected abstract RecyclerView.ViewHolder newViewHolder(View view);

    /**
     * Receives a holder made by newViewHolder and fills its views from this row's data.
     */
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder);

    public abstract boolean isFullWidth();

    public RowType getRowType() {
        return rowType;
    }

    public int getPosition() {
        return position;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }

    /**
     * Reports the holder's adapter position, not the stored position field, and does nothing until
     * both a listener and a holder are set.
     */
    public void dispatchClick() {
        if (clickListener != null && holder != null) {
            clickListener.onPositionClick(holder.getAdapterPosition());
        }
    }

    /**
     * Asks the adapter showing this row to bind it again, on the main thread. Does nothing until a
     * holder has been created or while it is not bound.
     */
    public void notifyChanged() {
        // Copied to a local so the posted task uses the holder seen now, even if a later
        // createViewHolder replaces the field.
        final RecyclerView.ViewHolder current = holder;
        if (current == null) {
            return;
        }
        // Posting runs the update later on the main thread, and the position is read inside the
        // task so it is current when used.
        current.itemView.post(() -> {
            RecyclerView.Adapter<?> adapter = current.getBindingAdapter();
            int at = current.getBindingAdapterPosition();
            // NO_POSITION means the holder is not bound or its position is pending, so no update
            // is sent.
            if (adapter != null && at != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(at);
            }
        });
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public void onChildClick(Row row, View view) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setClickListener(PositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    };
}
