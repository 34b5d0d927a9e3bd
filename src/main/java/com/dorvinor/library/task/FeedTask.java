package com.dorvinor.library.task;

import android.content.Context;

import com.dorvinor.library.Params;
import com.dorvinor.library.model.NewsMag;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One call to the feed server: the parameters go as the form field "payload" to
 * Params.serverUrl + endpoint(), and the reply is handed to onResponse. Runs on the caller's
 * thread; the result goes to the callback.
 */
public abstract class FeedTask {

    public interface Callback {
        void onTaskResult(FeedTask task, boolean success, String message);
    }

    private static final OkHttpClient client = new OkHttpClient();

    protected final Context context;
    protected final NewsMag feed;
    protected final Callback callback;

    protected FeedTask(Context context, NewsMag feed, Callback callback) {
        this.context = context;
        this.feed = feed;
        this.callback = callback;
    }

    public NewsMag getFeed() {
        return feed;
    }

    protected abstract String endpoint();

    protected abstract void onResponse(String body) throws Exception;

    public void execute(JSONObject params) {
        post(new FormBody.Builder().add("payload", params.toString()).build());
    }

    public void post(FormBody body) {
        Request request = new Request.Builder().url(Params.serverUrl + endpoint()).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            onResponse(response.body().string());
            callback.onTaskResult(this, true, null);
        } catch (Exception e) {
            callback.onTaskResult(this, false, e.getMessage());
        }
    }
}
