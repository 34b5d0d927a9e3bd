/*
 * Exception signalling that the comment was already flagged by this user.
 */
package com.news.metroreel.comments

internal class AlreadyFlaggedCoralException(message: String): Exception(message) {}
