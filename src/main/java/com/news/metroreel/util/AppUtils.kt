package com.news.metroreel.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.news.metroreel.R
import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.pref.AppPreferences
import com.news.screens.hostconfigutil.HostUtil
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.util.styles.TextStyleHelper
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.config.ConfigManager

object AppUtils {

    /**
     * The installed version name, or null when the package manager does not know this package.
     */
    fun getAppVersion(context: Context): String? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /**
     * True once per app version: the first call after the version changes records it, so "what's
     * new" is shown a single time for each update.
     */
    fun checkWhatsNewUpdate(context: Context): Boolean {
        val version = getAppVersion(context) ?: return false
        if (version == AppPreferences.getWhatsNewVersion()) {
            return false
        }
        AppPreferences.setWhatsNewVersion(version)
        return true
    }

    /**
     * The logo drawn for a light background when onLightBackground, else the one for a dark one.
     */
    @DrawableRes
    fun getAppLogo(onLightBackground: Boolean): Int =
        if (onLightBackground) R.drawable.me_app_logo_light_bg else R.drawable.me_app_logo_dark_bg

    /**
     * Whether the app config held (fetched or cached) turns Nielsen measurement on; null before any
     * config is held.
     */
    fun isNielsenEnabledInConfig(context: Context): Boolean? =
        (ConfigManager.getInstance(context).getCachedConfig(MEAppConfig::class.java) as? MEAppConfig)?.nielsenEnabled

    /**
     * Whether the signed-in user holds a subscription.
     */
    fun isSubscriber(context: Context): Boolean = AuthAPI.getInstance(context).isSubscriber

    /**
     * Sets the text and applies its style at the size the style gives: the reader's text scale is
     * not applied.
     */
    fun setTextSizeDefault(textStyleHelper: TextStyleHelper, textView: TextView, text: Text,
                           colorStyles: Map<String, ColorStyle>) {
        textView.text = text.text
        textStyleHelper.applyToTextView(textView, text, 1f, colorStyles)
    }

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * The font of the app's assets at this path.
     */
    fun getTypeface(context: Context, assetPath: String): Typeface? = TypefacePool.getFont(context, assetPath)

    /**
     * Shows the warning (e.g. no connection) unless the screen is closing or it already shows.
     */
    fun showWarningSnackbar(activity: Activity, snackbar: Snackbar?) {
        if (snackbar != null && !activity.isFinishing && !snackbar.isShown) {
            snackbar.show()
        }
    }

    /**
     * Registers the device for a notification topic's tag, or drops it; false when the change
     * could not be stored.
     */
    fun setTagState(registrationManager: RegistrationManager, tag: String, enabled: Boolean): Boolean =
        registrationManager.edit().run { if (enabled) addTag(tag) else removeTag(tag) }.commit()

    /**
     * Whether the app reads the local demo host rather than one of the content servers.
     */
    fun isCurrentHostLocalDemo(): Boolean = HostUtil.getInstance().currentHostName == AppConstants.LOCAL_DEMO_API_NAME

    fun dismissWarningSnackbar(snackbar: Snackbar?) {
        if (snackbar != null && snackbar.isShown) {
            snackbar.dismiss()
        }
    }

    /**
     * An error dialog whose one button runs onButtonClick; it cannot be dismissed otherwise.
     */
    fun showErrorPopupDialog(
        context: Context,
        title: String,
        message: String,
        buttonText: String,
        onButtonClick: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { _, _ -> onButtonClick() }
            .show()
    }
}
