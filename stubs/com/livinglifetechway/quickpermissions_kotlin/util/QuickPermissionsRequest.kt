// Stand-in for the quickpermissions-kotlin library (com.livinglifetechway.quickpermissions_kotlin, not served by
// any registry): one permission request and how it was answered.
package com.livinglifetechway.quickpermissions_kotlin.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class QuickPermissionsRequest(
    val context: Context,
    val permissions: Array<out String>,
    val deniedPermissions: List<String>,
    val permanentlyDeniedPermissions: List<String>
) {
    /** Opens this app's page of the system settings, where a permanently denied permission can be granted. */
    fun openAppSettings() {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
