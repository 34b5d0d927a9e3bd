package com.sylavel.coraltalk.model

import com.apollographql.apollo.api.Error

/**
 * Carries the GraphQL errors of the failed count query, possibly empty.
 */
class Failure(val error: List<Error>): CommentsCountResponse()
