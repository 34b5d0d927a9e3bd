/*
 * Binds a stats row under a LinearLayout root: three included stat header layouts for losses, ties
 * and wins, plus a played-count text view. Each include is found as a View and wrapped by
 * StatHeaderBinding.bind straight away. The first lookup that returns null ends the search with a
 * NullPointerException naming that id. Exceptions thrown by a nested bind pass through unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavel.heraldsun.R;

public final class StatsItemsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatHeaderBinding lossItem;

  @NonNull
  public final TextView playedText;

  @NonNull
  public final StatHeaderBinding tiesItem;

  @NonNull
  public final StatHeaderBinding winsItem;

  private StatsItemsBinding(@NonNull LinearLayout rootView, @NonNull StatHeaderBinding lossItem,
      @NonNull TextView playedText, @NonNull StatHeaderBinding tiesItem,
      @NonNull StatHeaderBinding winsItem) {
    this.rootView = rootView;
    this.lossItem = lossItem;
    this.playedText = playedText;
    this.tiesItem = tiesItem;
    this.winsItem = winsItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsItemsBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lossItemGeneral;
      // The null check comes before the nested bind so that a missing include is reported by this
      // layout's id rather than failing inside StatHeaderBinding.
      View lossItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lossItem == null) {
        break missingId;
      }
      // Binding the include right away means errors inside the loss header surface before the
      // played text is even looked up.
      StatHeaderBinding binding_lossItem = StatHeaderBinding.bind(lossItem);

      id = R.id.playedText;
      TextView playedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playedText == null) {
        break missingId;
      }

      // The order is loss, played, ties, wins. When several are missing, the message names the
      // first of these.
      id = R.id.tiesItem;
      View tiesItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tiesItem == null) {
        break missingId;
      }
      StatHeaderBinding binding_tiesItem = StatHeaderBinding.bind(tiesItem);

      id = R.id.winsItemGeneral;
      View winsItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (winsItem == null) {
        break missingId;
      }
      StatHeaderBinding binding_winsItem = StatHeaderBinding.bind(winsItem);

      // The root is cast only once every lookup succeeded. A non-LinearLayout root throws
      // ClassCastException here.
      return new StatsItemsBinding((LinearLayout) rootView, binding_lossItem, playedText,
          binding_tiesItem, binding_winsItem);
    }
    // id still holds the failed lookup, for example R.id.tiesItem, whose full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
