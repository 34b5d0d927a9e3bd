/*
 * Supplies shared composable lambdas that render localized text: RowScope ones wrap
 * DefaultButtonText for button content, and plain ones show an alert title with Text.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.sylavel.heraldsun.R

/**
 * As object properties, each lambda is created once, but its string is still resolved from
 * LocalContext on every composition.
 */
object EditMyNewsScreenComposables {

    val retryButtonLambda: @Composable RowScope.() -> Unit = {
        DefaultButtonText(text = LocalContext.current.getString(R.string.retry))
    }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        DefaultButtonText(text = LocalContext.current.getString(R.string.cancel))
    }

    val okButtonLambda: @Composable RowScope.() -> Unit = {
        DefaultButtonText(text = LocalContext.current.getString(R.string.ok))
    }

    /**
     * This lambda has no receiver, so it fits a plain composable slot such as a dialog title.
     */
    val followAlertTitleLambda: @Composable () -> Unit = {
        Text(text = LocalContext.current.getString(R.string.preference_max_follow_alert_title))
    }

    // Second dialog slot; it shows the same title string as the first.
    val followAlertTitleLambdaAlt: @Composable () -> Unit = {
        Text(text = LocalContext.current.getString(R.string.preference_max_follow_alert_title))
    }
}
