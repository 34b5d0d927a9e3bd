/*
 * Binds the fragment_play_by_play layout. The root LinearLayout serves as both root and container,
 * and bind() then fetches the expandable list, the no-data message, the progress bar and an
 * included row header. The row header view is wrapped in its own RowHeaderBinding, which the
 * rowHeader field exposes. A missing view stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylavel.heraldsun.R;

public final class PlayByPlayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TextView noPbpMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RowHeaderBinding rowHeader;

  private PlayByPlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ExpandableListView expandableListView, @NonNull TextView noPbpMessage,
      @NonNull ProgressBar progressBar, @NonNull RowHeaderBinding rowHeader) {
    this.rootView = rootView;
    this.container = container;
    this.expandableListView = expandableListView;
    this.noPbpMessage = noPbpMessage;
    this.progressBar = progressBar;
    this.rowHeader = rowHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only; attaching happens through addView so
    // bind() gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_play_by_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayByPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set, so a root of the wrong type throws
      // ClassCastException rather than reaching the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.expandableListView;
      ExpandableListView expandableListView = (ExpandableListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.no_pbp_msg;
      TextView noPbpMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noPbpMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      // Fetched as a plain View first, so its absence is reported here under R.id.rowHeader before
      // RowHeaderBinding.bind runs.
      View rowHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }
      RowHeaderBinding binding_rowHeader = RowHeaderBinding.bind(rowHeader);

      // container is passed twice because the root and the container are the same object.
      return new PlayByPlayBinding(container, container, expandableListView,
          noPbpMessage, progressBar, binding_rowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
