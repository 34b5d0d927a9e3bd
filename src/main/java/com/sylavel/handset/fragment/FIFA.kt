/*
 * Gson model for group-stage standings: Response maps the keys groupA to groupH to lists of Item,
 * and each Item is one team's row of short name, played, won, drawn, lost, goals for and points.
 */
package com.sylavel.handset.fragment

import com.google.gson.annotations.SerializedName

open class FIFA {
    /**
     * Every parameter has a default, so Kotlin also adds a no-argument constructor, and a key
     * missing from a row reads as an empty string or zero.
     */
    open class Item(
            @SerializedName("c_TeamShort") val nation: String = "",
            @SerializedName("n_Matches") val p: Int = 0,
            @SerializedName("n_MatchesWon") val w: Int = 0,
            @SerializedName("n_MatchesDrawn") val d: Int = 0,
            @SerializedName("n_MatchesLost") val l: Int = 0,
            @SerializedName("n_GoalsFor") val gf: Int = 0,
            @SerializedName("n_Points") val pts: Int = 0
    )
    class Response(
            @SerializedName("groupA") val groupA: List<Item>,
            @SerializedName("groupB") val groupB: List<Item>,
            @SerializedName("groupC") val groupC: List<Item>,
            @SerializedName("groupD") val groupD: List<Item>,
            @SerializedName("groupE") val groupE: List<Item>,
            @SerializedName("groupF") val groupF: List<Item>,
            @SerializedName("groupG") val groupG: List<Item>,
            @SerializedName("groupH") val groupH: List<Item>
    )
}
