/*
 * Fetches one fixture as soon as it is constructed, using the fixture id, sport and API key given
 * to the constructor. The outcome goes into fixtureResult as a pair: the fixture with a null error
 * on success, or a null fixture with the error on failure. fetchFixture can be called again to
 * repeat the request with the same stored values.
 */
package com.sylavel.handset.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.m;

import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.request.FixtureListener;
import com.sylavel.api.sports.request.SportsRequestParams;
import com.sylavel.api.sports.service.SportsError;
import com.sylavel.api.sports.service.SportsService;

import kotlin.Pair;

import retrofit2.Response;

public final class MatchcentreViewModel extends ViewModel {
  /**
   * This field is not final, but only the constructor assigns it.
   */
  private m<Pair<Fixture, SportsError>> fixtureResult;
  private final String fixtureId;
  private final String sports;
  private final String apiKey;

  public final m<Pair<Fixture, SportsError>> getFixtureResult() {
    return this.fixtureResult;
  }

  public final void fetchFixture() {
    SportsRequestParams params = new SportsRequestParams();
    params.setBaseUrl("http://stats-api.example/3.0/api/");
    params.setFixtureId(this.fixtureId);
    params.setSport(this.sports);
    params.setApiKey(this.apiKey);
    SportsService.Companion.getInstance().getFixture((SportsRequestParams)params, (FixtureListener)(new FixtureListener() {
      @Override
      public void onSuccess(Fixture result, Response<Fixture> respose) {
        MatchcentreViewModel.this.getFixtureResult().b(new Pair<>(result, (SportsError)null));
      }

      @Override
      public void onFailure(SportsError error, String url) {
        MatchcentreViewModel.this.getFixtureResult().b(new Pair<>((Fixture)null, error));
      }
    }));
  }

  public final String getApiKey() {
    return this.apiKey;
  }

  public MatchcentreViewModel(String fixtureId, String sports, String apiKey) {
    super();
    this.fixtureId = fixtureId;
    this.sports = sports;
    this.apiKey = apiKey;
    // fixtureResult must exist before fetchFixture runs, because both callbacks read it through
    // getFixtureResult.
    this.fixtureResult = new m();
    this.fetchFixture();
  }
}
