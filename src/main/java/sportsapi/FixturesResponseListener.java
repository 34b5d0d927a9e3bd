package sportsapi;

import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.service.SportsError;

import java.util.List;

import retrofit2.Response;

/** Receives a team's fixtures of a season, or why they could not be loaded. */
public interface FixturesResponseListener {
    void onError(SportsError error, String message);

    void onSuccess(Response<List<Fixture>> response);
}
