package sports;

import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;

/** Receives one fixture, or why it could not be loaded (with the address asked). */
public interface FixtureCallback {
    void onError(SportsError error, String url);

    void onSuccess(Fixture fixture, Response<?> response);
}
