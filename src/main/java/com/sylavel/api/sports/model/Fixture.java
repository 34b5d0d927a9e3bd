package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One match of a round: the two teams, the venue, its start date and status as the sports service
 * sends them.
 */
public class Fixture implements Serializable {
    @SerializedName("fixture_id")
    private int id;
    @SerializedName("match_id")
    private String matchId;
    private String sport;
    @SerializedName("match_start_date")
    private String matchStartDate;
    @SerializedName("original_match_start_date")
    private String originalMatchStartDate;
    @SerializedName("match_status")
    private String matchStatus;
    @SerializedName("short_score_summary")
    public String shortScoreSummary;
    @SerializedName("team_A")
    private Team teamA;
    @SerializedName("team_B")
    private Team teamB;
    private Venue venue;
    private Series series;
    private Season season;
    private Round round;
    private int period;
    // set by the app from the match clock ("45:30" gives 4530), to compare two readings
    private transient int matchTimeInt;
    /** For cricket: how many innings have started, so the latest innings' number. */
    private int innings;
    /** For cricket: the format, such as "Test", "ODI" or "T20". */
    @SerializedName("match_type")
    private String matchType;
    @SerializedName("match_time")
    private String matchTime;
    /** Set by the match centre from matchStartTimestamp; 0 until then. */
    private transient long matchStartDateMillis;

    public int getId() {
        return id;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSport() {
        return sport;
    }

    public String getMatchStartDate() {
        return matchStartDate;
    }

    /** The first scheduled start (the start date when the service sends none); null if it does not parse. */
    public Date getOriginalMatchStartDate() {
        String date = originalMatchStartDate != null ? originalMatchStartDate : matchStartDate;
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    /** A fixture that has not started: its status is an upcoming MatchStatus. */
    public boolean isFutureGame() {
        for (MatchStatus status : MatchStatus.values()) {
            if (status.name().equals(matchStatus)) {
                return status.isUpcoming();
            }
        }
        return false;
    }

    /** The start date in milliseconds, 0 when there is none or it does not parse. */
    public long getMatchStartTimestamp() {
        if (matchStartDate == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(matchStartDate).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** The start for display in the device's zone, such as "Fri 07 Mar 2025, 7:30 PM"; empty when there is none. */
    public String getFormattedStartDate() {
        long millis = getMatchStartTimestamp();
        return millis == 0L ? "" : new SimpleDateFormat("EEE dd MMM yyyy, h:mm a", Locale.getDefault()).format(new Date(millis));
    }

    public long getMatchStartDateMillis() {
        return matchStartDateMillis;
    }

    public void setMatchStartDateMillis(long matchStartDateMillis) {
        this.matchStartDateMillis = matchStartDateMillis;
    }

    private MatchStatus status() {
        for (MatchStatus status : MatchStatus.values()) {
            if (status.name().equals(matchStatus)) {
                return status;
            }
        }
        return MatchStatus.UNKNOWN;
    }

    public boolean isPreMatch() {
        return status().isUpcoming();
    }

    public boolean isLiveMatch() {
        return status().isLive();
    }

    public boolean isPostMatch() {
        return status().isComplete();
    }

    /** Play is stopped for a break (half time, lunch, tea or drinks) while the match is on. */
    public boolean isBreakTime() {
        switch (status()) {
            case HALF_TIME:
            case LUNCH_BREAK:
            case TEA_BREAK:
            case DRINKS_BREAK:
                return true;
            default:
                return false;
        }
    }

    /** Half time of a match that is on. */
    public boolean isHalfTime() {
        return status() == MatchStatus.HALF_TIME;
    }

    /** The period being played (half or quarter), 0 before the start. */
    public int getPeriod() {
        return period;
    }

    public int getMatchTimeInt() {
        return matchTimeInt;
    }

    public void setMatchTimeInt(int matchTimeInt) {
        this.matchTimeInt = matchTimeInt;
    }

    /** The match clock as the service sends it, such as "34:12". */
    public String getMatchTime() {
        return matchTime;
    }

    public Series getSeries() {
        return series;
    }

    public Season getSeason() {
        return season;
    }

    public Round getRound() {
        return round;
    }

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public Venue getVenue() {
        return venue;
    }

    public int getInnings() {
        return innings;
    }

    public String getMatchType() {
        return matchType;
    }
}
