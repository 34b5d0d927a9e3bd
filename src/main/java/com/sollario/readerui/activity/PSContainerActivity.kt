package com.sollario.readerui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollario.readerui.R
import com.sollario.readerui.fragment.SettingsFragment

/**
 * The reader's container screen. It answers NewsstandManager.ACTION_SETTINGS (Today's Paper's settings
 * button) with the reader's settings, SettingsFragment, titled with the "activityTitle" extra or the
 * settings title.
 */
class PSContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("activityTitle") ?: getString(R.string.ps_settings_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }
}
