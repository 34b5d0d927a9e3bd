package app.locale

/**
 * The device's locales in order of preference.
 */
class AppLocaleList(val localeList: List<AppLocale>)
