/*
 * Lets the user pick a local suburb and postcode, then saves it either through the c3po repository
 * or only to local preferences, and closes the screen. onCreate shows any saved choice, wires the
 * buttons and calls loadApp. loadApp fetches the app and its preference theater on an IO coroutine
 * and, back on the main thread, builds the suggestion list and the search view. Typed queries flow
 * through a debounced Rx stream that filters the locations from the theater's first screen and
 * resubmits them to the adapter. The checked row is a static position shared with the view
 * holders, and locationToSave holds the item that confirm will save.
 */
package com.news.metroreel.ui.onboarding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.news.analytics.TealiumManager
import com.news.c3po.LocalSettingsInput
import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.model.MyLocalLocation
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.ui.weather.SearchViewChangesObservable
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.getThinkId
import com.news.metroreel.util.isNULLOrBlank
import com.news.metroreel.util.isThinkIdReady
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newscomau.app.utils.GeneralUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_my_local_setup.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MEMyLocalSetupActivity : MEBaseActivity() {

    /**
     * Set by loadApp from the app repository; afterwards it is only cast to MENewskitApp to read
     * its metadata.
     */
    private var app: App<*>? = null
    /**
     * Full searchable list, taken from the first screen's metadata in loadApp. It is null until
     * then, and both search filters return an empty list in that case.
     */
    private var myLocalLocations: List<MyLocalAdapterItem>? = null
    /**
     * Suggestions shown for an empty query. initMyLocalSearchList always sets it to a non-null
     * list before the search stream is built.
     */
    private var defaultLocations: List<MyLocalAdapterItem>? = null
    /**
     * Location picked with a radio button. Confirm saves it, and the search result handler uses it
     * to find which row to re-check.
     */
    private var locationToSave: MyLocalLocation? = null
    private lateinit var adapter: MyLocalSetupAdapter
    private lateinit var myLocalSearchView: SearchView
    /**
     * True only when no postcode was saved yet, so the confirm event is tracked for first-time
     * setup and not for edits.
     */
    private var recordAnalytics = true
    /**
     * Switched to EDIT in onCreate; the only thing it changes is the confirm button label.
     */
    private var myLocalSetupMode: MyLocalSetupMode = MyLocalSetupMode.NORMAL

    /**
     * Holds only the current SearchView's subscription. createNewSearchView clears it before
     * subscribing to the replacement view.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Checked with getAndDecrement and never reset, so once it reaches zero every later failure
     * goes straight to the error dialog.
     */
    val retryCount = AtomicInteger(2)

    @Inject
    lateinit var requestParamsBuilder: RequestParamsBuilder
    @Inject
    internal lateinit var appRepository: AppRepository
    @Inject
    lateinit var theaterRepository: TheaterRepository
    @Inject
    internal lateinit var schedulersProvider: SchedulersProvider
    @Inject
    internal lateinit var appConfig: SKAppConfig
    lateinit var loadingIndicator: ProgressBar


    companion object {
        const val INTENT_EXTRA_MODE = "INTENT_EXTRA_MODE"
        const val EDIT_MODE = "EDIT_MODE"
        /**
         * Milliseconds the query must stay unchanged before a search runs.
         */
        private const val SEARCH_TRIGGER_INTERVAL = 500L
        /**
         * Adapter position of the checked radio button, or -1 for none. It lives in the companion
         * object, so every activity instance and view holder shares it and it outlives a finished
         * activity; that is why confirm and opening search reset it.
         */
        private var lastCheckedPosition = -1
        const val KEY_DO_POP_ANIMATION = "KEY_DO_POP_ANIMATION"
    }

    /**
     * Shows one radio button per location. The checked state comes from lastCheckedPosition, not
     * from the item.
     */
    class MyLocalSetupAdapter(private val onRadioButtonClickListener: OnRadioButtonClickListener) :
        ListAdapter<MyLocalAdapterItem, MyLocalSetupAdapter.LocationVH>(object :
            DiffUtil.ItemCallback<MyLocalAdapterItem>() {
            /**
             * Both callbacks compare only the location, so DiffUtil cannot see a change of checked
             * row; callers force a full rebind with notifyDataSetChanged.
             */
            override fun areItemsTheSame(
                oldItem: MyLocalAdapterItem,
                newItem: MyLocalAdapterItem
            ): Boolean =
                oldItem.location == newItem.location

            override fun areContentsTheSame(
                oldItem: MyLocalAdapterItem,
                newItem: MyLocalAdapterItem
            ): Boolean =
                oldItem.location == newItem.location
        }) {

        override fun onBindViewHolder(holder: LocationVH, position: Int) {
            val item: MyLocalAdapterItem = getItem(position)
            holder.bind(item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH =
            LocationVH(
                onRadioButtonClickListener,
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_item_my_local_setup, parent, false
                )
            )

        class LocationVH(
            onRadioButtonClickListener: OnRadioButtonClickListener,
            override val containerView: View
        ) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

            private lateinit var data: MyLocalAdapterItem

            // One listener per holder. It records the holder's current adapter position and
            // reports the item last bound to it.
            init {
                containerView.findViewById<View>(R.id.radio_checked).setOnClickListener {
                    lastCheckedPosition = adapterPosition
                    onRadioButtonClickListener.onRadioButtonClick(data)
                }
            }

            fun bind(item: MyLocalAdapterItem, position: Int) {
                data = item
                containerView.findViewById<TextView>(R.id.suburb).text = item.location.suburb
                containerView.findViewById<TextView>(R.id.postcode).text = item.location.postcode
                // Only the row at lastCheckedPosition ends up checked; every other row is
                // unchecked on rebind.
                containerView.findViewById<RadioButton>(R.id.radio_checked).isChecked =
                    (lastCheckedPosition == position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_local_setup)
        meApp.component.inject(this)
        // Any other value, or a missing extra, keeps NORMAL mode.
        if (intent.getStringExtra(INTENT_EXTRA_MODE) == EDIT_MODE) {
            myLocalSetupMode = MyLocalSetupMode.EDIT
        }
        GeneralUtils.setStatusBarAndTextColor(
            this,
            ContextCompat.getColor(
                applicationContext,
                R.color.na_water_deep_blue
            )
        )

        val myLocalSelected = meApp.userPreference.value
        recordAnalytics = myLocalSelected?.postcode.isNULLOrBlank()

        // A saved postcode is shown as the current selection, with its radio button checked.
        if (myLocalSelected?.postcode.isNULLOrBlank().not()) {
            selected_linearlayout.visibility = View.VISIBLE
            radio_checked.isChecked = true

            suburb.text = myLocalSelected?.suburb
            postcode.text = myLocalSelected?.postcode
        } else {
            selected_linearlayout.visibility = View.GONE
        }
        // Must be assigned before loadApp, which shows it at once.
        loadingIndicator = findViewById(R.id.loadingIndicator)
        initMyLocalButton()
        loadApp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the search subscription of the current SearchView instance.
        compositeDisposable.clear()
    }

    fun loadApp() {

        // Skip stays disabled until loading succeeds or the user cancels the error dialog.
        loadingIndicator.visibility = View.VISIBLE
        skip_button.isEnabled = false


        // Retries loading until retryCount runs out, then shows an error dialog
        val handler = CoroutineExceptionHandler { _, _ ->
            lifecycleScope.launch(Dispatchers.Main){
                // The handler can run on the failing IO thread, hence the hop to Main before
                // touching views. Example: the first failure reads 2 and retries, the second reads
                // 1 and retries, the third reads 0 and shows the dialog, so there are three
                // attempts in all.
                if(retryCount.getAndDecrement()>0){
                    loadApp()
                } else{
                    loadingIndicator.visibility = View.GONE
                    errorLoadingApp()
                }
            }
        }

        // Any exception thrown here, including a failed cast, lands in the handler above.
        lifecycleScope.launch(handler+ Dispatchers.IO) {
            // The let chain yields null, and so throws, when the app has no metadata, the metadata
            // has no preference theater id, or meApp.preferenceTheater is still null after being
            // set.
            app = appRepository.obtain(appConfig.applicationId, mapOf())
            (app as MENewskitApp).metadata?.let { appMetadata ->
                appMetadata.preferenceTheater?.let { uuid ->
                    val requestParams = requestParamsBuilder.buildParams(uuid, listOf(uuid))
                    // The theater uuid is used both as the requested id and as the single entry of
                    // the params list.
                    val theater = theaterRepository.obtain(uuid, requestParams)
                    meApp.setPreferenceTheater(theater)
                    meApp.preferenceTheater?.let {
                        withContext(Dispatchers.Main) {
                            loadingIndicator.visibility = View.GONE
                            meApp.setPreferenceTheater(it)
                            // Reads the meApp.preferenceTheater set just above. It must run before
                            // initMyLocalSearchView, whose stream passes defaultLocations to
                            // RxJava 2's Observable.just, which rejects null.
                            initMyLocalSearchList()
                            initMyLocalSearchView()
                            it.screens?.let { screens ->
                                val screenEntity = if (screens.isNotEmpty()) {
                                    screens
                                } else {
                                    null
                                }
                                // Only the first screen is read. Metadata of another type throws a
                                // ClassCastException, which reaches the retry handler.
                                screenEntity?.get(0)?.metadata?.let { metadata ->
                                    myLocalLocations =
                                        convertLocationsToAdapterItems((metadata as MECollectionScreenMetadata).myLocalLocations)
                                }
                            }
                            // Skip becomes enabled only on this success path or from the error
                            // dialog's cancel button.
                            skip_button.isEnabled = true
                        }
                    }
                }
            } ?: throw IllegalStateException("Preference theater unavailable")
        }
        
    }

    private fun initMyLocalSearchList() {
        adapter =
            MyLocalSetupAdapter(object :
                OnRadioButtonClickListener {
                // Called by a view holder after it has already updated lastCheckedPosition.
                override fun onRadioButtonClick(item: MyLocalAdapterItem) {
                    locationToSave = item.location
                    // NORMAL mode names the chosen place on the button; EDIT mode uses a fixed
                    // label.
                    if (myLocalSetupMode == MyLocalSetupMode.NORMAL) {
                        confirm_button.text =
                            "Confirm ${locationToSave?.suburb} ${locationToSave?.postcode}"
                    } else {
                        confirm_button.text = getString(R.string.onboarding_confirm)
                    }
                    confirm_button.visibility = View.VISIBLE
                    // Rebinds every row so the previously checked radio button gets cleared, which
                    // DiffUtil alone would not do.
                    adapter.notifyDataSetChanged()
                }
            })

        suggestions_list.apply {
            val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            divider.setDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.divider_bg)))
            addItemDecoration(divider)

            adapter = this@MEMyLocalSetupActivity.adapter
            // Hides the keyboard on any touch of the list and returns false, so scrolling and
            // clicks still receive the event.
            setOnTouchListener { v, _ ->
                val imm = getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                        as android.view.inputmethod.InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                false
            }
        }
        // Default suggestions come from the first screen's metadata. No theater, no screens, no
        // metadata or an empty list all leave defaultLocations empty and hide the suggested label.
        meApp.preferenceTheater?.screens?.let { screens ->
            val screenEntity = if (screens.isNotEmpty()) {
                screens
            } else {
                null
            }
            screenEntity?.get(0)?.metadata?.let { metadata ->
                (metadata as MECollectionScreenMetadata).myLocalDefaultLocations.let {
                    if (!it.isNullOrEmpty()) {
                        defaultLocations = convertLocationsToAdapterItems(it)
                        suggested_label.visibility = View.VISIBLE
                    } else {
                        defaultLocations = emptyList()
                        suggested_label.visibility = View.GONE
                    }

                }
                yourCurrentLocationVisibility()
            }
        } ?: run {
            defaultLocations = emptyList()
            suggested_label.visibility = View.GONE
            yourCurrentLocationVisibility()
        }
        // Initial contents of the list; the search stream replaces them as the user types.
        adapter.submitList(defaultLocations)
    }

    private fun initMyLocalButton() {
        // Previous and skip behave the same way: mark the step skipped and close, sliding down
        // unless the caller passed false for KEY_DO_POP_ANIMATION.
        previous_button.setOnClickListener {
            meApp.setMyLocalSkipped(true)
            finish()
            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        }
        confirm_button.setOnClickListener {
            // With nothing selected nothing is saved and the screen stays open, though the event
            // below is still tracked when recordAnalytics is set.
            locationToSave?.let {
                saveLocationToC3po(it.suburb, it.postcode)
            }
            if (recordAnalytics) {
                val metrics = hashMapOf("feature.name" to "home/homepage-local/postcode-submit/1/homepage/homepage")
                TealiumManager.trackEvent("home", "mylocal.postcode", "index", metrics)
            }
            // Cleared at once, before any save completes, because the static position would
            // otherwise carry over to the next use of this screen.
            lastCheckedPosition = -1
        }

        skip_button.setOnClickListener {
            meApp.setMyLocalSkipped(true)
            finish()
            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        }
    }

    private fun initMyLocalSearchView() {

        myLocalSearchView = this.findViewById(R.id.my_local_search)
        // Entering search clears the checked row, because positions in a filtered list no longer
        // match.
        myLocalSearchView.setOnClickListener {
            lastCheckedPosition = -1
            toggleHeaderAndSelectView(false, it.context)
        }
        cancel_button.setOnClickListener {
            toggleHeaderAndSelectView(true, it.context)
            // Cancel swapped in a new SearchView, so the click listener has to be set again on the
            // new instance.
            myLocalSearchView.setOnClickListener {
                lastCheckedPosition = -1
                toggleHeaderAndSelectView(false, it.context)
            }
        }
        initSearchViewChild()
        initSearchObservable()
    }

    /**
     * True restores the header with a collapsed search view; false hides the header and shows an
     * expanded search view with the cancel button. Both paths swap in a fresh SearchView.
     */
    private fun toggleHeaderAndSelectView(
        isVisible: Boolean,
        context: Context?
    ) {

        if (isVisible) {
            header_relativelayout.visibility = View.VISIBLE
            description.visibility = View.VISIBLE
            yourCurrentLocationVisibility()
            confirm_button.visibility = View.INVISIBLE
            cancel_button.visibility = View.GONE

            myLocalSearchView.isIconified = true
            val layoutParams =
                myLocalSearchView.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is written to the params object before createNewSearchView hands that
            // same object to the new view. It is 24 dp here and 70 dp in the search state, and
            // zero with a null context.
            layoutParams.rightMargin = context?.dpToPx(24) ?: 0
            createNewSearchView()

            myLocalSearchView.onActionViewCollapsed()
        } else {
            header_relativelayout.visibility = View.GONE
            description.visibility = View.GONE
            // The current-selection row stays hidden while searching;
            // yourCurrentLocationVisibility restores it when search closes.
            selected_linearlayout.visibility = View.GONE
            confirm_button.visibility = View.VISIBLE
            cancel_button.visibility = View.VISIBLE

            myLocalSearchView.isIconified = false
            val layoutParams =
                myLocalSearchView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = context?.dpToPx(70) ?: 0
            createNewSearchView()
            myLocalSearchView.onActionViewExpanded()
        }
    }


    /**
     * Shows the current-selection row only while the stored preference has a non-blank postcode.
     */
    private fun yourCurrentLocationVisibility() {
        val myLocalSelected = meApp.userPreference.value
        if (myLocalSelected?.postcode.isNULLOrBlank().not()) {
            selected_linearlayout.visibility = View.VISIBLE
        } else {
            selected_linearlayout.visibility = View.GONE
        }
    }

    /**
     * Styles the query text and makes a tap on the search icon enter search mode.
     * createNewSearchView calls it for every replacement view, because each one is inflated
     * without this setup.
     */
    private fun initSearchViewChild() {
        myLocalSearchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
            .also { txt ->
                txt.setTextColor(Color.WHITE)
                txt.textSize = 15F
                txt.setHintTextColor(Color.WHITE)
                txt.gravity = Gravity.CENTER_VERTICAL
            }

        myLocalSearchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            .setOnClickListener {
                lastCheckedPosition = -1
                toggleHeaderAndSelectView(false, it.context)
            }
    }

    /**
     * Waits until typing pauses for 500 ms, drops repeated queries, then maps the trimmed query to
     * a list. Example: "30" is digits only and matches postcodes containing 30, "rich" matches
     * suburbs containing it in any case, and a blank query returns the defaults.
     */
    private fun initSearchObservable() {
        compositeDisposable.add(
            SearchViewChangesObservable
                .observeSearchViewTextChanges(myLocalSearchView)
                .debounce(SEARCH_TRIGGER_INTERVAL, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .flatMap { query ->
                    val searchQuery = query.trim()
                    if (TextUtils.isEmpty(searchQuery)) {
                        Observable.just(defaultLocations)
                    } else {
                        Observable.just(
                            if (TextUtils.isDigitsOnly(searchQuery)) {
                                // The filter runs when the flatMap lambda runs, because
                                // Observable.just receives an already computed value; subscribeOn
                                // only moves the map step.
                                getMyLocalLocationsByPostCode(searchQuery)
                            } else {
                                getMyLocalLocationsBySuburb(searchQuery)
                            }
                        )
                            .map {
                                convertLocationsToAdapterItems(
                                    it
                                )
                            }
                            .subscribeOn(Schedulers.io())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { Timber.e(it) }
                .onErrorReturnItem(emptyList())
                .subscribe {
                    // Re-checks the saved choice at its new index. Example: if locationToSave is
                    // third in the results, position 2 is checked; if it is absent, the value is
                    // -1.
                    lastCheckedPosition =
                        it?.indexOfFirst { item -> item.location == locationToSave } ?: -1
                    // The commit callback forces a rebind, since DiffUtil ignores checked state.
                    adapter.submitList(it) { adapter.notifyDataSetChanged() }
                }
        )
    }


    // Replaces the search view with a freshly inflated one that keeps the same layout params
    private fun createNewSearchView() {
        val layoutParams = myLocalSearchView.layoutParams
        search_framelayout.removeView(myLocalSearchView)
        // Inflated without a parent, so it has no params until they are assigned on the next line.
        myLocalSearchView = LayoutInflater.from(this).inflate(R.layout.item_search_view, null) as SearchView
        myLocalSearchView.layoutParams = layoutParams
        initSearchViewChild()
        search_framelayout.addView(myLocalSearchView, myLocalSearchView.layoutParams)
        // clear disposes the old view's subscription but keeps the composite usable for the new
        // one.
        compositeDisposable.clear()
        initSearchObservable()

    }


    private fun convertLocationsToAdapterItems(locations: List<MyLocalLocation>): List<MyLocalAdapterItem> =
        locations.map { location -> MyLocalAdapterItem(location) }

    /**
     * Case-insensitive substring match; entries with a null suburb never match.
     */
    private fun getMyLocalLocationsBySuburb(suburb: String): List<MyLocalLocation> =
        myLocalLocations?.filter { it.location.suburb?.contains(suburb, true) == true }
            ?.map { it.location }
            ?: listOf()

    /**
     * Substring match, so "300" matches both "3000" and "3001".
     */
    private fun getMyLocalLocationsByPostCode(postcode: String): List<MyLocalLocation> =
        myLocalLocations?.filter { it.location.postcode?.contains(postcode) == true }?.map { it.location }
            ?: listOf()

    /**
     * When isThinkIdReady is true, the location goes to the c3po repository first and preferences
     * are updated from its reply; otherwise it is stored only locally.
     */
    private fun saveLocationToC3po(suburb: String?, postcode: String?) {
        if (meApp.authAPI.isThinkIdReady()) {

            val thinkId = meApp.authAPI.getThinkId()
            // If any of the three values is null, nothing happens and the screen stays open.
            if (suburb != null && postcode != null && thinkId != null) {
                // lifecycleScope uses the main dispatcher, so the view and finish calls after
                // setLocation need no thread switch.
                lifecycleScope.launch {
                    val result = meApp.c3poRepo.setLocation(
                        thinkId, LocalSettingsInput(postcode, suburb), true
                    )
                    // A null result counts as failure; the dialog's retry re-enters this method
                    // with the same values.
                    if (result != null) {
                        (meApp.userPreference.value)?.let {
                            // Values come from the response, including onboarded, not from the
                            // arguments.
                            it.postcode = result.postcode
                            it.suburb = result.suburb
                            it.onboarded = result.onboarded
                        }
                        meApp.storeUserPreferences(true)
                        meApp.setMyLocalSkipped(false)
                        finish()
                        if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                            overridePendingTransition(
                                R.anim.slide_from_bottom,
                                R.anim.slide_to_bottom
                            )
                        }
                    } else {
                        AppUtils.showErrorPopupDialog(
                            this@MEMyLocalSetupActivity,
                            getString(R.string.onboarding_my_local_error_title),
                            getString(R.string.onboarding_my_local_error_message),
                            getString(R.string.retry)
                        ) {
                            saveLocationToC3po(suburb, postcode)
                        }
                    }
                }
            }
        } else {
            (meApp.userPreference.value)?.let {
                // Null inputs become empty strings, and onboarded is left unchanged on this path.
                it.postcode = postcode.orEmpty()
                it.suburb = suburb.orEmpty()
            }
            meApp.storeUserPreferences(true)
            meApp.setMyLocalSkipped(false)
            this@MEMyLocalSetupActivity.finish()
            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                this@MEMyLocalSetupActivity.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.slide_to_bottom
                )
            }
        }
    }

    /**
     * Retry calls loadApp again with retryCount as it currently stands.
     */
    fun errorLoadingApp() {
        showErrorPopupDialog(
            getString(R.string.offline_banner_message),
            getString(R.string.retry), Runnable {
                loadApp()
            })

    }

    private fun showErrorPopupDialog(message: String, actionText: String, action: Runnable) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setPositiveButton(actionText, { _, _ ->
                action.run()
            })
            .setNegativeButton(
                getString(R.string.dialog_button_cancel)
            ) { dialog, _ ->
                dialog.cancel()
                // Cancelling re-enables skip so the user can leave a screen that failed to load.
                skip_button.isEnabled = true
            }
        val dialog = builder.create()
        // Outside taps are ignored, so the user has to choose one of the buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }
}
