/*
 * Declares an empty abstract base class with no fields or methods.
 */
package sdk.pendo.io.base;

public abstract class BaseComponent {
}
