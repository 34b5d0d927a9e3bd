package sportsapi;

import com.sylavel.api.sports.model.HeadToHeadResponse;
import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;

/** Receives the head-to-head record of two teams, or why it could not be loaded. */
public interface HeadToHeadResponseListener {
    void onError(SportsError error, String message);

    void onSuccess(Response<HeadToHeadResponse> response);
}
