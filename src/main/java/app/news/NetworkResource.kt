/*
 * Pairs a request status with an untyped payload that is null by default.
 */
package app.news

data class NetworkResource(val status: ResourceStatus, val data: Any? = null) {

    enum class ResourceStatus {
        SUCCESS,
        ERROR,
        FORBIDDEN,
        IN_PROGRESS
    }
}
