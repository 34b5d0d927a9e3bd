/*
 * Shows a full-width button that opens an article's comments, and fetches the comment count and
 * closed state in the background before the button takes clicks. The constructor starts a fetch at
 * once. onToggle fetches again while nothing has loaded and the row is visible, and onHidden
 * fetches on every hide. onMetaDataLoaded stores the count and closed flag and uses a shared
 * main-thread Handler to post the holder rebind and the listener callbacks. A click either posts a
 * login request or posts an OpenCommentsEvent on the default EventBus.
 */
package com.sylavel.api.article.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.api.GraphQlClientBuilder;
import app.comments3.CommentLoader;
import app.comments3.CommentsRepository;
import com.sylavel.android_analytics.model.AnalyticsArticle;
import com.sylavel.api.article.R;
import com.sylavel.coraltalk.model.CommentMetaData;
import events.LoginEvent;
import events.LoginRequestEvent;
import events.OpenCommentsEvent;
import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;

import kotlin.Unit;

public class CommentsButtonRow extends Row implements VisibilityListener {
    /**
     * Shared by every instance and tied to the main Looper, so posted work runs on the UI thread
     * whatever thread delivers the fetch result.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private String source;
    private String url;
    private String sourceName;
    private AnalyticsArticle article;
    private String label;
    private CommentsListener listener;
    private boolean useCache;

    /**
     * Set only when a fetch reports a count of zero or more; onToggle reads it to decide whether
     * to fetch again.
     */
    private boolean loaded;
    /**
     * True from construction until the first result arrives; while true, bindViewHolder adds no
     * click listener to the button.
     */
    private boolean fetching;
    private boolean enabled;
    private boolean visible;
    private boolean closed;
    private int commentCount;
    /**
     * Last holder bound, kept so a fetch result can rebind it; null until the first bind.
     */
    private CommentsButtonViewHolder holder2;

    /**
     * Created on the first fetch and reused by every later refresh of this row.
     */
    private CommentLoader commentsRequest2;

    public CommentsButtonRow(Activity context,
                             AnalyticsArticle article,
                             TextStyle callback,
                             String source,
                             String url,
                             String sourceName,
                             CommentsListener listener,
                             boolean useCache
    ) {
        super(context, RowType.COMMENTS_BUTTON, R.layout.row_comments, callback);

        this.label = context.getString(R.string.comments) + " ";
        this.article = article;
        this.listener = listener;

        loaded = false;
        this.source = source;
        this.url = url;
        fetching = true;
        this.sourceName = sourceName;
        this.useCache = useCache;

        // Fetching from the constructor puts the count request in flight before the row is ever
        // bound.
        refresh();
    }

    public static class CommentsButtonViewHolder extends RecyclerView.ViewHolder {
        public AppCompatButton showButton;

        public CommentsButtonViewHolder(View itemView, TextStyle callback) {
            super(itemView);
            showButton = (AppCompatButton) itemView.findViewById(R.id.show_comments_button);
        }
    }

    private void rebindHolder() {
        bindViewHolder(holder2);
    }

    private void notifyCountChanged() {
        this.listener.onCommentsLoaded(article, commentCount, closed);
    }

    private void notifyError() {
        listener.onCommentsClicked(article, commentCount);
    }

    /**
     * Receives the fetchCommentCount result and returns null because the Kotlin callback returns
     * Unit. A negative count stores nothing, so loaded stays false and the next onToggle to
     * visible fetches again. An error still clears fetching, so the button becomes clickable with
     * the last stored count, which is 0 if nothing has loaded.
     */
    private Unit onMetaDataLoaded(CommentMetaData metaData, Exception error) {
        fetching = false;
        if (holder2 != null) {
            mainHandler.post(this::rebindHolder);
        }
        if (metaData.getCommentsCount() >= 0) {
            this.loaded = true;
            this.commentCount = metaData.getCommentsCount();
            this.closed = metaData.isClosed();
            if (this.listener != null) {
                mainHandler.post(this::notifyCountChanged);
            }
        }
        if (error != null && this.listener != null) {
            mainHandler.post(this::notifyError);
        }
        notifyChanged();
        return null;
    }

    private void loadComments() {
        if (!url.isEmpty()) {
            if (commentsRequest2 == null) {
                // With useCache, the loader comes from the shared registry keyed by url; otherwise
                // a repository gets its own GraphQL client over a new OkHttpClient.
                if(useCache) {
                    commentsRequest2 = CommentServiceRegistry.INSTANCE.getService(url);
                } else {
                    commentsRequest2 = new CommentsRepository(new GraphQlClientBuilder(url)
                            .newClient(new OkHttpClient()));
                }
            }
            commentsRequest2.fetchCommentCount(article.mId, "", (metaData, error) -> onMetaDataLoaded(metaData, (Exception) error));
        }
    }

    private void onButtonClick(View v) {
        onChildClick(this, v);
    }

    public void refresh() {
        loadComments();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onToggle(boolean visible) {
        this.visible = visible;
        // Only a visible row with no loaded count fetches here, so toggling a loaded row in and
        // out sends no requests.
        if (!loaded && visible) {
            refresh();
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        CommentsButtonViewHolder holder = (CommentsButtonViewHolder) viewHolder;
        // Stored before the null check, so binding null clears the remembered holder.
        holder2 = holder;
        if (holder == null) {
            return;
        }

        // A holder bound during the fetch gets its listener from the rebind that onMetaDataLoaded
        // posts.
        if (!fetching) {
            holder.showButton.setOnClickListener(this::onButtonClick);
        }

        // visible starts false, so the row stays GONE until onToggle reports it visible.
        if (visible) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }


    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new CommentsButtonViewHolder(view, callback);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void onChildClick(Row row, View view) {
        if (view.getId() == R.id.show_comments_button) {
            // With zero comments, a sticky LoginEvent that reports logged out leads to a login
            // request instead. With no sticky event, the comments open as usual.
            if (this.commentCount == 0) {

                LoginEvent stickyEventOfType = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                if (stickyEventOfType != null) {
                    if (!stickyEventOfType.isLoggedIn()) {
                        EventBus.getDefault().post(new LoginRequestEvent());
                        return;
                    }
                }
            }
            // Sends the article id, the closed flag from the last fetch and the source name.
            EventBus.getDefault().post(new OpenCommentsEvent(article.mId, this.closed, sourceName));
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Fetches again on every hide, even after a count has loaded.
        loadComments();
    }


    /**
     * Both callbacks run on the main thread, posted by onMetaDataLoaded.
     */
    public interface CommentsListener {
        void onCommentsClicked(AnalyticsArticle article, int commentCount);
        void onCommentsLoaded(AnalyticsArticle article, int commentCount, boolean closed);
    }

}
