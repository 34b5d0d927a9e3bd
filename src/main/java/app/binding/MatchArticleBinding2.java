/*
 * Binds the fragment_match_article_soo layout, whose root is a CoordinatorLayout, to eleven child
 * fields, one of them a nested MatchCardBinding for the scorecard. The only inflate overload is
 * the three-argument one: it inflates, attaches to parent if asked and calls bind. bind resolves
 * the ids in field order and throws NullPointerException naming the first missing one. The ids
 * come from several R classes: an unqualified R means the imported one, and the rest are written
 * fully qualified, so each lookup uses whichever class its line names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sollario.fonts.R;

public final class MatchArticleBinding2 {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Guideline, which is a layout helper rather than visible content, found by
   * the id guideline2 from a separate R class.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the MatchCardBinding built from the scorecard view rather than the raw view.
   */
  @NonNull
  public final MatchCardBinding scorecard;

  @NonNull
  public final View teamABackground;

  @NonNull
  public final View teamBBackground;

  private MatchArticleBinding2(@NonNull CoordinatorLayout rootLayout,
      @NonNull LinearLayout contentView, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull AppBarLayout appBar, @NonNull ViewPager viewPager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar,
      @NonNull MatchCardBinding scorecard, @NonNull View teamABackground,
      @NonNull View teamBBackground) {
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.scorecard = scorecard;
    this.teamABackground = teamABackground;
    this.teamBBackground = teamBBackground;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MatchArticleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified because the imported R class is a different one. false defers
    // attaching to the addView below, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(com.sylavel.heraldsun.R.layout.fragment_match_article_soo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchArticleBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // An unqualified R here means the imported R class, so this id and contentLayout's come from
      // different R classes.
      id = R.id.content;
      LinearLayout contentView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This id is read from yet another R class. The lookup itself works the same way, so only
      // the numeric id value at run time matters.
      id = com.soldebex.pdf.tools.R.id.guideline2;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.match_center_app_bar_layout;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.match_center_pager;
      ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.match_center_tabs;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.match_center_toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.scorecard;
      View scorecard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scorecard == null) {
        break missingId;
      }
      // The nested binding is built before the two team background lookups, so it runs even if one
      // of those later fails and the whole bind throws.
      MatchCardBinding binding_scorecard = MatchCardBinding.bind(scorecard);

      id = com.sylavel.heraldsun.R.id.team_a_background_activity;
      // Both team backgrounds stay plain Views, so any view class under their ids is accepted.
      View teamABackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamABackground == null) {
        break missingId;
      }

      id = com.sylavel.heraldsun.R.id.team_b_background_activity;
      View teamBBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamBBackground == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a CoordinatorLayout throws ClassCastException
      // even after every child was found.
      return new MatchArticleBinding2((CoordinatorLayout) rootView, contentView, contentLayout,
          guideline, appBar, viewPager, tabLayout, toolbar, progressBar, binding_scorecard,
          teamABackground, teamBBackground);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
