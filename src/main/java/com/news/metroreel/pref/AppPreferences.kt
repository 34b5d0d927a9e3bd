/*
 * Wraps one private SharedPreferences file, named by a string resource, as a process-wide
 * singleton of typed getters and setters. init must run first, because every accessor goes through
 * the lateinit field. Each key supplies its own default when absent, and the ID5 response and
 * personalised navigation are stored as Gson JSON strings. Writes use either commit, which writes
 * to disk before returning, or apply, which updates memory at once and persists later. Marketing
 * tags are read, changed on a copy and written back as a whole set.
 */
package com.news.metroreel.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.news.metroreel.R
import com.news.metroreel.model.PersonalisedNavigation
import com.news.metroreel.model.id5.Id5Response
import java.util.Locale
import java.util.UUID

object AppPreferences {

    private const val KEY_IS_ONBOARDING_COMPLETED = "is_onboarding_completed"
    private const val KEY_NOTIFICATION_MIGRATION_DIALOG_NEEDED = "notification_migration_dialog_needed"
    private const val KEY_NOTIFICATION_MIGRATION_VERSION = "notification_migration_version"
    private const val KEY_USER_NOTIFICATION_PREFS_SET = "user_notifications_preferences_updated"
    private const val KEY_NEED_TO_SHOW_BIOMETRIC_AUTH = "pref_need_to_show_biometric_auth"
    private const val KEY_BACKGROUND_TIMESTAMP = "background_timestamp_pref"
    private const val KEY_C3PO_PREFERENCE_STRING = "c3po_preference_string"
    private const val KEY_DEFAULT_CONTACT_KEY = "default_contact_key"
    private const val KEY_LAST_ID5_RESPONSE = "key_last_id5_response"
    private const val KEY_PUBLISH_TIME_DURATION = "publish_time_duration"
    private const val KEY_C3PO_PERSONALIZED_NAVIGATION = "c3po_personalized_navigation"
    private const val KEY_WHATS_NEW_VERSION = "whats_new_version_key"
    private const val KEY_MARKETING_CLOUD_TAGS = "pref_marketing_cloud_tags"

    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Returns a fresh editor on each call, so each setter's edit is committed or applied on its
     * own.
     */
    private fun getEditor(): SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Must be called before any other methods.
     */
    fun init(context: Context) {
        sharedPreferences =
            context.getSharedPreferences(
                context.getString(R.string.shared_preferences_name),
                Context.MODE_PRIVATE
            )
    }

    fun getIsOnboardingCompleted(): Boolean =
        sharedPreferences.getBoolean(KEY_IS_ONBOARDING_COMPLETED, false)

    fun setIsOnboardingCompleted(isOnboardingCompleted: Boolean) {
        getEditor().putBoolean(KEY_IS_ONBOARDING_COMPLETED, isOnboardingCompleted).commit()
    }

    var notificationMigrationDialogNeeded: Boolean
        get() = sharedPreferences.getBoolean(KEY_NOTIFICATION_MIGRATION_DIALOG_NEEDED, false)
        set(shouldShowMigrationDialog) {
            getEditor().putBoolean(KEY_NOTIFICATION_MIGRATION_DIALOG_NEEDED, shouldShowMigrationDialog).commit()
        }

    /**
     * Reads -1 when no migration version has been stored yet.
     */
    var notificationMigrationVersion: Int
        get() = sharedPreferences.getInt(KEY_NOTIFICATION_MIGRATION_VERSION, -1)
        set(versionCode) {
            getEditor().putInt(KEY_NOTIFICATION_MIGRATION_VERSION, versionCode).commit()
        }

    /**
     * Reads true until setAppHasLaunched stores false under the same key.
     */
    fun firstLaunch(): Boolean {
        return sharedPreferences.getBoolean(KEY_USER_NOTIFICATION_PREFS_SET, true)
    }

    fun setAppHasLaunched() {
        with(sharedPreferences.edit()) {
            putBoolean(KEY_USER_NOTIFICATION_PREFS_SET, false)
            commit()
        }
    }

    fun needToShowBiometricAuth() = sharedPreferences.getBoolean(KEY_NEED_TO_SHOW_BIOMETRIC_AUTH, true)

    fun setNeedToShowBiometricAuth(show: Boolean) =
        getEditor().putBoolean(KEY_NEED_TO_SHOW_BIOMETRIC_AUTH, show).apply()

    fun setAppBackgroundedTimestamp(time: Long) {
        getEditor().putLong(KEY_BACKGROUND_TIMESTAMP, time).commit()
    }

    /**
     * With nothing stored it returns the current time, so any elapsed time measured against now
     * comes out near zero.
     */
    fun getAppBackgroundedTimestamp(): Long =
        sharedPreferences.getLong(KEY_BACKGROUND_TIMESTAMP, System.currentTimeMillis())

    fun getC3pocUserPreferenceString(): String = sharedPreferences.getString(KEY_C3PO_PREFERENCE_STRING, "")!!

    fun setC3pocUserPreferenceString(value: String) {
        getEditor().putString(KEY_C3PO_PREFERENCE_STRING, value).commit()
    }

    /**
     * Builds a new key on every call and stores it, replacing any earlier one. For example, a
     * subscriber with short_app_name "Reel" gets "Unknown_reel_sub_" followed by a random UUID.
     * Locale.ROOT keeps the lowercasing free of locale-specific case rules.
     */
    fun getDefaultContactKey(context: Context, isSubscriber: Boolean): String {
        val subscriberAppended =
            if (isSubscriber) {
                context.getString(R.string.short_app_name).lowercase(Locale.ROOT) + "_sub"
            } else {
                context.getString(R.string.short_app_name).lowercase(Locale.ROOT)
            }
        return ("Unknown_" + subscriberAppended + "_" + UUID.randomUUID()).also { setDefaultContactKey(it) }
    }

    /**
     * Returns an empty string when getDefaultContactKey has never stored a key.
     */
    fun fetchDefaultContactKey() = sharedPreferences.getString(KEY_DEFAULT_CONTACT_KEY, "")


    private fun setDefaultContactKey(contactKey: String) {
        getEditor().putString(KEY_DEFAULT_CONTACT_KEY, contactKey).apply()
    }

    /**
     * Null when nothing is saved; otherwise Gson parses back the JSON written by
     * saveId5ResponseForNextRequest.
     */
    fun getLastId5Response(): Id5Response? =
        sharedPreferences.getString(KEY_LAST_ID5_RESPONSE, null)?.let {
            Gson().fromJson(it, Id5Response::class.java)
        }

    fun saveId5ResponseForNextRequest(id5Response: Id5Response) {
        getEditor().putString(KEY_LAST_ID5_RESPONSE, Gson().toJson(id5Response)).apply()
    }

    fun removeLastId5Response() = getEditor().remove(KEY_LAST_ID5_RESPONSE).commit()

    fun setPublishTimeDuration(publishTimeDuration: Long) {
        getEditor().putLong(KEY_PUBLISH_TIME_DURATION, publishTimeDuration).commit()
    }

    /**
     * Returns Long.MAX_VALUE when no duration has been stored.
     */
    fun getPublishTimeDuration(): Long = sharedPreferences.getLong(KEY_PUBLISH_TIME_DURATION, Long.MAX_VALUE)

    fun setC3poPersonalizedNavigation(personalisedNavigation: List<PersonalisedNavigation>) {
        getEditor().putString(KEY_C3PO_PERSONALIZED_NAVIGATION, Gson().toJson(personalisedNavigation)).commit()
    }

    /**
     * Returns null both when the key is absent and when an empty string is stored.
     */
    fun getC3poPersonalizedNavigation(): List<PersonalisedNavigation>? = sharedPreferences.getString(
        KEY_C3PO_PERSONALIZED_NAVIGATION, null
    )
        ?.let {
            if (it.isEmpty()) {
                null
            } else {
                // Parsed as an array class because type erasure prevents passing a generic List
                // type as a Class token.
                Gson().fromJson(it, Array<PersonalisedNavigation>::class.java).toList()
            }
        }

    /**
     * Passing null removes the key, after which getWhatsNewVersion returns its empty-string
     * default.
     */
    fun setWhatsNewVersion(whatsNewVersion: String?) {
        getEditor().putString(KEY_WHATS_NEW_VERSION, whatsNewVersion).commit()
    }

    fun getWhatsNewVersion(): String? = sharedPreferences.getString(KEY_WHATS_NEW_VERSION, "")

    /**
     * Copies into a HashSet because the set from getStringSet must not be modified. Callers may
     * change the copy freely, and nothing persists until setMarketingCloudTags.
     */
    fun getMarketingCloudTags(): MutableSet<String> {
        val defaultTags = setOf<String>()
        val marketingCloudTags = sharedPreferences.getStringSet(KEY_MARKETING_CLOUD_TAGS, defaultTags)
        return HashSet(marketingCloudTags!!)
    }

    /**
     * A null set removes the key; apply persists the change in the background.
     */
    fun setMarketingCloudTags(tags: Set<String>?) {
        getEditor().putStringSet(KEY_MARKETING_CLOUD_TAGS, tags).apply()
    }

    /**
     * Read-modify-write on a copy; when the tag is already present, nothing is written.
     */
    fun addMarketingCloudTag(tag: String) {
        val tags: MutableSet<String> = getMarketingCloudTags()
        if (!tags.contains(tag)) {
            tags.add(tag)
            setMarketingCloudTags(tags)
        }
    }

    /**
     * Mirrors addMarketingCloudTag: the set is written back only when the tag was present.
     */
    fun removeMarketingCloudTag(tag: String?) {
        val tags: MutableSet<String> = getMarketingCloudTags()
        if (tags.contains(tag)) {
            tags.remove(tag)
            setMarketingCloudTags(tags)
        }
    }
}
