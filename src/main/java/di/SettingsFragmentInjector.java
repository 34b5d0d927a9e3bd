package di;

import com.sylavel.handset.fragment.SettingsFragment;

/**
 * Injects SettingsFragment's members; the fragment component implements it.
 */
public interface SettingsFragmentInjector {

    void injectSettingsFragment(SettingsFragment settingsFragment);
}
