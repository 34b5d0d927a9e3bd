/*
 * Empty abstract class that declares no fields, methods or behaviour.
 */
package app.fragment;

public abstract class  FragmentInjectorBase {

}
