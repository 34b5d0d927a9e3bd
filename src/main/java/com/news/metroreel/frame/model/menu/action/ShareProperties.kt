/*
 * Serializable, so instances can be put in a Bundle or Intent extra.
 */
package com.news.metroreel.frame.model.menu.action

import java.io.Serializable

data class ShareProperties(val title: String, val subject: String, val text: String) : Serializable
