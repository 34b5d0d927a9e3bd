/*
 * Shows photo-gallery screens without tabs in a layout with a centered toolbar title. After the
 * superclass finishes loading the theater, the title is set from the launching intent's
 * TheaterActivity.TITLE extra. If that extra is missing, the title is blank.
 */
package com.news.metroreel.ui.photogallery

import android.widget.TextView

import com.news.metroreel.R
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.TheaterActivity

class MEPhotoGalleryHomeCollectionActivity : MEBaseCollectionActivity() {

    override fun shouldDisplayTabs(): Boolean {
        return false
    }

    override fun layoutId(): Int = R.layout.centered_title_activity_theater_collection
    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        super.onTheaterLoaded(app, theater, startWithNetwork)
        findViewById<TextView>(com.sylavel.heraldsun.R.id.toolbar_title).apply {
            text = intent.getStringExtra(TheaterActivity.TITLE)
        }
    }

    companion object {
        const val TYPE = "photoGalleryHomeActivity"
    }
}
