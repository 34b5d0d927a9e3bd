/*
 * Gives typed access to the ten required children of the fragment_match_article layout, whose root
 * is a CoordinatorLayout. inflate always builds the tree detached, attaches it by hand when asked,
 * and passes the root to bind. bind resolves each child by id in a fixed order, casts it and
 * stores it in a final field. The ComposeView and the FrameLayout next to it are both required, so
 * a layout lacking either cannot be bound. A missing child stops the sequence with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class MatchArticleBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout contentLayout;

  public final View divider;

  public final FrameLayout fragmentPlaceholder;

  /**
   * The peltaVio fields are filled from ids with a match_center_ prefix, so a search for the field
   * name will not find the id, or the reverse.
   */
  public final AppBarLayout peltaVioAppBarLayout;

  public final ViewPager peltaVioPager;

  public final TabLayout peltaVioTabs;

  public final Toolbar peltaVioToolbar;

  public final ProgressBar progressBar;

  public final ComposeView scorecardComposeView;

  public final FrameLayout scorecardStub;

  private MatchArticleBinding(CoordinatorLayout rootView,
      LinearLayout contentLayout, View divider,
      FrameLayout fragmentPlaceholder, AppBarLayout peltaVioAppBarLayout,
      ViewPager peltaVioPager, TabLayout peltaVioTabs,
      Toolbar peltaVioToolbar, ProgressBar progressBar,
      ComposeView scorecardComposeView, FrameLayout scorecardStub) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.peltaVioAppBarLayout = peltaVioAppBarLayout;
    this.peltaVioPager = peltaVioPager;
    this.peltaVioTabs = peltaVioTabs;
    this.peltaVioToolbar = peltaVioToolbar;
    this.progressBar = progressBar;
    this.scorecardComposeView = scorecardComposeView;
    this.scorecardStub = scorecardStub;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  public static MatchArticleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true, LayoutInflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_match_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchArticleBinding bind(View rootView) {
    // Records the id currently sought so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragmentPlaceholder;
      FrameLayout fragmentPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.match_center_app_bar_layout;
      AppBarLayout peltaVioAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (peltaVioAppBarLayout == null) {
        break missingId;
      }

      id = R.id.match_center_pager;
      // A view with this id that is not a ViewPager fails this cast with a ClassCastException
      // before the null check runs.
      ViewPager peltaVioPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (peltaVioPager == null) {
        break missingId;
      }

      id = R.id.match_center_tabs;
      TabLayout peltaVioTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (peltaVioTabs == null) {
        break missingId;
      }

      id = R.id.match_center_toolbar;
      Toolbar peltaVioToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (peltaVioToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scorecardComposeView;
      ComposeView scorecardComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (scorecardComposeView == null) {
        break missingId;
      }

      id = R.id.scorecardStub;
      FrameLayout scorecardStub = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scorecardStub == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast comes last, so a root
      // that is not a CoordinatorLayout fails here.
      return new MatchArticleBinding((CoordinatorLayout) rootView, contentLayout, divider,
          fragmentPlaceholder, peltaVioAppBarLayout, peltaVioPager, peltaVioTabs,
          peltaVioToolbar, progressBar, scorecardComposeView, scorecardStub);
    }
    // Turns the int id into its package:id/name form for the message; only the first missing id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
