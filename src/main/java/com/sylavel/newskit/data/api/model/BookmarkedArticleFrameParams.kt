/*
 * Extends the article frame parameters with a type key and a deleted flag. The copy constructor,
 * equals and hashCode each handle the parent's fields first and then these two.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

open class BookmarkedArticleFrameParams : ArticleFrameParams {

    var articleTypeKey: String? = null
    @SerializedName("deleted")
    var isDeleted: Boolean = false

    constructor() : super()

    /** Copy constructor.  */
    constructor(from: BookmarkedArticleFrameParams) : super(from) {
        articleTypeKey = from.articleTypeKey
        isDeleted = from.isDeleted
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkedArticleFrameParams) return false
        // A mismatch in any inherited field ends the comparison before the two fields added here
        // are checked.
        if (!super.equals(other)) return false

        if (articleTypeKey != other.articleTypeKey) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    override fun hashCode(): Int {
        // Parent hash times 31, plus a hash of the two added fields, mirroring the order that
        // equals uses.
        return super.hashCode() * 31 + Objects.hash(articleTypeKey, isDeleted)
    }
}
