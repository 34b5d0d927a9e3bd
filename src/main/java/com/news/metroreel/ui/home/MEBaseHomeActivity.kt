/*
 * An abstract home screen built around a bottom navigation bar, where each subclass names the tab
 * it represents. Picking another tab starts that section's activity in a fresh task and finishes
 * this one. Once the app model loads, the toolbar takes the theme's first bar color. Network
 * callbacks show or dismiss a persistent offline warning snackbar.
 */
package com.news.metroreel.ui.home

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.news.metroreel.R
import com.news.metroreel.network.NetworkChangeListener
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.metroreel.ui.widget.MEHomeHeaderView
import com.news.metroreel.util.AppUtils
import com.news.screens.models.base.App

abstract class MEBaseHomeActivity : MEBaseCollectionActivity(), NetworkChangeListener {

    companion object {
        /**
         * Looks at the base activity of the topmost running task, loads its class by name and
         * builds an instance to test whether it is a home subclass. Returns false when the task
         * has no base activity.
         */
        fun isHomeExisting(context: Context): Boolean {
            val taskList = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(1)
            val baseActivity = taskList[0].baseActivity
            val baseActivityClass = baseActivity?.className
            return baseActivityClass?.let {
                return Class.forName(it).newInstance() is MEBaseHomeActivity
            } ?: run {
                return false
            }
        }
    }

    /**
     * Lazy, so the content root is looked up on the first network callback, after the layout
     * exists, and every callback reuses one snackbar.
     */
    private val snackbar by lazy {
        Snackbar.make(
                findViewById(com.sylavel.heraldsun.R.id.content_root),
                getString(R.string.snackbar_network_unavailable_message),
                Snackbar.LENGTH_INDEFINITE
        )
    }

    @IdRes
    protected abstract fun getDefaultBottomItemId(): Int

    override fun layoutId() = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomTab()
    }

    private fun initBottomTab() {
        // The default item is selected before the listener is attached, so this selection does not
        // run switchTo.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = getDefaultBottomItemId()
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener {
            val result = switchTo(it.itemId)

            if (result) {
                finish()
                overridePendingTransition(0, R.anim.fade_out)
                // After a switch, the listener is replaced with one that rejects every tap, so
                // taps during the fade-out cannot start a second activity.
                findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener { false }
            }

            // Returning false keeps the current item highlighted, for example when tapping this
            // screen's own tab or an unmapped id.
            return@setOnNavigationItemSelectedListener result
        }

    }

    private fun switchTo(itemId: Int): Boolean {
        // If we're on current view, do nothing
        if (getDefaultBottomItemId() == itemId) {
            return false
        }

        val intent = when (itemId) {
            R.id.section_top_stories -> Intent(applicationContext, METopStoriesActivity::class.java)
            R.id.section_podcast -> Intent(applicationContext, MEPodcastsActivity::class.java)
            R.id.section_todays -> Intent(applicationContext, METodaysPaperActivity::class.java)
            else -> null
        }
        intent?.apply {
            // NEW_TASK is required when starting from the application context, and CLEAR_TASK
            // makes the new section the root of the task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            (applicationContext).startActivity(this)
            return true
        }

        return false
    }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        super.onAppLoaded(app, fromExplicitNetworkRequest)

        // Only the first bar style's primary color is used, and only when the list is non-empty.
        app.theme?.barStyles?.takeIf { it.isNotEmpty() }?.let { barStyles ->
            findViewById<Toolbar>(R.id.newToolbar).setBackgroundColor(Color.parseColor(barStyles[0].primaryColor))
        }
    }

    override fun onDestroy() {
        // The header view is released before the superclass tears the activity down.
        findViewById<MEHomeHeaderView>(R.id.headerView).destroy()
        super.onDestroy()
    }

    override fun onNetworkChanged(connected: Boolean) {
        if (!connected) {
            AppUtils.showWarningSnackbar(this, snackbar)
        } else {
            AppUtils.dismissWarningSnackbar(snackbar)
        }
    }
}
