/*
 * Parses the server's refresh reply into a new list of issues, keeps it for getFeeds() and
 * broadcasts it on the default EventBus as a REFRESH_FEED event. The reply must be an object whose
 * "feeds" array holds one issue object per element; a reply without that array throws from
 * onResponse before anything is posted.
 */
package com.dorvinor.library.task;

import android.content.Context;

import com.melviza.zhao.event.RefreshFeedEvent;
import com.dorvinor.library.model.NewsMag;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the feed list ({"feeds": [...]}) and posts it as a REFRESH_FEED event.
 */
public class RefreshTask extends FeedTask {
    private List<NewsMag> feeds = new ArrayList<>();

    public RefreshTask(Context context, Callback callback) {
        super(context, null, callback);
    }

    public List<NewsMag> getFeeds() {
        return feeds;
    }

    @Override
    protected String endpoint() {
        return "refresh";
    }

    @Override
    protected void onResponse(String body) throws Exception {
        JSONArray array = new JSONObject(body).getJSONArray("feeds");
        // A new list is built instead of clearing the old one, so a list returned earlier by
        // getFeeds() or carried by an earlier event keeps its contents. If an element fails to
        // parse, the field is left holding the entries read so far and no event is posted.
        feeds = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            feeds.add(NewsMag.fromJson(array.getJSONObject(i)));
        }
        EventBus.getDefault().post(new RefreshFeedEvent(RefreshFeedEvent.Type.REFRESH_FEED, feeds));
    }
}
