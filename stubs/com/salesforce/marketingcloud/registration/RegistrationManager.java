// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's
// com.salesforce.marketingcloud.registration.RegistrationManager (not served by any registry): the device's
// registration (contact key, tags, attributes), kept in the app's shared preferences and readable back; nothing
// is sent.
package com.salesforce.marketingcloud.registration;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RegistrationManager {
    private static final String PREFS = "sfmc_registration";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_CONTACT_KEY = "contact_key";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String ATTRIBUTE_PREFIX = "attribute.";

    private final SharedPreferences preferences;

    public RegistrationManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!preferences.contains(KEY_DEVICE_ID)) {
            preferences.edit().putString(KEY_DEVICE_ID, UUID.randomUUID().toString()).apply();
        }
    }

    public Set<String> getTags() {
        return new HashSet<>(preferences.getStringSet(KEY_TAGS, new HashSet<>()));
    }

    public String getContactKey() {
        return preferences.getString(KEY_CONTACT_KEY, null);
    }

    public String getDeviceId() {
        return preferences.getString(KEY_DEVICE_ID, null);
    }

    public Map<String, String> getAttributes() {
        Map<String, String> attributes = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(ATTRIBUTE_PREFIX)) {
                attributes.put(entry.getKey().substring(ATTRIBUTE_PREFIX.length()), String.valueOf(entry.getValue()));
            }
        }
        return attributes;
    }

    public Editor edit() {
        return new Editor();
    }

    /** Collects changes; commit() stores them. */
    public class Editor {
        private final Set<String> tags = getTags();
        private final Map<String, String> attributes = new HashMap<>();
        private String contactKey = getContactKey();

        public Editor addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Editor addTags(Collection<String> newTags) {
            tags.addAll(newTags);
            return this;
        }

        public Editor removeTag(String tag) {
            tags.remove(tag);
            return this;
        }

        public Editor removeTags(Collection<String> oldTags) {
            tags.removeAll(oldTags);
            return this;
        }

        public Editor setContactKey(String key) {
            contactKey = key;
            return this;
        }

        public Editor setAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public boolean commit() {
            SharedPreferences.Editor editor = preferences.edit().putStringSet(KEY_TAGS, new HashSet<>(tags))
                    .putString(KEY_CONTACT_KEY, contactKey);
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                editor.putString(ATTRIBUTE_PREFIX + entry.getKey(), entry.getValue());
            }
            return editor.commit();
        }
    }
}
