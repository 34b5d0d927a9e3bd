/*
 * Maps this module's 25 layout resources to their binding classes and back. getDataBinder turns an
 * R.layout id into a local constant from 1 to 25 through layoutIds, checks that the root view's
 * tag is the string "layout/<layout name>_0", and builds the matching binding; a layout not in the
 * table gives null. getLayoutId goes the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. The static tables fill once at class load and must agree with the switch.
 */
package com.sylavel.handset;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylavel.heraldsun.R;

import app.binding.ActivityEditMynewsBindingImpl;
import app.binding.ActivitySplashBindingImpl;
import app.binding.ActivityWebviewBindingImpl;
import app.binding.AppBarMainBindingImpl;
import app.binding.BottomNavItemBindingImpl;
import app.binding.BreachArticleBinding;
import app.binding.DrawerListItemSectionBindingImpl;
import app.binding.DrawerListItemTitleBindingImpl;
import app.binding.DrawerSectionItemBinding;
import app.binding.EmptySavedScreenBindingImpl;
import app.binding.FragmentCommonScorecardBindingImpl;
import app.binding.FragmentMynewsSplashBindingImpl;
import app.binding.FragmentSettingsBindingImpl;
import app.binding.FragmentTestMatchBindingImpl;
import app.binding.MyNewsEditBinding;
import app.binding.MynewsAddtopicsListItemBindingImpl;
import app.binding.MynewsAddtopicsListTitleBindingImpl;
import app.binding.MynewsMytopicsListItemBindingImpl;
import app.binding.NavHeaderBinding;
import app.binding.RoadblockBindingImpl;
import app.binding.SectionErrorBindingImpl;
import app.binding.SectionTabItemBindingImpl;
import app.binding.SwitchRowBinding;
import app.binding.ViewFaqItemBindingImpl;
import app.binding.ViewMessageBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper, so the library's binding utilities reach these
 * overrides when they need a binding for an inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder, one per layout, running 1 to 25 with no gaps. A
   * new layout needs a constant here, a layoutIds entry, a switch case and a tag in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEDITMYNEWS = 1;
  private static final int LAYOUT_ACTIVITYEDITMYNEWSINTRO = 2;
  private static final int LAYOUT_ACTIVITYSPLASH = 3;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;
  private static final int LAYOUT_APPBARMAIN = 5;
  private static final int LAYOUT_BOTTOMNAVITEM = 6;
  private static final int LAYOUT_DRAWERHEADER = 7;
  private static final int LAYOUT_DRAWERLISTITEMAPP = 8;
  private static final int LAYOUT_DRAWERLISTITEMSECTION = 9;
  private static final int LAYOUT_DRAWERLISTITEMTITLE = 10;
  private static final int LAYOUT_EMPTYSAVEDSCREEN = 11;
  private static final int LAYOUT_FRAGMENTCOMMONSCORECARD = 12;
  private static final int LAYOUT_FRAGMENTDTROADBLOCK = 13;
  private static final int LAYOUT_FRAGMENTMYNEWSSPLASH = 14;
  private static final int LAYOUT_FRAGMENTROADBLOCK = 15;
  private static final int LAYOUT_FRAGMENTSETTINGS = 16;
  private static final int LAYOUT_FRAGMENTTESTMATCH = 17;
  private static final int LAYOUT_MYNEWSADDTOPICSLISTITEM = 18;
  private static final int LAYOUT_MYNEWSADDTOPICSLISTTITLE = 19;
  private static final int LAYOUT_MYNEWSMYTOPICSLISTITEM = 20;
  private static final int LAYOUT_ROWSETTINGS = 21;
  private static final int LAYOUT_SECTIONERROR = 22;
  private static final int LAYOUT_SECTIONTABITEM = 23;
  private static final int LAYOUT_VIEWFAQITEM = 24;
  private static final int LAYOUT_VIEWMESSAGEBAR = 25;

  /**
   * Keyed by R.layout id, valued by the local constants above; the capacity of 25 matches the 25
   * entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(25);
  static {
    layoutIds.put(R.layout.activity_edit_mynews, LAYOUT_ACTIVITYEDITMYNEWS);
    layoutIds.put(R.layout.activity_edit_mynews_intro, LAYOUT_ACTIVITYEDITMYNEWSINTRO);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    layoutIds.put(R.layout.bottom_nav_item, LAYOUT_BOTTOMNAVITEM);
    layoutIds.put(R.layout.drawer_header, LAYOUT_DRAWERHEADER);
    layoutIds.put(R.layout.drawer_list_item_app, LAYOUT_DRAWERLISTITEMAPP);
    layoutIds.put(R.layout.drawer_list_item_section, LAYOUT_DRAWERLISTITEMSECTION);
    layoutIds.put(R.layout.drawer_list_item_title, LAYOUT_DRAWERLISTITEMTITLE);
    layoutIds.put(R.layout.empty_saved_screen, LAYOUT_EMPTYSAVEDSCREEN);
    layoutIds.put(R.layout.fragment_common_scorecard, LAYOUT_FRAGMENTCOMMONSCORECARD);
    layoutIds.put(R.layout.fragment_dt_roadblock, LAYOUT_FRAGMENTDTROADBLOCK);
    layoutIds.put(R.layout.fragment_mynews_splash, LAYOUT_FRAGMENTMYNEWSSPLASH);
    layoutIds.put(R.layout.fragment_roadblock, LAYOUT_FRAGMENTROADBLOCK);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_test_match, LAYOUT_FRAGMENTTESTMATCH);
    layoutIds.put(R.layout.mynews_addtopics_list_item, LAYOUT_MYNEWSADDTOPICSLISTITEM);
    layoutIds.put(R.layout.mynews_addtopics_list_title, LAYOUT_MYNEWSADDTOPICSLISTTITLE);
    layoutIds.put(R.layout.mynews_mytopics_list_item, LAYOUT_MYNEWSMYTOPICSLISTITEM);
    layoutIds.put(R.layout.row_settings, LAYOUT_ROWSETTINGS);
    layoutIds.put(R.layout.section_error, LAYOUT_SECTIONERROR);
    layoutIds.put(R.layout.section_tab_item, LAYOUT_SECTIONTABITEM);
    layoutIds.put(R.layout.view_faq_item, LAYOUT_VIEWFAQITEM);
    layoutIds.put(R.layout.view_message_bar, LAYOUT_VIEWMESSAGEBAR);
  }
  /**
   * Lists the other mappers whose layouts this one does not cover: the base-adapter mapper from
   * the data binding library plus the article, podcast and comics modules' mappers. Each call
   * builds a new list of four.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sylavel.api.article.DataBinderMapperImpl());
    result.add(new com.sylavel.handset.podcast.DataBinderMapperImpl());
    result.add(new com.sylavel.module.comics.DataBinderMapperImpl());
    return result;
  }
  /**
   * Works on a single root view. Example: R.layout.activity_splash maps to 3, the tag must equal
   * "layout/activity_splash_0", and the result is a new ActivitySplashBindingImpl; an unknown
   * layoutId maps to 0 and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is below every local constant, so the
    // > 0 test is what separates this module's layouts from all others.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of this module's, so views from
      // other layouts never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss: the caller gets an
        // exception rather than null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals so a tag that is not a
      // String never matches; any other tag for a known layout throws with the received tag in the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITMYNEWS: {
          // Any other suffix, such as "_1", fails this test and reaches the throw below.
          if ("layout/activity_edit_mynews_0".equals(tag)) {
            return new ActivityEditMynewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_mynews is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMYNEWSINTRO: {
          if ("layout/activity_edit_mynews_intro_0".equals(tag)) {
            return new MyNewsEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_mynews_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVITEM: {
          if ("layout/bottom_nav_item_0".equals(tag)) {
            return new BottomNavItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_nav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERHEADER: {
          if ("layout/drawer_header_0".equals(tag)) {
            return new NavHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLISTITEMAPP: {
          if ("layout/drawer_list_item_app_0".equals(tag)) {
            return new DrawerSectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_list_item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLISTITEMSECTION: {
          if ("layout/drawer_list_item_section_0".equals(tag)) {
            return new DrawerListItemSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_list_item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERLISTITEMTITLE: {
          if ("layout/drawer_list_item_title_0".equals(tag)) {
            return new DrawerListItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_list_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSAVEDSCREEN: {
          if ("layout/empty_saved_screen_0".equals(tag)) {
            return new EmptySavedScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_saved_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONSCORECARD: {
          if ("layout/fragment_common_scorecard_0".equals(tag)) {
            return new FragmentCommonScorecardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_scorecard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTROADBLOCK: {
          if ("layout/fragment_dt_roadblock_0".equals(tag)) {
            return new BreachArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dt_roadblock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNEWSSPLASH: {
          if ("layout/fragment_mynews_splash_0".equals(tag)) {
            return new FragmentMynewsSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mynews_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROADBLOCK: {
          if ("layout/fragment_roadblock_0".equals(tag)) {
            return new RoadblockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roadblock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTMATCH: {
          if ("layout/fragment_test_match_0".equals(tag)) {
            return new FragmentTestMatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_match is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWSADDTOPICSLISTITEM: {
          if ("layout/mynews_addtopics_list_item_0".equals(tag)) {
            return new MynewsAddtopicsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mynews_addtopics_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWSADDTOPICSLISTTITLE: {
          if ("layout/mynews_addtopics_list_title_0".equals(tag)) {
            return new MynewsAddtopicsListTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mynews_addtopics_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNEWSMYTOPICSLISTITEM: {
          if ("layout/mynews_mytopics_list_item_0".equals(tag)) {
            return new MynewsMytopicsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mynews_mytopics_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSETTINGS: {
          if ("layout/row_settings_0".equals(tag)) {
            return new SwitchRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONERROR: {
          if ("layout/section_error_0".equals(tag)) {
            return new SectionErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONTABITEM: {
          if ("layout/section_tab_item_0".equals(tag)) {
            return new SectionTabItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAQITEM: {
          if ("layout/view_faq_item_0".equals(tag)) {
            return new ViewFaqItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEBAR: {
          if ("layout/view_message_bar_0".equals(tag)) {
            return new ViewMessageBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_message_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout not in layoutIds, because every case for a known layout either
    // returns or throws and the table holds no value outside 1 to 25.
    return null;
  }

  /**
   * Variant for layouts with several root views. It returns null for a null or empty array and for
   * unknown layouts; for a known layout it only checks that the first view has a tag and then also
   * returns null, since no case here builds a multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root tag back to its R.layout id; a null tag and a tag not in the table both give
   * 0. Example: "layout/section_error_0" gives R.layout.section_error.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps unboxing a missing entry from throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null when the id is not in the table,
   * which is how SparseArray.get reports a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /** The variable ids that this module's bindings pass to setVariable and notifyPropertyChanged. */
  private static class InnerBrLookup {
    /**
     * Only six ids have names here, so an id between them, such as 1 or 18, gives null; the
     * capacity of 6 matches the entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is the data binding library's "_all" id, used when every property of a bound object
      // changes at once.
      sKeys.put(0, "_all");
      sKeys.put(6, "fragment");
      sKeys.put(17, "profile");
      sKeys.put(19, "section");
      sKeys.put(21, "detailText");
      sKeys.put(22, "switchLabel");
    }
  }

  /** The root tag of each layout above, as getDataBinder checks it. */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 25 is a size hint equal to the number of entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is the same string getDataBinder compares against the root tag, so renaming a
      // layout means changing both places.
      sKeys.put("layout/activity_edit_mynews_0", R.layout.activity_edit_mynews);
      sKeys.put("layout/activity_edit_mynews_intro_0", R.layout.activity_edit_mynews_intro);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/bottom_nav_item_0", R.layout.bottom_nav_item);
      sKeys.put("layout/drawer_header_0", R.layout.drawer_header);
      sKeys.put("layout/drawer_list_item_app_0", R.layout.drawer_list_item_app);
      sKeys.put("layout/drawer_list_item_section_0", R.layout.drawer_list_item_section);
      sKeys.put("layout/drawer_list_item_title_0", R.layout.drawer_list_item_title);
      sKeys.put("layout/empty_saved_screen_0", R.layout.empty_saved_screen);
      sKeys.put("layout/fragment_common_scorecard_0", R.layout.fragment_common_scorecard);
      sKeys.put("layout/fragment_dt_roadblock_0", R.layout.fragment_dt_roadblock);
      sKeys.put("layout/fragment_mynews_splash_0", R.layout.fragment_mynews_splash);
      sKeys.put("layout/fragment_roadblock_0", R.layout.fragment_roadblock);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_test_match_0", R.layout.fragment_test_match);
      sKeys.put("layout/mynews_addtopics_list_item_0", R.layout.mynews_addtopics_list_item);
      sKeys.put("layout/mynews_addtopics_list_title_0", R.layout.mynews_addtopics_list_title);
      sKeys.put("layout/mynews_mytopics_list_item_0", R.layout.mynews_mytopics_list_item);
      sKeys.put("layout/row_settings_0", R.layout.row_settings);
      sKeys.put("layout/section_error_0", R.layout.section_error);
      sKeys.put("layout/section_tab_item_0", R.layout.section_tab_item);
      sKeys.put("layout/view_faq_item_0", R.layout.view_faq_item);
      sKeys.put("layout/view_message_bar_0", R.layout.view_message_bar);
    }
  }
}
