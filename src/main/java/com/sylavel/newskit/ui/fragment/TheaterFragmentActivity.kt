/*
 * Hosts theater fragments in one container and turns requests to start a TheaterActivity into
 * fragment replacements. onCreate builds the dependency-injection theater subcomponent and
 * restores currentSection, which names the back-stack entry that back navigation returns to.
 * Intercepted starts read the theater extras, build params through an overridable hook and swap in
 * a theater fragment tagged by theater and screen ids.
 */
package com.sylavel.newskit.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent

abstract class TheaterFragmentActivity(@LayoutRes layoutRes: Int): AppCompatActivity(layoutRes), HasNewsKitTheaterComponent {
    /**
     * Lateinit, so calling getTheaterSubcomponent before onCreate throws.
     */
    private lateinit var theaterSubcomponent: NewsKitTheaterSubcomponent

    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent = theaterSubcomponent

    protected var currentSection: String? = null


    abstract val fragmentContainerViewId:Int

    protected open fun buildTheaterSubcomponent(): NewsKitTheaterSubcomponent {
        // Requires the application object to implement HasNewsKitComponent.
        return (applicationContext as HasNewsKitComponent).newsKitComponent.theaterSubcomponentBuilder()
            .activity(this).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theaterSubcomponent =  buildTheaterSubcomponent()
        // Null on a first launch, so intercepted theater starts are dropped until a subclass sets
        // a section.
        currentSection = savedInstanceState?.getString(EXTRA_CURRENT_SECTION)
    }
    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Intents without a component, or whose class is not a TheaterActivity subtype, start
        // normally. loadClass throws if the named class cannot be found.
        if (intent?.component == null || !TheaterActivity::class.java.isAssignableFrom(classLoader.loadClass(intent.component?.className))) {
            super.startActivity(intent, options)
        }else{
            // An intercepted intent with no extras throws IllegalArgumentException.
            intent.extras?.let {
                val theaterId = it.getString(TheaterActivity.THEATER_ID)
                val screenIds = it.getStringArrayList(TheaterActivity.SCREEN_IDS)
                val targetScreenId = it.getString(TheaterActivity.TARGET_SCREEN_ID)
                // Only a HashMap is accepted, and a missing or other value becomes an empty map.
                // The unchecked cast assumes String keys and ColorStyle values.
                val colorStyles: Map<String, ColorStyle> = it.getSerializable(TheaterActivity.COLOR_STYLES).let {
                    if(it is HashMap<*,*>){
                        (it as HashMap<String, ColorStyle>)
                    }else{
                        emptyMap()
                    }
                }

                val params = buildParams(
                    theaterId,
                    screenIds,
                    targetScreenId,
                    colorStyles
                )
                // With no current section, the start is silently dropped. The tag joins the
                // theater id and the list's text, for example "t1[s1, s2]", so a fragment already
                // under that tag is reused instead of built.
                replaceFragment(currentSection ?: return,
                    FragmentBuilder { buildTheaterFragment().withArguments(params) }, "$theaterId$screenIds")

            }?: throw IllegalArgumentException()
        }
    }

    protected open fun buildTheaterFragment(): BaseTheaterFragment {
        return TheaterFragment()
    }

    protected open fun buildParams(
        theaterId: String?,
        screenIds: ArrayList<String>?,
        targetScreenId: String?,
        colorStyles: Map<String, ColorStyle>
    ): TheaterFragmentParams {
        return NewskitTheaterFragmentSimple(theaterId, screenIds, targetScreenId, colorStyles)
    }

    protected open fun replaceFragment(
        section: String,
        fragmentBuilder: FragmentBuilder,
        tag: String = section,
        addToBackStack:Boolean = true
    ) {
        // Intercepted starts pass the current section, which leaves it unchanged.
        if(section != currentSection) {
            currentSection = section
        }

        // A fragment already registered under the tag is reused, and the builder runs only when
        // none exists.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: fragmentBuilder.build()
        // Flushes queued commits so this replace is applied after them.
        supportFragmentManager.executePendingTransactions()
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainerViewId, fragment, tag)
            .apply {
                // FragmentManager forbids commitNow together with addToBackStack, so back-stack
                // entries commit asynchronously and others commit immediately.
                if(addToBackStack) {
                    addToBackStack(tag)
                    commitAllowingStateLoss()
                }else{
                    commitNowAllowingStateLoss()
                }
            }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Treats the toolbar home button as back, then still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Flag 0 pops entries above the one named currentSection and keeps that entry. For
        // example, a stack of [section, theaterA] pops theaterA. A second press pops nothing, so
        // the activity finishes.
        if (!supportFragmentManager.popBackStackImmediate(currentSection, 0)) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so onCreate can restore the section after recreation.
        outState.putString(EXTRA_CURRENT_SECTION, currentSection)
        super.onSaveInstanceState(outState)
    }
    companion object {
        const val EXTRA_CURRENT_SECTION = "CURRENT_SECTION"
    }
}
