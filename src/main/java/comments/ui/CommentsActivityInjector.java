/*
 * Single-method contract that receives a CommentsActivity to inject into.
 */
package comments.ui;

import com.sylavel.comments.ui.CommentsActivity;

public interface CommentsActivityInjector {
    void inject(CommentsActivity activity);
}
