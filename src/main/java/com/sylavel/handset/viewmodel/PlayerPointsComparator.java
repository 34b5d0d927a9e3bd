/*
 * Casts both arguments to SuperCoachPlayer whatever T is, so it can only order collections of
 * players.
 */
package com.sylavel.handset.viewmodel;

import com.sylavel.api.sports.model.SuperCoachPlayer;

import java.util.Comparator;

// Orders players by the points of their first stats entry, highest first
public final class PlayerPointsComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    SuperCoachPlayer.PlayerStats secondStats = ((SuperCoachPlayer)second).getPlayerStats().get(0);
    SuperCoachPlayer.PlayerStats firstStats = ((SuperCoachPlayer)first).getPlayerStats().get(0);
    // The arguments are swapped to sort in descending order. With first at 40 points and second at
    // 55, compareValues(55, 40) is positive, so first sorts after second. Each player needs at
    // least one stats entry, or get(0) throws.
    return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)Integer.valueOf(secondStats.points), (Comparable)Integer.valueOf(firstStats.points));
  }
}
