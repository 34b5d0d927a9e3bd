/*
 * Four static setters each assign one dependency to a SelriTiaFragment, with no null check. None
 * calls another, so a caller must invoke each setter it needs, in any order. Unlike
 * SettingsActivityInjector, it implements the typed MembersInjector of SelriTiaFragment.
 */
package selritia.ui;

import com.sylavel.selritia.ui.SelriTiaFragment;
import selritia.ui.design.SelriTiaFontSizes;
import selritia.ui.design.SelriTiaScreenPadding;
import selritia.ui.design.PlayerConfig;
import selritia.ui.design.RecipesRemoteSource;

/**
 * Static setters that write straight into SelriTiaFragment fields. Those fields must stay public
 * because SelriTiaFragment lives in another package.
 */
abstract public class SelriTiaFragmentInjector implements dagger.MembersInjector<SelriTiaFragment> {

  /**
   * This PlayerConfig is selritia.ui.design.PlayerConfig, not the draneren fragment PlayerConfig
   * that VideoFragmentInjectorBase implements.
   */
  public static void injectPlayerConfig(final SelriTiaFragment __instance, final PlayerConfig playerConfig) {
    __instance.playerConfig = playerConfig;
  }

  public static void injectSelriTiaFontSizes(final SelriTiaFragment __instance, final SelriTiaFontSizes selriTiaFontSizes) {
    __instance.selriTiaFontSizes = selriTiaFontSizes;
  }

  public static void injectSelriTiaScreenPadding(final SelriTiaFragment __instance,
      final SelriTiaScreenPadding selriTiaScreenPadding) {
    __instance.selriTiaScreenPadding = selriTiaScreenPadding;
  }

  public static void injectRecipesRemoteSource(final SelriTiaFragment __instance,
      final RecipesRemoteSource recipesRemoteSource) {
    __instance.recipesRemoteSource = recipesRemoteSource;
  }
}
