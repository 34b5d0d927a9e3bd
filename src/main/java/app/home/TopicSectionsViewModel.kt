/*
 * Builds the topic sections once, at construction, from the app config's topicsRoutes and
 * publishes them as a read-only StateFlow. Each route becomes a Section whose first argument is
 * the route with its first letter title-cased, so news gives News. The second argument is the raw
 * route.
 */
package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import app.content2.getAppConfig
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

class TopicSectionsViewModel(application: Application) : ViewModel() {
    private val sections = MutableStateFlow(emptyList<Section>())

    val sectionsFlow: StateFlow<List<Section>> = sections

    init {
        // The cast throws if the Application is not a BaseApplication; a missing config or route
        // list leaves the sections empty.
        val appConfig = (application as BaseApplication).getAppConfig()

        sections.value = appConfig?.topicsRoutes?.map { topic ->
            Section(
                    topic.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    },
                    topic,
                    false
            )
        } ?: emptyList()
    }
}
