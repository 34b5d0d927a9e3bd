package app.locale

import java.util.Locale

/**
 * Turns language tags into locales and gives the device's current locale list.
 */
interface LocaleProvider {
    val current: AppLocaleList

    fun resolve(languageTag: String): Locale
}
