// Stand-in for the Nielsen App SDK's com.nielsen.app.sdk.AppSdk (not served by any registry): keeps the app's
// configuration, the metadata it loads (readable back with getLoadedMetadata()) and the user's opt-out choice;
// nothing is sent. The opt-out page is Nielsen's, so there is no opt-out URL to give (null).
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppSdk {
    public static final int EVENT_INITIATE = 2000;
    public static final int EVENT_METADATA = 2001;
    public static final int EVENT_OPT_OUT = 2002;

    private final JSONObject config;
    private final IAppNotifier notifier;
    private final List<JSONObject> loadedMetadata = new ArrayList<>();
    private boolean optOut;

    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        this.config = config;
        this.notifier = notifier;
        notify(EVENT_INITIATE, "Initialized for " + config.optString("appid"));
    }

    public JSONObject getConfig() {
        return config;
    }

    public synchronized void loadMetadata(JSONObject metadata) {
        loadedMetadata.add(metadata);
        notify(EVENT_METADATA, "Metadata loaded");
    }

    public synchronized List<JSONObject> getLoadedMetadata() {
        return new ArrayList<>(loadedMetadata);
    }

    public synchronized boolean getOptOutStatus() {
        return optOut;
    }

    public String userOptOutURLString() {
        return null;
    }

    /** Takes the result of the opt-out page: "nielsenappsdk://1" opts out, "nielsenappsdk://0" opts back in. */
    public synchronized boolean userOptOut(String optOutResult) {
        if (optOutResult == null) {
            return false;
        }
        if (optOutResult.endsWith("://1")) {
            optOut = true;
        } else if (optOutResult.endsWith("://0")) {
            optOut = false;
        } else {
            return false;
        }
        notify(EVENT_OPT_OUT, "Opt-out status " + optOut);
        return true;
    }

    private void notify(int code, String description) {
        if (notifier != null) {
            notifier.onAppSdkEvent(System.currentTimeMillis(), code, description);
        }
    }
}
