/*
 * Reports true on every call; it reads nothing, so no input changes it.
 */
package app.flags;

public abstract class ForceEnabledB {
    public static boolean isEnabled() {
        return true;
    }
}
