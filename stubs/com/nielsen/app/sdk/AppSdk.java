// Stand-in for the Nielsen App SDK's com.nielsen.app.sdk.AppSdk (not served by any registry): keeps the app's
// configuration, the metadata it loads (readable back with getLoadedMetadata()) and the user's opt-out choice,
// which it keeps in the app's preferences as the SDK keeps it; nothing is sent. Its opt-out page is its own: a page
// (a data: URL) telling the current choice, whose two links answer "nielsenappsdk://1" (opt out) and
// "nielsenappsdk://0" (opt back in), the answers the app hands to userOptOut.
package com.nielsen.app.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AppSdk {
    public static final int EVENT_INITIATE = 2000;
    public static final int EVENT_METADATA = 2001;
    public static final int EVENT_OPT_OUT = 2002;

    private final JSONObject config;
    private final IAppNotifier notifier;
    private final List<JSONObject> loadedMetadata = new ArrayList<>();
    private final SharedPreferences preferences;
    private boolean optOut;

    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        this.config = config;
        this.notifier = notifier;
        this.preferences = context.getSharedPreferences("nielsen_app_sdk", Context.MODE_PRIVATE);
        this.optOut = preferences.getBoolean("opt_out", false);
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

    public synchronized String userOptOutURLString() {
        String page = "<html><body><h1>Nielsen measurement</h1><p>"
                + (optOut ? "You have opted out of Nielsen measurement." : "Nielsen measurement is on.")
                + "</p><p><a href=\"nielsenappsdk://1\">Opt out</a></p>"
                + "<p><a href=\"nielsenappsdk://0\">Opt back in</a></p></body></html>";
        return "data:text/html;base64," + Base64.encodeToString(page.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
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
        preferences.edit().putBoolean("opt_out", optOut).apply();
        notify(EVENT_OPT_OUT, "Opt-out status " + optOut);
        return true;
    }

    private void notify(int code, String description) {
        if (notifier != null) {
            notifier.onAppSdkEvent(System.currentTimeMillis(), code, description);
        }
    }
}
