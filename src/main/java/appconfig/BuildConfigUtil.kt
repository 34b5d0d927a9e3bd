package appconfig

import android.content.Context
import com.sylavel.heraldsun.R

/**
 * Build-flavour switches read from the app's resources.
 */
class BuildConfigUtil(private val context: Context) {

    /** True in the DTTV build, whose roadblock leads with the subscription block. */
    fun isSubscriptionBlockEnabled(): Boolean = context.resources.getBoolean(R.bool.subscription_block_enabled)
}
