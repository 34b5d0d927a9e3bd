/*
 * Wraps the back_to_home layout and exposes its single text view, backToHomePage. inflate creates
 * a new tree from that layout and bind wraps a view already inflated from it. The overloads
 * without a component delegate with DataBindingUtil's default component, so all of them end in
 * ViewDataBinding with the same layout id.
 */
package com.news.metroreel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.news.metroreel.R;

public abstract class BackToHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView backToHomePage;

  /**
   * The view is found in the tree before construction and stored once in a final field.
   */
  protected BackToHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToHomePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToHomePage = backToHomePage;
  }

  @NonNull
  public static BackToHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BackToHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. When it is false, a non-null
    // root still lends layout parameters to the top view.
    return ViewDataBinding.<BackToHomeBinding>inflateInternal(inflater, R.layout.back_to_home, root, attachToRoot, component);
  }

  @NonNull
  public static BackToHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BackToHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree whose top view has no parent layout
    // parameters.
    return ViewDataBinding.<BackToHomeBinding>inflateInternal(inflater, R.layout.back_to_home, null, false, component);
  }

  public static BackToHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BackToHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from back_to_home; the binding for that layout is cast to this type.
    return (BackToHomeBinding)bind(component, view, R.layout.back_to_home);
  }
}
