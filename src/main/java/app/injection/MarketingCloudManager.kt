/*
 * Sets up the push-messaging SDK for the app and decides which of two credential sets to configure
 * it with, based on the stored user-preferences flag and stored tags. initialize must run first,
 * because it sets the lateinit appContext that every other member reads. SFMCSdk.configure then
 * reports back to one of two callback objects. Each callback sets the contact key and reconciles
 * the device's registration tags with the copy in AppPreferences. The primary callback also
 * applies per-item tags from LocalConfig by migration version. Tapping a notification goes through
 * buildPendingIntent, which picks the target activity from the message's custom keys.
 */
package app.injection

import android.app.Application
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.notification.LocalConfig
import com.sylavel.handset.notification.LocalConfig.NotificationItem
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.heraldsun.R
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import app.analytics5.AnalyticsHelper
import java.util.Random
import timber.log.Timber

object MarketingCloudManager {


    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Application

    /**
     * Passed by both init callbacks as the preferencesUpdated argument of applyContactKey.
     */
    private var enabled = false

    /**
     * These credential fields are overwritten by setCredentials on every buildMarketingCloudConfig
     * call and read straight after, so they always hold the most recently built set.
     */
    private var applicationId: String = ""

    private var accessToken: String = ""

    private var senderId: String = ""

    private var mid: String = ""

    fun initialize(context: Application, enabled: Boolean) {
        this.appContext = context
        this.enabled = enabled
        // Uses the primary set when preferences were changed; otherwise an empty stored tag list
        // selects the secondary set, and any stored tags select the primary set.
        if (AppPreferences.isUserNotificationsPreferencesUpdated(context)) {
            configureSdkPrimary()
        } else {
            AppPreferences.getMarketingCloudTags(appContext).apply {
                when {
                    isEmpty() -> {
                        configureSdkSecondary()
                    }
                    else -> {
                        configureSdkPrimary()
                    }
                }
            }
        }
    }



    /**
     * Reports to SdkInitFallback, which configures again with the primary set if this attempt
     * fails.
     */
    private fun configureSdkSecondary() {
        SFMCSdk.configure(
            appContext,
            SFMCSdkModuleConfig.build {
                pushModuleConfig = buildMarketingCloudConfig(false)
            },
            SdkInitFallback
        )
    }

    private fun configureSdkPrimary() {
        SFMCSdk.configure(
            appContext,
            SFMCSdkModuleConfig.build {
                pushModuleConfig = buildMarketingCloudConfig(true)
            },
            SdkInitCallback
        )
    }

    /**
     * Only applicationId, accessToken and mid differ between the two sets; senderId is shared.
     */
    private fun setCredentials(primary: Boolean) {
        applicationId = if (primary) {
            "YOUR_MC_APPLICATION_ID_PRIMARY"
        } else {
            "YOUR_MC_APPLICATION_ID_SECONDARY"
        }
        accessToken = if (primary) {
            "YOUR_MC_ACCESS_TOKEN_PRIMARY"
        } else {
            "YOUR_MC_ACCESS_TOKEN_SECONDARY"
        }
        senderId = "YOUR_FCM_SENDER_ID"
        mid = if (primary) {
            "YOUR_MC_MID_PRIMARY"
        } else {
            "YOUR_MC_MID_SECONDARY"
        }
    }

    private fun buildMarketingCloudConfig(primary: Boolean): MarketingCloudConfig {
        // Must come first, because the builder below reads the fields that this call assigns.
        setCredentials(primary)
        return MarketingCloudConfig.builder()
            .setApplicationId(applicationId)
            .setAccessToken(accessToken)
            .setSenderId(senderId)
            .setAnalyticsEnabled(true)
            .setProximityEnabled(false)
            .setGeofencingEnabled(false)
            .setMarketingCloudServerUrl(getResourceString(R.string.exact_target_app_endpoint))
            .setMid(mid)
            .setDelayRegistrationUntilContactKeyIsSet(true)
            .setNotificationCustomizationOptions(
                NotificationCustomizationOptions.create(
                    R.drawable.ic_status_bar_notification_logo,
                    ::buildPendingIntent,
                    ::notificationChannelId
                )
            )
            .build(appContext)
    }

    // Start Custom Pending Intent Section
    private fun buildPendingIntent(
        context: Context,
        notificationMessage: NotificationMessage
    ): PendingIntent {
        val mainActivity: Intent
        // Branches are checked in order, so a message carrying both capiID and podcasts opens the
        // article. If no key matches, the splash screen opens.
        when {
            notificationMessage.customKeys.containsKey("landing") && notificationMessage.customKeys["landing"] == "dttv" -> {
                mainActivity = Intent(context, MainActivityV2::class.java)
                mainActivity.putExtra("dttv_link_slug", notificationMessage.customKeys["landing"])
            }
            notificationMessage.customKeys.containsKey("capiID") -> {
                mainActivity = Intent(context, ArticlePagerActivityV2::class.java)
                mainActivity.putExtra("capi_article_id", notificationMessage.customKeys["capiID"])
                mainActivity.putExtra("push_notification", true)
                mainActivity.putExtra("KEY_OVERRIDE_HOME_NAVIGATION", false)
            }
            notificationMessage.customKeys.containsKey("podcasts") -> {
                mainActivity = Intent(context, MainActivityV2::class.java)
                mainActivity.putExtra("link_slug", notificationMessage.customKeys["podcasts"])
            }
            notificationMessage.customKeys.containsKey("podcast_rss") -> {
                mainActivity = Intent(context, MainActivityV2::class.java)
                mainActivity.putExtra("link_slug", notificationMessage.customKeys["podcast_rss"])
            }
            else -> {
                mainActivity = Intent(context, SplashScreenActivity::class.java)
            }
        }
        val androidx: PendingIntent
        // The safe cast makes a non-BaseApplication context count as not running.
        if ((appContext as? BaseApplication)?.isAppRunning == true) {
            // A random request code stops PendingIntents from different notifications, which
            // differ only in extras, from matching each other and being overwritten through
            // FLAG_UPDATE_CURRENT.
            androidx = PendingIntent.getActivity(
                context, Random().nextInt(),
                mainActivity, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            // When the app is not running, MainActivityV2 and its parent stack sit under the
            // target activity, so Back from the target lands on the main screen.
            val homeActivity = Intent(appContext, MainActivityV2::class.java)
            val taskStackBuilder = TaskStackBuilder.create(appContext)
            taskStackBuilder.addNextIntentWithParentStack(homeActivity)
            taskStackBuilder.addNextIntent(mainActivity)
            androidx = taskStackBuilder.getPendingIntent(
                Random().nextInt(),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val builder: NotificationCompat.Builder = NotificationManager.getDefaultNotificationBuilder(
            context,
            notificationMessage,
            NotificationManager.createDefaultNotificationChannel(context),
            R.drawable.ic_status_bar_notification_logo
        )
        builder.setContentIntent(androidx)
        builder.setColor(
            ContextCompat.getColor(
                appContext,
                R.color.theme_color_primary
            )
        )
        return androidx
    }

    /**
     * The message is ignored; every notification goes to the channel id returned by
     * createDefaultNotificationChannel.
     */
    private fun notificationChannelId(
        context: Context,
        notificationMessage: NotificationMessage
    ): String {
        return NotificationManager.createDefaultNotificationChannel(context)
    }
    // End Custom Pending Intent Section


    private object SdkInitFallback : (InitializationStatus) -> Unit {
        override fun invoke(status: InitializationStatus) {
            when (status.status) {
                InitializationStatus.SUCCESS -> {
                    // On success it sets the contact key and runs the tag merge. On failure it
                    // starts over with the primary set.
                    SFMCSdk.requestSdk { marketingCloudSdk ->
                        applyContactKey(enabled, marketingCloudSdk)
                        marketingCloudSdk.mp(TagMergeListener)
                    }
                }
                InitializationStatus.FAILURE -> {
                    configureSdkPrimary()
                }
            }
        }

        private object TagMergeListener : PushModuleReadyListener {
            override fun ready(pushInterface: PushModuleInterface) {
                pushInterface.getRegionMessageManager().disableGeofenceMessaging()
                val deviceTags = pushInterface.getRegistrationManager().getTags()
                // The device tags are saved before being read back, so in the usual case the local
                // copy has the same size as deviceTags and the final branch is taken.
                AppPreferences.setMarketingCloudTags(appContext, deviceTags)
                Timber.d("marketingCloudSdk: tags=$deviceTags")
                val deviceTagsCopy = AppPreferences.getMarketingCloudTags(appContext)
                Timber.d("marketingCloudSdk: localTags=$deviceTagsCopy")
                when {
                    deviceTagsCopy.isEmpty() -> {
                        AppPreferences.setMarketingCloudTags(appContext, deviceTags)
                    }
                    // Example: local {a,b,c} and device {a} gives the local copy {b,c}, which is
                    // added to the registration.
                    deviceTagsCopy.size > deviceTags.size -> {
                        deviceTagsCopy.removeAll(deviceTags)
                        pushInterface.getRegistrationManager().edit().addTags(deviceTagsCopy)
                            .commit()
                    }
                    // Example: local {a} and device {a,b} adds the device tags to the local copy
                    // and saves it.
                    deviceTagsCopy.size < deviceTags.size -> {
                        deviceTagsCopy.addAll(deviceTags)
                        AppPreferences.setMarketingCloudTags(appContext, deviceTagsCopy)
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }
        }
    }


    /**
     * Init callback for the primary credential set. On success it merges tags, applies
     * notification items according to the stored migration version, and then clears the
     * preferences-updated flag.
     */
    private object SdkInitCallback : (InitializationStatus) -> Unit {
        override fun invoke(status: InitializationStatus) {
            when (status.status) {
                InitializationStatus.SUCCESS -> {
                    // Captured before requestSdk, so the reset further down does not change the
                    // value the block sees.
                    val preferencesUpdated =
                        AppPreferences.isUserNotificationsPreferencesUpdated(appContext)
                    SFMCSdk.requestSdk { marketingCloudSdk ->
                        applyContactKey(enabled, marketingCloudSdk)
                        // Set only when no local tags were stored. It then forces every item tag
                        // to be reapplied and the settings to be reported.
                        var dirty = false
                        marketingCloudSdk.mp { pushInterface ->
                            pushInterface.getRegionMessageManager().disableGeofenceMessaging()
                            val deviceTags = pushInterface.getRegistrationManager().getTags()
                            Timber.d("marketingCloudSdk: tags=$deviceTags")
                            var maxDeviceTagVersion = 0
                            val deviceTagsCopy = AppPreferences.getMarketingCloudTags(appContext)
                            Timber.d("marketingCloudSdk: localTags=$deviceTagsCopy")
                            // Equal non-empty sizes fall through with no change, even when the
                            // contents differ.
                            when {
                                deviceTagsCopy.isEmpty() -> {
                                    dirty = true
                                    AppPreferences.setMarketingCloudTags(appContext, deviceTags)
                                }
                                deviceTagsCopy.size > deviceTags.size -> {
                                    deviceTagsCopy.removeAll(deviceTags)
                                    pushInterface.getRegistrationManager().edit().addTags(deviceTagsCopy)
                                        .commit()
                                }
                                deviceTagsCopy.size < deviceTags.size -> {
                                    deviceTagsCopy.addAll(deviceTags)
                                    AppPreferences.setMarketingCloudTags(appContext, deviceTagsCopy)
                                }
                            }
                            val items =
                                LocalConfig.getNotificationItems(appContext)
                            val migrationVersion =
                                AppPreferences.getNotificationMigrationVersion(appContext)
                            // Example: items with priorities 1, 2 and 3, stored version 2, and
                            // neither flag set. Only the priority-3 item is updated, the maximum
                            // becomes 3, and the dialog flag is raised because 3 > 2.
                            items.forEach { notificationItem ->
                                val (_, tagKey, _, priority, initialState) = notificationItem
                                if (preferencesUpdated || dirty || priority > migrationVersion) {
                                    // Passes the inverse of the item's initialState for its
                                    // tagKey.
                                    AppUtils.updatePushTag(
                                        pushInterface.getRegistrationManager(),
                                        tagKey,
                                        !initialState
                                    )
                                }
                                if (priority > maxDeviceTagVersion) {
                                    maxDeviceTagVersion = priority
                                }
                            }
                            when {
                                // Reporting takes precedence, so when either flag is set the
                                // migration dialog flag is not raised even if the version grew.
                                preferencesUpdated || dirty -> {
                                    reportNotificationSettings()
                                }
                                maxDeviceTagVersion > migrationVersion -> {
                                    AppPreferences.setNotificationMigrationDialogNeeded(appContext, true)
                                }
                                else -> {
                                    // nothing to do
                                }
                            }
                            // Stored unconditionally; with no items the stored version becomes 0.
                            AppPreferences.setNotificationMigrationVersion(
                                appContext,
                                maxDeviceTagVersion
                            )
                        }
                        if (preferencesUpdated) {
                            AppPreferences.resetUserNotificationsPreferencesUpdated(appContext)
                        }
                    }
                }
                InitializationStatus.FAILURE -> {
                    // handle failure
                    GoogleApiAvailability.getInstance().showErrorNotification(appContext, status.status)
                }
            }
        }
    }

    /**
     * The cast requires appContext to be a BaseApplication and throws otherwise. The user's
     * contact key wins. Only when it is null does the default key from AppPreferences apply,
     * created according to preferencesUpdated.
     */
    fun applyContactKey(preferencesUpdated: Boolean, marketingCloudSdk: SFMCSdk) {
        (appContext as BaseApplication).userSession.getUser().getContactKey()?.let { key ->
            Timber.d("marketingCloudSdk: setContactKey=$key")
            // A non-null but blank user key still yields a non-null result from let. The fallback
            // is then skipped, and no profile id is set.
            if (key.isNotBlank()) marketingCloudSdk.identity.setProfileId(key.trim())
        } ?: run {
            AppPreferences.getOrCreateDefaultContactKey(
                appContext,
                preferencesUpdated
            )?.let { key ->
                Timber.d("marketingCloudSdk: setContactKey=$key")
                if (key.isNotBlank()) marketingCloudSdk.identity.setProfileId(key.trim())
            }
        }
    }

    /**
     * Builds a pipe-separated list of visible items, dropping the key prefix. Example: keys
     * h3o_sport and h3o_news give "sport=on|news=on". An all-hidden or empty list gives "".
     */
    private fun buildTagsFromItems(items: List<NotificationItem>): String {
        val tags = StringBuilder()
        items.forEach {
            if (!it.hide) {
                tags.append(it.key.replace("h3o_", ""))
                tags.append("=on|")
            }
        }
        // Removes the trailing pipe that the loop leaves after the last entry.
        if (tags.isNotEmpty()) {
            tags.deleteCharAt(tags.lastIndex)
        }
        return tags.toString()
    }

    private fun getResourceString(resId: Int): String {
        return appContext.getString(resId)
    }

    /**
     * Sends every visible item as "on", together with a default flag of true, under the
     * NOTIFICATION analytics event.
     */
    private fun reportNotificationSettings() {
        val notificationItems =
            LocalConfig.getNotificationItems(appContext)
        val analyticsDataMap = mapOf(
            "setting.notification.states" to buildTagsFromItems(
                notificationItems
            ),
            "setting.notification.default" to true
        )
        AnalyticsTracker.getInstance().trackEvent(
            appContext,
            getResourceString(R.string.analytics_brand_name),
            getResourceString(R.string.analytics_site_name),
            AnalyticsHelper.AnalyticsEvent.NOTIFICATION.value,
            null,
            null,
            analyticsDataMap
        )
    }

    /**
     * Same contact-key rule as applyContactKey, but this method obtains the SDK itself through
     * requestSdk instead of receiving it.
     */
    fun requestSdkConfigured(preferencesUpdated: Boolean) {
        SFMCSdk.requestSdk { marketingCloudSdk ->
            (appContext as BaseApplication).userSession.getUser().getContactKey()?.let { key ->
                Timber.d("marketingCloudSdk: setContactKey=$key")
                if (key.isNotBlank()) marketingCloudSdk.identity.setProfileId(key.trim())
            } ?: run {
                AppPreferences.getOrCreateDefaultContactKey(
                    appContext,
                    preferencesUpdated
                )?.let { key ->
                    Timber.d("marketingCloudSdk: setContactKey=$key")
                    if (key.isNotBlank()) marketingCloudSdk.identity.setProfileId(key.trim())
                }
            }
        }
    }
}
