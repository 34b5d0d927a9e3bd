/*
 * Draws a sign-in prompt screen that holds no state of its own and hands every tap to the caller's
 * callbacks. AuthScreen stacks a close icon row at the top right above a centered column of title,
 * subtitle, registration button and login row. RegistrationButton and LoginButtonRow are public
 * composables that AuthScreen only calls, each taking a nullable click lambda. Colors and font
 * family come partly from the Material theme, partly from LocalCommentColors and partly from color
 * resources.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import designsystem.components.FilledButton
import designsystem.components.ScalableAnnotatedText
import designsystem.components.ScalableText
import kotlinx.coroutines.Job

/**
 * When onBackClick is null the close icon is still drawn, but tapping it does nothing; the Job it
 * returns is dropped.
 */
@Composable
fun AuthScreen(
    onBackClick: (() -> Job)?,
    onRegisterButtonClick: (() -> Unit),
    onLoginButtonClick: (() -> Unit),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
    ) {
        // Arrangement.End inside a full-width row pushes the single close icon to the right edge.
        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The safe call means a null onBackClick turns a tap into a no-op rather than an
            // error.
            IconButton(
                onClick = { onBackClick?.invoke() },
                modifier = Modifier
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null
                )
            }
        }
        // Top padding is zero so the title sits directly under the close row, while the start, end
        // and bottom sides keep a 24 dp inset.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 0.dp,
                    end = 24.dp,
                    bottom = 24.dp
                )
        ) {
            // The explicit size, weight and line height are passed next to headlineMedium, so
            // which one wins depends on how ScalableText merges them.
            ScalableText(
                text = stringResource(id = R.string.auth_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
                style = MaterialTheme.typography.headlineMedium,
            )

            // The subtitle color comes from a color resource, not the theme, so it does not follow
            // the Material color scheme.
            ScalableText(
                text = stringResource(id = R.string.auth_subtitle),
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 0.dp
                ),
                color = colorResource(id = R.color.onboard_screen_sub_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )

            // The button comes before the login row, which places the main action above the
            // secondary one.
            RegistrationButton(onRegisterButtonClick)

            LoginButtonRow(onLoginButtonClick)
        }
    }
}

/**
 * The callback is nullable, and a null value leaves the text tappable but inert.
 */
@Composable
fun LoginButtonRow(onLoginButtonClick: (() -> Unit)?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(
            start = 0.dp,
            end = 0.dp,
            top = 8.dp,
            bottom = 0.dp),
    ) {
        // The first span holds the lead-in words in normal weight and the subtitle color, and the
        // second holds the login word in bold action color, so only that word stands out.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.onboard_screen_sub_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    fontFamily = LocalCommentColors.current.fontFamilyPrimary
                )
            ) {
                // The space resource goes between the pieces, giving "already have an account",
                // space, "please", space, then the login word; reordering these appends changes
                // the sentence.
                append(stringResource(id = R.string.already_have_an_account))
                append(stringResource(id = R.string.space))
                append(stringResource(id = R.string.please))
                append(stringResource(id = R.string.space))
            }
            withStyle(
                style = SpanStyle(
                    color = LocalCommentColors.current.actionColorPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    fontFamily = LocalCommentColors.current.fontFamilyPrimary
                )
            ) {
                append(stringResource(id = R.string.login))
            }
        } + buildAnnotatedString { }

        // The clickable modifier covers the whole sentence, not just the login word.
        ScalableAnnotatedText(
            text = annotatedString,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            modifier = Modifier.clickable { onLoginButtonClick?.invoke() }
        )
        // The spacer has no width and only 2 dp of bottom padding, so the arrow sits right after
        // the text.
        Spacer(
            modifier = Modifier.padding(
                start = 0.dp,
                end = 0.dp,
                top = 0.dp,
                bottom = 2.dp)
        )
        // The arrow shares the login word's action color but sits outside the clickable text, so
        // tapping it does not call onLoginButtonClick.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = stringResource(id = R.string.right_arrow),
            tint = LocalCommentColors.current.actionColorPrimary
        )
    }
}

/**
 * Padding is applied before the size, so the visible button is 350 by 48 dp, and the margins add
 * 32 dp on each side and 22 dp above. If the parent allows it, that takes 414 by 70 dp of layout
 * space.
 */
@Composable
fun RegistrationButton(onRegistrationButtonClick: (() -> Unit)?) {
    FilledButton(
        modifier = Modifier
                        .padding(
                            start = 32.dp,
                            end = 32.dp,
                            top = 22.dp,
                            bottom = 0.dp)
                        .width(350.dp)
                        .height(48.dp),
        onClick = { onRegistrationButtonClick?.invoke() },
        radius = 40,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalCommentColors.current.actionColorPrimary,
            contentColor = Color.White
        )
    ) {
        // The label is set to white directly, matching the contentColor given in the button
        // colors.
        ScalableText(
            text = stringResource(id = R.string.continuetext),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
