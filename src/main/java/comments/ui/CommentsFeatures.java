/*
 * Static switch whose isEnabled takes no input and always returns true.
 */
package comments.ui;

public abstract class CommentsFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
