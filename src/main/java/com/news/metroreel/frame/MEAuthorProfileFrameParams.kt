/*
 * Holds the author profile frame's data: an optional image, name, title and bio texts, email and
 * Twitter account info, and a route. Every field is nullable. The copy constructor, equals and
 * hashCode all cover the same seven fields on top of the FrameParams base.
 */
package com.news.metroreel.frame

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.io.Serializable
import java.util.Objects

class MEAuthorProfileFrameParams : FrameParams {
    var image: Image? = null
    var name: Text? = null
    var title: Text? = null
    var bio: Text? = null
    var email: AccountInfo? = null
    var twitter: AccountInfo? = null
    var route: String? = null

    constructor() : super()

    /**
     * Name, title and bio become new Text instances built from the source's values. Image, email,
     * twitter and route are assigned as the same references.
     */
    constructor(from: MEAuthorProfileFrameParams) : super(from) {
        this.image = from.image
        this.name = from.name?.let { Text(from.name!!) }
        this.title = from.title?.let { Text(from.title!!) }
        this.bio = from.bio?.let { Text(from.bio!!) }
        this.email = from.email
        this.twitter = from.twitter
        this.route = from.route
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEAuthorProfileFrameParams) return false
        if (!super.equals(other)) return false

        if (this.image != other.image) return false
        if (this.name != other.name) return false
        if (this.title != other.title) return false
        if (this.bio != other.bio) return false
        if (this.email != other.email) return false
        if (this.twitter != other.twitter) return false
        if (this.route != other.route) return false

        return true
    }

    /**
     * Uses the same seven fields as equals, so params that are equal also hash equally.
     */
    override fun hashCode(): Int {
        return 31 * super.hashCode() + Objects.hash(
           image, name, title, bio, email, twitter, route
        )
    }

    /**
     * Being a data class, AccountInfo compares all four properties in equality. The frame loads
     * icon, displays text, uses address for mailto and url for the Twitter link.
     */
    data class AccountInfo(
        val icon: Image?,
        val address: String?,
        val url: String?,
        val text: Text?) : Serializable
}
