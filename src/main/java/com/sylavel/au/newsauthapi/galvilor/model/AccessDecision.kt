package com.sylavel.au.newsauthapi.galvilor.model

/**
 * Whether access is granted; isByPassed marks a grant given because the service could not be
 * reached.
 */
data class AccessDecision(val grant: Boolean, val isByPassed: Boolean? = null)
