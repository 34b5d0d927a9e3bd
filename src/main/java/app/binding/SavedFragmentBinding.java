/*
 * Binds the saved screen layout: an app bar holding a back button, toolbar and title, plus a tab
 * layout and ViewPager2, under a LinearLayoutCompat root. inflate creates the view tree,
 * optionally attaches it and hands it to bind. bind searches six ids in a fixed order and stops at
 * the first one missing, naming it in a NullPointerException. The binding then exposes each view
 * as a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.sylavel.heraldsun.R;

public final class SavedFragmentBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private SavedFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView backButton, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayout,
      @NonNull TextView toolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflating keeps root as the inflated layout rather than the
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.saved_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedFragmentBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The searches run as app bar, back button, toolbar, tab layout, title, view pager. If
      // several are missing, only the earliest of these appears in the message.
      id = R.id.appbar_saved;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      TextView backButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The view with this id is cast to MaterialToolbar and stored as toolbar. A view of another
      // type fails with ClassCastException, not the missing-view message.
      id = R.id.saved_app_bar_layout;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tablayout_saved;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_saved;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new SavedFragmentBinding((LinearLayoutCompat) rootView, appBar, backButton, toolbar,
          tabLayout, toolbarTitle, viewPager);
    }
    // This is reached only by a break, with id holding the failed search. For example, a missing
    // view pager yields a message ending in its viewpager_saved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
