/*
 * Static switch whose isEnabled takes no input and always returns true.
 */
package app.article2;

public abstract class ViewFlags {
    public static boolean isEnabled() {
        return true;
    }
}
