package com.sylavel.handset.fragment

/**
 * Models of a multi-sport event feed: a medal tally row per country and the scheduled events.
 * Every property has a default, so Gson can build them from JSON with keys missing.
 */
open class Olympic {
    class Stats(
            val rank: Int = 0,
            val country: String = "",
            val gold: Int = 0,
            val silver: Int = 0,
            val bronze: Int = 0,
            val total: Int = 0
    )

    class Event(
            val name: String = "",
            val time: String = ""
    )
}
