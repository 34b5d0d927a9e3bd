/*
 * Loads the SuperCoach players for a fixture's round and publishes them, grouped by team name,
 * through teamPlayers. loadFixture ignores a null fixture and otherwise calls fetchPlayers, which
 * sends a round-numbered request to SportsService. The callback keeps players from the fixture's
 * two teams via TeamNameFilter, passes PlayerPointsComparator for ordering, and groups the result
 * into a map. A failure publishes null, while a null or unsuccessful response publishes nothing.
 */
package com.sylavel.handset.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.m;

import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.Round;
import com.sylavel.api.sports.model.SuperCoachPlayer;
import com.sylavel.api.sports.model.Team;
import com.sylavel.api.sports.request.SportsRequestParams;
import com.sylavel.api.sports.request.SuperCoachPlayersListener;
import com.sylavel.api.sports.service.SportsError;
import com.sylavel.api.sports.service.SportsService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.a.ae;
import kotlin.a.i;
import kotlin.g.b;
import kotlin.g.c;

import retrofit2.Response;

public final class CricketSuperCoachViewModel extends ViewModel {
  private final m<Map<String, List<SuperCoachPlayer>>> teamPlayers = new m();
  public final m<Map<String, List<SuperCoachPlayer>>> getTeamPlayers() {
    return this.teamPlayers;
  }

  /**
   * The request carries only the base URL and round number, with no team, so narrowing to the
   * fixture's two teams has to happen in onResponse.
   */
  private final void fetchPlayers(final Fixture fixture) {
    SportsRequestParams params = new SportsRequestParams();
    params.setBaseUrl("http://stats-api.example/3.0/api/");
    Round round = fixture.getRound();
    params.setRound(round.getNumber());
    SportsService.Companion.getInstance().getSuperCoachPlayers((SportsRequestParams)params, (SuperCoachPlayersListener)(new SuperCoachPlayersListener() {
      @Override
      public void onFailure(SportsError error, String respose) {
        // Null here lets observers tell a failed request apart from an empty map, which onResponse
        // produces when no player matches either team.
        CricketSuperCoachViewModel.this.getTeamPlayers().a((Map<String, List<SuperCoachPlayer>>)null);
      }

      @Override
      public void onResponse(Response response) {
        if(response != null && response.isSuccessful()) {
          String teamAName = fixture.getTeamA().getName();
          String teamBName = fixture.getTeamB().getName();
          String[] names = new String[]{teamAName, teamBName};
          // If both teams share a name, the set holds one entry and their players end up in a
          // single group.
          HashSet teamNames = ae.a(names);
          m playersData = CricketSuperCoachViewModel.this.getTeamPlayers();
          Object body = response.body();
          Iterable players = (Iterable)body;
          b playerSequence = i.f(players);
          kotlin.d.a.b predicate = (kotlin.d.a.b)(new TeamNameFilter(teamNames));
          b sortedPlayers;
          b filteredPlayers = c.a(playerSequence, predicate);
          Comparator comparator = (Comparator)(new PlayerPointsComparator());
          sortedPlayers = c.a(filteredPlayers, comparator);
          // Group the sorted players by their team name, keeping encounter order
          Map grouped = (Map)(new LinkedHashMap());
          Iterator iterator = sortedPlayers.a();

          while(iterator.hasNext()) {
            Object player = iterator.next();
            Team team = ((SuperCoachPlayer)player).getTeam();
            String teamName = team.getName();
            // Each team's list is created the first time its name is seen, and players are
            // appended in iteration order. Players arriving as A (X, 90), B (Y, 80), C (X, 70)
            // give X=[A, C] then Y=[B], with X first because LinkedHashMap keeps insertion order.
            Object teamList = grouped.get(teamName);
            if(teamList == null) {
              teamList = new ArrayList();
              grouped.put(teamName, teamList);
            }

            ((List)teamList).add(player);
          }

          playersData.a(grouped);
        }
      }
    }));
  }

  public final void loadFixture(Fixture fixture) {
    if(fixture != null) {
      this.fetchPlayers(fixture);
    }

  }
}
