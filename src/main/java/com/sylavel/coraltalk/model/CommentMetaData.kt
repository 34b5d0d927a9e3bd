/*
 * Holds a comment count and a closed flag as read-only values.
 */
package com.sylavel.coraltalk.model

class CommentMetaData(val commentsCount : Int,
                      val isClosed : Boolean)
