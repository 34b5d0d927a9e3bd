package injection;

/**
 * Sets the injected members of a class that Hilt cannot construct, such as a view.
 */
public interface Injector {
}
