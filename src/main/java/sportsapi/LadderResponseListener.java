package sportsapi;

import com.sylavel.api.sports.model.Ladder;
import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;

/** Receives the ladder of a season, or why it could not be loaded. */
public interface LadderResponseListener {
    void onError(SportsError error, String message);

    void onSuccess(Ladder ladder, Response<?> response);
}
