/*
 * Builds an onboarding screen that asks the user to turn on notifications, made of a top bar, a
 * centred body and a bottom button. OnboardingNotificationScreen puts the top bar above a weighted
 * column, so the body and the button share the height that is left. It passes its two optional
 * callbacks down: onBackPressed goes to the Skip label and onEnableNotificationClick goes to the
 * button. MainBody hands the caller's FragmentManager to FragmentContainer to host a
 * NotificationFragment.
 */
package composables

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import com.sylavel.handset.BaseApplication
import com.sylavel.handset.fragment.NotificationFragment
import com.sylavel.heraldsun.R

import commonui.composables.PrimaryFilledButton
import designsystem.components.ScalableText
import commonui.composables.CupertinoTopBar
import commonui.composables.DefaultCupertinoBackButton
import theme.AppColors
import theme.AppTypography

@Composable
fun OnboardingNotificationScreen(
    fragmentManager: FragmentManager,
    onBackPressed: (() -> Unit)? = null,
    onEnableNotificationClick: (() -> Unit)? = null

) {
    // The outer column uses SpaceBetween and has a weighted child, so the top bar stays at the top
    // and the content column takes all the leftover height.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier,
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            TopBar(onBackPressed = onBackPressed)
        }
        // Width is a fraction of the parent. With a 1000dp-wide parent, content is 600dp when
        // BaseApplication.isTablet() is true and 800dp otherwise. weight(1f) fills the height
        // under the top bar, and the 48dp bottom padding lifts the button off the edge.
        Column(
            modifier = Modifier
                .padding(bottom = 48.dp)
                .fillMaxWidth(if (BaseApplication.isTablet()) 0.6f else 0.8f)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // MainBody's own weight(1f) takes the space above the button, which keeps the button
            // pinned to the bottom of this column.
            MainBody(fragmentManager)
            EnableNotificationButton(onClick = onEnableNotificationClick)
        }
    }
}

@Composable
private fun TopBar(
    onBackPressed: (() -> Unit)? = null
) {
    // This is null when the composition provides no back-dispatcher owner, and then the back arrow
    // does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Skip and the back arrow take different routes: Skip calls the caller's onBackPressed, while
    // the arrow goes through the activity's back dispatcher.
    CupertinoTopBar(
        trailing = {
            ScalableText(
                text = stringResource(id = R.string.skip),
                modifier = Modifier.clickable(
                    onClick = { onBackPressed?.invoke() }
                ),
                textAlign = TextAlign.Center,
                style = AppTypography.actionStyle().copy(color = MaterialTheme.colorScheme.onBackground),
            )
        },
        leading = {
            DefaultCupertinoBackButton(
                color = MaterialTheme.colorScheme.onBackground,
                onClick = {
                    dispatcher?.onBackPressed()
                }
            )
        },
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}

/**
 * Declared on ColumnScope so it can apply Modifier.weight, which is only available to a Column's
 * children.
 */
@Composable
private fun ColumnScope.MainBody(
    fragmentManager: FragmentManager
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.weight(1f)
    ) {
        ScalableText(
            text = stringResource(id = R.string.onboarding_notification_title),
            textAlign = TextAlign.Center,
            style = AppTypography.titleStyle().copy(color = MaterialTheme.colorScheme.onBackground),
        )
        Spacer(modifier = Modifier.height(24.dp))
        ScalableText(
            text = stringResource(R.string.onboarding_notification_summary),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyStyle().merge(TextStyle(color = AppColors.summaryText()))
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Each time this body composes, NotificationFragment.newInstance() is called and the
        // result is passed with the caller's FragmentManager.
        FragmentContainer(
            fragmentManager = fragmentManager,
            fragment = NotificationFragment.newInstance())
    }
}

@Composable
private fun EnableNotificationButton(
    onClick: (() -> Unit)? = null
) {
    // The null-safe wrapper keeps onClick non-null. With no callback supplied, the button still
    // shows and a tap does nothing.
    PrimaryFilledButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClick?.invoke() },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondary,
        ),
    ) {
        AutoResizeText(
            text = stringResource(id = R.string.onboarding_button_enable_notification),
            style = AppTypography.buttonStyle(),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
