/*
 * Wraps one app-wide SharedPreferences file in static getters and setters. Each of them opens the
 * file lazily through ensurePrefs or edit, then reads or writes one key. Simple values are stored
 * as primitives. Lists and config objects are turned into JSON with Gson on write and parsed back
 * on read, so each getter's default string ("[]" or null) decides what callers see before anything
 * was saved. Several helpers read a value, change it and write it back, such as the read-article
 * list, the marketing tag set and the counters. Setters use either commit, which writes
 * synchronously and reports success, or apply, which returns at once.
 */
package com.sylavel.handset.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.config.model.authors.Authors;
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse;
import com.sylavel.api.config.model.sitemap.SiteMap;
import com.sylavel.api.config.model.teams.Teams;
import com.sylavel.commonapi.model.location.Location;
import com.sylavel.heraldsun.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

public abstract class AppPreferences {

    // prefs
    private static final String ENV_MODE_KEY = "env_mode";

    private static final String ONBOARDING_SHOWN = "onboarding_shown";
    private static final String NOTIFICATION_PROMPT_STATE = "notification_prompt_state";
    private static final String ONBOARDING_LAUNCH_COUNTER = "applaunch_counter_onboarding";
    private static final String USER_NOTIFICATIONS_PREFERENCES_UPDATED = "user_notifications_preferences_updated";

    private static final String DTTV_ONBOARDING_STATUS_KEY = "DTTV_ONBOARDING_STATUS";
    private static final String DELICIOUS_SEARCH_TERMS_KEY = "DELICIOUS_SEARCH_TERMS";

    private static final String NOTIFICATION_MIGRATION_VERSION = "notification_migration_version";

    private static final String BACKGROUND_TIMESTAMP_PREF = "background_timestamp_pref";

    /**
     * Key for the JSON array of read article ids; the trailing underscore is part of the stored
     * key, so changing it would leave existing saved data under the old key.
     */
    private static final String ARTICLE_READ_KEYS = "pref_read_article_ids_";
    private static final String ARTICLE_SAVE_KEYS = "pref_saved_article_ids";

    /**
     * Last opened CAPI id, stored for debugging
     */
    private static final String LAST_OPENED_CAPI_ID_IN_DEBUG_KEY = "KEY_LAST_OPENED_CAPI_ID_IN_DEBUG";

    private static final String KEY_FIREBASE_AUTH_TOKEN = "key_firebase_auth_token";

    /**
     * Single handle shared by every method; it is null until the first ensurePrefs call, and after
     * that later Context arguments are not used to reopen it.
     */
    protected static SharedPreferences prefs;

    private static final String PRIFERENCE_WHATS_NEW_VERSION_KEY = "whats_new_version_key";
    /**
     * Returned by getWhatsNewVersionKey when no version was ever stored, so a first launch reads
     * this value.
     */
    private static final String FRESH_INSTALL = "FRESH_INSTALL"; // fresh install of the app

    /**
     * Lazily opens the shared preferences
     */
    protected static void ensurePrefs(Context context) {
        // Only the first call opens the file; mode 0 is Context.MODE_PRIVATE, and the file name
        // comes from a string resource.
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.shared_preferences_name), 0);
        }
    }

    protected static SharedPreferences.Editor edit(Context context) {
        ensurePrefs(context);
        // Each call returns a fresh editor, so nothing is stored until the caller commits or
        // applies it.
        return prefs.edit();
    }

    public static void setWhatsNewVersionKey(Context context, String key) {
        ensurePrefs(context);
        // commit writes synchronously; its boolean result is dropped here.
        edit(context).putString(PRIFERENCE_WHATS_NEW_VERSION_KEY, key).commit();
    }

    public static String getWhatsNewVersionKey(Context context) {
        ensurePrefs(context);
        return prefs.getString(PRIFERENCE_WHATS_NEW_VERSION_KEY, FRESH_INSTALL);
    }

    public static void setDeliciousSearchTerms(Context context, List<String> searchTerms) {
        // A null list is stored as the JSON text null, which getDeliciousSearchTerms parses back
        // to null rather than to an empty list.
        SharedPreferences.Editor editor =  (edit(context)
                .putString(DELICIOUS_SEARCH_TERMS_KEY, new Gson().toJson(searchTerms)));
        editor.apply();
    }

    public static List<String> getDeliciousSearchTerms(Context context) {
        ensurePrefs(context);
        try {
            // Builds the ArrayList<String> type at runtime so Gson returns a mutable ArrayList; a
            // missing key parses the default "[]" into an empty list.
            ParameterizedType listType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, String.class);
            return new Gson().fromJson(prefs.getString(DELICIOUS_SEARCH_TERMS_KEY, "[]"), listType);
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public static int getEnvMode(Context context) {
        ensurePrefs(context);
        // Falls back to 0 when no mode was ever saved.
        return prefs.getInt(ENV_MODE_KEY, 0);
    }

    public static void setBackgroundTimestamp(Context context, long timestamp) {
        ensurePrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(BACKGROUND_TIMESTAMP_PREF, timestamp);
        editor.commit();
    }

    public static long getBackgroundTimestamp(Context context) {
        ensurePrefs(context);
        // When no timestamp was saved the current time is returned, so a difference taken against
        // now comes out as about zero.
        return prefs.getLong(BACKGROUND_TIMESTAMP_PREF,
                System.currentTimeMillis());
    }

    public static void setOnboardingShown(Context context) {
        ensurePrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ONBOARDING_SHOWN, true);
        editor.commit();
    }

    public static boolean isOnboardingShown(Context context) {
        ensurePrefs(context);
        return prefs.getBoolean(ONBOARDING_SHOWN, false);
    }

    /**
     * Whether the user lets the app post notifications (on Android 13 and later, the notification
     * permission granted).
     */
    public static boolean hasOptedInToPush(Context context) {
        // Asks the system each time; nothing is read from or stored in prefs.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void setNotificationPromptState(Context context, int state) {
        edit(context).putInt(NOTIFICATION_PROMPT_STATE, state).commit();
    }

    public static void setOnboardingLaunchCounter(Context context, int counter) {
        ensurePrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(ONBOARDING_LAUNCH_COUNTER, counter);
        editor.commit();
    }

    public static void incrementOnboardingLaunchCounter(Context context) {
        ensurePrefs(context);
        // Read then write: an unset counter reads as -2 and becomes -1, and a stored 0 becomes 1,
        // saved synchronously.
        int counter = getOnboardingLaunchCounter(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(ONBOARDING_LAUNCH_COUNTER, counter + 1);
        editor.commit();
    }

    public static int getOnboardingLaunchCounter(Context context) {
        ensurePrefs(context);
        // The -2 default separates a counter that was never set from any stored value reached by
        // counting up from zero.
        return prefs.getInt(ONBOARDING_LAUNCH_COUNTER, -2);
    }

    public static boolean isUserNotificationsPreferencesUpdated(Context context) {
        ensurePrefs(context);
        // Reads true until resetUserNotificationsPreferencesUpdated stores false; nothing in this
        // class writes true back.
        return prefs.getBoolean(USER_NOTIFICATIONS_PREFERENCES_UPDATED, true);
    }

    public static void resetUserNotificationsPreferencesUpdated(Context context) {
        ensurePrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(USER_NOTIFICATIONS_PREFERENCES_UPDATED, false);
        editor.commit();
    }

    public static void setNotificationMigrationVersion(Context context, int version) {
        edit(context).putInt(NOTIFICATION_MIGRATION_VERSION, version).commit();
    }

    public static int getNotificationMigrationVersion(Context context) {
        ensurePrefs(context);
        // Reads -1 when no migration version has been saved yet.
        return prefs.getInt(NOTIFICATION_MIGRATION_VERSION, -1);
    }

    public static void setDttvOnboardingStatus(Context context, Boolean status) {
        ensurePrefs(context);
        edit(context).putBoolean(DTTV_ONBOARDING_STATUS_KEY,status).commit();
    }

    public static void setLastOpenedCapiIdInDebug(Context context, String capiId) {
        ensurePrefs(context);
        edit(context).putString(LAST_OPENED_CAPI_ID_IN_DEBUG_KEY, capiId).commit();
    }

    public static String getLastOpenedCapiIdInDebug(Context context) {
        ensurePrefs(context);
        return prefs.getString(LAST_OPENED_CAPI_ID_IN_DEBUG_KEY, "");
    }

    public static void setFirebaseAuthToken(Context context, String authToken) {
        // apply returns immediately and writes to disk in the background.
        edit(context).putString(KEY_FIREBASE_AUTH_TOKEN, authToken).apply();
    }

    public static String getFirebaseAuthToken(Context context) {
        ensurePrefs(context);
        return prefs.getString(KEY_FIREBASE_AUTH_TOKEN, "");
    }

    public static List<String> getReadArticleIds(Context context) {
        ensurePrefs(context);

        try {
            ParameterizedType listString = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, String.class);
            Gson gson = new Gson();
            // A mutable ArrayList comes back, which lets addReadArticleId append to it directly.
            return gson.fromJson(prefs.getString(ARTICLE_READ_KEYS, "[]"), listString);
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public static boolean setReadArticleIds(Context context, List<String> contentKeys) {
        Gson gson = new Gson();
        return edit(context).putString(ARTICLE_READ_KEYS, gson.toJson(contentKeys)).commit();
    }

    public static List<String> addReadArticleId(Context context, String contentKey) {
        List<String> ids = getReadArticleIds(context);
        // There is no duplicate check, so adding an id that is already present stores it twice.
        ids.add(contentKey);
        setReadArticleIds(context, ids);
        return ids;
    }

    public static List<String> removeReadArticleIds(Context context, List<String> keys) {
        List<String> ids = getReadArticleIds(context);
        // An empty key list skips the write entirely; removeAll drops every occurrence of each
        // key, so [a, b, a] minus [a] gives [b].
        if (!keys.isEmpty()) {
            ids.removeAll(keys);
            setReadArticleIds(context, ids);
        }
        return ids;
    }

    public static void setSavedArticleIds(Context context, List<String> contentKeys) {
        Gson gson = new Gson();
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // getSavedArticleIds already sees the new list.
        edit(context).putString(ARTICLE_SAVE_KEYS, gson.toJson(contentKeys)).apply();
    }

    public static List<String> getSavedArticleIds(Context context) {
        ensurePrefs(context);

        try {
            ParameterizedType listString = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, String.class);
            Gson gson = new Gson();
            return gson.fromJson(prefs.getString(ARTICLE_SAVE_KEYS, "[]"), listString);
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public static LiveData<List<String>> getSavedArticleIdsLiveData(Context context) {
        ensurePrefs(context);
        // Passes the saved-ids key and an empty list to SharedPreferenceLiveData; the override
        // ignores both of its arguments and re-parses the JSON through getSavedArticleIds, where a
        // missing key still yields an empty list from "[]".
        return new SharedPreferenceLiveData<List<String>>(prefs, ARTICLE_SAVE_KEYS, Collections.emptyList()) {
            @Override
            public List<String> getValueFromPreferences(String key, List defaultReturn) {
                return getSavedArticleIds(context);
            }
        };
    }

    /**
     * Set the configuration for the common module
     *
     * @param context used for preferences
     * @param config  the configuration to set
     */
    public static void setCommonConfig(Context context, ExploreTopicConfigResponse config) {
        edit(context).putString("common_config", new Gson().toJson(config)).commit();
    }

    /**
     * Gets the config for the common module
     */
    public static ExploreTopicConfigResponse getCommonConfig(Context context) {
        ensurePrefs(context);
        // A missing key hands null to fromJson, which returns null, so callers get null until
        // setCommonConfig has run.
        return new Gson().fromJson(prefs.getString("common_config", null),
                ExploreTopicConfigResponse.class);
    }

    /**
     * Get my news topics from preferences
     */
    public static List<String> getMyNewsTopics(Context context) {
        ensurePrefs(context);
        try {
            ParameterizedType listString = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, String.class);
            Gson gson = new Gson();
            // Returns null both when no topics were saved and when the JSON is malformed;
            // getMyNewsSections in MyNewsUtils treats null as a request for the config's default
            // slugs.
            return gson.fromJson(prefs.getString("pref_mynews_mytopics", null), listString);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Set my news topics to preferences
     */
    public static boolean setMyNewsTopics(Context context, List<Section> topics) {
        // Only slugs are stored, in the given order, which getMyNewsSections later uses to sort
        // sections; a null list writes null, which removes the key, so getMyNewsTopics then
        // returns null.
        String topicsString = null;
        if (topics != null) {
            List<String> slugs = Stream.of(topics)
                    .map(AppPreferences::getSlug)
                    .collect(Collectors.toList());

            topicsString = new Gson().toJson(slugs);
        }
        return edit(context).putString("pref_mynews_mytopics", topicsString).commit();
    }

    /**
     * Get user marketing cloud tags
     *
     * @param context used for preferences
     * @return the tags
     */
    public static Set<String> getMarketingCloudTags(Context context) {
        ensurePrefs(context);
        // Copies into a new HashSet because the set returned by getStringSet must not be modified;
        // the add and remove helpers change this copy and write it back.
        return new HashSet<>(prefs.getStringSet("pref_marketing_cloud_tags", new HashSet<>()));
    }

    /**
     * Set user marketing cloud tags
     *
     * @param context used for preferences
     * @param tags    the tags to set
     */
    public static void setMarketingCloudTags(Context context, Set<String> tags) {
        edit(context).putStringSet("pref_marketing_cloud_tags", tags).apply();
    }

    /**
     * Add a tag to the users marketing cloud tags
     *
     * @param context used for preferences
     * @param tag     the tag to add
     */
    public static void addMarketingCloudTag(Context context, String tag) {
        Set<String> tags = getMarketingCloudTags(context);
        // Writes only when the tag is new, so adding a tag that is already present costs no write.
        if (!tags.contains(tag)) {
            tags.add(tag);
            setMarketingCloudTags(context, tags);
        }
    }

    /**
     * Remove a tag from the users marketing cloud tags
     *
     * @param context used for preferences
     * @param tag     the tag to remove
     */
    public static void removeMarketingCloudTag(Context context, String tag) {
        Set<String> tags = getMarketingCloudTags(context);
        // Writes only when the tag was present, so removing an absent tag leaves prefs untouched.
        if (tags.contains(tag)) {
            tags.remove(tag);
            setMarketingCloudTags(context, tags);
        }
    }

    /**
     * Set the user authors
     *
     * @param context used for preferences
     * @param authors the author response list
     */
    public static void setAuthors(Context context, Authors authors) {
        edit(context).putString("pref_authors_config", new Gson()
                .toJson(authors)).commit();
    }

    /**
     * Gets the users authors list
     */
    public static Authors getAuthors(Context context) {
        ensurePrefs(context);
        // As with the other config getters below, a missing key gives null until the matching
        // setter has stored a value.
        return new Gson().fromJson(prefs.getString("pref_authors_config", null),
                Authors.class);
    }

    /**
     * Set the user sitemap sections.
     *
     * @param context  used for preferences
     * @param siteMap, the sitemap for the app
     */
    public static void setSiteMap(Context context, SiteMap siteMap) {
        edit(context).putString("pref_sitemap_config", new Gson()
                .toJson(siteMap)).commit();
    }

    /**
     * Gets the users sitemap
     */
    public static SiteMap getSiteMap(Context context) {
        ensurePrefs(context);
        return new Gson().fromJson(prefs.getString("pref_sitemap_config", null),
                SiteMap.class);
    }

    /**
     * Set the team list
     *
     * @param context used for preferences
     * @param teams   the team response list
     */
    public static void setTeams(Context context, Teams teams) {
        edit(context).putString("pref_teams_config", new Gson()
                .toJson(teams)).commit();
    }

    /**
     * Gets the users team list
     */
    public static Teams getTeams(Context context) {
        ensurePrefs(context);
        return new Gson().fromJson(prefs.getString("pref_teams_config", null),
                Teams.class);
    }

    /**
     * Set my news locations
     *
     * @param context   used for preferences
     * @param locations the location response list
     */
    public static void setLocations(Context context, List<Location> locations) {
        edit(context).putString("pref_locations", new Gson()
                .toJson(locations)).commit();
    }

    /**
     * Get the users locations
     */
    public static List<Location> getLocations(Context context) {
        ensurePrefs(context);
        // The parameterized List<Location> type makes Gson build Location objects; a missing key
        // gives null, not an empty list.
        Type type = TypeToken.getParameterized(List.class, Location.class).getType();
        return new Gson().fromJson(prefs.getString("pref_locations", null),
                type);
    }

    /**
     * Whether the biometric authentication needs to be shown
     *
     * @param context used for preferences
     */
    public static boolean isBiometricAuthNeeded(Context context) {
        ensurePrefs(context);
        // Defaults to true, so the check is needed until setBiometricAuthNeeded stores false.
        return prefs.getBoolean("pref_need_to_show_biometric_auth", true);
    }

    /**
     * Sets whether the biometric authentication needs to be shown
     *
     * @param context used for preferences
     */
    public static void setBiometricAuthNeeded(Context context, boolean shouldCheckBiometric) {
        edit(context).putBoolean("pref_need_to_show_biometric_auth", shouldCheckBiometric).apply();
    }

    /**
     * Sets the myNewsCardCount for the user
     */
    public static void setMynewsCardCount(Context context, int count) {
        edit(context).putInt("pref_mynews_card_count", count).commit();
    }

    /**
     * Gets the myNewsCardCount for the user
     */
    public static int getMynewsCardCount(Context context) {
        ensurePrefs(context);
        // Starts at 3 when no count was ever saved.
        return prefs.getInt("pref_mynews_card_count", 3);
    }

    /**
     * Decrements the myNewsCardCount for the user
     *
     * @param context used for preferences
     */
    public static int decrementMynewsCardCount(Context context) {
        int mynewsCardCount = getMynewsCardCount(context);
        // Counts down and stops at zero: 3 gives 2, then 1, then 0; at 0 nothing is written and 0
        // is returned.
        if (mynewsCardCount > 0) {
            edit(context).putInt("pref_mynews_card_count", --mynewsCardCount).commit();
        }
        return mynewsCardCount;
    }

    /**
     * Get the default contact key for the user or generate and save a new one if not present
     *
     * @param context used for preferences
     * @param muted   unused
     * @return the default contact key
     */

    public static String getOrCreateDefaultContactKey(Context context, Boolean muted) {
        // getDefaultContactKey returns "" when unset, which isBlank catches just like a null
        // value.
        String contactKey = getDefaultContactKey(context);

        if (contactKey == null || contactKey.isBlank()) {
            // The key is built from "Unknown_", the lowercased short app name from resources, "_"
            // and a random UUID, and it is saved so later calls return the same key.
            contactKey = "Unknown_" + context.getString(R.string.short_app_name)
                    .toLowerCase() + "_" + UUID.randomUUID().toString();
            setDefaultContactKey(context, contactKey);
        }

        return contactKey;
    }


    /**
     * Increments the counter of reauth failures
     *
     * @param context used for preferences
     * @return Returns how many times the reauth failed
     */
    public static int incrementReauthFailCount(Context context) {
        int reauthFailCount = getReauthFailCount(context);
        // An unset count of 0 becomes 1; the incremented value is returned while apply writes it
        // in the background.
        edit(context).putInt("pref_reauth_fail_count", ++reauthFailCount).apply();
        return reauthFailCount;
    }

    /**
     * Gets the counter of reauth failures
     *
     * @param context used for preferences
     * @return Returns how many times the reauth has failed
     */
    public static int getReauthFailCount(Context context) {
        ensurePrefs(context);
        return prefs.getInt("pref_reauth_fail_count", 0);
    }

    /**
     * Clear counter of reauth failures
     *
     * @param context used for preferences
     */
    public static void clearReauthFailCount(Context context) {
        // Removing the key makes getReauthFailCount fall back to 0.
        edit(context).remove("pref_reauth_fail_count").apply();
    }

    /**
     * Sets the last time the app was unlocked
     *
     * @param context used for preferences
     * @param time    the time this unlock occurred
     */
    public static void setLastReauthAt(Context context, long time) {
        edit(context).putLong("pref_last_reauth_at", time).apply();
    }

    public static void setNotificationMigrationDialogNeeded(Context context, boolean need) {
        edit(context).putBoolean("notification_migration_dialog_needed", need).commit();
    }

    public static boolean isNotificationMigrationDialogNeeded(Context context) {
        ensurePrefs(context);
        // Defaults to false, so no dialog is asked for until a true value is stored.
        return prefs.getBoolean("notification_migration_dialog_needed", false);
    }

    public static List<String> getDttvMustWatchVideos(Context context) {
        ensurePrefs(context);
        String jsonString = prefs.getString("pref_dttv_must_watch_videos", null);
        // A missing key yields an empty list; only a stored string goes through Gson, with the
        // anonymous TypeToken subclass supplying List<String>.
        if (jsonString != null) {
            Type type = new com.google.gson.reflect.TypeToken<List<String>>() {
            }.getType();
            return new Gson().fromJson(jsonString, type);
        } else {
            return new ArrayList<>();
        }
    }

    public static void setDttvMustWatchVideos(Context context, List<String> slideItem) {
        edit(context).putString("pref_dttv_must_watch_videos",
                new Gson().toJson(slideItem)).apply();
    }

    private static void setDefaultContactKey(Context context, String contactKey) {
        edit(context).putString("default_contact_key", contactKey).apply();
    }

    public static String getDefaultContactKey(Context context) {
        ensurePrefs(context);
        // Returns "" rather than null when no key was saved, which getOrCreateDefaultContactKey
        // treats as blank.
        return prefs.getString("default_contact_key", "");
    }


    /**
     * Used as a method reference when setMyNewsTopics maps sections to the slugs it stores.
     */
    private static String getSlug(Section it) {
        return it.slug;
    }

}
