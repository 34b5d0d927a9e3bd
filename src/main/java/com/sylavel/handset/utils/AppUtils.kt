package com.sylavel.handset.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthManager
import app.news.ConnectedSubscriber
import app.news.ContentSection
import app.news.LoggedInNonSubscriber
import com.sylavel.api.content.model.NewsStory
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import dagger.hilt.EntryPoints
import injection.ApplicationComponent
import tracking.ArticleFeed

/**
 * App-wide helpers of the Handset app: network state, app version, the environment's URLs and the
 * signed-in state published at start.
 */
object AppUtils {

    private val authState = MutableLiveData<Boolean>()

    /** Whether the reader is signed in, as last published at start or after re-authentication. */
    @JvmStatic
    val authStateLiveData: LiveData<Boolean> get() = authState

    @JvmStatic
    fun publishAuthState(loggedIn: Boolean) {
        authState.postValue(loggedIn)
        // The signed-in reader's id token goes to the preference service (follows, video likes), as My News hands it.
        if (loggedIn) AuthManager.getInstance().idToken?.let {
            EntryPoints.get(BaseApplication.getInstance(), ApplicationComponent::class.java).preferenceRepository().setToken(it)
        }
        // What the reader is entitled to: a signed-in subscriber's subscription is connected to the
        // account.
        EntitlementStore.setEntitlementStatus(
            when {
                loggedIn && AuthManager.getInstance().hasAccess() -> ConnectedSubscriber
                loggedIn -> LoggedInNonSubscriber
                else -> ContentSection.LoggedOut
            }
        )
    }

    /** Puts a push topic's tag on the device's Marketing Cloud registration, or takes it off when remove is set. */
    @JvmStatic
    fun updatePushTag(registrationManager: RegistrationManager, tag: String, remove: Boolean): Boolean =
        registrationManager.edit().run { if (remove) removeTag(tag) else addTag(tag) }.commit()

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The installed version name, or an empty string when the package manager does not know it. */
    @JvmStatic
    fun getAppVersionName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** The installed version code, or 0 when the package manager does not know it. */
    @JvmStatic
    fun getAppVersionCode(context: Context): Int =
        try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }

    /**
     * True when this version differs from the one recorded by the last check, which records the
     * current one; a fresh install counts as changed.
     */
    @JvmStatic
    fun hasAppVersionChanged(context: Context): Boolean {
        val version = getAppVersionName(context)
        if (version == AppPreferences.getWhatsNewVersionKey(context)) return false
        AppPreferences.setWhatsNewVersionKey(context, version)
        return true
    }

    /**
     * When set, the environment's URLs (what's new, gift profile, ...) go to a server on this
     * machine at this port, as ConfigManager.FIREBASE_LOCAL_SERVER_PORT does for the app config.
     */
    @JvmField
    var LOCAL_SERVER_PORT = ""

    /** The base domain of the selected environment (0 production, 1 SIT, 2 UAT). */
    @JvmStatic
    fun getBaseDomain(context: Context): String {
        if (LOCAL_SERVER_PORT.isNotEmpty()) return "http://localhost:$LOCAL_SERVER_PORT/"
        val suffixes = context.resources.getStringArray(R.array.base_domain_suffix)
        val env = AppPreferences.getEnvMode(context)
        return String.format(context.getString(R.string.base_domain), suffixes[if (env in suffixes.indices) env else 0])
    }

    /**
     * The comment service of the selected environment ([coralV9]: Coral v9's); with LOCAL_SERVER_PORT set, the
     * same path on the server on this machine.
     */
    @JvmStatic
    fun getCommentsEndpoint(context: Context, coralV9: Boolean): String {
        val endpoint = context.resources.getStringArray(
            if (coralV9) R.array.comment_endpoints_v9 else R.array.comment_endpoints)[AppPreferences.getEnvMode(context)]
        return if (LOCAL_SERVER_PORT.isEmpty()) endpoint
        else "http://localhost:$LOCAL_SERVER_PORT" + java.net.URI(endpoint).rawPath
    }

    @JvmStatic
    fun getWhatsNewJsonUrl(context: Context): String? =
        String.format(context.getString(R.string.whats_new_json_url), getBaseDomain(context), getAppVersionName(context))

    /** The recipe (food API) service of the selected environment. */
    @JvmStatic
    fun getRecipeApiUrl(context: Context): String =
        String.format(context.getString(R.string.recipe_api_url), getBaseDomain(context))

    @JvmStatic
    fun getGiftProfileUrl(context: Context): String =
        String.format(context.getString(R.string.gift_profile_url), getBaseDomain(context))

    @JvmStatic
    fun getElraTroUrl(context: Context): String =
        String.format(context.getString(R.string.elratro_url), getBaseDomain(context))

    /**
     * Tells the reader that the secure connection could not be verified; cancelling the dialog
     * calls onCancel. False when the activity is finishing and no dialog can be shown.
     */
    @JvmStatic
    fun canCancelDialog(context: Context, onCancel: DialogInterface.OnCancelListener): Boolean {
        if (context is android.app.Activity && context.isFinishing) return false
        AlertDialog.Builder(context)
            .setMessage(R.string.dialog_msg_unexpected)
            .setPositiveButton(android.R.string.ok, null)
            .setOnCancelListener(onCancel)
            .show()
        return true
    }

    /**
     * Offers the story's title and link to the share sheet, and records the share against the page
     * it came from.
     */
    @JvmStatic
    fun shareStory(trackingContext: ArticleFeed?, context: Context, sourcePage: String?, story: NewsStory) {
        AnalyticsHelper.trackEvent(
            trackingContext,
            context.getString(R.string.analytics_page_name_prefix),
            sourcePage,
            story.title,
            listOfNotNull(sourcePage, "share").joinToString("|")
        )
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, story.title)
            putExtra(Intent.EXTRA_TEXT, "${story.title}\n\n${story.link}")
        }
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)))
    }
}
