/*
 * Wraps the toProfileModel extension in a companion function, so callers convert a NewsAuProfile
 * to ProfileContent without an instance.
 */
package app.auth.session

import com.sylavel.au.newsauthapi.auth.model.ProfileContent
import com.sylavel.au.newsauthapi.auth.model.impl.toProfileModel
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile

abstract class ProfileMapper {
    companion object {
        fun toProfileContent(profile: NewsAuProfile) : ProfileContent {
            return profile.toProfileModel()
        }
    }
}
