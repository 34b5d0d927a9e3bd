/*
 * Declares a single accessor that returns an item's name as a String.
 */
package naming;

public interface NamedItem {

    String getName();
}
