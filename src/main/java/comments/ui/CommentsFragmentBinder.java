/*
 * Static setters, each writing one dependency field straight onto a CommentsFragment, replacing
 * any earlier value and storing null if given. The method names do not match their fields: members
 * sets shapeDefaults and key sets commentColors.
 */
package comments.ui;

import com.sylavel.comments.ui.CommentsFragment;

import app.comments2.CommentsNavigator;

import comments.design.CommentColors;
import comments.design.CommentsDependency;
import comments.design.ShapeDefaults;

public abstract class CommentsFragmentBinder implements f70.a_2 {
    
    public static void setCommentsDependency(CommentsFragment fragment, CommentsDependency dependency) {
        fragment.commentsDependency = dependency;
    }
    
    public static void setMembersDependency(CommentsFragment fragment, ShapeDefaults dependency) {
        fragment.shapeDefaults = dependency;
    }
    
    public static void setKeyDependency(CommentsFragment fragment, CommentColors dependency) {
        fragment.commentColors = dependency;
    }
    
    public static void setNavigationDependency(CommentsFragment fragment, CommentsNavigator dependency) {
        fragment.commentsNavigator = dependency;
    }
}
