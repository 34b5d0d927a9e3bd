/*
 * Holds a Firebase installation ID and its auth token, either of which may be null.
 */
package firebase.installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
