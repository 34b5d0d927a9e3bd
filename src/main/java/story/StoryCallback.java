package story;

/**
 * Told by an embedded web view of a story whether it has taken the touch (true while the user
 * drags inside it), so that the screen around it stops or resumes its own scrolling.
 */
public interface StoryCallback {
    void apply(Boolean webViewHasTouch);
}
