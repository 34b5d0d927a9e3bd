/*
 * Turns an inflated root view into its binding class for the three layouts of this module. The
 * layout resource id is mapped to a local index 1 to 3, and the root view's tag is checked. The
 * matching binding is then built, and any layout not listed gets null. getLayoutId goes the other
 * way, from a root tag back to a layout id. The base adapters mapper is declared as a dependency.
 */
package com.sylavel.api.article;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.SectionItemMynewsBinding;
import databinding.ViewWeatherBinding;
import databinding.ViewWeatherDayBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the local indexes used by the switch below.
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of ours".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.section_item_mynews, 1);
    layoutIds.put(R.layout.view_weather, 2);
    layoutIds.put(R.layout.view_weather_day, 3);
  }

  @Override
  public List collectDependencies() {
    // Lists the base adapters module's mapper, so lookups this mapper cannot answer can be served
    // by it.
    ArrayList list = new ArrayList(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.view_weather gives 2 and the ViewWeatherBinding case. Any other layout
    // id gives 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A root view without a tag throws RuntimeException. A tag other than the expected
      // "layout/<name>_0" string throws IllegalArgumentException naming the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case 1:
            if("layout/section_item_mynews_0".equals(tag)) {
              return new SectionItemMynewsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for section_item_mynews is invalid. Received: " + tag);
          case 2:
            if("layout/view_weather_0".equals(tag)) {
              return new ViewWeatherBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_weather is invalid. Received: " + tag);
          case 3:
            if("layout/view_weather_day_0".equals(tag)) {
              return new ViewWeatherDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_weather_day is invalid. Received: " + tag);
        }
      }
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only checks that the first view carries a tag, and throws if it does not. Every other path
    // returns null, so none of these layouts gets a binder from an array of views.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0, the same "no layout" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The layouts of this module bind no variables, so no variable id is named here. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /** The root tag of each layout above, as getDataBinder checks it. */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/section_item_mynews_0", R.layout.section_item_mynews);
      sKeys.put("layout/view_weather_0", R.layout.view_weather);
      sKeys.put("layout/view_weather_day_0", R.layout.view_weather_day);
    }
  }
}
