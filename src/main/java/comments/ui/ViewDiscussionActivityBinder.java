/*
 * Writes a CommentColors value straight into a ViewDiscussionActivity's commentColors field,
 * overwriting whatever was set before.
 */
package comments.ui;

import com.sylavel.comments.ui.ViewDiscussionActivity;

import comments.design.CommentColors;

public abstract class ViewDiscussionActivityBinder implements f70.a_2 {
    
    public static void setDependency(ViewDiscussionActivity activity, CommentColors dependency) {
        activity.commentColors = dependency;
    }
}
