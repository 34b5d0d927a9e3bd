// Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, gone from Kotlin 2): the views of
// activity_set_location that MESetLocationActivity reads by their ids.
package kotlinx.android.synthetic.main.activity_set_location

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.news.metroreel.R

val Activity.searchLocation: SearchView get() = findViewById(R.id.searchLocation)
val Activity.currentLocation: TextView get() = findViewById(R.id.currentLocation)
val Activity.suggestionsList: RecyclerView get() = findViewById(R.id.suggestionsList)
