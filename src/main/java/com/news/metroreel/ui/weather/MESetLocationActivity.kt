/*
 * Lets the user choose a weather location from a built-in list of eight cities, a name or postcode
 * search, or the device's current position, and saves the choice. onCreate fills
 * MESetLocationInjection through the app component before anything reads it, then sets up the
 * toolbar, list, search box and locate button in that order. All three sources feed the same
 * LocationAdapter through submitList, and the item equal to the stored location is marked checked.
 * Tapping a row saves it, posts WeatherLocationUpdateEvent, returns RESULT_OK and finishes. Search
 * and locate subscriptions sit in two CompositeDisposables, and new typing clears any pending
 * locate lookup.
 */
package com.news.metroreel.ui.weather

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.pref.MEWeatherSharedPreferences
import com.news.metroreel.ui.MEBaseActivity
import com.news.screens.events.EventBus
import com.news.screens.util.extensions.ContextExtension
import com.news.weather.WeatherRepository
import com.news.weather.model.Country
import com.news.weather.model.WeatherLocation
import com.news.weather.model.WeatherLocationUpdateEvent
import com.sylavel.newskit.data.NKPermissionsManager
import com.sylavel.newskit.data.ReelLocationManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_set_location.*
import kotlinx.coroutines.launch
import timber.log.Timber

class MESetLocationActivity : MEBaseActivity() {

    companion object {
        /**
         * Debounce window in milliseconds between the last keystroke and the search request.
         */
        private const val SEARCH_TRIGGER_INTERVAL = 500L

        /**
         * Shown when the screen opens and again whenever the search text is cleared; each entry is
         * checked if it equals the stored location.
         */
        private val EMBEDDED_LOCATIONS = arrayOf(
            WeatherLocation("Canberra", "ACT", "2601", "3943"),
            WeatherLocation("Sydney", "NSW", "2000", "624"),
            WeatherLocation("Melbourne", "VIC", "3000", "5594"),
            WeatherLocation("Brisbane", "QLD", "4000", "9388"),
            WeatherLocation("Adelaide", "SA", "5000", "12495"),
            WeatherLocation("Perth", "WA", "6000", "13896"),
            WeatherLocation("Hobart", "TAS", "7000", "15465"),
            WeatherLocation("Darwin", "NT", "0800", "11")
        )
    }

    /**
     * Assigned in initList, so it must not be touched before onCreate has run.
     */
    internal lateinit var adapter: LocationAdapter

    /**
     * Built once in initList, so the checked flags reflect the location stored when the screen
     * opened, even when the search pipeline later restores this list.
     */
    private lateinit var defaultLocations: List<LocationAdapter.LocationAdapterItem>

    internal lateinit var meSetLocationInjection: MESetLocationInjection

    /**
     * Kept apart from locateDisposables so a new search can cancel only the current-location work.
     */
    private val searchDisposables = CompositeDisposable()
    private val locateDisposables = CompositeDisposable()

    /**
     * Flattens every country's locations in order, e.g. countries with 3 and 2 locations give 5
     * items; a country whose locations is null adds nothing, and an empty input gives an empty
     * list.
     */
    internal fun countriesToLocationAdapterItems(countries: List<Country>): List<LocationAdapter.LocationAdapterItem> {
        return mutableListOf<LocationAdapter.LocationAdapterItem>().apply {
            countries.forEach { c ->
                c.locations?.forEach { l ->
                    add(
                        LocationAdapter.LocationAdapterItem(
                            location = l,
                            isChecked = meSetLocationInjection.meWeatherSharedPreferences.getWeatherZoneLocation() == l
                        )
                    )
                }
            }
        }
    }

    /**
     * Needs meSetLocationInjection and the content view to be set first, since it reads
     * preferences and the synthetic suggestionsList.
     */
    private fun initList() {
        adapter = LocationAdapter(object : LocationAdapter.OnItemClickListener {
            override fun onItemClick(item: LocationAdapter.LocationAdapterItem) {
                // Saving before sending the event means listeners that react to it read the new
                // location.
                meSetLocationInjection.meWeatherSharedPreferences.setWeatherZoneLocation(item.location)
                meSetLocationInjection.eventBus.send(WeatherLocationUpdateEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        suggestionsList.run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                suggestionsList.context,
                                R.color.divider_bg
                            )
                        )
                    )
                }
            )
            // The label selects the activity's adapter; inside run a plain adapter would be the
            // RecyclerView's own property.
            adapter = this@MESetLocationActivity.adapter
            // Hide the keyboard as soon as the list is touched
            setOnTouchListener { v, _ ->
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
                // Returning false leaves the touch unconsumed, so the list still scrolls and rows
                // still get clicks.
                false
            }
        }

        defaultLocations = EMBEDDED_LOCATIONS.map {
            LocationAdapter.LocationAdapterItem(
                location = it,
                isChecked = meSetLocationInjection.meWeatherSharedPreferences.getWeatherZoneLocation() == it
            )
        }

        adapter.submitList(defaultLocations)
    }

    private fun initLocateBtn() {
        // Three outcomes: location services off shows a dialog, permission missing asks for it,
        // otherwise the current position is looked up.
        currentLocation.setOnClickListener {
            if (meSetLocationInjection.locationManager.isLocationEnabled) {
                if (ContextExtension.checkSelfPermissionGranted(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // Runs in lifecycleScope, so the coroutine is cancelled when the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        meSetLocationInjection.locationManager.obtainCurrentLocation().run {
                            // The result replaces the whole list; on error it is only logged and
                            // the list stays as it was. Typing in the search box or onDestroy
                            // disposes this request.
                            locateDisposables.add(
                                meSetLocationInjection.weatherRepo.getLocationsByLatLng(
                                    latitude,
                                    longitude
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .toObservable()
                                    .subscribe(
                                        {
                                            adapter.submitList(countriesToLocationAdapterItems(it))
                                        },
                                        {
                                            Timber.d(it)
                                        }
                                    )
                            )
                        }

                    }
                } else {
                    // Retry the click once the permission has been granted
                    runWithPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) {
                        // it is the clicked view; clicking again reruns this listener, which now
                        // takes the permission-granted branch.
                        it.performClick()
                    }
                }
            } else {
                // Opening the system location settings does not retry the lookup; the user must
                // tap the button again after returning.
                AlertDialog.Builder(this)
                    .setMessage(R.string.gps_enable_message)
                    .setCancelable(false)
                    .setPositiveButton(
                        android.R.string.yes
                    ) { _, _ ->
                        startActivity(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        )
                    }
                    .setNegativeButton(
                        android.R.string.no
                    ) { dialog, _ -> dialog.cancel() }
                    .show()
            }
        }
    }

    private fun initSearchView() {
        // A tap anywhere on the search view expands it for typing.
        searchLocation.run { setOnClickListener { setIconified(false) } }
        // Each text change first clears locate work, then waits 500 ms of quiet, drops repeated
        // text and uses switchMap, so a newer query discards the older request's result. Typing
        // "2000" quickly makes one request.
        val disposable = SearchViewChangesObservable.observeSearchViewTextChanges(searchLocation)
            .doOnNext {
                // A new search drops any pending current-location lookup
                locateDisposables.clear()
            }
            .debounce(SEARCH_TRIGGER_INTERVAL, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap {
                // Trimming happens after distinctUntilChanged, so "syd" and "syd " both pass
                // through and produce the same query.
                val query = it.trim().toString()
                when {
                    // An empty or blank query restores the built-in cities without a network call.
                    TextUtils.isEmpty(query) -> Observable.just(defaultLocations)
                    else -> {
                        (if (TextUtils.isDigitsOnly(query)) {
                            meSetLocationInjection.weatherRepo.getLocationsByPostCode(query)
                        } else {
                            meSetLocationInjection.weatherRepo.getLocationsByName(query)
                        })
                            .toObservable()
                            .map { c ->
                                countriesToLocationAdapterItems(c)
                            }
                            .subscribeOn(Schedulers.io())
                            .doOnError { e ->
                                Timber.d(e)
                            }
                            .onErrorReturnItem(emptyList())
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // This fallback only covers errors from the text stream itself; after it emits the
                // empty list the stream completes and search stops updating.
                Timber.d(it)
            }
            .onErrorReturnItem(emptyList())
            .subscribe {
                adapter.submitList(it)
            }

        searchDisposables.add(disposable)
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        enableActionbarBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Field injection must finish first, because every init step and callback reads these
        // lateinit fields.
        meSetLocationInjection = MESetLocationInjection().also {
            (application as MEApp).component.inject(it)
        }

        setContentView(
            R.layout.activity_set_location
        )

        // initList must run before initSearchView, because the search pipeline uses adapter and
        // defaultLocations.
        initToolbar()
        initList()
        initSearchView()
        initLocateBtn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription so no callback reaches the adapter after destruction.
        searchDisposables.clear()
        locateDisposables.clear()
    }

    /**
     * A ListAdapter that diffs submitted lists on a background thread and reports taps through
     * onItemClickListener.
     */
    class LocationAdapter(
        private val onItemClickListener: OnItemClickListener
    ) : ListAdapter<
        LocationAdapter.LocationAdapterItem,
        LocationAdapter.LocationVH
        >(
            object : DiffUtil.ItemCallback<LocationAdapterItem>() {
                // Rows count as the same item when their WeatherLocation values are equal.
                override fun areItemsTheSame(
                    oldItem: LocationAdapterItem,
                    newItem: LocationAdapterItem
                ) = oldItem.location == newItem.location

                // isChecked is not compared, so a new list that differs only in checked state does
                // not rebind the row.
                override fun areContentsTheSame(
                    oldItem: LocationAdapterItem,
                    newItem: LocationAdapterItem
                ) = oldItem.location == newItem.location
            }
        ) {
        // One click listener is set per holder at creation and reads data when clicked, so it
        // always reports the item last bound to this row.
        class LocationVH(onItemClickListener: OnItemClickListener, override val containerView: View) :
            RecyclerView.ViewHolder(containerView),
            LayoutContainer {

            /**
             * Set by bind, which RecyclerView calls before the row is shown.
             */
            private lateinit var data: LocationAdapterItem

            init {
                containerView.setOnClickListener {
                    onItemClickListener.onItemClick(data)
                }
            }

            fun bind(item: LocationAdapterItem) {
                data = item
                containerView.findViewById<TextView>(R.id.location).text =
                    item.location.run { "$name, $state" }
                containerView.findViewById<TextView>(R.id.postcode).text = item.location.postcode
                containerView.findViewById<MaterialRadioButton>(R.id.checked).isChecked =
                    item.isChecked
            }
        }

        interface OnItemClickListener {
            fun onItemClick(item: LocationAdapterItem)
        }

        // Pairs a location with whether it matches the stored preference; isChecked defaults to
        // false.
        class LocationAdapterItem(
            val location: WeatherLocation,
            var isChecked: Boolean = false
        )

        // attachToRoot is false because RecyclerView attaches the row itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH {
            return LocationVH(
                onItemClickListener = onItemClickListener,
                containerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_item_set_location,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: LocationVH, position: Int) {
            holder.bind(
                getItem(position)
            )
        }
    }

    /**
     * Fields are filled by component.inject in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    class MESetLocationInjection {
        @Inject
        internal lateinit var permissionManager: NKPermissionsManager

        @Inject
        internal lateinit var locationManager: ReelLocationManager

        @Inject
        internal lateinit var weatherRepo: WeatherRepository

        @Inject
        internal lateinit var meWeatherSharedPreferences: MEWeatherSharedPreferences

        @Inject
        internal lateinit var eventBus: EventBus
    }
}
