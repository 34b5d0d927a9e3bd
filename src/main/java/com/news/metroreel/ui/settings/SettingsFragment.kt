/*
 * A settings screen that turns each row into an action: an internal page through the host's
 * gotoPage, a browser or Play Store intent, the login screen, or a dialog that opens an article or
 * gallery by id. The host activity must implement OnFragmentInteractionListener, which onAttach
 * enforces. The fragment registers with ReceiptService in onViewCreated and unregisters in
 * onDestroyView. Subscription results, a successful login result and logOut all end in
 * refreshUiByUserStatus, which decides which of the sign-in, subscribe, connect, news-feed and
 * account rows are visible. eventBus is injected in onCreate, so logOut relies on that having run
 * first.
 */
package com.news.metroreel.ui.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.model.AuthEvent
import com.news.metroreel.ui.subscription.MEConnectActivity
import com.news.metroreel.ui.subscription.MESubscribeActivity
import com.news.metroreel.util.AppConstants
import com.news.metroreel.util.AppUtils
import com.news.receipt.ReceiptService
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.news.screens.events.EventBus
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager
import javax.inject.Inject

class SettingsFragment : Fragment(), CompoundButton.OnCheckedChangeListener,
        SubscriptionStatusListener {

    /**
     * Set in onAttach and cleared in onDetach; every use is a safe call, so page clicks do nothing
     * while no host is attached.
     */
    private var settingsListener: OnFragmentInteractionListener? = null
    /**
     * Filled by the application component in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var eventBus: EventBus

    private var notification: View? = null
    private var about: View? = null
    private var faq: View? = null
    private var termsConditions: View? = null
    private var rateUs: View? = null
    private var externalLink: View? = null
    private var connect: View? = null
    private var myAccount: View? = null
    private var subscribe: View? = null
    private var myNewsFeedEdit: LinearLayout? = null
    private var signIn: TextView? = null

    private var envChange: View? = null
    private var paperDownload: View? = null
    private var enableHighlight: Switch? = null

    /**
     * Resolved on first use; requireContext throws if that first use happens while the fragment is
     * detached.
     */
    private val authAPI: AuthAPI by lazy { AuthAPI.getInstance(requireContext()); }

    /**
     * Needs an attached context on first use, and the application object must be MEApp or the cast
     * throws.
     */
    private val receiptService: ReceiptService by lazy { (context?.applicationContext as MEApp).receiptService }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes, so the lazily resolved services and
        // the listener registration stay with the same object while the view fields are reassigned
        // in onViewCreated.
        retainInstance = true
        (context?.applicationContext as MEApp).component.inject(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        return view
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so onSubscriptionResult cannot run against
        // views from a destroyed layout.
        receiptService.removeSubscriptionListener(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(R.string.drawer_menu_settings)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        signIn = view.findViewById<TextView>(R.id.sign_in)
        // Acts as a toggle: a signed-in user is logged out at once, otherwise the login screen
        // starts with request code 1, which onActivityResult checks for.
        signIn?.setOnClickListener {
            if (authAPI.isAuthenticated) {
                logOut(requireContext())
            } else {
                val it = Intent(context, MELoginActivity::class.java)
                startActivityForResult(it, 1)
                // The Nielsen tag is sent only when the app config enables Nielsen; the same check
                // guards every Nielsen call in this class.
                if (context?.let { ctx -> AppUtils.isNielsenEnabledInConfig(ctx) } == true) {
                    NielsenManager.getInstance(context).loadMetadataJson("settings/log-in")
                }
            }
        }
        subscribe = view.findViewById<View>(R.id.settings_subscribe)
        subscribe?.setOnClickListener {
            val intent = Intent(context, MESubscribeActivity::class.java)
            startActivity(intent)
        }
        connect = view.findViewById<View>(R.id.settings_connect)
        connect?.setOnClickListener {
            val intent = Intent(context, MEConnectActivity::class.java)
            startActivity(intent)
        }
        myAccount = view.findViewById<View>(R.id.my_account)
        myAccount?.setOnClickListener {
            openBrowser(getString(R.string.my_account_url), "settings/my-account")
        }
        externalLink = view.findViewById<View>(R.id.external_link)
        externalLink?.setOnClickListener {
            // The analytics tag is built from the label string, for example "settings/" followed
            // by that label's text.
            openBrowser(getString(R.string.external_link_url), "settings/" + getString(R.string.label_my_account))
        }
        rateUs = view.findViewById<View>(R.id.rate_us)
        rateUs?.setOnClickListener {
            reviewPlayStore()
            if (context?.let { ctx -> AppUtils.isNielsenEnabledInConfig(ctx) } == true) {
                NielsenManager.getInstance(context).loadMetadataJson("settings/rate-our-app")
            }
        }
        termsConditions = view.findViewById<View>(R.id.terms_condition)
        termsConditions?.setOnClickListener {
            settingsListener?.gotoPage(AppConstants.SETTINGS.TERMS)
        }
        about = view.findViewById<View>(R.id.about)
        about?.setOnClickListener {
            settingsListener?.gotoPage(AppConstants.SETTINGS.ABOUT)
        }
        notification = view.findViewById<View>(R.id.notification)
        notification?.setOnClickListener {
            settingsListener?.gotoPage(AppConstants.SETTINGS.NOTIFICATION)
        }
        view.findViewById<View>(R.id.text_size)?.setOnClickListener {
            settingsListener?.gotoPage(AppConstants.SETTINGS.FONT_SIZE)
        }
        paperDownload = view.findViewById<View>(R.id.paper_download)
        val paperSettingTitle = view.findViewById<View>(R.id.paper_setting_title)
        // The paper-download section and the highlight row are hidden every time the view is
        // created, so their rows are never shown from here.
        paperSettingTitle.gone()
        paperDownload?.gone()
        val highlight = view.findViewById<RelativeLayout>(R.id.enable_highlight)
        highlight?.gone()
        envChange = view.findViewById<View>(R.id.env_change)
        // Function references are used here because the handlers take the clicked View, matching
        // View.OnClickListener.
        envChange?.setOnClickListener(::onEnvChangeClick)
        view.findViewById<View>(R.id.show_article)?.setOnClickListener(::onShowArticleDialogClick)
        view.findViewById<View>(R.id.show_gallery)?.setOnClickListener(::onShowGalleryDialogClick)
        faq = view.findViewById(R.id.faq)
        // Passing null analytics makes openBrowser skip the Nielsen tag for this row.
        faq?.setOnClickListener { openBrowser(getString(R.string.faq_url), null) }

        myNewsFeedEdit = view.findViewById<LinearLayout>(R.id.settings_my_news_feed)
        val textEditMyNewsFeed = view.findViewById<View>(R.id.text_edit_my_news_feed)
        textEditMyNewsFeed.setOnClickListener {
            activity?.run { MERouter.goToNewsSetup(this, false) }
        }

        // Paired with the removal in onDestroyView, so the fragment is registered once for each
        // created view.
        receiptService.addSubscriptionListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        settingsListener = null
    }

    override fun onResume() {
        super.onResume()

        TealiumManager.trackPageView("settings", "index")
        if (context?.let { AppUtils.isNielsenEnabledInConfig(it) } == true) {
            NielsenManager.getInstance(context).loadMetadataJson("settings")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here, at attach time, with a
            // message naming the activity instead of failing later on a click.
            settingsListener = activity as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener")
        }

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

    }

    interface OnFragmentInteractionListener {
        fun gotoPage(page: AppConstants.SETTINGS)
    }

    /**
     * The steps run in order: sign out of AuthAPI, reset the app's user preferences, broadcast
     * AuthEvent(false), clear the receipt email, refresh the rows, mark the podcast subscription
     * false, then report RESULT_OK to the host activity.
     */
    fun logOut(applicationContext: Context) {
        authAPI.logout(context)
        (applicationContext.applicationContext as MEApp).resetUserPreferences()
        eventBus.send(AuthEvent(false))
        receiptService.setEmail(null)
        refreshUiByUserStatus()
        PodcastSharePreferenceManager(applicationContext).setSubscriptionStatus(false)
        activity?.let {
            if (!it.isFinishing) {
                // Skipped while the activity is finishing; otherwise whatever started the host
                // activity receives RESULT_OK.
                it.setResult(Activity.RESULT_OK)
            }
        }
        if (AppUtils.isNielsenEnabledInConfig(applicationContext)==true) {
            NielsenManager.getInstance(context).loadMetadataJson("settings/log-out")
        }
    }

    /**
     * The Nielsen tag is sent before startActivity, so it is recorded even when no app can handle
     * the URL and the error toast is shown instead.
     */
    private fun openBrowser(url: String, analytics: String?) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (context?.let { AppUtils.isNielsenEnabledInConfig(it) } == true && analytics != null) {
                NielsenManager.getInstance(context).loadMetadataJson(analytics)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, getString(R.string.settings_open_browser_error_msg), Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login launch uses code 1, and only RESULT_OK refreshes the rows; a cancelled
        // login leaves them as they were.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                refreshUiByUserStatus()
            }
        }
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        when (status) {
            // DOUBLE_CONNECT only shows a toast and leaves the rows unchanged; every other status
            // refreshes them.
            SubscriptionStatus.DOUBLE_CONNECT -> Toast.makeText(context, "You have already connected to another user.", Toast.LENGTH_LONG).show()
            else -> {
                refreshUiByUserStatus()
            }
        }
    }

    private fun refreshUiByUserStatus() {
        // launchWhenStarted holds the block until the fragment is at least STARTED, so a refresh
        // asked for from onActivityResult or a listener callback runs once the screen is visible;
        // lifecycleScope cancels it when the fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            val isSignIn = authAPI.isAuthenticated
            val isSub = AppUtils.isSubscriber(requireContext())

            signIn?.setText(if (isSignIn) R.string.settings_label_logout else R.string.settings_label_login_register)
            // All four rows are hidden first, then exactly one branch shows a subset. Signed in
            // with a subscription shows log-out and news-feed edit. Signed in without one shows
            // log-out and subscribe. A subscriber who is not signed in sees only connect. Neither
            // signed in nor subscribed shows login/register and subscribe.
            subscribe?.gone()
            connect?.gone()
            signIn?.gone()
            myNewsFeedEdit?.gone()
            if (isSignIn && isSub) {
                signIn?.show()
                myNewsFeedEdit?.show()
            } else if (isSignIn && !isSub) {
                signIn?.show()
                subscribe?.show()
            } else if (!isSignIn && isSub) {
                connect?.show()
            } else if (!isSignIn && !isSub) {
                signIn?.show()
                subscribe?.show()
            }

            // My Account follows AuthAPI's own subscriber flag rather than isSub from AppUtils, so
            // it is decided separately from the branches above.
            if (AuthAPI.getInstance(requireContext()).isSubscriber) {
                myAccount?.show()
            } else {
                myAccount?.gone()
            }
        }
    }

    private fun reviewPlayStore() {
        // If the fragment is detached, packageName is null and the id becomes the text "null".
        val uri = Uri.parse("market://details?id=" + activity?.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // Falls back to the store's web page when no app handles the market scheme.
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity?.packageName)))
        }

    }

    private fun onEnvChangeClick(view: View) {
        settingsListener?.gotoPage(AppConstants.SETTINGS.ENV_CHANGE)
    }

    private fun onShowArticleDialogClick(view: View) {
        context?.run { showLoadArticleDialog(this) }
    }

    private fun onShowGalleryDialogClick(view: View) {
        context?.run { showLoadArticleDialog(this, true) }
    }

    private fun showLoadArticleDialog(context: Context, normalOrGallery: Boolean = false) {
        val inflater = layoutInflater
        // The view is inflated without a parent because the AlertDialog supplies its own container
        // through setView.
        val dialogView = inflater.inflate(R.layout.layout_id_input, null)

        val idInputEditText = dialogView.findViewById<View>(R.id.id_input_edittext) as EditText
        idInputEditText.inputType = InputType.TYPE_CLASS_TEXT
        val dialogBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(getString(R.string.settings_article_id))
                .setPositiveButton(getString(R.string.settings_view_article)) { _, _ ->
                    val articleId = idInputEditText.text.toString()
                    val articleUri = Uri.Builder()
                            .scheme(getString(R.string.app_scheme))
                            .authority(if (normalOrGallery) getString(R.string.app_action_gallery) else getString(R.string.app_action_article))
                            .appendPath(articleId)
                            .build()
                    startActivity(Intent(Intent.ACTION_VIEW, articleUri))
                }
                .setNegativeButton(R.string.dialog_button_cancel) { dialog, which -> dialog.cancel() }
        dialogBuilder.show()
    }

    companion object {

        /**
         * Takes no arguments and sets none, so the fragment needs no Bundle to restore.
         */
        fun newInstance(): SettingsFragment {
            val fragment = SettingsFragment()
            return fragment
        }
    }
}
