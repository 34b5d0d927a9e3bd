package remoteconfig

/**
 * The in-app remote config defaults. Their keys are the params RemoteConfigManager loads after a
 * fetch; no file of the tree names a flag with a default.
 */
object DefaultLoaderFactory {
    val defaults: Map<String, Any> = emptyMap()
}
