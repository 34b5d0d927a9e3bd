// Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, gone from Kotlin 2): the views of
// frame_weather that MEWeatherFrame's view holder reads by their ids, looked up under its container view.
package kotlinx.android.synthetic.main.frame_weather

import android.widget.ImageView
import android.widget.TextView
import com.news.metroreel.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Each read searches under containerView again, whereas the plugin caches views found through a
 * LayoutContainer in the class that implements it.
 */
val LayoutContainer.placeName: TextView get() = containerView!!.findViewById(R.id.placeName)
val LayoutContainer.changeLocation: TextView get() = containerView!!.findViewById(R.id.changeLocation)
val LayoutContainer.weatherState: TextView get() = containerView!!.findViewById(R.id.weatherState)
val LayoutContainer.weatherTime: TextView get() = containerView!!.findViewById(R.id.weatherTime)
val LayoutContainer.weatherStateIcon: ImageView get() = containerView!!.findViewById(R.id.weatherStateIcon)
val LayoutContainer.currentTemperature: TextView get() = containerView!!.findViewById(R.id.currentTemperature)
val LayoutContainer.currentTemperatureMagnitude: TextView
    get() = containerView!!.findViewById(R.id.currentTemperatureMagnitude)
val LayoutContainer.feelTemperature: TextView get() = containerView!!.findViewById(R.id.feelTemperature)
val LayoutContainer.maxTemp: TextView get() = containerView!!.findViewById(R.id.maxTemp)
val LayoutContainer.maxTempTitle: TextView get() = containerView!!.findViewById(R.id.maxTempTitle)
val LayoutContainer.minTemp: TextView get() = containerView!!.findViewById(R.id.minTemp)
val LayoutContainer.minTempTitle: TextView get() = containerView!!.findViewById(R.id.minTempTitle)
val LayoutContainer.fullForecast: TextView get() = containerView!!.findViewById(R.id.fullForecast)
