/*
 * Gives typed access to the views of the activity_whats_new layout: two text views, a constraint
 * layout and a recycler view. The inflate overloads build a new view tree from that layout, and
 * bind wraps a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component, so every path reaches ViewDataBinding with the same layout
 * id.
 */
package com.news.metroreel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.news.metroreel.R;

public abstract class ActivityWhatsNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeWhatsNew;

  @NonNull
  public final TextView whatsNew;

  @NonNull
  public final ConstraintLayout whatsNewLayout;

  @NonNull
  public final RecyclerView whatsNewRV;

  /**
   * Receives views already looked up in the inflated tree and passes the component, root and field
   * count on to ViewDataBinding. The view fields are final and assigned only here, so they never
   * change after construction.
   */
  protected ActivityWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeWhatsNew, TextView whatsNew, ConstraintLayout whatsNewLayout,
      RecyclerView whatsNewRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeWhatsNew = closeWhatsNew;
    this.whatsNew = whatsNew;
    this.whatsNewLayout = whatsNewLayout;
    this.whatsNewRV = whatsNewRV;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false and a non-null root, root
    // only supplies layout parameters for the top view and the tree stays detached.
    return ViewDataBinding.<ActivityWhatsNewBinding>inflateInternal(inflater, R.layout.activity_whats_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is not attached and its top view gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityWhatsNewBinding>inflateInternal(inflater, R.layout.activity_whats_new, null, false, component);
  }

  public static ActivityWhatsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityWhatsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_whats_new; the binding ViewDataBinding finds or creates for
    // that layout is cast to this type.
    return (ActivityWhatsNewBinding)bind(component, view, R.layout.activity_whats_new);
  }
}
