/*
 * Binds the home screen layout: an app bar with toolbar, logo, a placeholder button and a search
 * button, plus a fragment container, all under a ConstraintLayout root. inflate builds the view
 * tree and passes it to bind. bind resolves six children one after another and stops at the first
 * one missing, naming it in a NullPointerException. The returned binding holds final references,
 * so callers reach the views through its fields without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sylavel.heraldsun.R;

public final class HomeFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton placeholderButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final Toolbar toolbar;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentContainerView container, @NonNull ImageView logo,
      @NonNull ImageButton placeholderButton, @NonNull ImageButton searchButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.logo = logo;
    this.placeholderButton = placeholderButton;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that root is the inflated layout itself.
    // Passing true together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups run in a fixed order: app bar, container, logo, placeholder, search
      // button, toolbar. Only the first missing one is reported, so with several absent the
      // message names the earliest in this order.
      id = R.id.appbar_main;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      // The cast assumes the view with this id is a FragmentContainerView. A different type fails
      // with ClassCastException, not the missing-view message.
      FragmentContainerView container = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageview_app_logo;
      ImageView logo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageButton placeholderButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only once all six children exist. A root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appBar, container, logo,
          placeholderButton, searchButton, toolbar);
    }
    // This is reached only through a break. id then holds the failed lookup, for example
    // R.id.searchBtn when the fifth search returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
