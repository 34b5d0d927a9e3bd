/*
 * Binds a results layout made of a RelativeLayout root with three included stat header layouts and
 * three text views. Each included layout is found as a plain View and immediately wrapped by
 * StatHeaderBinding.bind, so its own children are resolved before the next lookup. The first child
 * that cannot be found ends the search with a NullPointerException that names its id. Any
 * exception from a nested bind propagates unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

public final class ResultsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatHeaderBinding drawItem;

  @NonNull
  public final StatHeaderBinding lossItem;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final TextView playedText;

  @NonNull
  public final TextView tiesText;

  @NonNull
  public final StatHeaderBinding winsItem;

  private ResultsBinding(@NonNull RelativeLayout rootView, @NonNull StatHeaderBinding drawItem,
      @NonNull StatHeaderBinding lossItem, @NonNull TextView noResultText,
      @NonNull TextView playedText, @NonNull TextView tiesText,
      @NonNull StatHeaderBinding winsItem) {
    this.rootView = rootView;
    this.drawItem = drawItem;
    this.lossItem = lossItem;
    this.noResultText = noResultText;
    this.playedText = playedText;
    this.tiesText = tiesText;
    this.winsItem = winsItem;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drawItem;
      // An included layout is found as a plain View. The null check must come before
      // StatHeaderBinding.bind so that a missing include is reported by this file's id.
      View drawItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drawItem == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a problem inside the draw item surfaces before the
      // later lookups are tried.
      StatHeaderBinding binding_drawItem = StatHeaderBinding.bind(drawItem);

      // Each lookup assigns its own id before searching, and the error path reports whichever one
      // was assigned last.
      id = R.id.lossItemTest;
      View lossItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lossItem == null) {
        break missingId;
      }
      StatHeaderBinding binding_lossItem = StatHeaderBinding.bind(lossItem);

      id = R.id.noResultText;
      TextView noResultText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.playedTextTest;
      TextView playedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playedText == null) {
        break missingId;
      }

      id = R.id.tiesText;
      TextView tiesText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tiesText == null) {
        break missingId;
      }

      // The wins include is resolved last. If it is missing, the three text views and two other
      // headers have already been found and are discarded with the exception.
      id = R.id.winsItemTest;
      View winsItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (winsItem == null) {
        break missingId;
      }
      StatHeaderBinding binding_winsItem = StatHeaderBinding.bind(winsItem);

      // The root is cast only after all six lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ResultsBinding((RelativeLayout) rootView, binding_drawItem, binding_lossItem,
          noResultText, playedText, tiesText, binding_winsItem);
    }
    // For example, if the noResultText view is missing, id equals R.id.noResultText and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
