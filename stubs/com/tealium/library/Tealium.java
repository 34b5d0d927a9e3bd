// Stand-in for the Tealium Android library's com.tealium.library.Tealium (not served by any registry): named
// instances that keep every view and event they are given, readable back with getTrackedCalls(); nothing is sent.
package com.tealium.library;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tealium {
    private static final Map<String, Tealium> INSTANCES = new HashMap<>();

    /** One trackView or trackEvent call: its type ("view" or "link"), title and data. */
    public static final class TrackedCall {
        public final String type;
        public final String title;
        public final Map<String, Object> data;

        TrackedCall(String type, String title, Map<String, ?> data) {
            this.type = type;
            this.title = title;
            this.data = data != null ? Collections.unmodifiableMap(new HashMap<String, Object>(data))
                    : Collections.<String, Object>emptyMap();
        }
    }

    private final String name;
    private final Config config;
    private final List<TrackedCall> trackedCalls = new ArrayList<>();

    private Tealium(String name, Config config) {
        this.name = name;
        this.config = config;
    }

    public static synchronized Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium(name, config);
        INSTANCES.put(name, instance);
        return instance;
    }

    public static synchronized Tealium getInstance(String name) {
        return INSTANCES.get(name);
    }

    public static synchronized void destroyInstance(String name) {
        INSTANCES.remove(name);
    }

    public String getName() {
        return name;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The Tealium library queues each call to be sent on; this one only appends it to
     * trackedCalls, which keeps growing for as long as the instance lives.
     */
    public void trackView(String viewName, Map<String, ?> data) {
        record(new TrackedCall("view", viewName, data));
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        record(new TrackedCall("link", eventName, data));
    }

    public synchronized List<TrackedCall> getTrackedCalls() {
        return new ArrayList<>(trackedCalls);
    }

    private synchronized void record(TrackedCall call) {
        trackedCalls.add(call);
    }

    public static final class Config {
        private final Application application;
        private final String accountName;
        private final String profileName;
        private final String environmentName;

        private Config(Application application, String accountName, String profileName, String environmentName) {
            this.application = application;
            this.accountName = accountName;
            this.profileName = profileName;
            this.environmentName = environmentName;
        }

        public static Config create(Application application, String accountName, String profileName,
                                    String environmentName) {
            return new Config(application, accountName, profileName, environmentName);
        }

        public Application getApplication() {
            return application;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getProfileName() {
            return profileName;
        }

        public String getEnvironmentName() {
            return environmentName;
        }
    }
}
