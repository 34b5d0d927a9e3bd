package sportsapi;

import com.sylavel.api.sports.model.Series;
import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;

/** Receives a series with its current season. */
public interface SeriesCallback {
    void onSuccess(Series series, Response response);

    void onError(SportsError error, String errorMsg);
}
