package app.webutil

import sdk.pendo.io.Pendo

object PendoSessionStarter {

    /**
     * Starts a Pendo session with standard app metadata.
     *
     * @param id         The visitor identifier for Pendo.
     * @param appName    The name of the app to include in visitor metadata.
     * @param isDarkMode Whether dark mode is enabled (default: false).
     * @param appCover   Optional value sent as "name" in visitor metadata.
     */
    fun startSession(id: String?, appName: String, isDarkMode: Boolean = false, appCover: String? = null) {
        // Account id and account data are passed as null. When appCover is null, "name" is sent
        // with a null value.
        Pendo.startSession(id, null, mapOf(
            "app_name" to appName,
            "dark_mode" to isDarkMode,
            "name" to appCover
        ), null)
    }
}
