package app.location

import android.content.Context
import com.sylavel.commonapi.model.location.Location
import com.sylavel.handset.utils.AppPreferences

/** The local areas a reader can pick, as the start stored them; null before the first fetch. */
fun Context.locations(): List<Location>? = AppPreferences.getLocations(this)
