/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local code through layoutIdsByCode, checks the root view's tag, and
 * constructs the matching binding. getLayoutId does the reverse lookup, from tag string to
 * resource id. collectDependencies lists the base-adapters library mapper. Layout ids not listed
 * here make both getDataBinder overloads return null.
 */
package com.sylavel.handset.podcast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.BodyHeaderBlock;
import binding.BodyTextBlock;
import binding.MediaCollection;
import binding.ShapeDefaults;
import binding.ViewIndexCategoryItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * id is not one of these layouts.
   */
  private static final int LAYOUT_FRAGMENTPODCASTBROWSE = 1;

  private static final int LAYOUT_VIEWFAVORITECHANNELSKY = 2;

  private static final int LAYOUT_VIEWINDEXCATEGORYITEM = 3;

  private static final int LAYOUT_VIEWINDEXCHANNELITEM = 4;

  private static final int LAYOUT_VIEWINDEXHEROITEM = 5;

  /**
   * Sized for the five layouts registered below.
   */
  private static final SparseIntArray layoutIdsByCode = new SparseIntArray(5);

  static {
    layoutIdsByCode.put(R.layout.fragment_podcast_browse, LAYOUT_FRAGMENTPODCASTBROWSE);
    layoutIdsByCode.put(R.layout.view_favorite_channel_sky, LAYOUT_VIEWFAVORITECHANNELSKY);
    layoutIdsByCode.put(R.layout.view_index_category_item, LAYOUT_VIEWINDEXCATEGORYITEM);
    layoutIdsByCode.put(R.layout.view_index_channel_item, LAYOUT_VIEWINDEXCHANNELITEM);
    layoutIdsByCode.put(R.layout.view_index_hero_item, LAYOUT_VIEWINDEXHEROITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    // Exactly one dependency mapper is listed: the base-adapters library's.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.view_index_hero_item maps to 5; any unregistered id maps to 0, skips
    // the switch and ends in return null.
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be checked, so this fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPODCASTBROWSE: {
          // The tag must equal this exact string; a matching layout id with any other tag throws
          // instead of binding.
          if("layout/fragment_podcast_browse_0".equals(tag)) {
            return new ShapeDefaults(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVORITECHANNELSKY: {
          if("layout/view_favorite_channel_sky_0".equals(tag)) {
            return new BodyHeaderBlock(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_favorite_channel_sky is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINDEXCATEGORYITEM: {
          if("layout/view_index_category_item_0".equals(tag)) {
            return new ViewIndexCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINDEXCHANNELITEM: {
          if("layout/view_index_channel_item_0".equals(tag)) {
            return new BodyTextBlock(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINDEXHEROITEM: {
          if("layout/view_index_hero_item_0".equals(tag)) {
            return new MediaCollection(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_hero_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No case here builds a binding from several root views, so this overload returns null unless
    // the tag check below throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The layouts of this module bind no variables, so no variable id is named here. */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  /** The root tag of each layout above, as getDataBinder checks it. */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, each keyed by the tag string getDataBinder requires.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_podcast_browse_0", R.layout.fragment_podcast_browse);
      sKeys.put("layout/view_favorite_channel_sky_0", R.layout.view_favorite_channel_sky);
      sKeys.put("layout/view_index_category_item_0", R.layout.view_index_category_item);
      sKeys.put("layout/view_index_channel_item_0", R.layout.view_index_channel_item);
      sKeys.put("layout/view_index_hero_item_0", R.layout.view_index_hero_item);
    }
  }
}
