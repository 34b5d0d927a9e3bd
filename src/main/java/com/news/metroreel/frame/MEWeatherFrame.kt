/*
 * Shows today's weather for the saved weather-zone location as a frame in a screen. `Factory`
 * builds the frame from its params. `ViewHolderFactory` inflates `frame_weather` into a
 * `ViewHolder` that does all the work. On bind, the holder first draws the weather it already has,
 * or NA placeholders. It then registers for activity lifecycle callbacks and fetches fresh data,
 * and it fetches again each time its host activity resumes. After every render the styles from the
 * params are applied again. Clicks open the full forecast or the set-location screen, and the
 * callbacks are unregistered on unbind or view destruction.
 */
package com.news.metroreel.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.news.analytics.TealiumManager
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.pref.MEWeatherSharedPreferences
import com.news.metroreel.ui.weather.MESetLocationActivity
import com.news.metroreel.ui.weather.MEWeatherActivity
import com.news.metroreel.util.AppUtils
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.ContextExtension
import com.news.weather.WeatherRepository
import com.news.weather.WeatherUtil
import com.news.weather.model.WeatherToday
import com.sylavel.newskit.util.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.frame_weather.*

import timber.log.Timber

class MEWeatherFrame(context: Context, params: MEWeatherFrameParams) :
        Frame<MEWeatherFrameParams>(context, params) {

    /**
     * Holds the repository and preferences injected from the `MEApp` component; the holder creates
     * and fills one of these when it is built.
     */
    class MEWeatherFrameInjection {
        @Inject
        internal lateinit var weatherRepo: WeatherRepository

        @Inject
        internal lateinit var meWeatherSharedPreferences: MEWeatherSharedPreferences
    }

    /**
     * Must match the single view type that `ViewHolderFactory.getViewTypes` returns, so the
     * registry pairs this frame with `ViewHolder`.
     */
    override val viewType: String
        get() = DEFAULT_VIEW_TYPE

    /**
     * Left empty; text styles for this frame are applied per view in `ViewHolder.applyStyles`.
     */
    override fun setFrameTextStyle() {
    }

    /**
     * Factory used to construct MEWeatherFrame instances.
     */
    class Factory : FrameFactory<MEWeatherFrameParams> {
        override fun make(context: Context, params: MEWeatherFrameParams): MEWeatherFrame {
            return MEWeatherFrame(context, params)
        }

        override fun paramClass(): Class<MEWeatherFrameParams> {
            return MEWeatherFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }
    }

    /**
     * Factory used to construct ViewHolder instances for MEWeatherFrame.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf<String>(DEFAULT_VIEW_TYPE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): FrameViewHolderRegistry.FrameViewHolder<MEWeatherFrame> {
            return ViewHolder(inflater.inflate(R.layout.frame_weather, parent, false))
        }

    }

    /**
     * Acts as the lifecycle callback and as the click listener for both the forecast and
     * change-location views.
     */
    private class ViewHolder(override val containerView: View) : FrameViewHolderRegistry.FrameViewHolder<MEWeatherFrame>(containerView),
            Application.ActivityLifecycleCallbacks, LayoutContainer, View.OnClickListener {

        /**
         * Last weather received from the repository; while it is null, `showWeather` draws
         * placeholders and hides the forecast button.
         */
        private var weatherToday: WeatherToday? = null
        /**
         * Used both to reach the injection component and to register and unregister the lifecycle
         * callbacks.
         */
        private val application = itemView.context.applicationContext as Application
        private val meWeatherFrameInjection: MEWeatherFrameInjection =
                MEWeatherFrameInjection().apply {
                    (application as MEApp).getComponent().inject(this)
                }

        /**
         * Does nothing when there is no frame; otherwise styles every text view, then sets the
         * icon size, spacing and the forecast button's background.
         */
        private fun applyStyles(frame: MEWeatherFrame?) {
            if (frame != null) {
                // When the four margins add up to zero, a default padding is used instead.
                // `getDimension` gives pixels and dividing by density turns it back into dp: 24px
                // at density 2.0 gives 12 for each side.
                if (frame.leftMargin + frame.topMargin + frame.rightMargin + frame.bottomMargin == 0) {
                    (itemView.resources.let {
                        it.getDimension(R.dimen.weather_frame_padding) / it.displayMetrics.density
                    }.toInt()).let {
                        frame.leftMargin = it
                        frame.topMargin = it
                        frame.rightMargin = it
                        frame.bottomMargin = it
                    }
                }
                // A style ID that is null or missing from `frame.textStyles` leaves that view
                // unstyled (see the two-argument `bindTextView`).
                bindTextView(placeName, frame.params.currentPlaceTextStyleID)
                // This `Text` gets its style resolved from the frame's style map before it is
                // bound.
                frame.params.changeLocationText?.let {
                    it.setFrameTextStyleFromMap(frame.textStyles)
                    bindTextView(changeLocation, it)
                }
                // Applying the flag with OR keeps the underline stable even though this runs after
                // every render.
                changeLocation.paintFlags = changeLocation.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                bindTextView(weatherState, frame.params.currentConditionsTextStyleID)
                bindTextView(weatherTime, frame.params.currentTimeTextStyleID)
                bindTextView(currentTemperature, frame.params.currentTemperatureTextStyleID)
                bindTextView(currentTemperatureMagnitude, frame.params.currentTemperatureUnitTextStyleID)
                bindTextView(feelTemperature, frame.params.currentFeelsLikeTextStyleID)
                bindTextView(maxTemp, frame.params.currentMaxTemperatureTextStyleID)
                bindTextView(maxTempTitle, frame.params.currentMaxTextStyleID)
                bindTextView(minTemp, frame.params.currentMinTemperatureTextStyleID)
                bindTextView(minTempTitle, frame.params.currentMinTextStyleID)
                // Icon size arrives in dp and is converted to pixels for the layout params.
                frame.params.iconSize?.let {
                    weatherStateIcon.layoutParams.width = ContextExtension.dpToPx(weatherStateIcon.context, it.width)
                    weatherStateIcon.layoutParams.height = ContextExtension.dpToPx(weatherStateIcon.context, it.height)
                }
                // The spacing between min and max is applied as the end margin of `minTemp`.
                frame.params.currentMinMaxHorizontalSpacing?.let {
                    (minTemp.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = ContextExtension.dpToPx(minTemp.context, it)
                    }
                }
                frame.params.fullForecastText?.let {
                    it.setFrameTextStyleFromMap(frame.textStyles)
                    bindTextView(fullForecast, it)
                }
                // Builds the forecast button's background as a shape layered under the theme's
                // touch feedback.
                frame.params.fullForecastStyle?.let {
                    //make margin
                    it.margins?.let { margins ->
                        (fullForecast.layoutParams as ConstraintLayout.LayoutParams).apply {
                            leftMargin = ContextExtension.dpToPx(fullForecast.context, margins.left)
                            topMargin = ContextExtension.dpToPx(fullForecast.context, margins.top)
                            rightMargin = ContextExtension.dpToPx(fullForecast.context, margins.right)
                            bottomMargin = ContextExtension.dpToPx(fullForecast.context, margins.bottom)
                        }
                    }
                    val border = GradientDrawable()
                    //make background color
                    it.backgroundColor?.let {
                        // Expects a color string that `Color.parseColor` accepts, such as
                        // "#RRGGBB".
                        border.setColor(Color.parseColor(it))
                    }
                    // make border
                    val strokeColor = it.strokeColor
                    val strokeWidth = it.strokeWidth
                    // A stroke is drawn only when both its color and its width are given.
                    if (strokeColor != null && strokeWidth != null) {
                        border.setStroke(
                                ContextExtension.dpToPx(fullForecast.context, strokeWidth),
                                Color.parseColor(strokeColor)
                        )
                    }
                    //make border radius
                    it.cornerRadius?.let { radius ->
                        ContextExtension.dpToPx(
                                fullForecast.context,
                                radius
                        ).let {r ->
                            fullForecast.layoutParams.height = r * 2
                            // Height is set to twice the radius, so the ends become full
                            // semicircles: a 20dp radius at density 2 gives r=40px, height 80px
                            // and a 40px corner radius.
                            border.cornerRadius = r.toFloat()
                        }
                    }

                    //make selectable background
                    val outValue = TypedValue()
                    // Resolves the theme's `selectableItemBackground` to a resource ID so the
                    // button keeps its press feedback.
                    fullForecast.context.theme.resolveAttribute(
                            android.R.attr.selectableItemBackground,
                            outValue,
                            true
                    )

                    val selectableBG = ContextCompat.getDrawable(fullForecast.context, outValue.resourceId)
                    // The feedback drawable is layered above the border, so press states draw over
                    // the custom shape.
                    val finalDrawable = LayerDrawable(arrayOf(border, selectableBG))

                    //apply to view
                    fullForecast.background = finalDrawable
                }

                // Both listeners point at this holder; `onClick` tells the two views apart by ID.
                fullForecast.setOnClickListener(this@ViewHolder)
                changeLocation.setOnClickListener(this@ViewHolder)

            }

        }

        override fun needsLifeCycle() = true

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        /**
         * Refetches only when the resumed activity is the one hosting this view and a frame is
         * bound.
         */
        override fun onActivityResumed(activity: Activity) {
            if (activity == this@ViewHolder.itemView.context && this@ViewHolder.frame != null) {
                updateWeatherData()
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        /**
         * Dispatches on the clicked view's ID; other IDs are ignored.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.fullForecast -> {
                    v.context.apply {
                        // The cached weather, which may be null, travels to the forecast screen as
                        // an extra.
                        startActivity(Intent(v.context.applicationContext, MEWeatherActivity::class.java)
                                .putExtra("KEY_WEATHER_TODAY", weatherToday)
                        )
                        val params: HashMap<String, String> = HashMap()
                        // Analytics event recorded for each tap on the full forecast.
                        params["feature.name"] = "home/homepage-weather/weather/1/homepage/homepage"
                        TealiumManager.trackEvent("home", "feature.click", "index", params)
                    }

                }
                R.id.changeLocation -> {
                    v.context.apply {
                        startActivity(Intent(v.context.applicationContext, MESetLocationActivity::class.java))
                    }

                }
            }

        }

        /**
         * Stops resume-triggered refetches once the view is destroyed.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            application.unregisterActivityLifecycleCallbacks(this)
        }

        /**
         * Builds a `Text` that keeps the view's current text and applies the style found under
         * `textID`, then hands it to the overload below. Nothing happens if there is no frame or
         * no such style.
         */
        private fun bindTextView(textView: TextView, textID: String?) {
            frame?.let { frame ->
                frame.textStyles.get(textID)?.let {
                    Text().apply {
                        text = textView.text.toString()
                        this.setFrameTextStyle(it)
                        bindTextView(textView, this)
                    }

                }

            }
        }

        /**
         * Unregistering here too keeps a recycled holder from refetching for a frame it no longer
         * shows.
         */
        override fun unbind() {
            super.unbind()
            application.unregisterActivityLifecycleCallbacks(this)
        }

        /**
         * Sizes and colors the text through `AppUtils`, using the base holder's style helper and
         * color styles.
         */
        override fun bindTextView(textView: TextView, text: Text) {
            AppUtils.setTextSizeDefault(textStyleHelper, textView, text, colorStyles)
        }

        /**
         * `super.bind` must run first so that `frame` is set for `showWeather` and `applyStyles`.
         * Cached data or placeholders show at once, before the async fetch finishes.
         */
        override fun bind(frame: MEWeatherFrame) {
            super.bind(frame)
            showWeather()
            application.registerActivityLifecycleCallbacks(this)
            updateWeatherData()

        }

        /**
         * Requests weather for the saved zone's code on the io scheduler and delivers it on the
         * main thread, so the views are touched only there. Errors are only logged and leave the
         * current display in place.
         */
        private fun updateWeatherData() {
            meWeatherFrameInjection.meWeatherSharedPreferences.weatherZoneLocation.apply {
                val disposable = this@ViewHolder.meWeatherFrameInjection.weatherRepo
                        .getWeatherForToday(code).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            weatherToday = it
                            showWeather()
                        }, { error ->
                            Timber.e(error)

                        })
                // The subscription is added to the frame's disposable container when there is one;
                // with no frame it is not stored.
                frame?.disposable?.add(disposable)

            }
        }

        /**
         * Fills the views from `weatherToday`, or writes NA placeholders, then reapplies styles.
         */
        private fun showWeather() {
            weatherToday?.let {
                placeName.text = it.locationName
                weatherState.text = it.weatherStatus
                val currentFrame = frame
                val localTime = it.localTime
                if (currentFrame != null && localTime != null) {
                    // Relative time uses the app config's date format; if either the frame or the
                    // time is missing, the previous text stays.
                    weatherTime.text = Utils.getRelativeDateString(localTime, currentFrame.appConfig.dateFormat)
                }
                currentTemperature.text = it.currentTemperature.toString()
                feelTemperature.text = feelTemperature.context.getString(R.string.weather_feels_like_format,
                        it.feelsLikeTemperature)
                minTemp.text = minTemp.context.getString(R.string.weather_degree_format_i,
                        it.minTemperature)
                maxTemp.text = maxTemp.context.getString(R.string.weather_degree_format_i,
                        it.maxTemperature)
                // Picks the icon drawable from the status text through `WeatherUtil`.
                weatherStateIcon.setImageResource(WeatherUtil.getWeatherIconIdByState(it.weatherStatus, 0))
                fullForecast.visibility = View.VISIBLE

            } ?: run {
                // With no data, every field shows NA.
                placeName.text = "NA"
                weatherState.text = "NA"
                weatherTime.text = "NA"

                currentTemperature.text = "NA"
                // Formats with 0.0 and swaps that "0.0" for NA, keeping the rest of the resource's
                // wording.
                feelTemperature.text = feelTemperature.context.getString(R.string.weather_feels_like_format, 00.0f).replace("0.0", "NA")
                // Formats with 0, then every "0" character in the result becomes NA.
                minTemp.text = minTemp.context.getString(R.string.weather_degree_format_i, 0).replace("0", "NA")
                maxTemp.text = maxTemp.context.getString(R.string.weather_degree_format_i, 0).replace("0", "NA")
                // Resource 0 clears the icon.
                weatherStateIcon.setImageResource(0)
                // The forecast button stays hidden until real data exists to pass to the forecast
                // screen.
                fullForecast.visibility = View.GONE
            }

            // Styles are reapplied after each render, including renders from async updates.
            frame?.apply {
                applyStyles(this)
            }
        }

    }

    companion object {
        /**
         * Type key that `Factory.typeKey` reports for this frame.
         */
        private const val TYPE_KEY = "metrosWeather"
        /**
         * View type shared by the frame and `ViewHolderFactory` so the two are matched.
         */
        private const val DEFAULT_VIEW_TYPE = "MEWeatherFrame"
    }
}
