/*
 * Feeds a two-page editing pager: position 0 shows the chosen topics, and every other position
 * shows the topic picker. getOrCreateFragment builds each page lazily and keeps it in a cache
 * keyed by position. destroyItem prunes that cache, and restoreState refills it from the fragments
 * the FragmentManager saved. Listeners are handed to a page only when getOrCreateFragment creates
 * it, so the setters must run before pages are first built to reach them.
 */
package com.sylavel.handset.fragment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.DimensionListener;
import app.fragment.SectionInjector;
import app.fragment.SelectionListener;

import com.sylavel.handset.fragment.MyNewsAddTopicsFragment;
import com.sylavel.handset.fragment.MyNewsMyTopicsFragment;
import com.sylavel.heraldsun.R;

import java.util.Iterator;
import java.util.List;

/**
 * Pager adapter for the My News edit screen. It manages a 'My Topics' fragment and an
 * 'Add Topics' fragment, depending on the position.
 */
public class EditMyNewsPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Position-to-fragment cache. Callers can reach a live page through getCachedFragment without
   * going back through the pager.
   */
  private SparseArray cachedFragments = new SparseArray();
  private List myTopics;
  private List topics;
  private String[] titles;

  private SectionInjector addTopicsListener;
  private DimensionListener myTopicsListener;
  private SelectionListener editListener;
  private FragmentManager fragmentManager;

  public EditMyNewsPagerAdapter(FragmentManager fm, Context context, List topics, List myTopics) {
    super(fm);
    fragmentManager = fm;
    this.topics = topics;
    this.myTopics = myTopics;
    // getCount returns this array's length, so the pager always has exactly two pages.
    titles = new String[]{
      context.getString(R.string.mynews_edit_my_topics),
      context.getString(R.string.mynews_edit_add_topics)
    };
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
    // Drops the cache entry so the next getItem for this position builds a fresh fragment instead
    // of returning the one just torn down.
    cachedFragments.delete(position);
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public Fragment getItem(int position) {
    return getOrCreateFragment(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return position < titles.length ? titles[position] : "";
  }

  public Fragment getOrCreateFragment(int position) {
    Fragment cachedFragment = (Fragment) cachedFragments.get(position);

    if (cachedFragment == null) {

      // Only position 0 gets the my-topics page; any other position, for example 1, gets the
      // add-topics page with both topic lists.
      if (position == 0) {
        MyNewsMyTopicsFragment myTopicsFragment = MyNewsMyTopicsFragment.newInstance(myTopics);
        cachedFragment = myTopicsFragment;
        myTopicsFragment.setRemoveListener(editListener);
        myTopicsFragment.setMoveListener(myTopicsListener);

      } else {
        MyNewsAddTopicsFragment addTopicsFragment = MyNewsAddTopicsFragment.newInstance(topics, myTopics);
        cachedFragment = addTopicsFragment;
        addTopicsFragment.setAddListener(addTopicsListener);
        addTopicsFragment.setRemoveListener(editListener);
      }

      cachedFragments.put(position, cachedFragment);
    }

    return cachedFragment;
  }

  /**
   * Returns null for a position that has not been built or restored yet, unlike
   * getOrCreateFragment.
   */
  public Fragment getCachedFragment(int position) {
    return (Fragment) cachedFragments.get(position);
  }

  public List getMyTopics() {
    return myTopics;
  }

  public void setAddTopicsListener(SectionInjector addTopicsListener) {
    this.addTopicsListener = addTopicsListener;
  }

  public void setMyTopicsListener(DimensionListener myTopicsListener) {
    this.myTopicsListener = myTopicsListener;
  }

  public void setEditListener(SelectionListener editListener) {
    this.editListener = editListener;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    super.restoreState(state, loader);
    // Rebuilds the cache after a restore, so getCachedFragment returns the fragments the manager
    // recreated instead of nothing.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      Iterator it = bundle.keySet().iterator();
      while (it.hasNext()) {
        String key = (String) it.next();
        // Saved fragments are stored under "f" followed by their position.
        if (key.startsWith("f")) {
          // For example, key "f1" yields position 1.
          int position = Integer.parseInt(key.substring(1));
          Fragment savedFragment = fragmentManager.getFragment(bundle, key);
          if (savedFragment != null) {
            if (savedFragment instanceof MyNewsMyTopicsFragment) {
              // Adopts the restored page's list, so getMyTopics and any add-topics page created
              // later see the edits made before the restore.
              myTopics = ((MyNewsMyTopicsFragment) savedFragment).getSections();
            }
            cachedFragments.put(position, savedFragment);
          }
        }
      }
    }
  }
}
