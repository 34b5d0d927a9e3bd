/*
 * Wraps a Locale whose equality, hash and string form all come from its language tag; the string
 * constructor resolves the tag through LocaleResolverProvider.get().
 */
package app.locale

import java.util.Locale

class AppLocale(val locale: Locale) {

    constructor(languageTag: String) : this(
        LocaleResolverProvider.get().resolve(languageTag)
    )

    val languageTag: String
        get() = locale.toLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return languageTag == other.languageTag
    }

    /**
     * Hashes only the tag, so it agrees with equals, which also compares tags alone.
     */
    override fun hashCode(): Int = languageTag.hashCode()

    override fun toString(): String = languageTag

    companion object Companion
}
