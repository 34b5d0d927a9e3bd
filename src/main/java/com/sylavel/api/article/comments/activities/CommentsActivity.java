/*
 * Shows an article's comment thread in a RecyclerView and lets the user post, reply to, edit,
 * like, unlike, delete and flag comments through CommentsService. Loading runs as a chain:
 * fetchComments reads the collection (page count and collection id), loadComments fetches the
 * profile for userId and then one page, and displayComments parses that page, builds or reuses the
 * adapter and starts loadCollection for streamed updates. Scrolling fetches lower-numbered pages
 * by counting nextPage down. The comments list, adapter, userId, nextPage and the edit state are
 * shared by all these callbacks and by onCommentsUpdated, which patches the list in place. onStop
 * cancels requests and records whether a load was running, so that onStart can restart it.
 */
package com.sylavel.api.article.comments.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sylavel.api.article.R;
import com.sylavel.api.article.comments.CommentsConfig;
import com.sylavel.api.article.comments.adapters.CommentsAdapter;
import com.sylavel.api.article.component.EndlessScrollListener;
import com.sylavel.api.article.events.LoginRequestEvent;
import com.sylavel.api.article.events.LoginSession;
import com.sylavel.api.article.utils.TypefaceUtils;
import com.sylavel.livefyre.comments.listeners.CommentsCallback;
import com.sylavel.livefyre.comments.listeners.CommentsUpdateListener;
import com.sylavel.livefyre.comments.model.Content;
import com.sylavel.livefyre.comments.parsers.CommentsCollection;
import com.sylavel.livefyre.comments.services.CommentsService;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the adapter's action listener (onCommentAction) and the collection's update
 * listener (onCommentsUpdated), so list changes come from user actions, request callbacks and
 * stream data alike.
 */
public class CommentsActivity extends AppCompatActivity implements CommentsAdapter.CommentActionListener, CommentsUpdateListener {

    private SwipeRefreshLayout swipeRefresh;
    private TextView noCommentsView;
    private ProgressBar progressBar;
    /**
     * collectionId starts null and is set from collectionSettings in fetchComments; loadCollection
     * does nothing until then. siteId and apiKey come from intent extras, and userId comes from
     * the profile response in loadComments.
     */
    private String collectionId, siteId, apiKey, articleId, userId;
    CommentsService commentsService;
    CommentsAdapter adapter;
    private EditText commentInput;

    /**
     * Read from the "zero_comments" extra with a default of false; when true, onCreate focuses the
     * input and forces the keyboard open.
     */
    private boolean zeroComments;
    private ImageView submitButton;

    /**
     * Index of the page to fetch next, set to pageCount - 1 and decremented by onLoadMore.
     * Example: with 3 pages, page 2 loads first, scrolling loads 1 and then 0, and after that
     * onLoadMore stops because nextPage <= 0. With 0 pages it is -1, and loadComments skips the
     * page fetch.
     */
    int nextPage;
    private EndlessScrollListener scrollListener;
    /**
     * Set in submitReply for an edit so that onCommentsUpdated keeps the comment with
     * editingCommentId when a stream update marks it not visible; cleared on edit failure or once
     * that update arrives.
     */
    private boolean isEditing;
    private String editingCommentId;
    /**
     * Set in onStop when the progress bar is visible or a refresh is running; onStart reads it to
     * restart the load that cancelRequests cut off.
     */
    private boolean loadInterrupted;

    /**
     * The same list instance is handed to the adapter, so code mutates it directly and then
     * notifies the adapter; refresh, displayComments and the first posted comment replace it.
     */
    private ArrayList<Content> comments;
    /**
     * Holds the parsed collection of the page last shown by displayComments; loadCollection feeds
     * stream data into it. fetchComments and onLoadMore use local variables with the same name,
     * which leave this field unchanged.
     */
    private CommentsCollection commentsCollection;
    private RecyclerView commentsList;

    /**
     * Spinner positions in the flag dialog. submitFlag maps each position to a flag string and
     * also uses the position as an index into the enum values passed to flagContent, so both must
     * follow this order (2 is disagree, 3 is off-topic).
     */
    private static final int FLAG_SPAM = 0;
    private static final int FLAG_OFFENSIVE = 1;
    private static final int FLAG_OFF_TOPIC = 3;
    private static final int FLAG_DISAGREE = 2;

    /**
     * Linear scan by id that returns the first matching index, or -1 when the id is not in the
     * list; onCommentsUpdated uses it to choose between replacing and inserting.
     */
    private int indexOfComment(String id){
        for(int i = 0; i < comments.size(); i ++) {
            Content c = comments.get(i);
            if (c.getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Used as a method reference for the reply dialog's cancel button.
     */
    static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds a short snackbar with a red background from a string resource, anchored to the given
     * view.
     */
    private void showSnackbar(View rootView, int messageId){
        Snackbar snackbar = Snackbar.make(rootView, getString(messageId), Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.b();
    }

    /**
     * Does nothing when the bus holds no LoginSession. A null replyTo is sent as an empty string,
     * which posts a top-level comment; otherwise it is the parent id. The token goes both into the
     * body map as "lftoken" and into the call itself, with "" used when it is null.
     */
    private void postComment(String body, String replyTo){
        LoginSession session = EventBus.getDefault().a(LoginSession.class);
        if (session == null){
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("body", body);
        map.put("lftoken", EventBus.getDefault().a(LoginSession.class).getToken());
        map.put("type", "comment");
        commentsService.postComment(collectionId, replyTo == null ? "" : replyTo, session != null && session.getToken() != null ? session.getToken() : "", map , new CommentsCallback() {
            @Override
            public void onSuccess(JSONObject responseBody) {
                Snackbar.make(commentsList, R.string.comment_post_success, Snackbar.LENGTH_SHORT).b();
                try {

                    // Only the first entry of data.messages is used; the authors map is parsed
                    // first so that parseContent can attach the author to the new Content.
                    JSONObject data = responseBody.getJSONObject("data");

                    JSONArray messages = data.getJSONArray("messages");
                    JSONObject messageObj = messages.getJSONObject(0);
                    CommentsCollection cc = new CommentsCollection(messages.getJSONObject(0));
                    cc.parseAuthors(data.getJSONObject("authors"));
                    Content c = cc.parseContent(messageObj, null);

                    // With nothing loaded yet there is no adapter to update, so a fresh list and
                    // adapter holding only this comment are created, and the return skips the
                    // parent search.
                    if (comments == null || comments.size() == 0) {
                        comments = new ArrayList<>();
                        comments.add(c);
                        adapter = new CommentsAdapter(CommentsActivity.this, comments, CommentsActivity.this, userId);
                        commentsList.setAdapter(adapter);
                        return;
                    }

                    // A reply goes directly after its parent, e.g. a parent at index 4 puts the
                    // reply at 5. It is also put in contentMap so later stream updates can find
                    // it.
                    boolean replyInserted = false;
                    for (int i = 0; i < comments.size(); i ++) {
                        Content cmtFromList = comments.get(i);
                        if (cmtFromList.getId().equals(c.getParentId())) {
                            comments.add(i + 1, c);
                            CommentsCollection.contentMap.put(c.getId(), c);
                            adapter.notifyDataSetChanged();
                            replyInserted = true;
                            break;
                        }
                    }

                    // is a top-level comment
                    if (!replyInserted && TextUtils.isEmpty(c.getParentId())) {
                        comments.add(0, c);
                        CommentsCollection.contentMap.put(c.getId(), c);
                        adapter.d(0);
                        adapter.c(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t){
                t.printStackTrace();
                Snackbar.make(commentsList, getString(R.string.comment_post_failure) + " " + t.getMessage(), Snackbar.LENGTH_SHORT).b();
            }

        });
    }


    /**
     * actionId 5 builds an edit dialog and any other value a reply dialog. The reply text is
     * prefilled with the author's display name and the cursor placed at its end; for an edit that
     * text is then replaced by the comment's HTML body, rendered.
     */
    private Dialog createReplyDialog(Content comment, int actionId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText editText = new EditText(this);
        editText.setHint(R.string.type_reply_here);
        int padding = getResources().getDimensionPixelSize(R.dimen.reply_text_padding);
        editText.setPadding(padding, padding, padding, padding);
        editText.setText(getString(R.string.initial_reply_text, comment.getAuthor().getDisplayName()));
        editText.setSelection(editText.getText().length());
        builder.b(editText);
        if (actionId == 5) {
            builder.a(getString(R.string.edit_comment));
            editText.setText(Html.fromHtml(comment.getBodyHtml()));
        } else {
            builder.a(getString(R.string.replyto, comment.getAuthor().getDisplayName()));
        }

        // The post button hands the same actionId to submitReply, which chooses between reply and
        // edit.
        builder.a(R.string.post_comment, (dialog, which) -> submitReply(editText, actionId, comment, dialog, which));
        builder.b(android.R.string.cancel, CommentsActivity::dismissDialog);
        return builder.b();
    }

    /**
     * Used as a method reference for the flag dialog's cancel button.
     */
    static final void dismissDialogOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Fetches the profile first and the page second. Both branches of the profile callback run the
     * same page fetch, so a page loads whether or not the profile lookup succeeds.
     */
    private void loadComments(final boolean triggerFromRefresh) {
        try {
            LoginSession session = EventBus.getDefault().a(LoginSession.class);
            commentsService.fetchProfile(session != null && session.getToken() != null ? session.getToken() : "", collectionId, articleId, CommentsConfig.ENVIRONMENT, new CommentsCallback() {
                @Override
                public void onSuccess(JSONObject obj) {
                    try {
                        JSONObject data = obj.getJSONObject("data");
                        if (!data.isNull("profile")) {
                            JSONObject profile = data.getJSONObject("profile");
                            if (!profile.isNull("id")) {
                                // The id is pushed into an existing adapter as well, since the
                                // adapter was built with the earlier userId.
                                userId = profile.getString("id");
                                if (adapter != null) {
                                    adapter.setUserId(userId);
                                }
                            }
                        }
                    } catch (JSONException e) { e.printStackTrace(); }

                    // A negative nextPage means the collection reported no pages, so only the
                    // progress bar is hidden.
                    if (nextPage < 0) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    }

                    // On success the scroll listener is released, the page is shown, and the
                    // submit button is enabled except on a refresh.
                    commentsService.fetchPage(nextPage, new CommentsCallback() {

                        @Override
                        public void onSuccess(JSONObject obj) {
                            if (scrollListener != null) {
                                scrollListener.onLoadComplete();
                            }
                            displayComments(obj, triggerFromRefresh);
                            swipeRefresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            if (!triggerFromRefresh)
                                submitButton.setEnabled(true);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            swipeRefresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            // showSnackbar is anchored to the progress bar, the view at hand in
                            // this callback.
                            showSnackbar(progressBar, R.string.error_msg_unexpected);
                        }
                    });

                }

                @Override
                public void onFailure(Throwable e) {
                    // A failed profile lookup does not stop loading. Any page is still fetched and
                    // userId keeps its earlier value, and reply, edit and like do nothing while it
                    // is null.
                    if (nextPage < 0) {
                        swipeRefresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    commentsService.fetchPage(nextPage, new CommentsCallback() {

                        @Override
                        public void onSuccess(JSONObject obj) {
                            if (scrollListener != null) {
                                scrollListener.onLoadComplete();
                            }
                            displayComments(obj, triggerFromRefresh);
                            swipeRefresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            if (!triggerFromRefresh)
                                submitButton.setEnabled(true);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            swipeRefresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            showSnackbar(progressBar, R.string.error_msg_unexpected);
                        }
                    });
                }
            });
        } catch (UnsupportedEncodingException e) {

        }
    }

    /**
     * triggerFromRefresh is passed on through loadComments to displayComments, where it decides
     * whether the existing adapter is reused.
     */
    private void fetchComments(final boolean triggerFromRefresh) {
        commentsList.a(scrollListener);
        // The collection request is keyed by CommentsConfig.NETWORK and metadata built from
        // siteId, articleId and apiKey.
        commentsService.fetchCollection(CommentsConfig.NETWORK, CommentsConfig.buildCollectionMeta(siteId, articleId, apiKey), new CommentsCallback() {

            @Override
            public void onFailure(Throwable e) {
                if (scrollListener != null)
                    scrollListener.onLoadComplete();

                progressBar.setVisibility(View.GONE);
                showSnackbar(progressBar, R.string.error_msg_unexpected);
            }

            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    CommentsCollection commentsCollection = new CommentsCollection(obj);
                    int numTotal = commentsCollection.getPageCount();

                    submitButton.setEnabled(true);

                    // Starts from the highest page index, e.g. 5 pages gives nextPage 4, and 0
                    // pages gives -1.
                    nextPage = numTotal - 1;

                    // The collection id from collectionSettings overrides any earlier value and is
                    // what loadCollection and the comment actions use.
                    if (obj != null && obj.has("collectionSettings")) {
                        JSONObject collectionSettings = obj.getJSONObject("collectionSettings");
                        if (collectionSettings.has("collectionId")) {
                            collectionId = collectionSettings.getString("collectionId");
                        }
                    }

                    // Runs before the zero-page check, so the profile is still fetched when there
                    // are no comments; loadComments then stops on nextPage -1.
                    loadComments(triggerFromRefresh);

                    if (numTotal == 0) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Streams updates for the current collection, starting after CommentsCollection.lastEventId.
     * Only JSONObject responses are handled; their "data" goes to commentsCollection, which
     * displayComments registered with this activity as its update listener.
     */
    private void loadCollection() {
        if (collectionId == null)
            return;

        commentsService.streamUpdates(collectionId, CommentsCollection.lastEventId, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    if (commentsCollection != null) {
                        commentsCollection.processStreamData(response.getJSONObject("data"));
                    }
                } catch (JSONException e) { e.printStackTrace(); }
            }
        });
    }

    /**
     * Without a logged-in session a LoginRequestEvent is sent instead of posting.
     */
    final void onSubmitClick(View view) {
        if (EventBus.getDefault().a(LoginSession.class) == null || !EventBus.getDefault().a(LoginSession.class).isLoggedIn()) {
            EventBus.getDefault().d(new LoginRequestEvent());
        } else {
            // The input is turned into HTML before the empty check, and that HTML is the body
            // posted.
            String input = Html.toHtml(commentInput.getText());
            if (TextUtils.isEmpty(input)) {
                showSnackbar(view, R.string.empty_comment_error);
                return;
            }

            // The input is cleared and the keyboard hidden before the request, so a failed post
            // leaves the text gone from the input.
            commentInput.setText("");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            postComment(input, null);
        }
    }

    /**
     * type 1 posts a reply under the comment, and type 5 edits it; any other type only dismisses
     * the dialog.
     */
    final void submitReply(EditText input, int type, Content comment, DialogInterface dialog, int id) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        if (type == 1) {
            postComment(input.getText().toString(), comment.getId());
        } else if (type == 5) {
            RequestParams params = new RequestParams();
            params.a("body", input.getText().toString());
            params.a("collection_id", collectionId);
            // Set before the request so that a stream update hiding the old version of this
            // comment does not remove it from the list while the edit is pending.
            isEditing = true;
            editingCommentId = comment.getId();
            LoginSession session = EventBus.getDefault().a(LoginSession.class);
            commentsService.performAction(collectionId, comment.getId(), session != null && session.getToken() != null ? session.getToken() : "", livefyre.streamhub.e.EDIT, params, new CommentsCallback() {

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        JSONObject data = response.getJSONObject("data");
                        JSONArray messages = data.getJSONArray("messages");
                        JSONObject messageObj = messages.getJSONObject(0);
                        CommentsCollection cc = new CommentsCollection(messages.getJSONObject(0));
                        Content comment = cc.parseContent(messageObj, null);
                        // The edited comment replaces the entry with the same id at the same index
                        // and is refreshed in contentMap; if no entry matches, nothing changes.
                        for (int i = 0; i < comments.size(); i++) {
                            Content cmtFromList = comments.get(i);
                            if (cmtFromList.getId().equals(comment.getId())) {
                                comments.remove(i);
                                comments.add(i, comment);
                                CommentsCollection.contentMap.put(comment.getId(), comment);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    } catch (JSONException e) {

                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    // A failed edit clears the edit state so later stream updates can remove this
                    // comment again.
                    isEditing = false;
                    editingCommentId = "";
                    showSnackbar(commentsList, R.string.error_msg_unexpected);
                }
            });
        }
        dialog.dismiss();
    }

    /**
     * Sends the email and notes fields, the flag chosen by spinner position, the message id and
     * the collection id, with the token or "" when there is none.
     */
    final void submitFlag(TextView flagEmailView, TextView flagNotesView, Spinner spinner, Content comment, LoginSession session, DialogInterface dialog, int id) {
        String email = flagEmailView.getText().toString();
        String notes = flagNotesView.getText().toString();
        int pos = spinner.getSelectedItemPosition();
        RequestParams params = new RequestParams();
        switch (pos) {
            case FLAG_SPAM:
                params.a("flag", "spam");
                break;
            case FLAG_OFFENSIVE:
                params.a("flag", "offensive");
                break;
            case FLAG_DISAGREE:
                params.a("flag", "disagree");
                break;
            case FLAG_OFF_TOPIC:
                params.a("flag", "off-topic");
                break;
        }

        params.a("notes", notes);
        params.a("email", email);
        params.a("message_id", comment.getId());
        params.a("collection_id", collectionId);
        // The spinner position selects the enum constant by ordinal, so the flag_options order
        // must match these values as well as the switch above.
        commentsService.flagContent(collectionId, comment.getId(), session != null && session.getToken() != null ? session.getToken() : "", livefyre.streamhub.f.values()[pos], params, new CommentsCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Snackbar.make(commentsList, R.string.comment_flag_success, Snackbar.LENGTH_SHORT).b();
            }

            @Override
            public void onFailure(Throwable error) {
                Snackbar.make(commentsList, getString(R.string.comment_flag_failure, error.getMessage()), Snackbar.LENGTH_SHORT).b();
            }
        });
    }

    @Override
    public void onCommentAction(Content comment, int action) {
        final LoginSession session = EventBus.getDefault().a(LoginSession.class);
        switch (action) {
            case 1: // reply
            case 5: // edit
                if (session == null || !session.isLoggedIn()) {
                    EventBus.getDefault().d(new LoginRequestEvent());
                } else if (session != null && session.getToken() != null && userId != null) {
                    createReplyDialog(comment, action).show();
                }
                break;
            case 2: // like
            case 3: // unlike
                if (session == null || !session.isLoggedIn()) {
                    EventBus.getDefault().d(new LoginRequestEvent());
                } else if (session != null && session.getToken() != null && userId != null) {
                    // Liking or unliking one's own comment shows a message instead of sending a
                    // request.
                    if (userId.equals(comment.getAuthorId())) {
                        Snackbar.make(commentsList, R.string.own_comment_like_msg, Snackbar.LENGTH_SHORT).b();
                    } else {
                        commentsService.performAction(collectionId, comment.getId(), session.getToken(), action == 2 ? livefyre.streamhub.e.LIKE : livefyre.streamhub.e.UNLIKE, null, new CommentsCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    String commentId = "";
                                    // The liked comment is found through data.messageId; if that
                                    // key is missing the id stays "" and no entry matches, so only
                                    // the server state changes.
                                    if (response.has("data")) {
                                        JSONObject data = response.getJSONObject("data");
                                        if (data.has("messageId")) {
                                            commentId = data.getString("messageId");
                                        }
                                    }

                                    if (comments == null || comments.size() <= 0)
                                        return;

                                    for (int i = 0; i < comments.size(); i++) {
                                        Content cmtFromList = comments.get(i);
                                        if (cmtFromList.getId().equals(commentId)) {
                                            if (action == 2) {
                                                // The like is applied locally for userId, so the
                                                // item shows the change without a reload.
                                                cmtFromList.addLikedBy(userId);
                                            } else {
                                                cmtFromList.removeLikedBy(userId);
                                            }
                                            adapter.c(i);
                                            break;
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                Snackbar.make(commentsList, t.getMessage(), Snackbar.LENGTH_SHORT).b();
                            }
                        });
                    }
                }
                break;
            case 6: // delete
                commentsService.performAction(collectionId, comment.getId(), session != null && session.getToken() != null ? session.getToken() : "", livefyre.streamhub.e.DELETE, null, new CommentsCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // The delete response names the comment under "comment_id", a
                            // different key from the like response.
                            String commentId = "";
                            if (response.has("data")) {
                                JSONObject data = response.getJSONObject("data");
                                if (data.has("comment_id")) {
                                    commentId = data.getString("comment_id");
                                }
                            }

                            // The entry is removed from the list and the adapter told of that
                            // index; the success snackbar is shown even when no loaded entry
                            // matched.
                            if (comments != null && comments.size() > 0) {
                                for (int i = 0; i < comments.size(); i++) {
                                    Content cmtFromList = comments.get(i);
                                    if (cmtFromList.getId().equals(commentId)) {
                                        comments.remove(i);
                                        adapter.e(i);
                                        break;
                                    }
                                }
                            }

                            Snackbar.make(commentsList, R.string.comment_deleted, Snackbar.LENGTH_SHORT).b();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Snackbar.make(commentsList, R.string.comment_delete_failed, Snackbar.LENGTH_SHORT).b();
                    }
                });
                break;
            case 7: // flag
                // The flag dialog is inflated from flag_dialog, its spinner filled from the
                // flag_options array, and the OK button hands the three inputs and the session
                // captured above to submitFlag.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.flag_dialog, null);
                final Spinner spinner = (Spinner) dialogView.findViewById(R.id.flag_comment_options);

                final TextView flagEmailView = (TextView) dialogView.findViewById(R.id.flag_comment_email);
                final TextView flagNotesView = (TextView) dialogView.findViewById(R.id.flag_comment_notes);

                ArrayAdapter<CharSequence> laFlags = ArrayAdapter.createFromResource(this, R.array.flag_options, android.R.layout.simple_spinner_item);
                laFlags.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(laFlags);

                builder.b(dialogView);
                builder.a(getString(R.string.flag_comment_title, comment.getAuthor().getDisplayName()));
                builder.a(android.R.string.ok, (dialog, which) -> submitFlag(flagEmailView, flagNotesView, spinner, comment, session, dialog, which));
                builder.b(android.R.string.cancel, CommentsActivity::dismissDialogOnCancel);
                builder.c();
                break;
        }
    }

    final void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent extras: "zero_comments", "livefyre_site_id", "livefyre_api_key",
        // "enable_rotation" and "capi_article_id", the last being read further down.
        zeroComments = getIntent().getBooleanExtra("zero_comments", false);

        siteId = getIntent().getStringExtra("livefyre_site_id");
        apiKey = getIntent().getStringExtra("livefyre_api_key");

        setContentView(R.layout.activity_comments);

        EventBus.getDefault().a(this);

        final LoginSession session = EventBus.getDefault().a(LoginSession.class);

        // Rotation stays allowed unless "enable_rotation" is false, which locks the screen to
        // portrait.
        if (!getIntent().getBooleanExtra("enable_rotation", true)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        commentsList = (RecyclerView) findViewById(R.id.commentsLV);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe);
        noCommentsView = (TextView) findViewById(R.id.noCommentsMessage);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        TextView commentTitle = (TextView) findViewById(R.id.comment_title);
        commentInput = (EditText) findViewById(R.id.editComment);
        submitButton = (ImageView) findViewById(R.id.submitButton);
        // Posting stays disabled until a collection or page request succeeds and turns the button
        // on.
        submitButton.setEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        commentsList.setLayoutManager(llm);
        commentsService = new CommentsService(this);

        // Zero comments mode: focus the comment input and show the keyboard
        if (zeroComments == true) {
            commentInput.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
        }

        // Loads the next lower page when the list scrolls near its end. Page 0 is the last one
        // fetched because the check returns at nextPage <= 0. nextPage is decremented before the
        // adapter check.
        scrollListener = new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore() {
                if (nextPage <= 0)
                    return;

                nextPage--;

                if (adapter == null)
                    return;

                adapter.setLoading(true);

                commentsService.fetchPage(nextPage, new CommentsCallback() {

                    @Override
                    public void onSuccess(JSONObject obj) {
                        // The listener is released before parsing, so it can trigger again,
                        // including the direct onLoadMore call below.
                        scrollListener.onLoadComplete();
                        if (adapter != null) {
                            adapter.setLoading(false);}
                        try {
                            CommentsCollection commentsCollection = new CommentsCollection(obj);
                            commentsCollection.setUpdateListener(CommentsActivity.this);
                            if (adapter != null) {
                                List<Content> comments = commentsCollection.getComments();
                                // an empty page moves on to the next one
                                if (comments != null && comments.size() == 0) {
                                    scrollListener.onLoadMore();
                                }
                                // Pages fetched by scrolling are appended through the adapter and
                                // do not replace this.commentsCollection, so stream data still
                                // goes to the page that displayComments parsed.
                                adapter.addComments(comments);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        scrollListener.onLoadComplete();
                        if (adapter != null)
                            adapter.setLoading(false);
                    }

                });
            }
        };

        Toolbar toolbar = (Toolbar) findViewById(R.id.comments_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().b(true);
        getSupportActionBar().a(true);
        getSupportActionBar().c(false);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        commentTitle.setTypeface(TypefaceUtils.getTypeface(this, getString(R.string.comments_page_title_font)));
        noCommentsView.setTypeface(TypefaceUtils.getTypeface(this, getString(R.string.comments_body_font)));

        articleId = getIntent().getStringExtra("capi_article_id");

        progressBar.setVisibility(View.VISIBLE);

        // Clearing adapter and comments before fetchComments(true) means displayComments finds no
        // adapter and builds a new one, since its reuse branch needs a non-null adapter.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                adapter = null;
                comments = new ArrayList<>();
                fetchComments(true);
            }
        });

        submitButton.setOnClickListener(this::onSubmitClick);

        // A session without a token disables posting here, although the collection callback in
        // fetchComments enables the button again.
        if (session != null && session.getToken() == null) {
            submitButton.setEnabled(false);
        }

        // Starts the collection, profile and page chain; the progress bar made visible above stays
        // on until a page loads or fails.
        fetchComments(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().c(this);
    }

    @Subscribe
    public void onEvent(LoginSession session) {
        // A login reloads the collection, the profile and the first page, so userId and the adapter
        // follow the new session and scrolling loads the lower pages again.
        if(session.isLoggedIn()) {
            fetchComments(false);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces commentsCollection and comments with the parsed page, registers this activity for
     * stream updates and restarts streaming. The adapter is reused only on a refresh with an
     * adapter already present; otherwise a new one is set with the current userId.
     */
    void displayComments(JSONObject obj, final boolean triggerFromRefresh) {
        try {
            commentsCollection = new CommentsCollection(obj);
            commentsCollection.setUpdateListener(this);
            comments = commentsCollection.getComments();
            loadCollection();

            if (triggerFromRefresh && adapter != null) {
                adapter.setComments(comments);
            } else {
                adapter = new CommentsAdapter(CommentsActivity.this, comments, CommentsActivity.this, userId);
                commentsList.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so pulling to refresh stays possible.
        swipeRefresh.setEnabled(true);
    }

    /**
     * Resumes streaming and, after an interrupted load, restarts at the collection request if the
     * collection id is still unknown, or else at the profile and page step.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadCollection();
        if (loadInterrupted) {
            loadInterrupted = false;
            if (collectionId == null)
                fetchComments(false);
            else
                loadComments(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Read before cancelRequests, which can leave the progress bar or refresh indicator
        // showing with no request left to clear it.
        loadInterrupted = progressBar.getVisibility() == View.VISIBLE || swipeRefresh.isRefreshing();
        if (commentsService != null)
            commentsService.cancelRequests();
    }

    @Override
    public void onCommentsUpdated(HashSet<String> addedToVisible, HashSet<String> updatedContent, HashSet<String> removedFromVisible, HashSet<String> updatedFlag) {
        Content cmtFromList;
        boolean replyInserted;
        for (String id : updatedContent) {
            Content content = CommentsCollection.contentMap.get(id);

            // A visibility of "1" means the comment is shown: an entry already in the list is
            // replaced at its index, and a new one is inserted as a reply after its parent or as a
            // top-level comment at index 0.
            if (content.getVisibility().equals("1")) { // visible content
                int idx = indexOfComment(id);
                if (idx >= 0) {
                    comments.remove(idx);
                    comments.add(idx, content);

                    adapter.c(idx);
                } else {
                    // insert a reply after its parent
                    replyInserted = false;
                    for (int i = 0; i < comments.size(); i ++) {
                        cmtFromList = comments.get(i);
                        if (cmtFromList.getId().equals(content.getParentId())) {
                            comments.add(i + 1, content);
                            adapter.notifyDataSetChanged();
                            replyInserted = true;
                            break;
                        }
                    }

                    // is a top-level comment
                    if (!replyInserted && TextUtils.isEmpty(content.getParentId())) {
                        comments.add(0, content);
                        adapter.d(0);
                        adapter.c(1);
                    }
                }
            } else { // no longer visible; the comment being edited is kept
                // A comment that is no longer visible is removed, unless it is the one being
                // edited, whose old version goes invisible during the edit.
                if (!isEditing || editingCommentId == null || !editingCommentId.equals(id)) {
                    for (int i = 0; i < comments.size(); i++) {
                        cmtFromList = comments.get(i);
                        if (cmtFromList.getId().equals(id)) {
                            comments.remove(i);
                            adapter.e(i);
                            adapter.c(i);
                            break;
                        }
                    }
                }

                // Once the update for the edited comment arrives, the edit state is cleared, so
                // the next hiding update for it removes it.
                if (isEditing && editingCommentId.equals(id)) {
                    isEditing = false;
                    editingCommentId = "";
                }
            }
        }

        // Each flagged comment's entry is swapped for the contentMap version. The loop has no
        // break, so every entry with that id is replaced.
        if (updatedFlag.size() > 0) {
            for (String id : updatedFlag) {
                Content content = CommentsCollection.contentMap.get(id);
                if (content != null) {
                    for (int i = 0; i < comments.size(); i++) {
                        cmtFromList = comments.get(i);
                        if (cmtFromList.getId().equals(id)) {
                            comments.remove(i);
                            comments.add(i, content);
                            adapter.c(i);
                            adapter.c(i + 1);
                        }
                    }
                }
            }
        }
    }

}
