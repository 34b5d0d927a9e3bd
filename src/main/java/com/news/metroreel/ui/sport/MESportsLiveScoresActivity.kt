/*
 * Shows a sports live-scores collection with a centered toolbar title. The title text comes from
 * the intent's TheaterActivity.TITLE extra. When the loaded theater carries collection metadata
 * with a starting screen ID, that screen is made the target before the base class handles the
 * theater.
 */
package com.news.metroreel.ui.sport

import android.view.View
import android.widget.TextView
import com.news.metroreel.frame.model.MECollectionTheaterMetadata
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.TheaterActivity

class MESportsLiveScoresActivity : MEBaseCollectionActivity() {
    companion object {
        const val TYPE = "sportsLiveScoresActivity"
    }

    override fun initToolbar() {
        super.initToolbar()
        // The title view is cast to TextView; if the extra is missing, its text is set to null.
        findViewById<View>(com.sylavel.heraldsun.R.id.toolbar_title).let {
            (it as TextView).apply {
                text = intent.getStringExtra(TheaterActivity.TITLE)
                textSize = 19f
            }
        }
    }

    override fun layoutId(): Int {
        return com.news.metroreel.R.layout.centered_title_activity_theater_collection
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        (theater.metadata as? MECollectionTheaterMetadata)?.let { metadata ->
            metadata.startingScreenId?.let {
                // This is set before super.onTheaterLoaded runs, so the target is already in place
                // when the base class processes the theater.
                setTargetScreenId(it)
            }
        }
        super.onTheaterLoaded(app, theater, startWithNetwork)
    }
}
