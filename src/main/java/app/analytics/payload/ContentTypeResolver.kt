package app.analytics.payload

import analytics.MapConvertible
import analytics.enums.BreachType
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Turns analytics payload parts into the values their maps carry. */
object ContentTypeResolver {
    /** The payload map of [value], or null when it is not a [MapConvertible]. */
    fun toMapOrNull(value: Any?): Map<String, Any>? = (value as? MapConvertible)?.toMap()

    fun toMap(value: Any?): Map<String, Any>? = toMapOrNull(value)

    /** The maps of the documents that have one, or null when none has. */
    fun mapDocuments(documents: List<Any>): List<Map<String, Any>>? =
        documents.mapNotNull { toMapOrNull(it) }.ifEmpty { null }

    fun toStatusString(loggedIn: Boolean): String? = if (loggedIn) "logged in" else "not logged in"

    fun resolveUserType(isLoggedIn: Boolean, isSubscribed: Boolean): String = when {
        !isLoggedIn -> "anonymous"
        isSubscribed -> "subscriber"
        else -> "registered"
    }

    /** The path with surrounding blanks removed; its separators are left as they are. */
    fun normalizePath(path: String): String = path.trim()

    fun timestampMillis(): Long = System.currentTimeMillis()

    /** The weekday and time of day of the event, e.g. "monday|8:30 am". */
    fun pageTimeParting(): String = SimpleDateFormat("EEEE|h:mm a", Locale.ENGLISH).format(Date()).lowercase()

    fun osVersion(context: Context): String = "android ${Build.VERSION.RELEASE}"

    /** The device's id for this app (Android's per-app device id). */
    fun readDeviceProfile(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun formatDeviceId(deviceId: String?): String? = deviceId?.lowercase()

    /** The breach type of content with the given paid status: premium content is a registered-premium breach. */
    fun resolveBreachType(paidStatus: String?): BreachType? =
        if (paidStatus.equals("PREMIUM", ignoreCase = true)) BreachType.BREACH_TYPE_REGISTERED_PREMIUM else null

    /** The content type the analytics config holds for the current screen. */
    fun resolveContentType(): String? = AnalyticsConfig.getInstance().contentType
}
