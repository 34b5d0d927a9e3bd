package sdk.pendo.io.utilities

import android.content.Context
import android.content.pm.ApplicationInfo

object ContextUtils {

    /**
     * True when the app is built debuggable (android:debuggable in its manifest).
     */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
