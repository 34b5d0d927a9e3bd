package com.news.screens.util.bitmaps

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

interface BitmapSaver {

    /**
     * The lowercase name also becomes the saved file's extension, e.g. ".jpg".
     */
    enum class Type {
        JPG, PNG
    }

    /**
     * Grabs a screenshot of the view
     */
    suspend fun saveViewAsBitmap(view: View, dirName: String): Uri?

    /**
     * Saves bitmap to the file.
     */
    suspend fun save(
        context: Context,
        bitmap: Bitmap,
        dirName: String,
        type: Type = Type.JPG
    ): Uri?

}
