/*
 * Holds a user profile as nullable values behind the ProfileContent interface and builds it from a
 * NewsAuProfile. The extension function copies every field one to one, only renaming userId to id,
 * so a null in the source stays null in the model.
 */
package com.sylavel.au.newsauthapi.auth.model.impl

import com.sylavel.au.newsauthapi.auth.model.ProfileContent
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile

data class ProfileContentImpl(
        override val id: String?,
        override val thinkId: String?,
        override val name: String?,
        override val nickname: String?,
        override val pictureURL: String?,
        override val email: String?,
        override val givenName: String?,
        override val familyName: String?,
        override val extraInfo: Map<String, Any>?
) : ProfileContent

fun NewsAuProfile.toProfileModel(): ProfileContent = ProfileContentImpl(
        id = userId,
        nickname = nickname,
        pictureURL = pictureURL,
        thinkId = thinkId,
        name = name,
        email = email,
        givenName = givenName,
        familyName = familyName,
        extraInfo = extraInfo
)
