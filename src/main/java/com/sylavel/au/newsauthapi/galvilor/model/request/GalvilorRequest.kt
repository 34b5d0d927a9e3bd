package com.sylavel.au.newsauthapi.galvilor.model.request

/**
 * One access-decision question: the feature, the device session, the reader's token and the
 * masthead asking.
 */
data class GalvilorRequest(
    val featureSlug: String,
    val session: String,
    val token: String,
    val masthead: String,
)
