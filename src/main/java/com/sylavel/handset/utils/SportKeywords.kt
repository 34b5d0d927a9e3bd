/*
 * Pulls a match id out of a keyword string and classifies it as "league", "afl" or "cricket" by
 * looking for competition codes inside it.
 */
package com.sylavel.handset.utils

object SportKeywords {
    /**
     * Returns the text between "[matchid=" and the next "]", so "news [matchid=T20I123] x" gives
     * "T20I123". If the marker is missing, substringAfter returns the whole string, and the result
     * is keywords cut at its first "]".
     */
    fun extractMatchId(keywords: String): String {
        return keywords.substringAfter("[matchid=").substringBefore(']')
    }
    
    fun getSportType(matchId: String): String {
        val lowerMatchId = matchId.lowercase()

        // Checks run top to bottom on a lower-cased copy, and the first substring found wins. For
        // example, "T20I-05" becomes "t20i-05" and returns "cricket", and no match returns an
        // empty string.
        return when {
            // NRL competitions
            lowerMatchId.contains("nrl") -> "league"
            lowerMatchId.contains("soo") -> "league"
            lowerMatchId.contains("wso") -> "league"
            lowerMatchId.contains("afl") -> "afl"
            lowerMatchId.contains("aflw") -> "afl"

            // Cricket codes
            lowerMatchId.contains("bbl") -> "cricket"    // Big Bash League
            lowerMatchId.contains("t20i") -> "cricket"
            lowerMatchId.contains("t20w") -> "cricket"
            lowerMatchId.contains("odi") -> "cricket"    // One-Day International
            lowerMatchId.contains("test") -> "cricket"   // Test Cricket
            lowerMatchId.contains("cwc") -> "cricket"    // Cricket World Cup

            else -> ""
        }
    }
}
