/*
 * CommentsCountResponse subtype carrying an asset id and its comment count; not a data class, so
 * instances compare by identity.
 */
package com.sylavel.coraltalk.model

class Success(val assetId: String,
              val commentsCount: Int): CommentsCountResponse()
