// Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, gone from Kotlin 2): the views of
// layout_home_header that MEHomeHeaderView reads by their ids, looked up under the view that inflated the layout.
package kotlinx.android.synthetic.main.layout_home_header.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.news.metroreel.R

val View.logo_image_view: ImageView get() = findViewById(R.id.logo_image_view)
val View.logo_text_view: TextView get() = findViewById(R.id.logo_text_view)
val View.toolbar_menu: View get() = findViewById(R.id.toolbar_menu)
val View.date_text_view: TextView get() = findViewById(R.id.date_text_view)
val View.weather_layout: LinearLayout get() = findViewById(R.id.weather_layout)
val View.weather_image_view: ImageView get() = findViewById(R.id.weather_image_view)
val View.weather_current_text_view: TextView get() = findViewById(R.id.weather_current_text_view)
val View.weather_down_text_view: TextView get() = findViewById(R.id.weather_down_text_view)
val View.weather_up_text_view: TextView get() = findViewById(R.id.weather_up_text_view)
