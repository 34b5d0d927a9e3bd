/*
 * Sends each sports request through a Retrofit service built for that request and passes the
 * result to a listener supplied by the caller. service() picks the address, rewrites it to
 * localhost when a local port is set, and posts Retrofit's callbacks through a Handler on the main
 * looper. The series, rounds, fixture, match, team, head-to-head and ladder methods split 2xx
 * answers from the rest and turn an error status into a SportsError reading "HTTP <code>". The
 * cricket, ball, players and JSON methods hand every answer, success or not, to the imported
 * SportsCallback and leave the status check to it. The client has no instance fields.
 */
package sportsclient;

import android.os.Handler;
import android.os.Looper;

import com.sylavel.api.sports.model.BallStats;
import com.sylavel.api.sports.model.CricketFallOfWicket;
import com.sylavel.api.sports.model.CricketPlayerBatsman;
import com.sylavel.api.sports.model.CricketPlayerBowler;
import com.sylavel.api.sports.model.CricketPlayerCurrentBatsman;
import com.sylavel.api.sports.model.CricketPlayerCurrentBowler;
import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.HeadToHeadResponse;
import com.sylavel.api.sports.model.Ladder;
import com.sylavel.api.sports.model.Match;
import com.sylavel.api.sports.model.Round;
import com.sylavel.api.sports.model.Inning;
import com.sylavel.api.sports.model.Series;
import com.sylavel.api.sports.model.SuperCoachPlayer;
import com.sylavel.api.sports.service.SportsError;
import com.sylavel.handset.utils.AppUtils;

import java.util.List;

import app.sports.api.SportsCallback;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import sportsapi.FixturesResponseListener;
import sportsapi.HeadToHeadResponseListener;
import sportsapi.LadderResponseListener;
import sportsapi.RoundsCallback;
import sportsapi.SeriesCallback;
import sportsapi.SportsRequest;
import sportsapi.StatsCallback;
import sports.FixtureCallback;

/**
 * Client of the sports statistics service. A request names the service's address (endPoint or
 * baseUrl; the service's own address when it names none) and what to fetch; answers come back on
 * the main thread. With AppUtils.LOCAL_SERVER_PORT
 * set, requests go to that port on this machine, keeping the address's path.
 */
public class SportsApiClient {

    interface SportsService {
        @GET("{path}/series/{seriesId}")
        Call<Series> series(@Path("path") String path, @Path("seriesId") int seriesId, @Query("api_key") String apiKey);

        @GET("{path}/series/{seriesId}/seasons/{seasonId}/rounds")
        Call<List<Round>> rounds(@Path("path") String path, @Path("seriesId") int seriesId,
                                 @Path("seasonId") int seasonId, @Query("api_key") String apiKey);

        @GET("{path}/series/{seriesId}/seasons/{seasonId}/rounds/{round}/fixtures")
        Call<List<Fixture>> fixtures(@Path("path") String path, @Path("seriesId") int seriesId,
                                     @Path("seasonId") int seasonId, @Path("round") int round,
                                     @Query("api_key") String apiKey);

        @GET("{sport}/fixtures/{fixtureId}")
        Call<Fixture> fixture(@Path("sport") String sport, @Path("fixtureId") String fixtureId,
                              @Query("api_key") String apiKey);

        @GET("{sport}/matches/{matchId}")
        Call<Match> match(@Path("sport") String sport, @Path("matchId") String matchId,
                          @Query("api_key") String apiKey);

        @GET("{sport}/series/{seriesId}/seasons/{seasonId}/teams/{teamId}/fixtures")
        Call<List<Fixture>> teamFixtures(@Path("sport") String sport, @Path("seriesId") int seriesId,
                                         @Path("seasonId") int seasonId, @Path("teamId") int teamId,
                                         @Query("api_key") String apiKey);

        @GET("{sport}/series/{seriesId}/teams/{teamAId}/head_to_head/{teamBId}")
        Call<HeadToHeadResponse> headToHead(@Path("sport") String sport, @Path("seriesId") int seriesId,
                                            @Path("teamAId") int teamAId, @Path("teamBId") int teamBId,
                                            @Query("api_key") String apiKey);

        @GET("{sport}/series/{seriesId}/seasons/{seasonId}/ladder")
        Call<Ladder> ladder(@Path("sport") String sport, @Path("seriesId") int seriesId,
                            @Path("seasonId") int seasonId, @Query("api_key") String apiKey);

        /**
         * Declared as Call<String>, so the scalars converter returns the body as raw text instead
         * of a parsed model.
         */
        @GET("{path}/fixtures")
        Call<String> fixturesJson(@Path("path") String path, @Query("api_key") String apiKey);

        /**
         * Position is sent as a query and is 0 when the request never set it.
         */
        @GET("players")
        Call<List<SuperCoachPlayer>> superCoachPlayers(@Query("position") int position);

        /**
         * inning is filled from the request's position by the get methods below.
         */
        @GET("cricket/matches/{matchId}/innings/{inning}/batsmen")
        Call<List<CricketPlayerBatsman>> batsmen(@Path("matchId") String matchId, @Path("inning") int inning,
                                                 @Query("api_key") String apiKey);

        @GET("cricket/matches/{matchId}/innings/{inning}/bowlers")
        Call<List<CricketPlayerBowler>> bowlers(@Path("matchId") String matchId, @Path("inning") int inning,
                                                @Query("api_key") String apiKey);

        @GET("cricket/matches/{matchId}/innings/{inning}/fall_of_wickets")
        Call<List<CricketFallOfWicket>> fallOfWickets(@Path("matchId") String matchId, @Path("inning") int inning,
                                                      @Query("api_key") String apiKey);

        @GET("cricket/matches/{matchId}/innings/{inning}")
        Call<Inning> inning(@Path("matchId") String matchId, @Path("inning") int inning,
                            @Query("api_key") String apiKey);

        @GET("cricket/matches/{matchId}/current_batsmen")
        Call<CricketPlayerCurrentBatsman> currentBatsmen(@Path("matchId") String matchId,
                                                         @Query("api_key") String apiKey);

        @GET("cricket/matches/{matchId}/current_bowlers")
        Call<CricketPlayerCurrentBowler> currentBowlers(@Path("matchId") String matchId,
                                                        @Query("api_key") String apiKey);

        @GET("{sport}/matches/{matchId}/balls")
        Call<List<BallStats>> balls(@Path("sport") String sport, @Path("matchId") String matchId,
                                    @Query("api_key") String apiKey);
    }

    /**
     * Returns a new client on each call, separate from INSTANCE; with no instance fields, either
     * one behaves the same.
     */
    public static class SportsApiClientFactory {
        public static SportsApiClient create() {
            return new SportsApiClient();
        }
    }

    private static final SportsApiClient INSTANCE = new SportsApiClient();

    public static SportsApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Used when a request names neither endPoint nor baseUrl.
     */
    static final String DEFAULT_BASE_URL = "https://sportsdata.example/3.0/api/";

    /**
     * Bound to the main looper when the class loads, so every Retrofit callback posted through it
     * runs on the main thread, whichever thread enqueued the call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Builds a new Retrofit and service for each call, so each request can aim at its own address.
     */
    private SportsService service(SportsRequest request) {
        String base = request.getEndPoint() != null ? request.getEndPoint() : request.getBaseUrl();
        base = base != null ? base : DEFAULT_BASE_URL;
        base = base.endsWith("/") ? base : base + "/";
        if (!AppUtils.LOCAL_SERVER_PORT.isEmpty()) {
            base = "http://localhost:" + AppUtils.LOCAL_SERVER_PORT + HttpUrl.get(base).encodedPath();
        }
        // Scalars is registered before Gson because Retrofit uses the first converter that accepts
        // a type. Call<String> therefore gets plain text, while lists and models, which scalars
        // declines, fall through to Gson. callbackExecutor runs onResponse and onFailure through
        // MAIN.
        return new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN::post)
                .build()
                .create(SportsService.class);
    }

    /**
     * Loads the series named by path and seriesId, and passes its body on only for a 2xx status.
     */
    public void fetchSeries(SportsRequest request, SeriesCallback callback) {
        service(request).series(request.getPath(), request.getSeriesId(), request.getApiKey())
                .enqueue(new Callback<Series>() {
                    @Override
                    public void onResponse(Call<Series> call, Response<Series> response) {
                        // For any other status, the second argument is response.message(), the
                        // status line's reason text, not the URL that the get methods pass.
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body(), response);
                        } else {
                            callback.onError(new SportsError("HTTP " + response.code()), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Series> call, Throwable t) {
                        // Network and body-conversion failures arrive here. The throwable's
                        // message, which may be null, is both the error text and the second
                        // argument.
                        callback.onError(new SportsError(t.getMessage(), t), t.getMessage());
                    }
                });
    }

    /**
     * Same shape as fetchSeries, for the rounds of seriesId and seasonId under path. The
     * List<Round> body reaches RoundsCallback's raw List.
     */
    public void fetchRounds(SportsRequest request, RoundsCallback callback) {
        service(request).rounds(request.getPath(), request.getSeriesId(), request.getSeasonId(), request.getApiKey())
                .enqueue(new Callback<List<Round>>() {
                    @Override
                    public void onResponse(Call<List<Round>> call, Response<List<Round>> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body(), response);
                        } else {
                            callback.onError(new SportsError("HTTP " + response.code()), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Round>> call, Throwable t) {
                        callback.onError(new SportsError(t.getMessage(), t), t.getMessage());
                    }
                });
    }

    /**
     * Fixtures of one round, chosen by path, seriesId, seasonId and roundNumber.
     */
    public void fetchFixtures(SportsRequest request, StatsCallback callback) {
        service(request).fixtures(request.getPath(), request.getSeriesId(), request.getSeasonId(),
                        request.getRoundNumber(), request.getApiKey())
                .enqueue(new Callback<List<Fixture>>() {
                    @Override
                    public void onResponse(Call<List<Fixture>> call, Response<List<Fixture>> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body(), response);
                        } else {
                            // StatsCallback's onError takes only the error, so neither the URL nor
                            // the reason text reaches the caller here.
                            callback.onError(new SportsError("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Fixture>> call, Throwable t) {
                        callback.onError(new SportsError(t.getMessage(), t));
                    }
                });
    }

    /**
     * Reads one fixture by the request's sport and fixtureId.
     */
    public void getFixture(SportsRequest request, FixtureCallback callback) {
        Call<Fixture> call = service(request).fixture(request.getSport(), request.getFixtureId(), request.getApiKey());
        call.enqueue(new Callback<Fixture>() {
            @Override
            public void onResponse(Call<Fixture> call, Response<Fixture> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body(), response);
                } else {
                    // Passes the full URL that was asked, so the callback can tell which request
                    // failed.
                    callback.onError(new SportsError("HTTP " + response.code()), call.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<Fixture> call, Throwable t) {
                callback.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }

    /**
     * The callback type is written out in full because the bare name SportsCallback in this file
     * means the imported app.sports.api type. The match id comes from fixtureId.
     */
    public void getMatch(SportsRequest request, sports.SportsCallback callback) {
        Call<Match> call = service(request).match(request.getSport(), request.getFixtureId(), request.getApiKey());
        call.enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body(), response);
                } else {
                    callback.onError(new SportsError("HTTP " + response.code()), call.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<Match> call, Throwable t) {
                callback.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }

    /** The fixtures of the request's season that team A (teamAId) plays in. */
    public void getFixtures(SportsRequest request, FixturesResponseListener listener) {
        // Only teamAId picks the team; teamBId is not sent.
        Call<List<Fixture>> call = service(request).teamFixtures(request.getSport(), request.getSeriesId(),
                request.getSeasonId(), request.getTeamAId(), request.getApiKey());
        call.enqueue(new Callback<List<Fixture>>() {
            @Override
            public void onResponse(Call<List<Fixture>> call, Response<List<Fixture>> response) {
                if (response.isSuccessful()) {
                    // The listener gets the whole Response and reads the list from it, unlike
                    // getFixture, which unwraps the body.
                    listener.onSuccess(response);
                } else {
                    listener.onError(new SportsError("HTTP " + response.code()), call.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<List<Fixture>> call, Throwable t) {
                listener.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }

    /** The record of team A and team B against each other in the request's series. */
    public void getHeadToHead(SportsRequest request, HeadToHeadResponseListener listener) {
        // No seasonId is sent; the path names only the sport, the series and the two teams.
        Call<HeadToHeadResponse> call = service(request).headToHead(request.getSport(), request.getSeriesId(),
                request.getTeamAId(), request.getTeamBId(), request.getApiKey());
        call.enqueue(new Callback<HeadToHeadResponse>() {
            @Override
            public void onResponse(Call<HeadToHeadResponse> call, Response<HeadToHeadResponse> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response);
                } else {
                    listener.onError(new SportsError("HTTP " + response.code()), call.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<HeadToHeadResponse> call, Throwable t) {
                listener.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }

    /** The ladder of the request's season. */
    public void getLadder(SportsRequest request, LadderResponseListener listener) {
        Call<Ladder> call = service(request).ladder(request.getSport(), request.getSeriesId(),
                request.getSeasonId(), request.getApiKey());
        call.enqueue(new Callback<Ladder>() {
            @Override
            public void onResponse(Call<Ladder> call, Response<Ladder> response) {
                if (response.isSuccessful()) {
                    // The listener gets the body and the Response together, so it can read headers
                    // or the status as well.
                    listener.onSuccess(response.body(), response);
                } else {
                    listener.onError(new SportsError("HTTP " + response.code()), call.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<Ladder> call, Throwable t) {
                listener.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }

    /** The competition's (path's) fixtures as the service's JSON text, for the caller to read. */
    public void fetchFixturesJson(SportsRequest request, SportsCallback callback) {
        // Asks for {path}/fixtures with the key only; series, season and round are not sent.
        Call<String> call = service(request).fixturesJson(request.getPath(), request.getApiKey());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Every answer goes to onResponse unchecked, error statuses included, so the
                // caller must test isSuccessful before reading the text.
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }

    public void getSupercoachPlayers(SportsRequest request, SportsCallback callback) {
        // Sends only the position; path, sport and API key in the request go unused, though its
        // endPoint or baseUrl still picks the server.
        service(request).superCoachPlayers(request.getPosition()).enqueue(new Callback<List<SuperCoachPlayer>>() {
            @Override
            public void onResponse(Call<List<SuperCoachPlayer>> call, Response<List<SuperCoachPlayer>> response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<List<SuperCoachPlayer>> call, Throwable t) {
                callback.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }

    /** The batsmen of the request's match (fixtureId) in the innings given as position. */
    public void getBatsmen(SportsRequest request, SportsCallback callback) {
        // position is the innings number here, so 2 asks .../innings/2/batsmen.
        raw(service(request).batsmen(request.getFixtureId(), request.getPosition(), request.getApiKey()), callback);
    }

    public void getBowlers(SportsRequest request, SportsCallback callback) {
        raw(service(request).bowlers(request.getFixtureId(), request.getPosition(), request.getApiKey()), callback);
    }

    /** The innings' fall of wickets. */
    public void getScorecard(SportsRequest request, SportsCallback callback) {
        raw(service(request).fallOfWickets(request.getFixtureId(), request.getPosition(), request.getApiKey()), callback);
    }

    /** The innings' totals and extras. */
    public void getMatchStats(SportsRequest request, SportsCallback callback) {
        raw(service(request).inning(request.getFixtureId(), request.getPosition(), request.getApiKey()), callback);
    }

    public void getCurrentBatsman(SportsRequest request, SportsCallback callback) {
        // Takes no innings: the current batsmen are asked of the match as a whole, and likewise
        // the current bowlers below.
        raw(service(request).currentBatsmen(request.getFixtureId(), request.getApiKey()), callback);
    }

    public void getCurrentBowler(SportsRequest request, SportsCallback callback) {
        raw(service(request).currentBowlers(request.getFixtureId(), request.getApiKey()), callback);
    }

    /** Every ball of the request's match (sport, fixtureId) for the play-by-play. */
    public void getBallStats(SportsRequest request, SportsCallback callback) {
        // Unlike the cricket calls, which hard-code cricket in the path, the sport comes from the
        // request.
        raw(service(request).balls(request.getSport(), request.getFixtureId(), request.getApiKey()), callback);
    }

    /**
     * Enqueues any call and forwards the Response, whatever its status, to callback.onResponse.
     * Only transport or conversion failures become onError, with the URL that was asked. Every
     * cricket and ball method above goes through here, so a change here changes all of them.
     */
    private <T> void raw(Call<T> call, SportsCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(new SportsError(t.getMessage(), t), call.request().url().toString());
            }
        });
    }
}
