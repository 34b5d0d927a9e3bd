package util

import android.content.Context
import com.news.screens.util.extensions.getActivity

object ContextUtils {

    /**
     * The activity a (possibly wrapped) Compose or view context belongs to, or the context itself
     * when it belongs to none.
     */
    fun resolveContext(context: Context): Context = context.getActivity() ?: context
}
