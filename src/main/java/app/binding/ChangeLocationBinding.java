/*
 * Holds typed references to the views of the activity_change_location layout so callers reach each
 * one without repeated lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up eight required children by id, casts each to its expected type and passes
 * them all to the private constructor. The fields are final once built, and a missing child makes
 * bind throw instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.heraldsun.R;

import androidx.viewbinding.ViewBindings;

public final class ChangeLocationBinding {
  /**
   * The view given to bind, which getRoot returns; the public rootLayout field below holds this
   * same object.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout rootLayout;

  public final RelativeLayout currentLocation;

  public final TextView currentLocationText;

  public final View divider;

  public final ProgressBar loadingIndicator;

  public final SearchView searchLocation;

  public final TextView suggestedLabel;

  public final RecyclerView suggestionsList;

  public final Toolbar toolbar;

  private ChangeLocationBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout, RelativeLayout currentLocation,
      TextView currentLocationText, View divider,
      ProgressBar loadingIndicator, SearchView searchLocation,
      TextView suggestedLabel, RecyclerView suggestionsList,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.currentLocation = currentLocation;
    this.currentLocationText = currentLocationText;
    this.divider = divider;
    this.loadingIndicator = loadingIndicator;
    this.searchLocation = searchLocation;
    this.suggestedLabel = suggestedLabel;
    this.suggestionsList = suggestionsList;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so layout
   * parameters declared on the root element are not applied here.
   */
  public static ChangeLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChangeLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself; with true, LayoutInflater
    // would return parent instead and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_change_location, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangeLocationBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // inside it means every child was found.
    missingId: {
      // The root doubles as the rootLayout field; a root that is not a ConstraintLayout fails here
      // with a ClassCastException rather than the missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups stop at the first missing child, so the exception reports only that one; a later
      // missing id shows up only once this one exists.
      id = R.id.currentLocation;
      RelativeLayout currentLocation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.currentLocationText;
      TextView currentLocationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLocationText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.searchLocation;
      SearchView searchLocation = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.suggestedLabel;
      TextView suggestedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestedLabel == null) {
        break missingId;
      }

      id = R.id.suggestionsList;
      RecyclerView suggestionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ChangeLocationBinding((ConstraintLayout) rootView, rootLayout, currentLocation,
          currentLocationText, divider, loadingIndicator, searchLocation, suggestedLabel,
          suggestionsList, toolbar);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/toolbar
    // when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
