/*
 * Empty abstract class; it only declares the three interfaces it implements.
 */
package app.injection;

import i70.f_2;
import m70.c_2;

abstract public class CommentInjectorBase implements f_2, c_2.d_2, p70.a_2 {

}
