/*
 * Interface with one method taking a SelriTiaFragment; VideoFragmentInjectorBase implements it.
 */
package selritia.ui;

import com.sylavel.selritia.ui.SelriTiaFragment;

abstract public interface SelriTiaInjector {

  public void injectSelriTia(final SelriTiaFragment selriTiaFragment);
}
