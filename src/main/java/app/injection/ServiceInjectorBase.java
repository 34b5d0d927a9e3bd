/*
 * Empty abstract class combining this package's ApplicationInjector with four other interfaces.
 */
package app.injection;

import n70.b_2;
import n70.h_2;

abstract public class ServiceInjectorBase implements ApplicationInjector,
        j70.a_2.a_3, b_2.b_3, h_2.a_2, p70.a_2 {

}
