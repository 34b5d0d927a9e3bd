package injection;

import app.preference.PreferenceRepository;
import com.sylavel.handset.BaseApplication;
import com.sylavel.handset.podcast.ui.service.PodcastService;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The Handset application's singleton component: it injects BaseApplication and the podcast
 * player service, and builds the activity-retained components that the activities' components
 * come from.
 */
public interface ApplicationComponent extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    void injectBaseApplication(BaseApplication application);

    void injectPodcastService(PodcastService service);

    /** The reader's preferences (follows, likes) at the preference service, one for the process. */
    PreferenceRepository preferenceRepository();
}
