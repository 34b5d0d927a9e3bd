package com.news.metroreel.ui.horoscopes

import android.widget.TextView
import com.news.metroreel.R
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.TheaterActivity

class MEHoroscopesHomeActivity : MEBaseCollectionActivity() {

    companion object {
        const val TYPE = "horoscopesHomeActivity"
    }

    override fun layoutId(): Int {
        return R.layout.centered_title_activity_theater_collection
    }

    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        super.onTheaterLoaded(app, theater, startWithNetwork)
        // The id comes from the com.sylavel.heraldsun R class; a layout without it makes
        // findViewById return null and this throws.
        val title = findViewById<TextView>(com.sylavel.heraldsun.R.id.toolbar_title)
        // A missing TITLE extra gives null, which leaves the title empty.
        title.text = intent.getStringExtra(TheaterActivity.TITLE)
    }

}
