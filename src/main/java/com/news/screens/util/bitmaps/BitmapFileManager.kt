/*
 * Gets a directory for images, a file in it, a stream to write that file, and a Uri for it.
 */
package com.news.screens.util.bitmaps

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

interface BitmapFileManager {
    fun getFileUri(context: Context, file: File): Uri

    fun getDestinationDirectory(context: Context, dirName: String): File

    fun getImageFile(directory: File): File

    fun createOutputStream(file: File): FileOutputStream
}
