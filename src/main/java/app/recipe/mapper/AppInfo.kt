package app.recipe.mapper

import android.content.Context

/**
 * The app's own name and version, as analytics events name the app.
 */
class AppInfo(val context: Context) {
    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
