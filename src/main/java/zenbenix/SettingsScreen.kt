/*
 * Renders a scrollable settings page whose account rows depend on the caller's ContentSection, and
 * reports the first view and each tap to SettingsViewModel analytics. SettingsScreen turns
 * contentSection, accountName and essentialLabel into a few booleans, then stacks rounded cards
 * built from the private helpers. SectionTitle heads each card, SettingsRow and TextActionButton
 * draw the tappable rows, TrailingArrow adds an optionally tinted arrow, and VersionInfo with
 * rememberLauncherPainter fills the about card. Every row's click first invokes the caller's
 * callback and then logs an event, so the caller owns navigation and the screen keeps no state
 * beyond its scroll position and remembered resources.
 */
package zenbenix

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import app.prirovan.compose.ColorPalette
import app.prirovan.compose.PriroVanColors
import theme.TextStyles
import app.home.SettingsViewModel
import app.news.Anonymous
import app.news.ConnectedSubscriber
import app.news.ContentSection
import app.news.Free
import app.news.LoggedInNonSubscriber
import app.news.Premium
import app.news.Subscriber
import app.news.isLoggedIn
import app.news.isSubscribed
import com.sylavel.heraldsun.R

/**
 * Builds the about card: a heading, then a rounded surface holding VersionInfo. The surface color
 * follows the system dark setting (black or white) rather than the Material theme.
 */
@Composable
private fun AboutSection() {
    SectionTitle(stringResource(R.string.label_about))
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(24.dp),
        color = if (isSystemInDarkTheme()) Color.Black else Color.White,
        content = { VersionInfo(modifier = Modifier.fillMaxWidth()) }
    )
}

/**
 * Heading shown above the account card, which SettingsScreen composes only when at least one
 * account row will appear.
 */
@Composable
private fun AccountSectionTitle() {
    SectionTitle(stringResource(R.string.label_account))
}

/**
 * Full-width, centered text row used inside the delete-account card. clickable comes before
 * padding in the modifier chain, so the padded area is part of the tap target too.
 */
@Composable
private fun DeleteAccountButton(onDeleteAccountClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onDeleteAccountClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.label_delete_account),
            style = TextStyles.buttonStyle(),
        )
    }
}

/**
 * Heading placed above the help and feedback card.
 */
@Composable
private fun HelpAndFeedbackSectionTitle() {
    SectionTitle(stringResource(R.string.label_support))
}

/**
 * A composable section title.
 */
@Composable
private fun PushAlertsSectionTitle() {
    SectionTitle(stringResource(R.string.label_maintain))
}

/**
 * Shared heading for every card. It fills the width with a 16dp horizontal inset, the same inset
 * the cards below it use, so headings and cards line up.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyles.sectionTitleStyle()
    )
}

/**
 * Generic tappable row: a title with an optional subtitle takes all spare width, followed by an
 * optional 16dp icon and an optional trailing arrow, spaced 12dp apart. A part whose argument is
 * null or false is simply not composed, so a row given only a title is just the text column.
 */
@Composable
private fun SettingsRow(
    title: String,
    onClick: () -> Unit,
    subtitle: String? = null,
    showArrow: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    arrowColor: Color? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(10.dp + 6.dp, 12.dp + 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column whatever width the icon and arrow leave, which pushes
        // them to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                style = TextStyles.rowTitleStyle(),
            )
            // isNullOrEmpty skips both null and an empty string, so passing "" hides the subtitle
            // line instead of leaving a blank gap.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    style = TextStyles.rowSubtitleStyle()
                )
            }
        }

        // The icon is drawn only when a resource id is given. Its content description is null, so
        // accessibility services read only the row's text.
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }

        if (showArrow) {
            TrailingArrow(arrowColor)
        }
    }
}

/**
 * Like SettingsRow, but the caller picks the title color and there is no icon slot. It uses
 * Arrangement.Start instead of fixed spacing, so the arrow sits directly after the weighted text
 * column.
 */
@Composable
private fun TextActionButton(
    title: String,
    color: Color,
    onClick: () -> Unit,
    subtitle: String? = null,
    showArrow: Boolean = false,
    arrowColor: Color? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            // The caller's color goes into rowTitleStyle; this is how the account rows get blue or
            // default-colored titles.
            Text(
                text = title,
                style = TextStyles.rowTitleStyle(color)
            )
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    style = TextStyles.rowSubtitleStyle()
                )
            }
        }
        if (showArrow) {
            TrailingArrow(arrowColor)
        }
    }
}

/**
 * Draws the arrow drawable at 16dp. A null color keeps the drawable's own colors, and any other
 * color tints it through ColorFilter.tint.
 */
@Composable
private fun TrailingArrow(color: Color? = null) {
    val painter: Painter = painterResource(id = R.drawable.ic_blue_right_arrow)
    val colorFilter = color?.let { ColorFilter.tint(it) }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        colorFilter = colorFilter
    )
}

/**
 * Rasterizes the launcher mipmap inside remember, so it is decoded once per composition instance
 * and reused on every recomposition.
 */
@Composable
private fun rememberLauncherPainter(): BitmapPainter {
    val context = LocalContext.current
    return remember {
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher)!!
        // The bitmap is made at 96 by 96 pixels, and VersionInfo draws it in a 48dp box, so it is
        // scaled to the screen density at draw time.
        BitmapPainter(
            drawable.toBitmap(width = 96, height = 96).asImageBitmap()
        )
    }
}

/** The about card's content: the launcher icon beside the app's name and version. */
@Composable
private fun VersionInfo(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Package info is looked up once and cached by remember. A null versionName becomes an empty
    // string, so the label can still be built.
    val versionName = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = rememberLauncherPainter(), contentDescription = null, modifier = Modifier.size(48.dp))
        // The app name and version are joined with one space. For example, an app name of News and
        // a version of 1.2 show as "News 1.2".
        Text(text = "${stringResource(R.string.app_name)} $versionName", style = TextStyles.rowSubtitleStyle())
    }
}

/**
 * Public entry point. Callers pass one lambda per row, and onPrivacyClick, onDeleteAccountClick
 * and content default to empty lambdas so they may be omitted. The view model comes from Hilt
 * unless one is supplied. content is composed last, below the delete-account card.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    contentSection: ContentSection?,
    accountName: String?,
    essentialLabel: String,
    onSignInClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onConnectClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onWebLinkClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onNielsenClick: () -> Unit,
    onMyAccountClick: () -> Unit,
    onRateUsClick: () -> Unit,
    onFaqClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit = {},
    onDeleteAccountClick: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // Comparing with true turns a null contentSection into false. With a null section every flag
    // below is also false, so the account card, the website and contact rows and the
    // delete-account card all disappear.
    val isLoggedIn = contentSection?.isLoggedIn() == true
    val isSubscribed = contentSection?.isSubscribed() == true
    // Subscriber counts as "free" here, so Subscriber sections get both the subscribe and login
    // rows.
    // The access AppUtils.publishAuthState sets reads as the same: a signed-in non-subscriber as
    // Free, a connected subscriber as Subscriber, signed out as Anonymous.
    val isFree = contentSection is Free || contentSection is Subscriber ||
        contentSection is LoggedInNonSubscriber || contentSection is ConnectedSubscriber
    // The login row shows for Premium and for every section counted as free above.
    val showLoginButton = contentSection is Premium || isFree
    // The subscribe row is hidden when the account name equals essentialLabel exactly. For
    // example, a Free section with a null accountName shows it, but with accountName equal to
    // essentialLabel it does not, even though isFree is true.
    val showSubscribeButton = isFree && !(accountName != null && accountName == essentialLabel)
    // Either of these two sections adds the connect row to the account card.
    val isAnonymous = contentSection is Anonymous || contentSection is ContentSection.LoggedOut
    val backgroundColor = colorResource(R.color.bg_mode)
    val context = LocalContext.current

    // Keyed on Unit, this effect sends the page view once when the screen enters composition and
    // not on later recompositions. Leaving and re-entering the screen sends it again.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        viewModel.trackPageView(context.getString(R.string.analytics_page_name_prefix))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Account card: subscribe, connect and login/logout actions
        if (showSubscribeButton || isAnonymous || showLoginButton) {
            // The heading and card are composed only when at least one of the three account rows
            // will show, so an empty card never appears.
            AccountSectionTitle()
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(24.dp),
                color = if (isSystemInDarkTheme()) Color.Black else Color.White
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The subscribe row uses blue text and a subtitle, and logs position 1 with
                    // the label subscribe-now.
                    if (showSubscribeButton) {
                        TextActionButton(
                            title = stringResource(R.string.label_subscribe),
                            color = ColorPalette.blue(),
                            subtitle = stringResource(R.string.label_access_premium),
                            showArrow = true,
                            onClick = {
                                onSubscribeClick()
                                viewModel.trackEvent(
                                    context.getString(R.string.analytics_page_name_prefix),
                                    position = 1,
                                    label = "subscribe-now"
                                )
                            }
                        )
                    }

                    // The connect row also logs position 1, so its event differs from the
                    // subscribe event only by label.
                    if (isAnonymous) {
                        TextActionButton(
                            title = stringResource(R.string.label_connect),
                            color = ColorPalette.blue(),
                            onClick = {
                                onConnectClick()
                                viewModel.trackEvent(
                                    context.getString(R.string.analytics_page_name_prefix),
                                    position = 1,
                                    label = "connect-with-us"
                                )
                            },
                            showArrow = true
                        )
                    }

                    if (showLoginButton) {
                        // One row serves both actions. It reads as logout when logged in and as
                        // login/register otherwise, and onSignInClick is called in both cases.
                        val loginTitle = if (isLoggedIn) {
                            stringResource(R.string.label_logout)
                        } else {
                            stringResource(R.string.label_login_register)
                        }

                        // The logged position is 1 when logged in and 2 otherwise, and the label
                        // switches to match. The arrow is tinted red while the title keeps the
                        // default text color.
                        TextActionButton(
                            title = loginTitle,
                            color = PriroVanColors.textDefault(),
                            onClick = {
                                onSignInClick()
                                viewModel.trackEvent(
                                    context.getString(R.string.analytics_page_name_prefix),
                                    position = if (isLoggedIn) 1 else 2,
                                    label = if (isLoggedIn) "log-out" else "login-register"
                                )
                            },
                            showArrow = true,
                            arrowColor = ColorPalette.red()
                        )
                    }
                }
            }
        }

        // Adds 8dp on top of the column's 4dp spacing to separate the account card from the
        // notifications card.
        Spacer(modifier = Modifier.height(8.dp))

        // Notifications card
        run {
            // The notifications card is always shown, whatever the content section.
            PushAlertsSectionTitle()
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(24.dp),
                color = if (isSystemInDarkTheme()) Color.Black else Color.White
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    SettingsRow(
                        title = stringResource(R.string.label_notification),
                        subtitle = stringResource(R.string.never_miss_story),
                        showArrow = true,
                        arrowColor = ColorPalette.red(),
                        onClick = {
                            onNotificationClick()
                            viewModel.trackEvent(
                                context.getString(R.string.analytics_page_name_prefix),
                                section = "push-alerts",
                                position = 1,
                                label = "notifications"
                            )
                        }
                    )
                }
            }
        }

        // Help & Feedback card
        HelpAndFeedbackSectionTitle()
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(24.dp),
            color = if (isSystemInDarkTheme()) Color.Black else Color.White
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Positions 1 to 7 are fixed for each row, so hiding the website or contact row
                // leaves gaps in the logged positions instead of renumbering the rest.
                SettingsRow(
                    title = stringResource(R.string.label_faq),
                    onClick = {
                        onFaqClick()
                        viewModel.trackEvent(
                            context.getString(R.string.analytics_page_name_prefix),
                            section = "help-feedback",
                            position = 1,
                            label = "faqs"
                        )
                    },
                    iconRes = R.drawable.icon_help
                )

                // The website and contact rows need a section that is logged in or subscribed.
                if (isLoggedIn || isSubscribed) {
                    SettingsRow(
                        title = stringResource(R.string.app_link_host).replace("www.", ""),
                        onClick = {
                            onWebLinkClick()
                            viewModel.trackEvent(
                                context.getString(R.string.analytics_page_name_prefix),
                                section = "help-feedback",
                                position = 2,
                                label = "website"
                            )
                        },
                        iconRes = R.drawable.icon_help
                    )
                }
                SettingsRow(
                    title = stringResource(R.string.label_review),
                    onClick = {
                        onRateUsClick()
                        viewModel.trackEvent(
                            context.getString(R.string.analytics_page_name_prefix),
                            section = "help-feedback",
                            position = 3,
                            label = "rate-the-app"
                        )
                    },
                    iconRes = R.drawable.icon_help
                )
                if (isLoggedIn || isSubscribed){
                    SettingsRow(
                        title = stringResource(R.string.contact_us),
                        onClick = {
                            onContactUsClick()
                            viewModel.trackEvent(
                                context.getString(R.string.analytics_page_name_prefix),
                                section = "help-feedback",
                                position = 4,
                                label = "contact-us"
                            )
                        },
                        iconRes = R.drawable.icon_help
                    )
                }
                // The terms and privacy rows log a click event and then also a page view with
                // their own fixed page title.
                SettingsRow(
                    title = stringResource(R.string.label_tc),
                    onClick = {
                        onTermsClick()
                        viewModel.trackEvent(
                            context.getString(R.string.analytics_page_name_prefix),
                            section = "help-feedback",
                            position = 5,
                            label = "terms-and-conditions"
                        )
                        viewModel.trackPageView(
                            context.getString(R.string.analytics_page_name_prefix),
                            pageTitle = "terms of use"
                        )
                    },
                    iconRes = R.drawable.icon_help
                )
                SettingsRow(
                    title = stringResource(R.string.label_privacy),
                    onClick = {
                        onPrivacyClick()
                        viewModel.trackEvent(
                            context.getString(R.string.analytics_page_name_prefix),
                            section = "help-feedback",
                            position = 6,
                            label = "privacy-policy"
                        )
                        viewModel.trackPageView(
                            context.getString(R.string.analytics_page_name_prefix),
                            pageTitle = "privacy policy"
                        )
                    },
                    iconRes = R.drawable.icon_help
                )
                // This is the only row that uses the info arrow icon instead of the help icon.
                SettingsRow(
                    title = stringResource(R.string.label_nielsen_analytics),
                    onClick = {
                        onNielsenClick()
                        viewModel.trackEvent(
                            context.getString(R.string.analytics_page_name_prefix),
                            section = "help-feedback",
                            position = 7,
                            label = "neilson-opt-out"
                        )
                    },
                    iconRes = R.drawable.ic_arrow_right_info
                )
            }
        }

        // About card
        AboutSection()

        // Delete account card (only when logged in)
        if (isLoggedIn) {
            // Unlike the other cards, this one uses the Material theme's background color rather
            // than black or white chosen by the system dark setting.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(24.dp),
                color = MaterialTheme.colors.background
            ) {
                // The trailing lambda becomes the button's click handler. It calls the caller's
                // handler first, then logs under the delete-account section.
                DeleteAccountButton {
                    onDeleteAccountClick()
                    viewModel.trackEvent(
                        context.getString(R.string.analytics_page_name_prefix),
                        section = "delete-account",
                        position = 1,
                        label = "delete-my-account"
                    )
                }
            }
        }

        // Extra content
        content()
    }
}
