package com.news.metroreel.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.ui.onboarding.MEOnboardingImageFragment.OnboardingImagePage
import javax.inject.Inject

/**
 * First-run onboarding: welcome, account, My Local setup and notification pages, one after the
 * other. Going on from the last page marks onboarding completed and opens the home screen.
 */
class MEOnboardingActivity : MEBaseActivity(), MEOnboardingListener {

    @Inject
    lateinit var router: MERouter

    private val pager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.onboarding_pager)!! }

    private lateinit var pages: List<() -> Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        meApp.component.inject(this)
        setContentView(R.layout.activity_onboarding)
        // A user who already follows facets is shown the page that counts them.
        val setupPage = if (meApp.userPreference.value?.facets.isNullOrEmpty()) {
            OnboardingImagePage.NEW_SETUP
        } else {
            OnboardingImagePage.PREVIOUS_SETUP
        }
        pages = listOf(
            { MEOnboardingWelcomeFragment.newInstance() },
            { MEOnboardingAccountFragment.newInstance() },
            { MEOnboardingImageFragment.newInstance(setupPage) },
            { MEOnboardingImageFragment.newInstance(OnboardingImagePage.NOTIFICATION) }
        )
        // Pages move only through their buttons.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this as FragmentActivity) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }
    }

    override fun goToNextPage() {
        if (pager.currentItem < pages.size - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            AppPreferences.setIsOnboardingCompleted(true)
            router.goToHome(this)
            finish()
        }
    }

    override fun goToBack() {
        if (pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        }
    }

    /**
     * Login (request 1) moves on only when it succeeded. My Local setup (requests 5 and 6) sets no
     * result, so returning from it always moves on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_LOGIN -> if (resultCode == Activity.RESULT_OK) goToNextPage()
            REQUEST_MY_LOCAL, REQUEST_MY_LOCAL_EDIT -> goToNextPage()
        }
    }

    companion object {
        private const val REQUEST_LOGIN = 1
        private const val REQUEST_MY_LOCAL = 5
        private const val REQUEST_MY_LOCAL_EDIT = 6
    }
}
