/*
 * Reads the signed-in user's id and subscription state from the BaseApplication's auth helper, and
 * checks section entitlement. All Context-based calls go through applicationContext.
 */
package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import com.sylavel.handset.BaseApplication
import app.news.ContentSection
import app.news.isSubscribed

object UserUtils {
    @JvmStatic
    fun getCurrentUserId(context: Context): String? {
        // The cast throws ClassCastException if the application is not a BaseApplication.
        val mContext = context.applicationContext as BaseApplication
        val userInfo: NewsAuProfile? = mContext.authenticationApiHelper.authManager.profile
        return userInfo?.userId
    }

    @JvmStatic
    fun isSubscribed(context: Context): Boolean {
        val mContext = context.applicationContext as BaseApplication
        // Check both the authentication subscription state and the Play Store subscription state
        return (mContext.authenticationApiHelper.authManager.hasAccess() || mContext.receiptService.isPlayStoreSubscribed)
    }

    @JvmStatic
    fun isEntitled(entitlementStatus: ContentSection): Boolean {
        // Delegates to the ContentSection.isSubscribed extension.
        return entitlementStatus.isSubscribed();
    }
}

/** [UserUtils.isSubscribed] for this context. */
fun Context.isSubscribed(): Boolean = UserUtils.isSubscribed(this)
