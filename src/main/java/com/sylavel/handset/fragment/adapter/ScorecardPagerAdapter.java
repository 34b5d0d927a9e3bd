/*
 * Pages through a list of fixtures with one scorecard fragment per fixture. Each fragment is given
 * the shared scorecard callback when it is created.
 */
package com.sylavel.handset.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sylavel.api.sports.model.Fixture;
import com.sylavel.handset.fragment.BaseScorecardFragment;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * This is the Adapter for the Scorecard Pager. It creates a Scorecard Fragment for each fixture
 * and hands each one the scorecard callback.
 */
public class ScorecardPagerAdapter extends FragmentStatePagerAdapter {

  private List fixtures;
  private Function2 scorecardCallback;

  public ScorecardPagerAdapter(FragmentManager manager, List fixtures) {
    super(manager);

    setFixtures(fixtures);
  }

  @Override
  public int getCount() {
    // A null list gives an empty pager instead of throwing.
    return fixtures == null ? 0 : fixtures.size();
  }

  @Override
  public Fragment getItem(int position) {
    // The callback is read only when a page is built, so setScorecardCallback must run before
    // pages are created for them to receive it.
    BaseScorecardFragment scorecardFragment = BaseScorecardFragment.create((Fixture) fixtures.get(position), scorecardCallback, true);

    return (Fragment) scorecardFragment;
  }

  @Override
  public int getItemPosition(Object object) {
    // Reporting every page as gone makes notifyDataSetChanged rebuild all pages. setFixtures only
    // swaps the list, so callers still need that notify call to show new fixtures.
    return POSITION_NONE;
  }

  public void setFixtures(List fixtures) {
    this.fixtures = fixtures;
  }

  public void setScorecardCallback(Function2 callback) {
    this.scorecardCallback = callback;
  }
}
