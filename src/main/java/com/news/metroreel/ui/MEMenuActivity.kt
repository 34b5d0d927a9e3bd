/*
 * Displays the menu theater as a collection screen. When the app loads, the theater id is taken
 * from the app metadata's menuTheater before the base class handles the load. onCreate reshapes
 * the inherited layout: it inserts a title bar with a dismiss button above the toolbar, moves the
 * animator below that bar, and hides both the toolbar and the tab background. Back navigation,
 * whether from the system or the dismiss button, plays a slide-to-right transition.
 */
package com.news.metroreel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.get
import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.screens.models.base.App
import com.sylavel.newscomau.app.extensions.gone
import com.news.weather.R as WeatherR

class MEMenuActivity : MEBaseCollectionActivity() {
    override fun layoutId(): Int = R.layout.me_menu_theater_collection

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        // The cast requires the app to be an MENewskitApp; a null metadata yields a null theater
        // id.
        val slug = (app as MENewskitApp).metadata?.menuTheater
        // Assigned before super.onAppLoaded, so the value is in place when the base handling runs.
        theaterId = slug
        super.onAppLoaded(app, fromExplicitNetworkRequest)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val drawerLayout = findViewById<ViewGroup>(R.id.drawer_layout)
        // Assumes the drawer's first child is a RelativeLayout; any other root fails the cast.
        val mainContent = drawerLayout[0] as RelativeLayout
        
        val title =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_menutitle, mainContent, false)
        
        val dismissBtn = title.findViewById<View>(R.id.dismissBtn)
        // Routes through onBackPressed so the dismiss button gets the same slide transition.
        dismissBtn.setOnClickListener { onBackPressed() }
        
        val rLayout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rLayout.addRule(RelativeLayout.ABOVE, WeatherR.id.toolbar)
        mainContent.addView(title, rLayout)

        // The cast on the next line requires the animator to sit in a RelativeLayout.
        val animator = animator
        (animator?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, title.id)
        toolbar?.gone()

        val bg = mainContent.findViewById<View>(R.id.collection_tab_bg)
        bg.gone()
    }
}
