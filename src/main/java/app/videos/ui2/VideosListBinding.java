/*
 * Binds the activity_videos_list layout: a ConstraintLayout root with an AppBarLayout, a Toolbar,
 * a RecyclerView, two FrameLayouts, a ProgressBar and a Guideline. inflate creates the tree
 * unattached, adds it to parent only when attachToParent is true and calls bind; the one-argument
 * form passes no parent. bind checks seven child ids in a fixed order and throws
 * NullPointerException naming the first absent one. contentLayout is never looked up by id: bind
 * assigns it the root itself, so contentLayout and getRoot return the same object.
 */
package app.videos.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sylavel.videos.R;

public final class VideosListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout commentsContainer;

  /**
   * Guideline is a ConstraintLayout helper view; it is found by id like any other child and must
   * be of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final Guideline commentsSidePanelGuideline;

  @NonNull
  public final ProgressBar loadMoreIndicator;

  @NonNull
  public final FrameLayout loadMoreLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView videoPager;

  @NonNull
  public final Toolbar videoPagerToolbar;

  private VideosListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout commentsContainer, @NonNull Guideline commentsSidePanelGuideline,
      @NonNull ProgressBar loadMoreIndicator, @NonNull FrameLayout loadMoreLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView videoPager,
      @NonNull Toolbar videoPagerToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentsContainer = commentsContainer;
    this.commentsSidePanelGuideline = commentsSidePanelGuideline;
    this.loadMoreIndicator = loadMoreIndicator;
    this.loadMoreLayout = loadMoreLayout;
    this.contentLayout = contentLayout;
    this.videoPager = videoPager;
    this.videoPagerToolbar = videoPagerToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so the root is added to parent at most
    // once.
    View root = inflater.inflate(R.layout.activity_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.comments_container;
      FrameLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.comments_side_panel_guideline;
      Guideline commentsSidePanelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (commentsSidePanelGuideline == null) {
        break missingId;
      }

      id = R.id.load_more_indicator;
      ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIndicator == null) {
        break missingId;
      }

      id = R.id.load_more_layout;
      FrameLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when video_pager or video_pager_toolbar is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.video_pager;
      RecyclerView videoPager = ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      id = R.id.video_pager_toolbar;
      Toolbar videoPagerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoPagerToolbar == null) {
        break missingId;
      }

      return new VideosListBinding((ConstraintLayout) rootView, appBarLayout, commentsContainer,
          commentsSidePanelGuideline, loadMoreIndicator, loadMoreLayout, contentLayout, videoPager,
          videoPagerToolbar);
    }
    // If load_more_layout is the missing one, id was last set to R.id.load_more_layout, so the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
