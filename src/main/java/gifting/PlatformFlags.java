/*
 * Static switch whose isEnabled takes no input and always returns true.
 */
package gifting;

public abstract class PlatformFlags {
    public static boolean isEnabled() {
        return true;
    }
}
