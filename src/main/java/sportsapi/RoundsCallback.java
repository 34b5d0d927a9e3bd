package sportsapi;

import com.sylavel.api.sports.service.SportsError;

import java.util.List;

import retrofit2.Response;

/** Receives the rounds of a season. */
public interface RoundsCallback {
    void onSuccess(List result, Response response);

    void onError(SportsError error, String errorMsg);
}
