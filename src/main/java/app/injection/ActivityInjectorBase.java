/*
 * Empty abstract class; its body adds nothing beyond the four interfaces it declares.
 */
package app.injection;

import i70.b_2;

abstract public class ActivityInjectorBase implements b_2, n70.a_2.a_3, n70.b_2.d_2, p70.a_2 {

}
