/*
 * Sealed root with no members, so subclasses must share its package and module.
 */
package com.sylavel.coraltalk.model

sealed class CommentsCountResponse
