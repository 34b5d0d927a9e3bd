/*
 * Shows one stats page per round of a competition's season. Each page receives the shared
 * competition name, season name and series together with its own round.
 */
package com.sylavel.handset.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sylavel.api.sports.model.Round;
import com.sylavel.api.sports.model.Series;
import com.sylavel.handset.fragment.SportsStatsFragment;

import java.util.List;

public class SportsStatsAdapter extends FragmentStatePagerAdapter {
  String competitionName;
  String seasonName;
  Series series;

  List rounds;

  public SportsStatsAdapter(FragmentManager fm, String competitionName, String name, Series series,
                            List rounds) {
    super(fm);
    this.competitionName = competitionName;
    // The name parameter is stored as the season name.
    this.seasonName = name;
    this.series = series;
    this.rounds = rounds;
  }

  @Override
  public int getCount() {
    // rounds must be non-null here and in getItem and getPageTitle, which read it without a check.
    return rounds.size();
  }

  @Override
  public Fragment getItem(int position) {
    return SportsStatsFragment.newInstance(competitionName, seasonName, series,
      (Round) rounds.get(position));
  }

  @Override
  public String getPageTitle(int position) {
    // Each tab's title is the name of that position's round.
    return ((Round) rounds.get(position)).getName();
  }
}
