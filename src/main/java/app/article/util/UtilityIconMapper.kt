package app.article.util

import androidx.annotation.DrawableRes
import com.sylavel.api.article.R

/**
 * Maps a utility's image name from the config (a drawable's name, e.g. "ic_horoscope") to the
 * drawable of that name.
 */
object UtilityIconMapper {

    /** The drawable named [imageName], or [fallback] when there is none. */
    @DrawableRes
    fun getDrawableRes(imageName: String?, @DrawableRes fallback: Int): Int {
        if (imageName.isNullOrBlank()) return fallback
        return runCatching { R.drawable::class.java.getField(imageName).getInt(null) }.getOrDefault(fallback)
    }
}
