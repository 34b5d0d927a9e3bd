package sdk.pendo.io

/**
 * Public entry point of the in-app guides SDK. startSession opens the visitor session that
 * guides and recordings are tied to; a new call replaces the previous session.
 */
object Pendo {

    /**
     * The visitor and account of the running session with the metadata sent for them.
     */
    internal class Session(
        val visitorId: String?,
        val accountId: String?,
        val visitorData: Map<String, Any?>,
        val accountData: Map<String, Any?>
    )

    @Volatile
    internal var session: Session? = null
        private set

    @JvmStatic
    fun startSession(
        visitorId: String?,
        accountId: String?,
        visitorData: Map<String, Any?>?,
        accountData: Map<String, Any?>?
    ) {
        session = Session(visitorId, accountId, visitorData.orEmpty(), accountData.orEmpty())
    }

    class PendoOptions {
        /**
         * The UI framework of the host app; view capture differs for React Native.
         */
        enum class Framework {
            NATIVE, REACT_NATIVE
        }
    }
}
