package com.sylavel.commonapi.model.navigation

/** What a navigation entry's route stands for: its type ("author", ...) and the value of that type. */
data class Content(
    val type: String,
    val value: String
)
