/*
 * Holds the enabled SDK utilities from the cached app config, worked out once at construction,
 * plus a selected utility that callers set. A missing config, SDK section or utility list leaves
 * the list empty.
 */
package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import com.sylavel.api.config.ConfigManager
import com.sylavel.taldatia.repo.model.config.Utility
import com.sylavel.handset.config.AppConfig

class SdkUtilitiesViewModel(
    private val application: Application,
) : ViewModel() {

    var utilities: List<Utility>
        private set
    private var appConfig: AppConfig? =
        ConfigManager.getInstance(application).getCachedConfig(AppConfig::class.java) as? AppConfig

    var selectedUtility: Utility? = null

    init {
        val list: List<Utility> = appConfig?.newsSdk?.utilities?.let { utils ->
            utils.filterEnabled()
        } ?: listOf()
        utilities = list
    }
}
