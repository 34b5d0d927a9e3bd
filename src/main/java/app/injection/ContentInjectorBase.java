/*
 * Empty abstract class combining SnackbarAction with two other interfaces.
 */
package app.injection;

import i70.d_2;
import snackbar.SnackbarAction;

abstract public class ContentInjectorBase implements SnackbarAction, d_2, p70.a_2 {

}
