/*
 * Wraps a ConstraintLayout-rooted player card so callers can set a name, a description and five
 * statistic lines through typed fields. bind looks up eight required children by id in declaration
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it passes all eight with the root to the private constructor. The result holds only
 * final references and does no further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerCardBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout layoutPlayer;

  public final TextView textViewDesc;

  public final TextView textViewPlayerName;

  /**
   * The five stats fields are separate TextViews; nothing in this class ties their numbering to a
   * particular statistic.
   */
  public final TextView textViewStats1;

  public final TextView textViewStats2;

  public final TextView textViewStats3;

  public final TextView textViewStats4;

  public final TextView textViewStats5;

  private PlayerCardBinding(ConstraintLayout rootView,
      LinearLayout layoutPlayer, TextView textViewDesc,
      TextView textViewPlayerName, TextView textViewStats1,
      TextView textViewStats2, TextView textViewStats3,
      TextView textViewStats4, TextView textViewStats5) {
    this.rootView = rootView;
    this.layoutPlayer = layoutPlayer;
    this.textViewDesc = textViewDesc;
    this.textViewPlayerName = textViewPlayerName;
    this.textViewStats1 = textViewStats1;
    this.textViewStats2 = textViewStats2;
    this.textViewStats3 = textViewStats3;
    this.textViewStats4 = textViewStats4;
    this.textViewStats5 = textViewStats5;
  }

  public static PlayerCardBinding bind(View rootView) {
    // Tracks the lookup in progress; on a break it still holds the failed id, for example
    // R.id.textViewStats3 when only that view is absent.
    int id;
    missingId: {
      id = R.id.layoutPlayer;
      // The search covers the root's descendants, so these views may sit inside layoutPlayer or
      // any other nested group.
      LinearLayout layoutPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewPlayerName;
      TextView textViewPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayerName == null) {
        break missingId;
      }

      id = R.id.textViewStats1;
      TextView textViewStats1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStats1 == null) {
        break missingId;
      }

      id = R.id.textViewStats2;
      TextView textViewStats2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStats2 == null) {
        break missingId;
      }

      id = R.id.textViewStats3;
      TextView textViewStats3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStats3 == null) {
        break missingId;
      }

      id = R.id.textViewStats4;
      TextView textViewStats4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStats4 == null) {
        break missingId;
      }

      id = R.id.textViewStats5;
      TextView textViewStats5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStats5 == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found.
      return new PlayerCardBinding((ConstraintLayout) rootView, layoutPlayer, textViewDesc,
          textViewPlayerName, textViewStats1, textViewStats2, textViewStats3, textViewStats4,
          textViewStats5);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
