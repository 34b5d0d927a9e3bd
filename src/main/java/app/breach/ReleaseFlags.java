/*
 * Static switch whose isEnabled takes no input and always returns true.
 */
package app.breach;

public abstract class ReleaseFlags {
    public static boolean isEnabled() {
        return true;
    }
}
