/*
 * Holds prebuilt composable lambdas: single-label button contents, plus four chains that each put
 * an action-button column inside PreferenceBreachContent and then inside applyTheme. Every chain
 * shows the same empty-preference message and passes empty click callbacks, so its buttons render
 * but do nothing when pressed. Because these are vals on an object, each lambda is created once
 * and reused by every caller. The outer layers reach the inner ones by reading these properties
 * when they are invoked.
 */
package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.sylavel.heraldsun.R
import androidx.compose.material3.MaterialTheme
import theme.applyTheme

internal object PreferenceBreachSingletons {

    /**
     * Passes the theme background colour as the text colour, as do subscribeButton,
     * setupMyNewsButton and connectAccountButton; the other labels keep DefaultButtonText's own
     * colour.
     */
    val startTrialButton: @Composable RowScope.() -> Unit = {
        DefaultButtonText(
            text = LocalContext.current.getString(R.string.new_here_start_trial),
            color = MaterialTheme.colorScheme.background,
        )
    }

    /**
     * Reads the label through LocalContext's getString, whereas the later buttons use
     * stringResource; both resolve the string during composition.
     */
    val alreadySubscriberButton: @Composable RowScope.() -> Unit = {
        DefaultButtonText(
            text = LocalContext.current.getString(R.string.already_subscriber),
        )
    }

    val addLocationButton: @Composable RowScope.() -> Unit = {
        DefaultButtonText(
            text = LocalContext.current.getString(R.string.add_my_location),
        )
    }

    val subscribeButton: @Composable RowScope.() -> Unit = {
        DefaultButtonText(
            text = stringResource(R.string.label_subscribe),
            color = MaterialTheme.colorScheme.background
        )
    }

    val setupMyNewsButton: @Composable RowScope.() -> Unit = {
        DefaultButtonText(
            text = stringResource(R.string.setup_my_news),
            color = MaterialTheme.colorScheme.background
        )
    }

    val addLocationOutlinedButton: @Composable RowScope.() -> Unit = {
        DefaultButtonText(
            text = stringResource(R.string.add_my_location)
        )
    }

    val connectAccountButton: @Composable RowScope.() -> Unit = {
        DefaultButtonText(
            text = stringResource(R.string.connect_your_account),
            color = MaterialTheme.colorScheme.background
        )
    }

    /**
     * Both callbacks are empty lambdas, so tapping either button has no effect.
     */
    val columnLambdaEight: @Composable (ColumnScope.() -> Unit) = {
        AnonymousUserActionButtons({}, {})
    }

    /**
     * SpaceBetween is passed here and in emptyPreferenceRow; subscribeRow and cardRow leave the
     * arrangement to PreferenceBreachContent's default.
     */
    val rowLambdaNine: @Composable () -> Unit = {
        PreferenceBreachContent(
            message = stringResource(id = R.string.my_news_subscriber_empty_preference_message),
            verticalArrangement = Arrangement.SpaceBetween,
            actionContent = columnLambdaEight
        )
    }

    /**
     * Outermost layer of this chain: invoking it passes rowLambdaNine to applyTheme as its
     * content.
     */
    val subscribeSectionLambdaTen: @Composable () -> Unit = {
        applyTheme(content = rowLambdaNine)
    }

    val emptyPreferenceColumn: @Composable (ColumnScope.() -> Unit) = {
        LoggedInNonSubscriberActionButtons({})
    }

    val emptyPreferenceRow: @Composable (() -> Unit) = {
        PreferenceBreachContent(
            message = stringResource(id = R.string.my_news_subscriber_empty_preference_message),
            verticalArrangement = Arrangement.SpaceBetween,
            actionContent = emptyPreferenceColumn
        )
    }

    val subscribeSectionWithText: @Composable (() -> Unit) = {
        applyTheme(
            content = emptyPreferenceRow
        )
    }

    /**
     * Passes the same empty callbacks as columnLambdaEight; only the action-button composable
     * differs between the four chains.
     */
    val subscriptionColumn: @Composable (ColumnScope.() -> Unit) = {
        AuthSubWithEmptyPreferenceActionButtons({}, {})
    }

    val subscribeRow: @Composable (() -> Unit) = {
        PreferenceBreachContent(
            message = stringResource(id = R.string.my_news_subscriber_empty_preference_message),
            actionContent = subscriptionColumn
        )
    }

    val accountSection: @Composable (() -> Unit) = {
        applyTheme(content = subscribeRow)

    }

    val cardColumn: @Composable (ColumnScope.() -> Unit) = {
        ConnectAccountActionButtons({}, {})
    }

    val cardRow: @Composable (() -> Unit) = {
        PreferenceBreachContent(
            message = stringResource(id = R.string.my_news_subscriber_empty_preference_message),
            actionContent = cardColumn
        )
    }

    val cardSection: @Composable (() -> Unit) = {
        applyTheme(content = cardRow)
    }
}
