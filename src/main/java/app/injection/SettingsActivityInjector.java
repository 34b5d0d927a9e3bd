/*
 * Three static setters assign SettingsActivityV2's dependencies one field at a time. Each writes
 * its argument straight to the field with no null check, so the fields must be reachable from this
 * package. The setters are independent and can be called in any order.
 */
package app.injection;

import com.sylavel.handset.SettingsActivityV2;
import com.sylavel.handset.utils.NielsenManager;
import app.recipe.mapper.PreferencesStore;
import app.auth.AuthenticationApiHelper;

/**
 * Uses the raw MembersInjector type and, being abstract, leaves injectMembers to a subclass.
 */
abstract public class SettingsActivityInjector implements dagger.MembersInjector {

  public static void injectAuthenticationApiHelper(final SettingsActivityV2 __instance,
      final AuthenticationApiHelper authenticationApiHelper) {
    __instance.authenticationApiHelper = authenticationApiHelper;
  }

  public static void injectNielsenManager(final SettingsActivityV2 __instance, final NielsenManager nielsenManager) {
    __instance.nielsenManager = nielsenManager;
  }

  public static void injectPreferencesStore(final SettingsActivityV2 __instance, final PreferencesStore preferencesStore) {
    __instance.preferencesStore = preferencesStore;
  }
}
