package app.sports.api;

import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;

/** Receives the raw response of a sports request, or why it failed. */
public interface SportsCallback {
    void onError(SportsError error, String element);

    void onResponse(Response<?> r);
}
