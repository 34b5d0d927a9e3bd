/*
 * Empty abstract class with no members and no declared supertypes.
 */
package app.injection;

abstract public class BaseInjector {

}
