/*
 * Implements Navigator by launching the login, sign-up and comments screens with intents. Login
 * and sign-up both open LoginActivity for a result, and are told apart by request code and by a
 * sign-up extra. Comments open through CommentsActivity's intent builder in a new task.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.comments.ui.CommentsActivity
import com.sylavel.handset.LoginActivity
import contract.Navigator

class AppNavigator : Navigator {

    override fun openLogin(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivityForResult(intent, RC_LOGIN)
    }

    override fun openSignUp(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java).apply {
            // Apart from the request code, this extra is the only difference from openLogin's
            // intent.
            putExtra("key_auth_mode_sign_up", true)
        }
        activity.startActivityForResult(intent, RC_SIGN_UP)
    }

    override fun openComments(
        context: Context,
        articleId: String,
        commentData: String,
        userSignedIn: Boolean,
        shouldShowUpgradeBanner: Boolean,
        shouldShowCta: Boolean,
        bannertitle: String?,
        canAccessCheck: Boolean,
        epaperUrl: String?,
        bannerDesc: String?
    ) {
        val intent = CommentsActivity.buildIntent(
            context,
            articleId,
            userSignedIn,
            commentData,
            true,
            CoralUpgradeData(
                shouldShowUpgradeBanner,
                shouldShowCta,
                false,
                bannertitle,
                epaperUrl,
                bannerDesc
            )
        )
        // This assignment replaces any flags buildIntent set. NEW_TASK lets a non-Activity context
        // start the screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    companion object {
        /**
         * Distinct codes let the caller's onActivityResult tell a login result from a sign-up
         * result.
         */
        private const val RC_LOGIN = 1
        private const val RC_SIGN_UP = 6
    }
}
