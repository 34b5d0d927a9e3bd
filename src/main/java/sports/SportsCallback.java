package sports;

import com.sylavel.api.sports.model.Match;
import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;

/** Receives one match, or why it could not be loaded (with the address asked). */
public interface SportsCallback {
    void onError(SportsError error, String url);

    void onSuccess(Match match, Response<?> response);
}
