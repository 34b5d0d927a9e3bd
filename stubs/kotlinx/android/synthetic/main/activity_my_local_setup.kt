// Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, gone from Kotlin 2): the views of
// activity_my_local_setup that MEMyLocalSetupActivity reads by their ids.
package kotlinx.android.synthetic.main.activity_my_local_setup

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.news.metroreel.R

/**
 * Each of these properties runs findViewById again on every read, whereas the plugin's synthetic
 * properties keep a cache of views per activity after the first lookup.
 */
val Activity.header_relativelayout: RelativeLayout get() = findViewById(R.id.header_relativelayout)
val Activity.previous_button: Button get() = findViewById(R.id.previous_button)
val Activity.skip_button: Button get() = findViewById(R.id.skip_button)
val Activity.description: TextView get() = findViewById(R.id.description)
val Activity.search_framelayout: FrameLayout get() = findViewById(R.id.search_framelayout)
val Activity.selected_linearlayout: LinearLayout get() = findViewById(R.id.selected_linearlayout)
val Activity.radio_checked: RadioButton get() = findViewById(R.id.radio_checked)
val Activity.suburb: TextView get() = findViewById(R.id.suburb)
val Activity.postcode: TextView get() = findViewById(R.id.postcode)
val Activity.suggested_label: TextView get() = findViewById(R.id.suggested_label)
val Activity.suggestions_list: RecyclerView get() = findViewById(R.id.suggestions_list)
val Activity.cancel_button: Button get() = findViewById(R.id.cancel_button)
val Activity.confirm_button: Button get() = findViewById(R.id.confirm_button)
