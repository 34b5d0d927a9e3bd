/*
 * Wraps runtime permission checks and requests in RxJava streams tied to a FragmentActivity. The
 * first ensure runs the caller's observable only after the permission is granted. Otherwise it
 * errors with SecurityException or PermissionDialogHiddenException, depending on whether a
 * rationale can still be shown. Each method builds its own RxPermissions instance from the
 * activity.
 */
package com.sylavel.newskit.data

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

@Deprecated(
    message = "Since v0.19.25",
    replaceWith = ReplaceWith("Context.runWithPermissions from [quickPermissions](https://github.com/QuickPermissions/QuickPermissions-Kotlin)")
)
open class NKPermissionsManager {
    fun <T> ensure(activity: FragmentActivity, observable: Observable<T>, permission: String): Observable<T> {
        val rxPermissions = RxPermissions(activity)

        // A single dummy item triggers exactly one permission request and one granted flag.
        return Observable.just(1)
            .compose(rxPermissions.ensure(permission))
            .flatMap {
                if (it) {
                    observable
                } else {
                    // Without a rationale to show, the permission dialog will no longer appear
                    rxPermissions.shouldShowRequestPermissionRationale(activity, permission)
                        .flatMap {
                            // A rationale still being available means the user can be asked again,
                            // so this is reported as an ordinary denial.
                            if (it) {
                                Observable.error<T>(SecurityException("Requested permission $permission denied"))
                            } else {
                                Observable.error<T>(PermissionDialogHiddenException())
                            }
                        }
                }
            }
    }

    /**
     * Returns the bare transformer, leaving it to the caller to act on the granted flag. T is only
     * the upstream item type.
     */
    fun <T> ensure(activity: FragmentActivity, permission: String): ObservableTransformer<T, Boolean> {
        return RxPermissions(activity).ensure(permission)
    }

    @Deprecated(
        message = "Since v0.19.25",
        replaceWith = ReplaceWith("Context.checkSelfPermissionGranted extension")
    )
    fun isGranted(activity: FragmentActivity, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests all given permissions in one call through a fresh RxPermissions instance.
     */
    fun requestPermissions(activity: FragmentActivity, vararg permissions: String): Observable<Boolean> = RxPermissions(activity).request(*permissions)
}
