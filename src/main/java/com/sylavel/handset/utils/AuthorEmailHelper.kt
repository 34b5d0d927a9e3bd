/*
 * Finds an author by slug, and opens an email-app chooser prefilled to request disabling of an
 * account.
 */
package com.sylavel.handset.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sylavel.api.config.model.authors.Author
import com.sylavel.api.config.model.authors.Authors

object AuthorEmailHelper {

    fun Authors.findAuthorBySlug(capID: String): Author? {
        // Returns the first author whose slug equals capID. It returns null when the list is null
        // or has no match.
        return authors?.find { it.slug == capID }
    }

    fun sendAccountDisablingEmail(
        email: String,
        context: Context,
        thinkId: String
    ): Unit = Intent(Intent.ACTION_SENDTO).let {
        // ACTION_SENDTO with mailto: data limits handlers to email apps, and the chooser lets the
        // user pick one.
        it.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        it.putExtra(Intent.EXTRA_SUBJECT, "Request of account disabling ($thinkId)")
        it.type = "message/rfc822"
        it.data = Uri.parse("mailto:")
        context.startActivity(Intent.createChooser(it, "Choose an Email client : "))
    }
}
