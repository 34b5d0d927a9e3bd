/*
 * Draws a home-screen header that shows either a plain title or a logo with today's date and a
 * live weather summary. Assigning title or theme calls setHeader, which picks the mode and
 * colours. In logo mode it also subscribes once to the event bus and calls fetchWeather, which
 * fills the weather views from the repository. The style setter only re-anchors constraints and
 * does not redraw content. Nothing is drawn or fetched until title or theme is first assigned, and
 * destroy must be called to cancel the request and the bus subscription.
 */
package com.news.metroreel.ui.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.gson.annotations.SerializedName
import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.pref.MEWeatherSharedPreferences
import com.news.metroreel.ui.weather.MEWeatherActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.activity
import com.news.screens.events.EventBus
import com.news.weather.WeatherRepository
import com.news.weather.WeatherUtil
import com.news.weather.model.WeatherLocationUpdateEvent
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_home_header.view.*
import timber.log.Timber

class MEHomeHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), LayoutContainer {

    /**
     * The SerializedName values let Gson map the lowercase strings "black" and "white" to these
     * constants.
     */
    enum class THEME {
        @SerializedName("black") BLACK,
        @SerializedName("white") WHITE
    }

    /**
     * As with THEME, Gson maps "logoCenter" and "normal" to these constants.
     */
    enum class STYLE {
        @SerializedName("logoCenter") LOGOCENTER,
        @SerializedName("normal") NORMAL
    }

    /**
     * These four fields are filled by the inject call in init, so they must not be read before
     * construction finishes.
     */
    @Inject
    internal lateinit var meWeatherSharedPreferences: MEWeatherSharedPreferences
    @Inject
    internal lateinit var weatherRepo: WeatherRepository
    @Inject
    internal lateinit var router: MERouter
    @Inject
    internal lateinit var eventBus: EventBus

    /**
     * Returning this makes the synthetic view accessors look up children inside this view.
     */
    override val containerView: View
        get() = this

    /**
     * Assigning true hides the menu button and false shows it again; the value is not reapplied
     * after inflation, so it only takes effect when assigned.
     */
    var hideMenu: Boolean = false
        set(value) {
            field = value
            if (value) {
                toolbar_menu.gone()
            } else {
                toolbar_menu.show()
            }
        }

    /**
     * Holds the weather request and the bus subscription together so that destroy can cancel both
     * in one call.
     */
    private val weatherDisposables by lazy { CompositeDisposable() }
    /**
     * Kept separately so that a new fetch can cancel only the request still in flight.
     */
    private var weatherRequestDisposable: Disposable? = null
    /**
     * Stays non-null once set, which keeps setHeader from subscribing to the bus a second time.
     */
    private var locationEventDisposable: Disposable? = null

    /**
     * A non-null title switches the header to text mode, and null switches it back to the logo,
     * date and weather mode.
     */
    var title: String? = null
        set(value) {
            field = value
            setHeader()
        }

    var theme: THEME = THEME.BLACK
        set(value) {
            field = value
            setHeader()
        }

    /**
     * Unlike title and theme, this setter does not call setHeader, so text and colours are left
     * unchanged.
     */
    var style: STYLE = STYLE.NORMAL
        set(value) {
            field = value
            // Re-anchor the logo, date and weather views for the chosen layout
            when (style) {
                STYLE.NORMAL -> {
                    (logo_image_view.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintSet.UNSET
                    (logo_image_view.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintSet.UNSET
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).startToStart = ConstraintSet.UNSET
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintSet.UNSET
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = ConstraintSet.UNSET
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintSet.PARENT_ID
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.logo_image_view
                    (weather_layout.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.logo_image_view
                }
                STYLE.LOGOCENTER -> {
                    (logo_image_view.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintSet.PARENT_ID
                    (logo_image_view.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintSet.PARENT_ID
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintSet.UNSET
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).topToBottom = ConstraintSet.UNSET
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).startToStart = ConstraintSet.PARENT_ID
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintSet.PARENT_ID
                    (date_text_view.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = R.id.weather_layout
                    (weather_layout.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.date_text_view
                }
            }
        }

    /**
     * The pattern gives a full weekday name, full month name, day of month and four-digit year in
     * the device's default locale.
     */
    private val headerDateFormat: DateFormat by lazy {
        SimpleDateFormat("EEEE MMMM d, yyyy", Locale.getDefault())
    }

    init {
        (context.applicationContext as MEApp).component.inject(this)
        // The layout must be inflated before the synthetic toolbar_menu reference below can
        // resolve.
        View.inflate(context, R.layout.layout_home_header, this)

        // If no activity can be found for this view, the click does nothing.
        toolbar_menu.setOnClickListener { this.activity?.let(router::showMenu) }
    }

    private fun fetchWeather() {
        // Cancelling the earlier request means that only the most recent response can update the
        // views.
        weatherRequestDisposable?.dispose()
        // The request runs on the IO scheduler for the stored zone's code, and its result is
        // delivered on the main thread so it can touch views.
        val disposable = weatherRepo.getWeatherForToday(meWeatherSharedPreferences.getWeatherZoneLocation().code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ today ->
                    if (today != null) {
                        weather_current_text_view.text = "${today.currentTemperature}°"
                        weather_down_text_view.text = "${today.minTemperature}"
                        weather_up_text_view.text = "${today.maxTemperature}"
                        weather_image_view.setImageResource(WeatherUtil.getWeatherIconIdByState(today.weatherStatus, 0))
                        // A late response does not reveal the weather if a title was set
                        // meanwhile, because text mode hides the weather layout.
                        if (title == null) weather_layout.visibility = VISIBLE
                        // The listener is replaced on every successful response, so a click always
                        // opens the weather screen with the latest day's data.
                        weather_layout.setOnClickListener {
                            context.startActivity(Intent(context.applicationContext, MEWeatherActivity::class.java)
                                    .putExtra("KEY_WEATHER_TODAY", today))

                            // The feature name is sent with the analytics click event under the
                            // "home" and "index" values.
                            val meta = HashMap<String, String>()
                            meta["feature.name"] = "home/homepage-weather/weather/1/homepage/homepage"
                            TealiumManager.trackEvent("home",
                                    "feature.click",
                                    "index", meta)
                        }
                    } else {
                        // A null result hides the weather block instead of showing old values.
                        weather_layout.visibility = GONE
                    }
                }, {
                    // Errors are logged and the block is hidden, so a failed request leaves no
                    // half-filled weather views.
                    Timber.e(it)
                    weather_layout.visibility = GONE
                })
        weatherRequestDisposable = disposable
        weatherDisposables.add(disposable)
    }

    private fun setHeader() {
        // In text mode the logo and weather are hidden; any request already running still finishes
        // but cannot reveal the weather because of the title check in fetchWeather.
        if (title != null) {
            with(logo_text_view) {
                visibility = VISIBLE
                text = title
                when (theme) {
                    THEME.BLACK -> setTextColor(Color.BLACK)
                    THEME.WHITE -> setTextColor(Color.WHITE)
                }
            }
            logo_image_view.visibility = GONE
            weather_layout.visibility = GONE
        } else {
            logo_image_view.visibility = VISIBLE
            // The white theme asks AppUtils for its light logo variant, and black asks for the
            // other one.
            logo_image_view.setImageResource(AppUtils.getAppLogo(theme == THEME.WHITE))
            weather_layout.visibility = VISIBLE

            when (theme) {
                THEME.BLACK -> {
                    weather_current_text_view.setTextColor(Color.BLACK)
                    // Black theme uses a shared colour resource for the min/max temperatures and
                    // the date, while white theme uses plain white throughout.
                    weather_down_text_view.setTextColor(weather_layout.resources.getColor(R.color.article_bottom_bar_text))
                    weather_down_text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            VectorDrawableCompat.create(weather_layout.resources, R.drawable.ic_header_temp_arrow_down_black, null),
                            null
                    )
                    weather_up_text_view.setTextColor(weather_layout.resources.getColor(R.color.article_bottom_bar_text))
                    weather_up_text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            VectorDrawableCompat.create(weather_layout.resources, R.drawable.ic_header_temp_arrow_up_black, null),
                            null
                    )

                    date_text_view.setTextColor(weather_layout.resources.getColor(R.color.article_bottom_bar_text))
                }
                THEME.WHITE -> {
                    weather_current_text_view.setTextColor(Color.WHITE)
                    weather_down_text_view.setTextColor(Color.WHITE)
                    weather_down_text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            VectorDrawableCompat.create(weather_layout.resources, R.drawable.ic_header_temp_arrow_down_white, null),
                            null
                    )
                    weather_up_text_view.setTextColor(Color.WHITE)
                    weather_up_text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            VectorDrawableCompat.create(weather_layout.resources, R.drawable.ic_header_temp_arrow_up_white, null),
                            null
                    )

                    date_text_view.setTextColor(Color.WHITE)
                }
            }

            // The date is formatted each time the header is redrawn, so it only changes on a later
            // title or theme assignment.
            date_text_view.text = headerDateFormat.format(Date())
            logo_text_view.visibility = GONE

            // The null check keeps to one bus subscription no matter how often theme or title is
            // reassigned; every WeatherLocationUpdateEvent triggers a new fetch, and other events
            // are ignored.
            if (locationEventDisposable == null) {
                val eventDisposable = eventBus.observable().subscribe {
                    when (it) {
                        is WeatherLocationUpdateEvent -> fetchWeather()
                    }
                }
                locationEventDisposable = eventDisposable
                weatherDisposables.add(eventDisposable)
            }

            // Every redraw in logo mode starts a new request, which cancels the one before it.
            fetchWeather()
        }
    }

    /**
     * After this call the CompositeDisposable also disposes anything added later, so any fetch
     * started afterwards is cancelled at once and the bus subscription is not renewed.
     */
    fun destroy() {
        weatherDisposables.dispose()
    }
}
