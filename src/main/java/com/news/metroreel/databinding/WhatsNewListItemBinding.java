/*
 * Binds one row of the whats_new_list_item layout, holding a button, an image, a separator view
 * and two text views for title and description. inflate builds a new row from the layout and bind
 * wraps a row view that already exists. The component-free overloads forward DataBindingUtil's
 * default component, so every call path reaches ViewDataBinding with this one layout id.
 */
package com.news.metroreel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.news.metroreel.R;

public abstract class WhatsNewListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button whatsNewButton;

  @NonNull
  public final TextView whatsNewDesc;

  @NonNull
  public final ImageView whatsNewImage;

  @NonNull
  public final View whatsNewSeparator;

  @NonNull
  public final TextView whatsNewTitle;

  /**
   * Gets the five views already located in the inflated row and keeps them in final fields. The
   * component, root and local field count go to ViewDataBinding unchanged.
   */
  protected WhatsNewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button whatsNewButton, TextView whatsNewDesc, ImageView whatsNewImage, View whatsNewSeparator,
      TextView whatsNewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whatsNewButton = whatsNewButton;
    this.whatsNewDesc = whatsNewDesc;
    this.whatsNewImage = whatsNewImage;
    this.whatsNewSeparator = whatsNewSeparator;
    this.whatsNewTitle = whatsNewTitle;
  }

  @NonNull
  public static WhatsNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WhatsNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the row takes its layout parameters from root
    // but is not added to it. With true, it is added to root at once.
    return ViewDataBinding.<WhatsNewListItemBinding>inflateInternal(inflater, R.layout.whats_new_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WhatsNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WhatsNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<WhatsNewListItemBinding>inflateInternal(inflater, R.layout.whats_new_list_item, null, false, component);
  }

  public static WhatsNewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WhatsNewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a row inflated from whats_new_list_item; the binding found or created for
    // that layout is cast to this type.
    return (WhatsNewListItemBinding)bind(component, view, R.layout.whats_new_list_item);
  }
}
