/*
 * Match and event states for several sports, each placed in one of four groups: upcoming (the PRE_
 * states), live (play plus breaks and delays), complete (FULL_TIME and COMPLETE) and unknown.
 * getAnalyticsMatchStatus returns the group as a lowercase label, and the three is-predicates test
 * the same grouping. UNKNOWN is the only constant for which all three return false.
 */
package com.sylavel.api.sports.model;

public enum MatchStatus
{
  PRE_GAME,
  PRE_RACE,
  PRE_MATCH,
  LUNCH_BREAK,
  PRE_TOURNEY,
  LIVE,
  IN_PROGRESS,
  RAIN_DELAY,
  DRINKS_BREAK,
  FULL_TIME,
  COMPLETE,
  HALF_TIME,
  TEA_BREAK,
  STUMPS,
  UNKNOWN;

  public String getAnalyticsMatchStatus()
  {
    switch (this) {
    default: 
      return "unknown";
    case PRE_GAME: 
      return "upcoming";
    case PRE_RACE: 
      return "upcoming";
    case PRE_MATCH: 
      return "upcoming";
    case LUNCH_BREAK: 
      return "live";
    case PRE_TOURNEY: 
      return "upcoming";
    case LIVE: 
      return "live";
    case IN_PROGRESS: 
      return "live";
    case RAIN_DELAY: 
      return "live";
    case DRINKS_BREAK: 
      return "live";
    case FULL_TIME: 
      return "complete";
    case COMPLETE: 
      return "complete";
    case HALF_TIME: 
      return "live";
    case TEA_BREAK: 
      return "live";
    case STUMPS: 
      return "live";
    case UNKNOWN: 
      return "unknown";
    }
  }

  public boolean isComplete()
  {
    switch (this) {
    case FULL_TIME: 
    case COMPLETE: 
      return true;
    default: 
      return false;
    }
  }

  public boolean isLive()
  {
    // Pauses count as live. For example, RAIN_DELAY or STUMPS gives true here and "live" from
    // getAnalyticsMatchStatus.
    switch (this) {
    case LUNCH_BREAK: 
    case LIVE: 
    case IN_PROGRESS: 
    case RAIN_DELAY: 
    case DRINKS_BREAK: 
    case HALF_TIME: 
    case TEA_BREAK: 
    case STUMPS: 
      return true;
    default: 
      return false;
    }
  }

  public boolean isUpcoming()
  {
    switch (this) {
    case PRE_GAME: 
    case PRE_RACE: 
    case PRE_MATCH: 
    case PRE_TOURNEY: 
      return true;
    default: 
      return false;
    }
  }
}
