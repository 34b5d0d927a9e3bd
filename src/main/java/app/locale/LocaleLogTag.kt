package app.locale

/** The log tag of the locale lookups. */
object LocaleLogTag {
    const val tag = "Locale"
}
