package app.injection;

import com.sylavel.handset.SettingsActivityV2;

/**
 * Injects SettingsActivityV2's members; the activity component implements it.
 */
public interface SettingsActivityComponent {

    void injectSettingsActivityV2(SettingsActivityV2 activity);
}
