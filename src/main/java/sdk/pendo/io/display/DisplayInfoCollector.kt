/*
 * Reads the app's display metrics and writes them as a nested "display" JSON object: pixel width
 * and height, density in dpi, and a diagonal size in inches rounded to two decimals.
 */
package sdk.pendo.io.display

import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt

import org.json.JSONObject

import sdk.pendo.io.PendoInternal
import sdk.pendo.io.a6.BaseInfoCollector
import sdk.pendo.io.w7.putSafely

class DisplayInfoCollector : BaseInfoCollector() {
    private fun appendDisplayInfo(json: JSONObject) {
        val metrics = PendoInternal.getAppContext().resources.displayMetrics
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        val density = metrics.densityDpi
        // Pixels divided by densityDpi give inches; for example, 1080 px at 420 dpi is about 2.57
        // in.
        val widthInInch = width/density.toDouble()
        val heightInInch = height/density.toDouble()
        val diagonalInInch = sqrt(widthInInch.pow(2) + (heightInInch.pow(2)))
        val displayJson = JSONObject()
        displayJson.putSafely("width",width)
        displayJson.putSafely("height",height)
        displayJson.putSafely("density",density)
        val sizeStr = String.format(Locale.US, "%.2f", diagonalInInch)
        displayJson.putSafely("size",sizeStr.toDouble())
        json.putSafely("display", displayJson)
    }

    override fun collect(json: JSONObject) {
        appendDisplayInfo(json)
    }
}
