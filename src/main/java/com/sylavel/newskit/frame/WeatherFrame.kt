/*
 * Shows the current weather and a day-by-day forecast, rebuilt from each update. The "weather"
 * type key maps to WeatherFrame, which injects a weather DataUpdater and a Network helper. Its
 * ViewHolder is a vertical LinearLayout. On bind it clears the rows and, when online, requests the
 * CURRENT_PLACE key with itself as listener, so onDataUpdated() redraws the rows. Unbind cancels
 * the request.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle
import com.sylavel.newskit.data.api.model.WeatherFrameParams
import com.sylavel.newskit.data.framedata.CacheValuesParser
import com.sylavel.newskit.data.framedata.DataUpdateListener
import com.sylavel.newskit.data.framedata.DataUpdater
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.util.Network
import javax.inject.Inject
import timber.log.Timber

/**
 * The weather of the reader's place: current conditions (place, area, temperature, status, min,
 * max, rainfall) and the forecast by day, polled from the weather data service while shown and
 * online, each text in its style from the params.
 */
open class WeatherFrame(context: Context, params: WeatherFrameParams) : Frame<WeatherFrameParams>(context, params) {

    @Inject
    lateinit var weatherDataUpdater: DataUpdater<WeatherInfo>

    @Inject
    lateinit var network: Network

    /**
     * Runs at construction, so both fields are set before any ViewHolder reads them. The cast
     * throws if the application does not implement HasNewsKitComponent.
     */
    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
    }

    override val viewType: String
        get() = VIEW_TYPE_WEATHER

    override fun setFrameTextStyle() {
    }

    open class Factory : FrameFactory<WeatherFrameParams> {
        override fun make(context: Context, params: WeatherFrameParams) = WeatherFrame(context, params)
        override fun paramClass() = WeatherFrameParams::class.java
        override fun typeKey() = "weather"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_WEATHER)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<WeatherFrame>(itemView),
        DataUpdateListener<WeatherInfo> {

        protected val rows: LinearLayout = itemView as LinearLayout
        private var request: DataUpdater.UpdateRequest<WeatherInfo>? = null

        override fun bind(frame: WeatherFrame) {
            super.bind(frame)
            rows.removeAllViews()
            // When offline at bind time no request is made and the rows stay empty; nothing in
            // this holder starts one later.
            if (frame.network.isOnline) {
                // Requests the single key CURRENT_PLACE, tied to itemView, with this holder as
                // listener and 0 as the fourth argument. The parser stores each WeatherInfo under
                // its own key, so a newer value replaces the older one.
                request = frame.weatherDataUpdater.getUpdateRequest(
                    itemView, listOf(CURRENT_PLACE), this, 0,
                    CacheValuesParser { cache, values -> values.forEach { cache[it.key] = it } }
                )
            }
        }

        override fun onDataUpdated(values: List<WeatherInfo>) {
            // Only the first value is used. An empty list, or a holder whose frame is null, leaves
            // the rows unchanged.
            val weather = values.firstOrNull() ?: return
            val params = frame?.params ?: return
            // Each update replaces the rows instead of appending to them. For example, seven
            // current fields plus a two-day forecast give up to 7 + 2 × 3 = 13 rows.
            rows.removeAllViews()
            addText(weather.place, params.currentPlaceTextStyle)
            addText(weather.area, params.currentAreaTextStyle)
            addText(weather.temperature, params.currentTemperatureTextStyle)
            addText(weather.status, params.currentStatusTextStyle)
            addText(weather.min, params.currentMinTextStyle)
            addText(weather.max, params.currentMaxTextStyle)
            addText(weather.rainFall, params.currentRainFallTextStyle)
            weather.forecast.forEach { day ->
                addText(day.day, params.forecastDayTextStyle)
                addText(day.temperature, params.forecastTemperatureTextStyle)
                addText(day.rainFall, params.forecastRainFallTextStyle)
            }
        }

        private fun addText(value: String?, style: TextStyle?) {
            // A null value adds no row, so a missing field shortens the list rather than leaving a
            // blank line.
            value ?: return
            val view = TextView(itemView.context)
            bindTextView(view, Text().apply {
                text = value
                textStyle = style
            })
            rows.addView(view)
        }

        override fun onError(throwable: Throwable) {
            // Errors are only logged; the rows keep the last values shown.
            Timber.e(throwable, "Weather not updated")
        }

        override fun unbind() {
            // Cancels the request made at bind, then drops it so a second unbind cancels nothing.
            request?.cancel()
            request = null
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_WEATHER = "WeatherFrame.VIEW_TYPE_WEATHER"

        /**
         * The key the weather service answers with the weather of the device's current place.
         */
        const val CURRENT_PLACE = "current"
    }
}
