package com.sylavel.au.newsauthapi.galvilor.model.response

/**
 * The decision service's answer; outputValue holds the decision as a JSON document (OutputValue).
 */
data class GalvilorResponse(val outputValue: String)

data class OutputValue(val access: Access)

data class Access(val grant: String)
