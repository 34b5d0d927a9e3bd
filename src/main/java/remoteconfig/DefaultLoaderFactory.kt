package remoteconfig

/**
 * The in-app defaults of the remote config: the keys the app reads and their values until a fetch
 * replaces them. The app declares no remote-config keys of its own, so the set is empty.
 */
object DefaultLoaderFactory {
    val defaults: Map<String, Any> = emptyMap()
}
