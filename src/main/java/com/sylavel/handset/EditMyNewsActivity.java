/*
 * Lets the user edit their My News topics across a ViewPager with custom tab views. onCreate binds
 * activity_edit_mynews and reports a start-now action; onPostCreate then sets up the toolbar,
 * loads the sitemap topics and the saved topic list, builds the pager and only after it the tabs,
 * because setupWithViewPager needs the adapter in place. The activity registers itself as the
 * adapter's listeners and passes each selection, section injection and size change on to every
 * cached page fragment that implements the matching interface. The done button saves
 * editedSections, reports them and finishes with RESULT_OK, while an empty list shows a warning
 * bar that jumps to page 1.
 */
package com.sylavel.handset;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.api.config.model.Section;
import com.sylavel.handset.fragment.adapter.EditMyNewsPagerAdapter;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.utils.MyNewsUtils;
import com.sylavel.heraldsun.R;

import app.analytics5.AnalyticsHelper.AnalyticsEvent;
import app.binding.SectionTabItemBinding;
import app.binding.ToolbarTabsBinding;
import app.fragment.DimensionListener;
import app.fragment.SectionInjector;
import app.fragment.SelectionListener;
import peltavio.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditMyNewsActivity extends BaseAppCompatActivity
    implements TabLayout.OnTabSelectedListener, View.OnClickListener,
          SectionInjector, SelectionListener, DimensionListener {

  private ViewPager viewPager;
  private EditMyNewsPagerAdapter pagerAdapter;
  private ToolbarTabsBinding binding;
  /**
   * Copy of the sitemap sections from MyNewsUtils, handed to the pager adapter as the topics to
   * choose from.
   */
  private List myTopics;
  /**
   * The user's working topic list and the list the done button writes to AppPreferences; it holds
   * Section objects, since onClick casts each entry.
   */
  private List editedSections;

  private void onNavigationClick(View v) {
    onBackPressed();

  }

  /**
   * Page 1 is the same page onPostCreate opens on a fresh start.
   */
  private void selectTopicsTab(View v) {
    viewPager.setCurrentItem(1, true);
  }

  /**
   * The listener may be null. It runs before snackbar.dismiss(), so it sees the bar still present.
   */
  private static void dismissSnackbarAndRun(View.OnClickListener listener, Snackbar snackbar, View v) {
    if (listener != null) {
      listener.onClick(v);
    }
    snackbar.dismiss();

  }

  /**
   * Must run before setupViewPager, which passes both lists to the adapter.
   */
  private void loadTopicLists() {
    myTopics = MyNewsUtils.getSitemapSectionsCopy(getApplicationContext());
    editedSections = MyNewsUtils.getMyNews(getApplicationContext());
  }

  private void setupTabs() {
    TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout_mynews_topics);
    tabLayout.setupWithViewPager(viewPager, false);
    tabLayout.addOnTabSelectedListener(this);
    LayoutInflater inflater = getLayoutInflater();
    // One custom view per tab, made after setupWithViewPager so the tab count matches the
    // adapter's pages. The binding is stored as the tab's tag so onTabSelected and onTabUnselected
    // can toggle it; only tab 0 starts with setTeamBVisible(true).
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      SectionTabItemBinding itemBinding = SectionTabItemBinding.inflate(inflater);
      itemBinding.setTeamBVisible(i == 0);
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(itemBinding.getRoot()).setTag(itemBinding);
      }
    }
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_edit_mynews);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(null);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      // The listener is set only when an action bar exists; the up arrow goes through
      // onBackPressed.
      toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }
  }

  private void setupViewPager() {
    // Each call builds a new adapter on the current lists, which is why onPostCreate can call this
    // a second time to rebuild the pager.
    pagerAdapter = new EditMyNewsPagerAdapter(getSupportFragmentManager(),
        getApplicationContext(), myTopics, editedSections);
    pagerAdapter.setAddTopicsListener(this);
    pagerAdapter.setEditListener(this);
    pagerAdapter.setMyTopicsListener(this);
    viewPager = (ViewPager) findViewById(R.id.viewpager_mynews_topics);
    viewPager.setAdapter(pagerAdapter);
  }

  /**
   * Static, so other screens can show the same warning bar on any root view. Tapping anywhere on
   * the bar runs the given listener and then dismisses the bar; the close icon at the end of the
   * text has no listener of its own.
   */
  public static void showMessageBar(View rootView, int msgId,
      View.OnClickListener messageBarClickListener) {
    final Snackbar snackbar = Snackbar.make(rootView, msgId, Snackbar.LENGTH_LONG);
    View view = snackbar.getView();
    view.setBackgroundResource(R.color.messagebar_bg_warning);
    view.setOnClickListener(
        v -> dismissSnackbarAndRun(messageBarClickListener, snackbar, v));
    TextView tv = (TextView) view.findViewById(com.soldebex.pdf.tools.R.id.snackbar_text);
    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_large_white, 0);
    ViewHelper.applyFont(tv, rootView.getResources()
        .getString(R.string.font_roboto_regular));
    snackbar.show();
  }

  private void sendStartNowAnalytics() {
    HashMap<String, Object> attributes = new HashMap<>();
    attributes.put("feature.name", "mynews_start_now");
    attributes.put("feature.click", 1);

    // The action name becomes the lower-cased short app name followed by "|news|index|editmynews".
    String brandName = getString(R.string.short_app_name).toLowerCase();
    AnalyticsTracker.getInstance().trackAction(
        getApplicationContext(),
        getString(R.string.analytics_brand_name),
        getString(R.string.analytics_site_name),
        brandName + "|news|index|editmynews",
        attributes);
  }

  @Override
  public void onSelected(int position) {
    // A page with no cached fragment gives null and is skipped, so only fragments that exist hear
    // of the change. inject and onSizeChanged below fan out the same way.
    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      Fragment fragment = pagerAdapter.getCachedFragment(i);
      if (fragment != null && (fragment instanceof SelectionListener)) {
        ((SelectionListener) fragment).onSelected(position);
      }
    }
  }

  @Override
  public void inject(Section section) {
    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      Fragment fragment = pagerAdapter.getCachedFragment(i);
      if (fragment != null && (fragment instanceof SectionInjector)) {
        ((SectionInjector) fragment).inject(section);
      }
    }
  }

  @Override
  public void onSizeChanged(int height, int width) {
    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      Fragment fragment = pagerAdapter.getCachedFragment(i);
      if (fragment != null && (fragment instanceof DimensionListener)) {
        ((DimensionListener) fragment).onSizeChanged(height, width);
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.button_edit_done:
        // A null or empty list is never saved; the user gets the warning bar instead, and tapping
        // it opens page 1.
        if (editedSections != null && editedSections.size() != 0) {
          AppPreferences.setMyNewsTopics(getApplicationContext(), editedSections);
          Map<String, String> attributes = new HashMap<>();
          // Builds the count followed by each lower-cased title, all joined by "|". Example: two
          // sections titled "Sport" and "Local" give "2|sport|local".
          StringBuilder sb = new StringBuilder(editedSections.size() + "|");
          for (int i = 0; i < editedSections.size(); i++) {
            sb.append(((Section) editedSections.get(i)).title.toLowerCase());
            if (i < editedSections.size() - 1) {
              sb.append("|");
            }
          }
          attributes.put(AnalyticsEvent.MY_NEWS_ITEMS.getValue(), sb.toString());
          AnalyticsTracker.getInstance().trackEvent(
              getApplicationContext(),
              getApplicationContext().getString(R.string.analytics_brand_name),
              getApplicationContext().getString(R.string.analytics_site_name),
              AnalyticsEvent.UPDATED_MY_NEWS.getValue(),
              null, null, attributes);
          // The caller learns of the saved change only through RESULT_OK; leaving by back sets no
          // result here.
          setResult(Activity.RESULT_OK);
          finish();
        } else {
          showMessageBar(binding.getRoot(), R.string.mynews_edit_msg_empty_topic,
              v2 -> selectTopicsTab(v2));
        }
        break;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_mynews);
    binding.setClickListener(this);
    sendStartNowAnalytics();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    // The content view exists by now, so toolbar, pager and tabs are set up here rather than in
    // onCreate.
    super.onPostCreate(savedInstanceState);
    setupToolbar();
    loadTopicLists();
    setupViewPager();
    // A fresh start shows page 1. On restore, the adapter's topic list, when present, replaces
    // editedSections so done saves that list; when it is null the pager is built again on the
    // freshly loaded lists.
    if (savedInstanceState == null) {
      viewPager.setCurrentItem(1);
    } else {
      List restoredTopics = pagerAdapter.getMyTopics();
      if (restoredTopics == null) {
        setupViewPager();
      } else {
        editedSections = restoredTopics;
      }
    }
    setupTabs();
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Tabs without a binding tag are ignored.
    SectionTabItemBinding itemBinding =
        (SectionTabItemBinding) tab.getTag();
    if (itemBinding != null) {
      itemBinding.setTeamBVisible(true);
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    SectionTabItemBinding itemBinding =
        (SectionTabItemBinding) tab.getTag();
    if (itemBinding != null) {
      itemBinding.setTeamBVisible(false);
    }
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }


}
