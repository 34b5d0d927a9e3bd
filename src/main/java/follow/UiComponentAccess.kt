package follow

import com.news.c3po.models.PreferenceAccess

/** Where the reader's follows are kept (on the device or in the account), read when a follow button is tapped. */
fun interface UiComponentAccess {
    fun get(): PreferenceAccess
}
