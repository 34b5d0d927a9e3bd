package com.dorvinor.library.task;

import android.content.Context;

import com.dorvinor.library.model.NewsMag;

import org.json.JSONObject;

/**
 * Asks the server for a feed's archive; a "url" in the reply replaces the one in the feed list.
 */
public class DownloadTask extends FeedTask {

    public DownloadTask(Context context, NewsMag feed, Callback callback) {
        super(context, feed, callback);
    }

    @Override
    protected String endpoint() {
        return "download";
    }

    @Override
    protected void onResponse(String body) throws Exception {
        String url = new JSONObject(body).optString("url", "");
        if (!url.isEmpty()) {
            feed.setUrl(url);
        }
    }
}
