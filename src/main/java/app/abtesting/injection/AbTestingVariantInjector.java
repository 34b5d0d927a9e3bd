/*
 * Interface with one method taking an AbTestingVariantActivity; AppInjectorComponent implements
 * it.
 */
package app.abtesting.injection;

import com.sylavel.handset.ui.settings.AbTestingVariantActivity;

abstract public interface AbTestingVariantInjector {

  public void injectAbTestingVariant(final AbTestingVariantActivity abTestingVariantActivity);
}
