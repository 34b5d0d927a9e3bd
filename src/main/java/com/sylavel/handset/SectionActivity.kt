package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sylavel.api.config.model.Section
import com.sylavel.handset.fragment.SectionFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * One section front (a menu section, a followed topic or an article's author), opened on the
 * Section it is given; the page is the section fragment, which gets its members from this
 * activity's component.
 */
class SectionActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val section = intent.getSerializableExtra(EXTRA_SECTION) as? Section
        if (section == null) {
            finish()
            return
        }
        title = section.title
        // A recreated activity keeps the fragment it had.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SectionFragment.newInstance(section))
                .commit()
        }
    }

    companion object {
        const val EXTRA_SECTION = "extra_section"

        @JvmStatic
        fun newIntent(section: Section, context: Context): Intent =
            Intent(context, SectionActivity::class.java).putExtra(EXTRA_SECTION, section)
    }
}
