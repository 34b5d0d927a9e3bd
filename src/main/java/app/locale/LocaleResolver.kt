/*
 * Turns language tags into Locales and exposes the system default locale list as an AppLocaleList.
 * resolve only logs when a tag yields the undetermined locale and never throws; the current getter
 * reads and rebuilds its cache under one lock.
 */
package app.locale

import android.os.LocaleList
import android.util.Log
import app.sync.LockObject
import java.util.Locale

class LocaleResolver : LocaleProvider {

    override fun resolve(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // Locale.forLanguageTag returns the undetermined locale for an ill-formed tag such as
        // "en_US" rather than failing.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                LocaleLogTag.tag,
                "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. " +
                        "Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    private val lock = LockObject()
    private var lastLocaleList: LocaleList? = null
    private var cachedLocales: AppLocaleList? = null

    override val current: AppLocaleList
        get() {
            val localeList = LocaleList.getDefault()
            return synchronized(lock) {
                // The cache is reused only when getDefault returned the very same object
                // (identity, not equality), so any new list object rebuilds it.
                cachedLocales?.takeIf { localeList === lastLocaleList } ?: run {
                    AppLocaleList(
                        List(localeList.size()) { i -> AppLocale(localeList.get(i)) },
                    ).also {
                        lastLocaleList = localeList
                        cachedLocales = it
                    }
                }
            }
        }
}
