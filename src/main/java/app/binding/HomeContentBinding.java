/*
 * Binds the home content layout: a progress bar, a section tab layout and a ViewPager2 under a
 * ConstraintLayout root. inflate creates and optionally attaches the layout and then delegates to
 * bind. bind looks the three children up in a fixed order and either returns a binding holding all
 * of them or throws for the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sylavel.heraldsun.R;

public final class HomeContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tablayoutSections;

  @NonNull
  public final ViewPager2 viewpagerSections;

  /**
   * The constructor parameters tabLayout and viewPager land in the fields tablayoutSections and
   * viewpagerSections.
   */
  private HomeContentBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tablayoutSections = tabLayout;
    this.viewpagerSections = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the inflated view, which
    // bind needs, rather than the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.home_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step assigns id before searching, so the error path can report the id of the search
      // that failed.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tablayout_sections;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_sections;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all three searches return a view. Casting the root to
      // ConstraintLayout can still throw ClassCastException.
      return new HomeContentBinding((ConstraintLayout) rootView, progressBar, tabLayout, viewPager);
    }
    // For example, if the tab layout is absent, id was last set to R.id.tablayout_sections, so its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
