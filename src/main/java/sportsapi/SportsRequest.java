/*
 * Mutable holder that one SportsApiClient call reads; each client method uses only the fields its
 * endpoint needs and leaves the others alone.
 */
package sportsapi;

/**
 * What to ask the sports service for: its address (endPoint, or baseUrl), the competition path (such
 * as "afl") or sport, the API key, and the series, season, round, fixture, teams or list position
 * the answer is about.
 */
public class SportsRequest {
    /**
     * SportsApiClient uses this ahead of baseUrl when both are set, and adds a trailing "/" to
     * either one when it lacks it.
     */
    private String endPoint;
    private String baseUrl;
    /**
     * Fills {sport} in the fixture, match, team fixtures, head-to-head, ladder and ball paths;
     * path fills {path} in the series, rounds, round fixtures and JSON paths.
     */
    private String sport;
    /**
     * Also used as the match id by getMatch and by every cricket and ball call.
     */
    private String fixtureId;
    /**
     * Read as the innings number by the batsmen, bowlers, fall-of-wickets and innings calls, and
     * sent as the position query for players.
     */
    private int position;
    private String path;
    private String apiKey;
    /**
     * An int left unset stays 0 and is still sent, so an unset seriesId asks .../series/0.
     */
    private int seriesId;
    private int seasonId;
    private int roundNumber;
    /**
     * getFixtures uses only this team; getHeadToHead sends both teams.
     */
    private int teamAId;
    private int teamBId;
    private String requestType;

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public void setTeamAId(int teamAId) {
        this.teamAId = teamAId;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public void setTeamBId(int teamBId) {
        this.teamBId = teamBId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
