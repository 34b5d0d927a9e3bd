/*
 * Single-method contract that receives a CommentsFragment to inject into.
 */
package comments.ui;

import com.sylavel.comments.ui.CommentsFragment;

public interface CommentsFragmentInjector {
    void inject(CommentsFragment fragment);
}
