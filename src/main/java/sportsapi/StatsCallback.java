package sportsapi;

import com.sylavel.api.sports.service.SportsError;

import java.util.List;

import retrofit2.Response;

/** Receives the fixtures of a round. */
public interface StatsCallback {
    void onSuccess(List result, Response response);

    void onError(SportsError error);
}
