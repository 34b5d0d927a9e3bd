/*
 * Shows the weather for the location saved in preferences: a header for today, a detail area, an
 * hourly list and a weekly list. onCreate first fills the header from a WeatherToday passed in the
 * intent, then calls updateData. updateData runs three repository requests together and, once all
 * three answer, fills every area on the main thread. A pull-to-refresh, or an OK result from the
 * set-location screen, runs updateData again. Each load is held in one CompositeDisposable, which
 * is cleared before every new load and in onDestroy.
 */
package com.news.metroreel.ui.weather

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.news.analytics.NielsenManager
import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.pref.MEWeatherSharedPreferences
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.metroreel.util.AppUtils
import com.news.weather.WeatherRepository
import com.news.weather.WeatherUtil
import com.news.weather.model.WeatherForecast
import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyDay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.extensions.LayoutContainer

class MEWeatherActivity : MEBaseActivity() {

    /**
     * Assigned and injected in onCreate before initToolbar and updateData run; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var meWeatherActivityInjection: MEWeatherActivityInjection

    /**
     * Holds at most the current load, because updateData clears it before adding a new
     * subscription.
     */
    private val disposable = CompositeDisposable()

    /**
     * Both adapters are attached in onCreate and show zero rows until their submitList is called.
     */
    private val hourlyAdapter = HourlyAdapter()
    private val weeklyAdapter = WeeklyAdapter()

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        enableActionbarBack()


        // The result comes back in onActivityResult, which reloads only for request code 7 with
        // RESULT_OK.
        findViewById<NoFontPaddingTextView>(R.id.edit).setOnClickListener {
            startActivityForResult(Intent(applicationContext, MESetLocationActivity::class.java), REQUEST_CODE_SET_LOCATION)
        }
    }

    /**
     * The same rainfall value fills two fields, e.g. rainfall 2 gives "< 2mm" and "Since 9am
     * 2mm".
     */
    private fun refreshDetailArea(today: WeatherToday) {

        findViewById<TextView>(R.id.weatherDescription).text = today.weatherDescription
        findViewById<TextView>(R.id.rainChance).text = "${today.rainProbability}%"
        findViewById<TextView>(R.id.rainAmount).text = "< ${today.rainfall}mm"
        findViewById<TextView>(R.id.humidity).text = "${today.humidity}%"
        findViewById<TextView>(R.id.rain).text = "Since 9am  ${today.rainfall}mm"
        findViewById<TextView>(R.id.wind).text = "${today.windDirectionCompass} ${today.windSpeed}km/h"
    }

    /**
     * today is nullable so onCreate can pass an intent extra that may be absent; hourlys defaults
     * to null so that call leaves the hourly list as it is.
     */
    private fun refreshHourlyArea(today: WeatherToday?, hourlys: List<WeatherForecast>? = null) {

        today?.let {
            // localTime must match the pattern yyyy-MM-dd'T'HH:mm:ssZ, or parse throws
            // ParseException; it is shown as weekday, day, month name and year.
            findViewById<NoFontPaddingTextView>(R.id.weatherTime).text = WEATHER_DATE_FORMAT.format(SERVER_DATE_FORMAT.parse(today.localTime))
            findViewById<NoFontPaddingTextView>(R.id.placeName).text = today.locationName
            findViewById<ImageView>(R.id.weatherStateIcon).setImageResource(WeatherUtil.getWeatherIconIdByState(today.weatherStatus, 0))
            findViewById<NoFontPaddingTextView>(R.id.weatherState).text = today.weatherStatus
            findViewById<NoFontPaddingTextView>(R.id.currentTemperature).text = today.currentTemperature.toString()
            // Feels-like uses the _f format resource while min and max use _i.
            findViewById<NoFontPaddingTextView>(R.id.feelTemperature).text = getString(R.string.weather_degree_format_f, today.feelsLikeTemperature)
            findViewById<NoFontPaddingTextView>(R.id.minTemp).text = getString(R.string.weather_degree_format_i, today.minTemperature)
            findViewById<NoFontPaddingTextView>(R.id.maxTemp).text = getString(R.string.weather_degree_format_i, today.maxTemperature)

        }
        hourlys?.let {
            hourlyAdapter.submitList(it)
        }

    }

    private fun refreshWeeklyArea(weeklys: List<WeatherWeeklyDay>) {
        weeklyAdapter.submitList(weeklys)
    }

    /**
     * The location code is read from preferences on every call, so a location just chosen on the
     * set-location screen is used by the next load.
     */
    private fun updateData() {
        disposable.clear()

        meWeatherActivityInjection.let {injection ->
            val locationCode = injection.meWeatherSharedPreferences.getWeatherZoneLocation().code

            val todayObservable = injection.weatherRepo.getWeatherDetailsForToday(locationCode).toObservable()
            val hourlyObservable = injection.weatherRepo.getWeatherHourlyForecast(locationCode).toObservable()
            val weeklyObservable = injection.weatherRepo.getWeatherWeeklyForecast(locationCode).toObservable()

            // zip emits one Triple only after all three requests have emitted, so if any one fails
            // none of the areas update. The requests run on the io scheduler and results arrive on
            // the main thread. The refresh spinner turns on at subscribe and off in doFinally,
            // which runs on success, on error and on disposal.
            val d = Observable.zip(todayObservable, hourlyObservable, weeklyObservable, Function3 { today: WeatherToday, hourlys: List<WeatherForecast>, weeklys: List<WeatherWeeklyDay> ->
                Triple(today, hourlys, weeklys) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = true }
                .doFinally { findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false }
                .subscribe({
                    // refreshHourlyArea fills the header as well as the hourly list, then the
                    // detail and weekly areas follow.
                    refreshHourlyArea(it.first, it.second)
                    refreshDetailArea(it.first)
                    refreshWeeklyArea(it.third)
                }, {
                    // On failure the screen keeps the data it already shows.
                })
            // Added so that the next updateData or onDestroy can dispose it.
            disposable.add(d)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SET_LOCATION && resultCode == Activity.RESULT_OK) {
            updateData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather)

        // The holder must be injected by the app component before updateData reads its preferences
        // and repository.
        meWeatherActivityInjection = MEWeatherActivityInjection().also {
            (application as MEApp).component.inject(it)
        }

        initToolbar()
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            updateData()
        }

        findViewById<RecyclerView>(R.id.hourlyList).adapter = hourlyAdapter
        findViewById<RecyclerView>(R.id.weeklyList).adapter = weeklyAdapter

        // Shows the header at once, before the network load finishes; with no extra,
        // getParcelableExtra gives null and the header stays as laid out.
        refreshHourlyArea(intent.getParcelableExtra(KEY_WEATHER_TODAY))
        updateData()
    }

    override fun onDestroy() {
        // Disposing here stops a late result from touching views after the activity is destroyed.
        disposable.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Page tracking runs on every resume, not just on the first one.
        TealiumManager.trackPageView("weather", "index")
        // Nielsen metadata loads only when the config check compares equal to true.
        if (AppUtils.isNielsenEnabledInConfig(applicationContext) == true) {
            NielsenManager.getInstance(this).loadMetadataJson("weather")
        }
    }

    /**
     * Holds the whole list; submitList replaces it and notifyDataSetChanged redraws every row,
     * with no item diffing.
     */
    private class WeeklyAdapter : RecyclerView.Adapter<WeeklyAdapter.ViewHolder>() {
        private var weeklys: List<WeatherWeeklyDay>? = null

        /**
         * Before the first submitList the list is null, so the count is 0 and onBindViewHolder is
         * not called.
         */
        override fun getItemCount(): Int = weeklys?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            weeklys?.let {
                holder.bind(it[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_weekly, parent, false))
        }

        fun submitList(list: List<WeatherWeeklyDay>) {
            weeklys = list
            notifyDataSetChanged()
        }

        /**
         * Views are found with findViewById on each bind, not cached in the holder.
         */
        private class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {

            fun bind(data: WeatherWeeklyDay) {
                with(containerView) {
                    findViewById<TextView>(R.id.forecastDay).text = data.dayName
                    findViewById<ImageView>(R.id.weatherWeeklyStateIcon).setImageResource(WeatherUtil.getWeatherIconIdByState(data.weatherStatus, 0))

                    findViewById<TextView>(R.id.minTemperature).text = context.getString(R.string.weather_degree_format_i, data.minTemperature)
                    findViewById<TextView>(R.id.maxTemperature).text = context.getString(R.string.weather_degree_format_i, data.maxTemperature)
                }
            }
        }
    }

    /**
     * Works like WeeklyAdapter but for hourly forecasts, with its own row layout.
     */
    private class HourlyAdapter : RecyclerView.Adapter<HourlyAdapter.ViewHolder>() {
        private var hourlys: List<WeatherForecast>? = null

        /**
         * Null before the first load, giving zero rows.
         */
        override fun getItemCount(): Int = hourlys?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            hourlys?.let {
                holder.bind(it[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_hourly, parent, false))
        }

        fun submitList(list: List<WeatherForecast>) {
            hourlys = list
            notifyDataSetChanged()
        }

        private class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {

            fun bind(data: WeatherForecast) {
                with(containerView) {
                    // The ha pattern turns a time such as 15:00 into "3PM", with the AM/PM marker
                    // written in the default locale.
                    findViewById<TextView>(R.id.weatherHourlyTime).text = HOURLY_DATE_FORMAT.format(SERVER_DATE_FORMAT.parse(data.localTime))
                    findViewById<ImageView>(R.id.weatherHourlyStateIcon).setImageResource(WeatherUtil.getWeatherIconIdByState(data.state, 0))
                    findViewById<TextView>(R.id.weatherHourlyTemperature).text = context.getString(R.string.weather_degree_format_i, data.temperature)
                }
            }
        }
    }

    /**
     * Its two lateinit fields are set only by the app component's inject call in onCreate.
     */
    class MEWeatherActivityInjection {
        @Inject
        internal lateinit var meWeatherSharedPreferences: MEWeatherSharedPreferences
        @Inject
        internal lateinit var weatherRepo: WeatherRepository
    }

    companion object {

        /**
         * Shared by the activity header and the hourly rows; all three formatters use the device's
         * default locale.
         */
        private val SERVER_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        private val WEATHER_DATE_FORMAT = SimpleDateFormat("EEEE d, MMMM yyyy", Locale.getDefault())
        private val HOURLY_DATE_FORMAT = SimpleDateFormat("ha", Locale.getDefault())

        /**
         * Matched in onActivityResult to recognise the set-location screen's result.
         */
        private const val REQUEST_CODE_SET_LOCATION = 7

        /**
         * Intent extra key under which a caller can pass a parcelable WeatherToday for the first
         * header fill.
         */
        const val KEY_WEATHER_TODAY = "KEY_WEATHER_TODAY"
    }
}
