/*
 * Inflates fragment_home_section and binds it through bind, which checks four required children
 * and builds the binding only when all are present. inflate passes the parent for layout
 * parameters and adds the root itself when attachToParent is set. getRoot returns the
 * ConstraintLayout root, so the binding can be used wherever a ViewBinding is expected.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of fragment_home_section: the header (end-of-life banner and the sub-menu row) and
 * the content frame under it, which holds the section's child fragment in its container.
 */
public final class FragmentHomeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView subMenuRecycler;

  @NonNull
  public final FrameLayout contentView;

  private FragmentHomeSectionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerView,
      @NonNull ComposeView composeView, @NonNull RecyclerView subMenuRecycler, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.composeView = composeView;
    this.subMenuRecycler = subMenuRecycler;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id always holds
    // the last id tried, so the message names the view that was missing. If, say, compose_view is
    // absent, header_view passes, id becomes R.id.compose_view, the break fires, and
    // getResourceName gives its full name for the exception.
    missingId: {
      id = R.id.header_view;
      LinearLayout headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.sub_menu_recycler;
      RecyclerView subMenuRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subMenuRecycler == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeSectionBinding((ConstraintLayout) rootView, headerView, composeView,
          subMenuRecycler, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
