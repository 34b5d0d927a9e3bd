package app.locale

/**
 * The one locale resolver of the process, so its cached locale list is shared.
 */
object LocaleResolverProvider {
    private val resolver: LocaleProvider = LocaleResolver()

    fun get(): LocaleProvider = resolver
}
