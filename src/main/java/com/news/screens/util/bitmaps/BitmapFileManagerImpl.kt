/*
 * Builds the paths and streams for saving an image and sharing it. A directory under the app's
 * internal files directory is made on demand, a time-named .jpg file goes in it, a stream is
 * opened on that file, and FileProvider turns the file into a content Uri.
 */
package com.news.screens.util.bitmaps

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

open class BitmapFileManagerImpl: BitmapFileManager {
    override fun getFileUri(context: Context, file: File): Uri {
        // The authority is the package name plus ".fileprovider", so the file must lie in a path
        // that the provider with this authority is set up to serve.
        return FileProvider.getUriForFile(
            context, context.packageName + ".fileprovider", file
        )
    }

    override fun getDestinationDirectory(context: Context, dirName: String): File {
        val directory = File(context.filesDir, dirName)
        if (!directory.exists()) {
            // mkdir makes only the last directory level, which is enough here because filesDir
            // already exists.
            directory.mkdir()
        }
        return directory
    }

    override fun getImageFile(directory: File): File {
        // The name is the current epoch milliseconds plus ".jpg", so each call yields a new file
        // name unless two calls fall in the same millisecond.
        return File(directory, System.currentTimeMillis().toString() + ".jpg")
    }

    override fun createOutputStream(file: File): FileOutputStream {
        return FileOutputStream(file)
    }
}
