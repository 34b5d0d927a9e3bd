package com.news.metroreel.ui

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.news.metroreel.MEApp

/**
 * Base of the ME app's plain (non-theater) screens. The application must be an MEApp, or reading
 * meApp throws ClassCastException.
 */
abstract class MEBaseActivity : AppCompatActivity() {

    val meApp: MEApp
        get() = application as MEApp

    /**
     * Shows the up arrow on the support action bar; tapping it goes back.
     */
    protected fun enableActionbarBack() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
