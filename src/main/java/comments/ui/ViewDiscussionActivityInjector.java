/*
 * Single-method contract that receives a ViewDiscussionActivity to inject into.
 */
package comments.ui;

import com.sylavel.comments.ui.ViewDiscussionActivity;

public interface ViewDiscussionActivityInjector {
    void inject(ViewDiscussionActivity activity);
}
