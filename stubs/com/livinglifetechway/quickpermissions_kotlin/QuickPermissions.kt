// Stand-in for the quickpermissions-kotlin library (com.livinglifetechway.quickpermissions_kotlin, not served by
// any registry): runs the callback once the permissions are held, asking for them through the activity's
// result registry when needed; a denial goes to the options' denied or permanently-denied method.
package com.livinglifetechway.quickpermissions_kotlin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import java.util.concurrent.atomic.AtomicInteger

private val requestCounter = AtomicInteger()

fun Context.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
) {
    val denied = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (denied.isEmpty()) {
        callback()
        return
    }
    val activity = findActivity() as? ComponentActivity
    if (activity == null) {
        // Without an activity nothing can ask the user, so the request counts as denied.
        options.permissionsDeniedMethod?.invoke(QuickPermissionsRequest(this, permissions, denied, emptyList()))
        return
    }
    val key = "quickpermissions#" + requestCounter.incrementAndGet()
    lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
    launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
        launcher.unregister()
        val stillDenied = denied.filter { result[it] != true }
        if (stillDenied.isEmpty()) {
            callback()
            return@register
        }
        val permanentlyDenied = stillDenied.filter {
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        val request = QuickPermissionsRequest(activity, permissions, stillDenied, permanentlyDenied)
        if (permanentlyDenied.isNotEmpty() && options.permanentDeniedMethod != null) {
            options.permanentDeniedMethod?.invoke(request)
        } else {
            options.permissionsDeniedMethod?.invoke(request)
        }
    }
    launcher.launch(denied.toTypedArray())
}

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
