/*
 * Wraps one private SharedPreferences file with typed getters and setters. They cover onboarding
 * and migration flags, login and subscriber state, user, think and visitor ids, a podcast category
 * URL, hardwall breach tracking and a temporary article record. Every setter opens its own editor
 * and calls apply, so the in-memory value changes at once while the disk write happens in the
 * background. When a key is absent, getters return fixed defaults: false for flags, an empty
 * string for text, and -1 for the hardwall count and date.
 */
package com.sylavel.newscomau.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.news.screens.analytics.models.ContainerInfo;

import java.util.Set;
import java.util.UUID;

public class SharedPreferencesManager {

    /**
     * Renaming this file or any key below leaves previously stored values unread, and the getters
     * fall back to their defaults.
     */
    private static final String PREFERENCES_FILE = "preferences_file";

    private static final String APP_ONBOARDING_FINISHED = "onboarding_finished";
    private static final String MARKETING_CLOUD_MIGRATION_FINISHED = "marketing_cloud_migration_finished";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String IS_SUBSCRIBER = "is_subscriber";
    private static final String THINK_ID = "think_id";
    private static final String VISITOR_ID = "visitor_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_ID = "user_id";
    private static final String FOLLOWING_CHANGED = "following_changed";
    private static final String LOCATION_NAME = "location_name";
    private static final String LOCATION_CODE = "location_code";
    private static final String LOCATION_POSTCODE = "location_postcode";
    private static final String OPENING_INTERNAL_URL_FIRST_TIME = "internal_url_open";

    private static final String USER_PREFERENCE_NOTIFICATION_TAGS = "user_preference_tags";

    private static final String TMP_ARTICLE_SHARE_URL = "article_share_url";
    private static final String RELATIVE_CATEGORY_URL_PODCAST = "relative_category_url_podcast";
    private static final String TMP_ARTICLE_NAME = "article_name";
    private static final String TMP_ARTICLE_ID = "article_id";

    private static final String HARDWALL_BREACH_DATE = "hardwall_breach_date";
    private static final String HARDWALL_BREACH_COUNT = "hardwall_breach_count";

    private SharedPreferences sharedPreferences;

    public SharedPreferencesManager(Context context) {
        // MODE_PRIVATE limits the file to this app, and every method in this class goes through
        // this one SharedPreferences instance.
        sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public boolean isFollowingChanged() {
        return sharedPreferences.getBoolean(FOLLOWING_CHANGED, false);
    }

    public void setFollowingChanged(boolean value) {
        sharedPreferences.edit().putBoolean(FOLLOWING_CHANGED, value).apply();
    }

    public boolean isOpeningInternalWebviewFirstTime() {
        return sharedPreferences.getBoolean(OPENING_INTERNAL_URL_FIRST_TIME, false);
    }

    public void setOpeningInternalWebviewFirstTime(boolean value) {
        sharedPreferences.edit().putBoolean(OPENING_INTERNAL_URL_FIRST_TIME, value).apply();
    }

    public boolean isOnboardingFinished() {
        return sharedPreferences.getBoolean(APP_ONBOARDING_FINISHED, false);
    }

    /**
     * Like the marketing cloud flag below, this only ever writes true; no method in this class
     * resets it to false.
     */
    public void setOnboardingFinished() {
        sharedPreferences.edit().putBoolean(APP_ONBOARDING_FINISHED, true).apply();
    }

    public boolean isMarketingCloudMigrationFinished() {
        return sharedPreferences.getBoolean(MARKETING_CLOUD_MIGRATION_FINISHED, false);
    }

    public void setMarketingCloudMigrationFinished() {
        sharedPreferences.edit().putBoolean(MARKETING_CLOUD_MIGRATION_FINISHED, true).apply();
    }

    /**
     * Stores the whole set under one key, replacing any set stored before.
     */
    public void setMarketingCloudTags(Set<String> tags) {
        sharedPreferences.edit().putStringSet(USER_PREFERENCE_NOTIFICATION_TAGS, tags).apply();
    }

    public String getRelativeCategoryUrlPodcast() {
        return sharedPreferences.getString(RELATIVE_CATEGORY_URL_PODCAST, "");
    }

    public void setRelativeCategoryUrlPodcast(String relativeCategoryUrl) {
        sharedPreferences.edit().putString(RELATIVE_CATEGORY_URL_PODCAST, relativeCategoryUrl).apply();
    }

    public String getUserName() {
        return sharedPreferences.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        sharedPreferences.edit().putString(USER_NAME, userName).apply();
    }

    public void setUserID(String userID) {
        sharedPreferences.edit().putString(USER_ID, userID).apply();
    }

    public String getUserId() {
        return sharedPreferences.getString(USER_ID, "");
    }

    public void setHardwallBreachCount(int count) {
        sharedPreferences.edit().putInt(HARDWALL_BREACH_COUNT, count).apply();
    }

    /**
     * -1 means no count has been stored. An explicitly stored -1 reads back the same way.
     */
    public int getHardwallBreachCount() {
        return sharedPreferences.getInt(HARDWALL_BREACH_COUNT, -1);
    }

    public void setHardwallBreachDate(long date) {
        sharedPreferences.edit().putLong(HARDWALL_BREACH_DATE, date).apply();
    }

    /**
     * -1 marks a date that was never stored. The long's unit is whatever the caller passed to the
     * setter.
     */
    public long getHardwallBreachDate() {
        return sharedPreferences.getLong(HARDWALL_BREACH_DATE, -1);
    }

    public void setThinkID(String thinkID) {
        sharedPreferences.edit().putString(THINK_ID, thinkID).apply();
    }

    public String getThinkId() {
        return sharedPreferences.getString(THINK_ID, "");
    }

    /**
     * The first call generates a random UUID and stores it, and later calls read that value back.
     * For example, a fresh install gets a new 36-character UUID string, and every later call
     * returns that same string until the preferences are cleared.
     */
    public String getOrCreateVisitorId() {
        String visitorId;
        if (sharedPreferences.contains(VISITOR_ID)) {
            visitorId = sharedPreferences.getString(VISITOR_ID, "");
        } else {
            visitorId = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(VISITOR_ID, visitorId).apply();
        }
        return visitorId;
    }

    public boolean getIsLoggedIn() {
        return sharedPreferences.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Takes a Boolean, so passing null throws NullPointerException when it is unboxed for
     * putBoolean; the subscriber setter behaves the same way.
     */
    public void setIsLoggedIn(Boolean isLoggedIn) {
        sharedPreferences.edit().putBoolean(IS_LOGGED_IN, isLoggedIn).apply();
    }

    public boolean getIsSubscriber() {
        return sharedPreferences.getBoolean(IS_SUBSCRIBER, false);
    }

    public void setIsSubscriber(Boolean isSubscriber) {
        sharedPreferences.edit().putBoolean(IS_SUBSCRIBER, isSubscriber).apply();
    }

    /**
     * Builds a ContainerInfo of type article from the three temporary keys. With none stored, the
     * id, title and share URL are all empty strings rather than null.
     */
    public ContainerInfo getTmpContainerInfo() {
        ContainerInfo info = new ContainerInfo("article", sharedPreferences.getString(TMP_ARTICLE_ID, ""), "");
        info.title = sharedPreferences.getString(TMP_ARTICLE_NAME, "");
        info.shareUrl = sharedPreferences.getString(TMP_ARTICLE_SHARE_URL, "");
        return info;
    }

    /**
     * All three keys are removed in one edit, so a later read never sees some of them cleared and
     * others still set.
     */
    public void removeTmpContainerInfo() {
        sharedPreferences.edit()
                .remove(TMP_ARTICLE_ID)
                .remove(TMP_ARTICLE_NAME)
                .remove(TMP_ARTICLE_SHARE_URL)
                .apply();
    }
}
