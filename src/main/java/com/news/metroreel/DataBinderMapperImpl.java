package com.news.metroreel;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.news.metroreel.databinding.ActivityWhatsNewBindingImpl;
import com.news.metroreel.databinding.BackToHomeBindingImpl;
import com.news.metroreel.databinding.WhatsNewListItemBindingImpl;

/**
 * The ME module's data-binding mapper (loaded by name by the root mapper): the what's new screen,
 * its update rows and its back-to-home row. Any other layout yields null for the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.activity_whats_new) {
      return new ActivityWhatsNewBindingImpl(bindingComponent, view);
    } else if (layoutId == R.layout.whats_new_list_item) {
      return new WhatsNewListItemBindingImpl(bindingComponent, view);
    } else if (layoutId == R.layout.back_to_home) {
      return new BackToHomeBindingImpl(bindingComponent, view);
    }
    return null;
  }

  /** None of these layouts has more than one root. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /** The layouts carry no binding tags. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /** The layouts bind no variables. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
