/*
 * Tests a player's team name against a set of names fixed at construction, and serves as the
 * predicate in CricketSuperCoachViewModel.
 */
package com.sylavel.handset.viewmodel;

import com.sylavel.api.sports.model.SuperCoachPlayer;

import java.util.HashSet;

import kotlin.d.a.b;
import kotlin.d.b.i;

// Keeps only players whose team name is in the given set
final class TeamNameFilter extends i implements b {
  TeamNameFilter(HashSet teamNames) {
    super(1);
    this.teamNames = teamNames;
  }

  @Override
  public Object a(Object player) {
    return Boolean.valueOf(this.a((SuperCoachPlayer)player));
  }

  public final boolean a(SuperCoachPlayer it) {
    HashSet names = this.teamNames;
    String teamName = it.getTeam().getName();
    // This is an exact, case-sensitive String match, so the set {"Alpha", "Beta"} rejects a player
    // on "alpha".
    return names.contains(teamName);
  }

  final HashSet teamNames;
}
