/*
 * Captures a view's on-screen pixels into a bitmap and stores bitmaps as image files under the
 * app's files directory, returning FileProvider content URIs. saveViewAsBitmap computes the view's
 * rectangle in the window, picks a capture path by OS version, then passes the bitmap to save.
 * save creates a timestamped file, compresses into it and asks getPublicUri for the URI.
 */
package com.news.screens.util.bitmaps

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.news.screens.util.versions.VersionChecker
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BitmapSaverImpl(
    val versionChecker: VersionChecker
) : BitmapSaver  {

    override suspend fun saveViewAsBitmap(view: View, dirName: String): Uri? {
        val window: Window = (view.context as Activity).window

        val locationOfViewInWindow = IntArray(2)
        view.getLocationInWindow(locationOfViewInWindow)

        // For a 300x200 view at window position (10, 80), the rectangle is (10, 80, 310, 280).
        val srcRect = Rect(
            locationOfViewInWindow[0],
            locationOfViewInWindow[1],
            locationOfViewInWindow[0] + view.width,
            locationOfViewInWindow[1] + view.height
        )

        // Below Oreo the whole decor view is drawn and cropped, while on Oreo and newer PixelCopy
        // reads the window's rendered pixels.
        val bitmap = if (!versionChecker.isOreoOrNewer()) {
            viewToBitmap(window, view, srcRect)
        } else {
            viewToBitmapOreo(window, view, srcRect)
        }

        val uri = bitmap?.let {
            save(view.context, it, dirName, BitmapSaver.Type.PNG)
        }

        // The bitmap is recycled after save returns, since only the URI is needed past this point.
        bitmap?.recycle()
        return uri
    }

    override suspend fun save(
        context: Context,
        bitmap: Bitmap,
        dirName: String,
        type: BitmapSaver.Type
    ): Uri? {
        val imageFile = createImageFile(context, dirName, type)

        // Any exception while opening or writing the file is logged and makes the result null, and
        // the file is not deleted.
        try {
            FileOutputStream(imageFile).use { out ->
                val (format, quality) = when (type) {
                    // PNG is lossless, and Bitmap.compress ignores the quality value for it.
                    BitmapSaver.Type.JPG -> Pair(Bitmap.CompressFormat.JPEG, 90)
                    BitmapSaver.Type.PNG -> Pair(Bitmap.CompressFormat.PNG, 10)
                }
                bitmap.compress(format, quality, out)
            }
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        return getPublicUri(context, imageFile)
    }

    protected open suspend fun viewToBitmap(window: Window, view: View, srcRect: Rect): Bitmap? {
        val rootView = window.decorView.rootView
        val bitmap = rootView.drawToBitmap()

        return Bitmap.createBitmap(
            bitmap,
            srcRect.left,
            srcRect.top,
            srcRect.width(),
            srcRect.height()
        ).also {
            bitmap.recycle()
        }
    }

    protected open suspend fun viewToBitmapOreo(window: Window, view: View, srcRect: Rect): Bitmap? {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )

        val handler = Handler(Looper.getMainLooper())

        // suspendCoroutine suspends the caller until PixelCopy reports on the main-looper handler.
        // It then resumes with the filled bitmap, or with null after recycling the bitmap on any
        // non-success code.
        return suspendCoroutine { resume ->
            PixelCopy.request(
                window,
                srcRect,
                bitmap,
                { copyResult ->
                    val result = if (copyResult == PixelCopy.SUCCESS) {
                        bitmap
                    } else {
                        bitmap.recycle()
                        Timber.e("PixelCopy failed, error code: $copyResult")
                        null
                    }

                    resume.resume(result)
                },
                handler
            )
        }
    }

    protected open fun createImageFile(context: Context, dirName: String, type: BitmapSaver.Type): File {
        val path = File(context.filesDir, dirName)
        if (!path.exists()) {
            path.mkdir()
        }

        // The file is named by the current millisecond plus the lowercased type, such as
        // 12345.png, and a second save in the same millisecond to the same directory overwrites
        // it.
        val currentTime = System.currentTimeMillis()
        return File(path, "$currentTime.${type.toString().lowercase(Locale.ROOT)}")
    }

    protected open fun getPublicUri(context: Context, file: File): Uri? =
        try {
            // The authority is the package name plus .fileprovider, and a file outside the paths
            // that provider declares throws IllegalArgumentException, which is logged and turned
            // into null.
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Failed to get public Uri, FileProvider must declare: ${file.path}")
            null
        }

}
