/*
 * Pairs a required id with an optional user, which defaults to null.
 */
package com.sylavel.coraltalk.model

class CurrentUser (val user: User? = null,
                   val id: String
)
