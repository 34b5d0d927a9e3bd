/*
 * Shows either the settings list or one page in a fragment container, and pageTitle decides which.
 * showPage sets the title and replaces the container's fragment, while navigateBack removes that
 * fragment and clears the title. Because the composition reads the title, each change recomposes
 * the screen to hide or show the list. Each row callback is an action object built with this
 * activity, and the activity's public methods are what open URLs, pages and the account screens:
 * openUrl, openAboutOption, and the sign-in, subscribe, connect and rate routes.
 */
package com.sylavel.handset

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.AuthenticationApiHelper
import app.injection.SettingsActivityComponent
import app.home.SettingsViewModel
import app.news.ContentSection
import app.recipe.mapper.PreferencesStore
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.fragment.DeleteAccountFragment
import com.sylavel.handset.fragment.NotificationFragment
import com.sylavel.handset.fragment.WebViewFragment
import com.sylavel.handset.subscription.MEConnectActivity
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.android_analytics.model.AnalyticsUserAuthState
import com.sylavel.handset.utils.AboutOption
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.NielsenManager
import com.sylavel.heraldsun.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import zenbenix.SettingsScreen

/**
 * The Handset's settings (Compose): the account card, notifications, help and about rows of
 * SettingsScreen under a top bar; a row that opens a page of its own (notifications, FAQ, terms,
 * privacy, Nielsen, delete account) shows it in a fragment container titled with the page's name,
 * and back returns to the list. Its fields are filled by SettingsActivityInjector, through the
 * activity component, before the screen is built.
 */
class SettingsActivityV2 : FragmentActivity(), GeneratedComponentManager<Any> {

    /**
     * These are filled by injectSettingsActivityV2 at the top of onCreate; being lateinit, reading
     * one before that throws. openSettingsRoute uses authenticationApiHelper to choose between
     * signing in and signing out.
     */
    lateinit var authenticationApiHelper: AuthenticationApiHelper
    lateinit var nielsenManager: NielsenManager
    lateinit var preferencesStore: PreferencesStore

    val viewModel: SettingsViewModel by viewModels()

    /** The title of the page shown in the fragment container; null while the list shows. */
    private val pageTitle = mutableStateOf<String?>(null)

    /**
     * This is read from ConfigManager's cache on every access and is null when nothing is cached,
     * in which case the FAQ, terms and privacy pages are given a null address.
     */
    private val appConfig: AppConfig?
        get() = ConfigManager.getInstance(applicationContext).getCachedConfig(AppConfig::class.java) as AppConfig?

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as SettingsActivityComponent).injectSettingsActivityV2(this)
        // Injection comes before super.onCreate so the fields are already set when super.onCreate
        // restores any fragments, which may reach them through the activity.
        super.onCreate(savedInstanceState)
        setContent {
            // This holds the content section for this composition and starts as null.
            // DisposableStatusEffect gets it along with viewModel.contentSection, and since that
            // effect is keyed on Unit it is set up once and disposed when the composition leaves.
            val status = remember { mutableStateOf<ContentSection?>(null) }
            DisposableEffect(Unit, DisposableStatusEffect(viewModel.contentSection, this@SettingsActivityV2, status))
            // This is keyed on status.value, so each new section cancels the running load and
            // starts another; it also runs once for the initial null.
            LaunchedEffect(status.value) { ThinkIdLoader(status, this@SettingsActivityV2).load() }
            Scaffold(topBar = { SettingsScaffoldContent(colorResource(R.color.bg_mode), this@SettingsActivityV2) }) { padding ->
                Column(Modifier.padding(padding)) {
                    // FragmentContainerFactory makes the container view once, and the update
                    // callback runs again whenever state it reads changes.
                    AndroidView(FragmentContainerFactory, update = FragmentContainerVisibility(this@SettingsActivityV2))
                    // Reading pageTitle here subscribes the composition to it, so while a page is
                    // open the list is left out and only the container shows.
                    if (!hasCustomTitle()) {
                        SettingsScreen(
                            viewModel = viewModel,
                            contentSection = status.value,
                            accountName = viewModel.userAccount.value?.name,
                            essentialLabel = getString(R.string.label_essential),
                            onSignInClick = SettingsRouteAction(this@SettingsActivityV2),
                            onSubscribeClick = SettingsSecondAction(this@SettingsActivityV2),
                            onConnectClick = SettingsThirdAction(this@SettingsActivityV2),
                            onNotificationClick = OpenNotificationAction(this@SettingsActivityV2),
                            onWebLinkClick = OpenAppMasterHeadUrl(this@SettingsActivityV2),
                            onContactUsClick = OpenContactUsUrl(this@SettingsActivityV2),
                            onNielsenClick = OpenNielsenAction(this@SettingsActivityV2),
                            onMyAccountClick = OpenMyAccountUrl(this@SettingsActivityV2),
                            onRateUsClick = SettingsFourthAction(this@SettingsActivityV2),
                            onFaqClick = OpenFaqAction(this@SettingsActivityV2),
                            onTermsClick = OpenTermsAction(this@SettingsActivityV2),
                            onPrivacyClick = OpenPrivacyAction(this@SettingsActivityV2),
                            onDeleteAccountClick = OpenDeleteAccountAction(this@SettingsActivityV2),
                        )
                    }
                }
            }
        }
    }

    fun hasCustomTitle(): Boolean = pageTitle.value != null

    fun customTitle(): String = pageTitle.value.orEmpty()

    /** Back from a page returns to the list; from the list it leaves settings. */
    fun navigateBack() {
        if (hasCustomTitle()) {
            // The page is removed without a back stack entry, and if the container holds no
            // fragment only the title is cleared. The commit applies later, but the title changes
            // at once, so the list returns on the next recomposition.
            supportFragmentManager.findFragmentById(R.id.settings_fragment_container)?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
            pageTitle.value = null
        } else {
            finish()
        }
    }

    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openAboutOption(option: AboutOption) {
        // This is read once so that every branch uses the same config snapshot.
        val config = appConfig
        when (option) {
            AboutOption.NOTIFICATION -> showPage(NotificationFragment.newInstance(), getString(R.string.label_notification))
            AboutOption.FAQ -> showPage(WebViewFragment.newInstance(config?.faqUrl), getString(R.string.drawer_menu_faq))
            AboutOption.TERMS -> showPage(WebViewFragment.newInstance(config?.termsConditions), getString(R.string.label_terms))
            AboutOption.PRIVACY -> showPage(WebViewFragment.newInstance(config?.privacyPolicy), getString(R.string.label_privacy))
            AboutOption.DELETE_MY_ACCOUNT -> showPage(DeleteAccountFragment.newInstance(), getString(R.string.label_delete_account))
            AboutOption.NIELSEN -> {
                // As the legacy settings: without a Nielsen address the reader is told so.
                val url = viewModel.nielsenUrl
                // With no Nielsen address the title stays unset, so the list stays on screen under
                // the toast.
                if (url == null) {
                    Toast.makeText(this, R.string.nielsen_error, Toast.LENGTH_SHORT).show()
                } else {
                    showPage(WebViewFragment.newInstance(url), getString(R.string.label_nielsen))
                }
            }
        }
    }

    /**
     * Replacing rather than adding keeps at most one page in the container. With no back stack
     * entry, back goes straight to the list through navigateBack.
     */
    private fun showPage(fragment: Fragment, title: String) {
        pageTitle.value = title
        supportFragmentManager.beginTransaction().replace(R.id.settings_fragment_container, fragment).commit()
    }

    /** Sign in, or sign out when signed in. */
    fun openSettingsRoute() {
        // Signed in means the auth manager holds an ID token: in that case it logs out and
        // publishes a signed-out state; otherwise the login screen opens.
        if (authenticationApiHelper.authManager.hasIdToken()) {
            authenticationApiHelper.authManager.logout(this)
            AppUtils.publishAuthState(false)
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /** Subscribe. */
    fun openSettingsSecond() {
        startActivity(Intent(this, MESubscribeActivity::class.java))
    }

    /** Connect an existing subscription: sign in, then the entitlement check. */
    fun openSettingsThird() {
        startActivity(Intent(this, MEConnectActivity::class.java))
    }

    /** Rate the app in the store. */
    fun openSettingsFourth() {
        // This opens this package's store listing through the market scheme, using openUrl's
        // ACTION_VIEW intent.
        openUrl("market://details?id=$packageName")
    }

    fun updateSection(section: AnalyticsUserAuthState.AuthState) {
        viewModel.updateSection(section)
    }
}
