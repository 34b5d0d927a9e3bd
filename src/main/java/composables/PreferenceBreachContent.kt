/*
 * Builds a welcome screen for the news-preferences area: a scrollable column with a title and
 * message on top, followed by a set of action buttons that the caller chooses.
 * PreferenceBreachContent is the frame, and the *ActionButtons composables are button groups, one
 * for each kind of user situation, sized to fit its actionContent slot. No state is kept here.
 * Every button only forwards its tap to a callback that the caller supplies. Most groups end with
 * 94dp of bottom padding, but EmptyLocationActionButtons does not.
 */
package composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.sylavel.heraldsun.R
import commonui.composables.PrimaryFilledButton
import commonui.composables.PrimaryOutlinedButton
import commonui.composables.PreferenceWelcomeMessage
import theme.AppTypography

/**
 * Shows a filled button for setting up news preferences and an outlined button for adding a
 * location. The 64dp spacer pushes both buttons down, away from the welcome message above them.
 */
@Composable
fun AuthSubWithEmptyPreferenceActionButtons(
    onSetupMyNewsClick: () -> Unit,
    onAddMyLocationClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 94.dp)
    ) {
        Spacer(modifier = Modifier.height(64.dp))

        // The filled button marks the main action, and the outlined one below it marks the
        // secondary action.
        PrimaryFilledButton(
            onClick = onSetupMyNewsClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
        ) {
            Text(text = stringResource(R.string.my_news_preferences_welcome_button))
        }

        Spacer(modifier = Modifier.height(8.dp))

        PrimaryOutlinedButton(
            onClick = onAddMyLocationClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.primary
            ),
            stroke = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        ) {
            Text(text = stringResource(R.string.my_news_location_welcome_button))
        }
    }
}

/**
 * Shows a single subscribe button with no top spacer, so it sits right under the message.
 */
@Composable
fun LoggedInNonSubscriberActionButtons(
    onSubscribeClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 94.dp)
    ) {
        PrimaryFilledButton(
            onClick = onSubscribeClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
        ) {
            Text(text = stringResource(R.string.my_news_welcome_button_title))
        }
    }
}

/**
 * Subscribe is the filled, primary action. The outlined button calls onLoginClick, even though its
 * label uses the already-subscriber string.
 */
@Composable
fun AnonymousUserActionButtons(
    onLoginClick: () -> Unit,
    onSubscribeClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 94.dp)
    ) {
        PrimaryFilledButton(
            onClick = onSubscribeClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
        ) {
            Text(text = stringResource(R.string.my_news_welcome_button_title))
        }

        Spacer(modifier = Modifier.height(8.dp))

        PrimaryOutlinedButton(
            onClick = onLoginClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.primary
            ),
            stroke = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        ) {
            Text(text = stringResource(R.string.my_news_welcome_button_already_subscriber))
        }
    }
}

/**
 * Unlike the other groups, this one adds no bottom padding and sets no custom colors, so the
 * outlined button keeps its default colors.
 */
@Composable
fun EmptyLocationActionButtons(
    onAddMyLocationClick: () -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(64.dp))

        PrimaryOutlinedButton(
            onClick = onAddMyLocationClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.my_news_location_welcome_button))
        }
    }
}

/**
 * Shows a filled connect-accounts button and a link-style "no thanks" text for declining.
 */
@Composable
fun ConnectAccountActionButtons(
    onSetupMyNewsClick: () -> Unit,
    onNoThanksClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 94.dp)
    ) {
        Spacer(modifier = Modifier.height(64.dp))
        PrimaryFilledButton(
            onClick = onSetupMyNewsClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
        ) {
            Text(text = stringResource(R.string.connect_journey_button_connect_accounts))
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Modifier order matters here. Because clickable comes before padding and fillMaxWidth,
        // the 8dp padding and the full row width are all part of the tap area, not just the
        // glyphs.
        Text(
            text = stringResource(R.string.connect_journey_no_thanks),
            modifier = Modifier
                .clickable(onClick = onNoThanksClick)
                .padding(8.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.linkTextStyle().merge(
                TextStyle(textDecoration = TextDecoration.Underline)
            )
        )
    }
}

/**
 * Shared frame for every welcome variant. When no welcomeMessage is passed, the default string is
 * read through LocalContext.current during composition.
 */
@Composable
fun PreferenceBreachContent(
    message: String,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    welcomeMessage: String = LocalContext.current.getString(R.string.welcome_to_my_news),
    actionContent: @Composable ColumnScope.() -> Unit
) {
    // Horizontal padding is applied before fillMaxSize, so the content is inset by 56dp on each
    // side. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .padding(horizontal = 56.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement
    ) {
        // The arguments are passed by position: welcome title, then message, then title style,
        // then body style.
        PreferenceWelcomeMessage(
            welcomeMessage,
            message,
            AppTypography.titleStyle(),
            MaterialTheme.typography.bodyLarge,
        )

        // The slot runs inside this Column's scope, so it is placed below the welcome message and
        // can use ColumnScope modifiers.
        actionContent()
    }
}
