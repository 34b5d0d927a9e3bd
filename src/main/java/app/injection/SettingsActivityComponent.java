package app.injection;

import com.sylavel.handset.SettingsActivity;
import com.sylavel.handset.SettingsActivityV2;

/**
 * Injects the settings screens' members (SettingsActivityV2, and the legacy SettingsActivity); the
 * activity component implements it.
 */
public interface SettingsActivityComponent {

    void injectSettingsActivityV2(SettingsActivityV2 activity);

    void injectSettingsActivity(SettingsActivity activity);
}
