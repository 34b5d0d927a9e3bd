/*
 * Links a like's id to an item id and a User; as a plain class, it compares by identity.
 */
package com.sylavel.coraltalk.model

class LikeAction(
        val id: String,
        val itemId: String,
        val user: User
)
