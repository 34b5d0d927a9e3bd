package app.article.story

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StringRes

/**
 * Loads a typeface from the app's assets by file name ("Name.ttf" or "fonts/Name.ttf"), or by a
 * string resource that holds the name, and keeps each one it has made. A font the assets lack gives
 * Typeface.DEFAULT; a null context or name gives null.
 */
object FontLoader {

    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun load(context: Context?, fontName: String?): Typeface? {
        if (context == null || fontName.isNullOrEmpty()) return null
        synchronized(cache) {
            cache[fontName]?.let { return it }
            val typeface = fromAssets(context, fontName) ?: fromAssets(context, "fonts/$fontName") ?: Typeface.DEFAULT
            cache[fontName] = typeface
            return typeface
        }
    }

    @JvmStatic
    fun load(context: Context?, @StringRes fontNameRes: Int): Typeface? =
        context?.let { load(it, it.getString(fontNameRes)) }

    @JvmStatic
    fun loadFont(context: Context?, fontName: String?): Typeface? = load(context, fontName)

    @JvmStatic
    fun loadFont(context: Context?, @StringRes fontNameRes: Int): Typeface? = load(context, fontNameRes)

    @JvmStatic
    fun loadTypeface(context: Context?, fontName: String?): Typeface? = load(context, fontName)

    @JvmStatic
    fun getTypeface(context: Context?, fontName: String?): Typeface? = load(context, fontName)

    @JvmStatic
    fun getTypeface(context: Context?, @StringRes fontNameRes: Int): Typeface? = load(context, fontNameRes)

    @JvmStatic
    fun getTypefaceByName(context: Context?, fontName: String?): Typeface? = load(context, fontName)

    @JvmStatic
    fun loadFontAsset(context: Context?, fontName: String?): Typeface? = load(context, fontName)

    @JvmStatic
    fun loadFontResource(context: Context?, @StringRes fontNameRes: Int): Typeface? = load(context, fontNameRes)

    @JvmStatic
    fun loadById(context: Context?, @StringRes fontNameRes: Int): Typeface? = load(context, fontNameRes)

    private fun fromAssets(context: Context, path: String): Typeface? =
        try {
            Typeface.createFromAsset(context.assets, path)
        } catch (e: RuntimeException) {
            null
        }
}
