/*
 * Renders the article gift bottom sheet in Compose and hands a gift link to the system share
 * sheet. GiftingBottomSheet draws the close icon and the gift image, then passes everything to
 * ShareButtonStatus. ShareButtonStatus collects the view model's uiState, giftCount and link flows
 * and picks one layout for each GiftLoadState. User actions go back two ways: as events sent to
 * ArticleGiftViewModel (Retry, LoadElraTro) and through the caller's callbacks. In the Loading and
 * Success layouts the share button closes the sheet with onCloseIconClicked and then calls
 * shareLink. shareLink launches a send chooser through the ActivityResultLauncher that
 * ShareButtonStatus registers.
 */
package gifting.ui

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.heraldsun.R
import com.sylavel.api.content.model.NewsStory as GiftingArticleContent
import app.ui.util.isNotUnspecified
import designsystem.components.ScalableText
import designsystem.components.ScalableAnnotatedText
import gifting.ArticleGiftViewModel
import elratro.ElraTroIntent
import elratro.GiftLoadState
import kotlinx.coroutines.launch
import selritia.ui.design.DesignFonts
import com.brightcove.player.R as BrightcoveR

/**
 * Wraps a Material3 Button and turns an integer corner radius into
 * RoundedCornerShape(cornerRadius.dp). The default of 0 gives square corners. Every caller here
 * passes 40, which Compose clamps to half the button height, so the button is drawn as a pill. A
 * caller's modifier replaces the default one entirely, so the default fillMaxWidth and 48dp height
 * apply only when no modifier is passed; every call in this file passes its own modifier without a
 * height.
 */
@Composable
fun FilledButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(48.dp),
    onClick: () -> Unit,                        // called when button is tapped
    enabled: Boolean = true,                    // true=enabled  false=disabled
    cornerRadius: Int = 0,
    text: @Composable RowScope.() -> Unit,
    colors: ButtonColors
) {

    // The text lambda runs inside Button's RowScope content, so a caller can place several
    // children side by side in the button.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius.dp),
        colors = colors,
        content = { text() }
    )
}
/**
 * Hosts the gift sheet: a close row, a tinted gift image, and the state-driven body from
 * ShareButtonStatus. giftingViewModel defaults to hiltViewModel(), which resolves the view model
 * from the nearest ViewModelStoreOwner. A caller that passes its own instance shares that view
 * model's state with this sheet.
 */
@Composable
fun GiftingBottomSheet(
    windowSizeClass: WindowSizeClass?,
    newsShareLink: String?,
    title: String,
    sectionTitle: String,
    newsStory: GiftingArticleContent,
    giftingViewModel: ArticleGiftViewModel = hiltViewModel(),
    onCloseIconClicked: () -> Unit,
    onShowErrorMessage: () -> Unit,
    onGenerateLinkClicked: () -> Unit,
    onShareLinkClicked: () -> Unit,
    onLimitOverClicked: () -> Unit,
) {

    // Coroutine scope tied to this composition; any work launched from the close button is
    // cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // Uses 32dp only when windowSizeClass is non-null and isNotUnspecified returns true; a null
    // size class or false gives 16dp. The value is passed on and used as the side padding of most
    // text and buttons in the body.
    val horizontalPadding =
        if (windowSizeClass?.isNotUnspecified == true) 32.dp else 16.dp

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.bottom_sheet_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box fills the width so that the close button, aligned CenterEnd, sits at the right
        // edge; TopStart only affects children that set no alignment of their own.
        Box(modifier = androidx.compose.ui.Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = {
                    scope.launch {
                        // Retry is sent before onCloseIconClicked, so the view model gets the
                        // event before the caller closes the sheet. sendEvent is also called
                        // directly from a plain click lambda in the Idle branch, so it is not a
                        // suspend function and the launch only defers both calls.
                        giftingViewModel.sendEvent(event = ElraTroIntent.Retry)
                        onCloseIconClicked()
                    }
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                // The "close" string is the accessibility label read by screen readers.
                Icon(imageVector = Icons.Filled.Close, contentDescription = "close")
            }
        }
        // A null contentDescription marks the gift image as decorative, so accessibility services
        // skip it; the tint comes from a color resource so the image follows the theme colors.
        Image(
            painter = painterResource(R.drawable.ic_gift_layout),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.gift_icon_color_tint))
        )
        // Arguments are passed by position. Four of the callbacks are plain () -> Unit, so
        // swapping two of them would still compile but would wire the wrong action to a button.
        ShareButtonStatus(
            giftingViewModel,
            horizontalPadding,
            newsShareLink,
            title,
            sectionTitle,
            newsStory,
            onCloseIconClicked,
            onShowErrorMessage,
            onGenerateLinkClicked,
            onShareLinkClicked,
            onLimitOverClicked
        )
    }
}

/**
 * Chooses the body of the gift sheet from the view model's load state: limit reached (Dismissed),
 * failure (Failure), generating (Empty), ready to generate (Idle), or a link to share (Loading
 * and Success).
 */
@Composable
fun ShareButtonStatus(
    giftingViewModel: ArticleGiftViewModel,
    horizontalPadding: Dp,
    newsShareLink: String?,
    title: String,
    sectionTitle: String,
    newsStory: GiftingArticleContent,
    onCloseIconClicked: () -> Unit,
    onShowErrorMessage: () -> Unit,
    onGenerateLinkClicked: () -> Unit,
    onShareLinkClicked: () -> Unit,
    onLimitOverClicked: () -> Unit,
) {
    // Registered once for this composable and handed to shareLink. The result callback is empty,
    // so whatever the chooser returns is ignored; StartActivityForResult is used only to start the
    // chooser.
    val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Delegated with by, so every new state emission recomposes this function and the when below
    // picks the branch to show.
    val uiState by giftingViewModel.uiState.collectAsState()
    // Current gift count, which may be null. It is used as a format argument with a fallback of ""
    // or 10 depending on the branch.
    val item = giftingViewModel.giftCount.collectAsState().value
    // Link data that supplies nextCycleExpiry, remainingAllowance and pathWithToken. It is null
    // until loaded, so every read uses ?. with a "" fallback, and formatDate then receives "".
    val item1 = giftingViewModel.link.collectAsState().value

    // Scope used by the Try again button to send Retry.
    val scope = rememberCoroutineScope()

    val snackbarHostState = remember { SnackbarHostState() }

    // States not matched below fall to else and render nothing under the gift image.
    when (uiState) {

        is GiftLoadState.Dismissed -> {
            // Runs once each time this branch enters composition, not on every recomposition
            // while the state is Dismissed.
            LaunchedEffect(Unit) { onLimitOverClicked() }
            // Limit-reached heading. The string is formatted with the view model's formatDate of
            // nextCycleExpiry, or of "" when no link data has loaded.
            ScalableText(
                text = stringResource(R.string.gift_reached_limit, giftingViewModel.formatDate(item1?.nextCycleExpiry ?: "")),
                modifier = androidx.compose.ui.Modifier.padding(start = horizontalPadding,
                    top = 32.dp,
                    end = horizontalPadding,
                    bottom = 24.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
            // Body text built from the app name, the gift count (10 when it is null) and the same
            // formatted expiry date.
            ScalableText(
                text = stringResource(
                    R.string.gifting_expired,
                    stringResource(R.string.app_name),
                    item ?: "10",
                    giftingViewModel.formatDate(item1?.nextCycleExpiry ?: "")
                ),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 8.dp,
                    end = horizontalPadding,
                    bottom = 24.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
            // OK only calls onCloseIconClicked and sends no view model event, so uiState stays
            // Dismissed.
            FilledButton(
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding, bottom = 24.dp)
                    .fillMaxWidth(),
                onClick = { onCloseIconClicked() },
                cornerRadius = 40,
                text = { Text(text = "OK") },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.gift_button_background)
                )
            )
        }

        is GiftLoadState.Failure -> {
            // Failure text shows remainingAllowance, or "" when link data is null, and the
            // formatted expiry date.
            ScalableText(
                text = stringResource(R.string.you_have_free_article,
                    item1?.remainingAllowance ?: "",
                    giftingViewModel.formatDate(item1?.nextCycleExpiry ?: "")
                ),
                modifier = Modifier.padding(start = horizontalPadding,
                    end = horizontalPadding,
                    top=32.dp,
                    bottom = 24.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal
            )
            // Sends Retry. This layout stays on screen until the view model emits a different
            // state.
            FilledButton(
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding)
                    .fillMaxWidth(),
                onClick = {
                    scope.launch {
                        giftingViewModel.sendEvent(event = ElraTroIntent.Retry)
                    }
                },
                cornerRadius = 40,
                text = { Text(text = "Try again") },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.gift_button_background)
                )
            )
            // Footer text; here access_link gets no format arguments, while the other branches
            // pass the gift count.
            ScalableText(
                text = stringResource(R.string.access_link),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 32.dp,
                    end = horizontalPadding,
                    bottom = 46.dp),
                color = colorResource(id = R.color.gifting_text_color_gray),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        is GiftLoadState.Empty -> {
            // Same heading as Idle, so the top of the sheet does not change when generation
            // starts.
            ScalableText(
                text = stringResource(R.string.gift_title),
                modifier = Modifier.padding(top=16.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = DesignFonts.headingFont
            )
            // Gift count text; a null count is formatted as "".
            ScalableText(
                text = stringResource(R.string.gift_free_article, item ?: ""),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 8.dp,
                    end = horizontalPadding,
                    bottom = 24.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
            // Takes the slot of the Generate link button from Idle with the same padding and
            // width, so the layout does not shift between the two states.
            FilledButton(
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding)
                    .fillMaxWidth(),
                onClick = {
                },
                cornerRadius = 40,
                text = { Text(text = "Generating link...") },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.gift_button_background)
                )
            )

            // Footer with the gift count, or 10 when it is null.
            ScalableText(
                text = stringResource(R.string.access_link, item ?: "10"),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 16.dp,
                    end = horizontalPadding,
                    bottom = 46.dp),
                color = colorResource(id = R.color.gifting_text_color_gray),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }

        is GiftLoadState.Idle -> {
            // The explicit cast is needed because uiState is a delegated local property, and
            // Kotlin does not smart-cast delegated properties after an is check.
            if ((uiState as GiftLoadState.Idle).error != null) {
                // Like onLimitOverClicked above, this runs once per error value, not on every
                // recomposition of Idle while error is non-null.
                LaunchedEffect((uiState as GiftLoadState.Idle).error) { onShowErrorMessage() }
            }
            // Same heading as Empty.
            ScalableText(
                text = stringResource(R.string.gift_title),
                modifier = Modifier.padding(top=16.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = DesignFonts.headingFont
            )
            // Same gift count text as Empty; a null count becomes "".
            ScalableText(
                text = stringResource(R.string.gift_free_article, item ?: ""),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 8.dp,
                    end = horizontalPadding,
                    bottom = 24.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
            // onGenerateLinkClicked is called before LoadElraTro is sent. newsShareLink may be
            // null and is passed on as is.
            FilledButton(
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding)
                    .fillMaxWidth(),
                onClick = {
                    onGenerateLinkClicked()
                    giftingViewModel.sendEvent(
                        event = ElraTroIntent.LoadElraTro(
                            newsShareLink,
                            sectionTitle,
                            title,
                            newsStory
                        )
                    )
                },
                cornerRadius = 40,
                text = { Text(text = "Generate link") },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.gift_button_background)
                )
            )
            // Footer; a null gift count falls back to 10.
            ScalableText(
                text = stringResource(R.string.access_link, item ?: 10),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 16.dp,
                    end = horizontalPadding,
                    bottom = 46.dp),
                color = colorResource(id = R.color.gifting_text_color_gray),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }

        is GiftLoadState.Loading -> {
            // Heading for the Loading layout, formatted with the expiry date. This layout already
            // shows the link row and share button.
            ScalableText(
                text = stringResource(R.string.last_link_text, giftingViewModel.formatDate(item1?.nextCycleExpiry ?: "")),
                modifier = Modifier.padding(top = 16.dp,
                    bottom = 16.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = DesignFonts.headingFont,
                style = TextStyle(textAlign = TextAlign.Center)
            )

            // Pill-shaped row, 48dp tall with 25dp corners, padded by a fixed 32dp rather than
            // horizontalPadding. Its two children are weighted 264 to 100. Of the width, the link
            // box takes 264/364, about 72.5%, and the share button about 27.5%.
            Row(
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        color = colorResource(id = R.color.custom_box_background),
                        shape = RoundedCornerShape(25.dp)
                    ), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left part of the pill that holds the link text, with 8dp inner padding on each
                // side.
                Box(
                    modifier = Modifier
                        .weight(264f)
                        .fillMaxHeight()
                        .padding(horizontal = 8.dp)
                ) {
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        // SelectionContainer lets the user long-press and copy the link text.
                        SelectionContainer {
                            // Limited to one line with an ellipsis so a long token does not wrap
                            // and overflow the fixed 48dp row.
                            ScalableText(
                                text = item1?.pathWithToken ?: "",
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(id = R.color.gifting_text_color_gray),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
                // Share button on the right of the pill. Only its right corners are rounded, to
                // 25dp like the row, so it sits flush with the row's outline.
                Box(
                    modifier = Modifier
                        .weight(100f)
                        .fillMaxHeight()
                        .background(
                            color = colorResource(id = R.color.gift_button_background),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 25.dp,
                                bottomEnd = 25.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .clickable {
                            // The sheet is closed before the chooser is launched. This state does
                            // not call onShareLinkClicked, unlike Success.
                            onCloseIconClicked()
                            // When link data is null, an empty string is shared as the text.
                            shareLink(item1?.pathWithToken ?: "", shareLauncher, title)
                        },
                ) {
                    Row(modifier = Modifier.align(Alignment.Center)) {

                        // The share icon is tinted with the Brightcove library's white color
                        // resource.
                        Image(
                            painter = painterResource(R.drawable.share),
                            contentDescription = "share", // Description for accessibility
                            modifier = Modifier
                                .padding(start = 8.dp),
                            colorFilter = ColorFilter.tint(colorResource(id = BrightcoveR.color.white))
                        )
                        // In this layout the label uses gifting_text_color; the Success layout
                        // uses white.
                        ScalableText(
                            text = stringResource(R.string.gift_share),
                            modifier = Modifier.padding(start = 8.dp),
                            color = colorResource(id = R.color.gifting_text_color),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = DesignFonts.spartanBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // Footer with the gift count, or 10 when it is null.
            ScalableText(
                text = stringResource(R.string.access_link, item ?: "10"),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 16.dp,
                    end = horizontalPadding,
                    bottom = 46.dp),
                color = colorResource(id = R.color.gifting_text_color_gray),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }

        is GiftLoadState.Success -> {

            // The singular "gift" is used only when link data exists and remainingAllowance is
            // exactly 1. A null link or any other count, such as 0 or 2, gives "gifts".
            val gifts = if (item1!=null && item1!!.remainingAllowance == 1) {
                "gift"
            } else {
                "gifts"
            }

            // Heading for the Success layout.
            ScalableText(
                text = stringResource(R.string.gift_title_now),
                modifier = androidx.compose.ui.Modifier.padding(top=16.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = DesignFonts.headingFont
            )

            // Combining the numeric allowance with a "" fallback does not give a String type,
            // which is why it is turned into text with toString() before the template search.
            val remainingAllowance = item1?.remainingAllowance ?: ""
            val nextCycleExpiryDate: String = item1?.nextCycleExpiry ?: ""
            // Formatted once, so the same string is both put into the template and searched for
            // when highlighting.
            val formattedDate = giftingViewModel.formatDate(nextCycleExpiryDate)

            // Full sentence with the three values filled in; the annotated string below copies it
            // and bolds those values.
            val textTemplate = stringResource(
                R.string.you_have_free_article_text,
                remainingAllowance,
                gifts,
                formattedDate
            )

            // Rebuilds the template as an AnnotatedString in which the allowance, the word gift or
            // gifts, and the date are drawn in highlightStyle.
            val formattedText = buildAnnotatedString {
                val highlightStyle = SpanStyle(
                    color = colorResource(id = R.color.gifting_text_color),
                    fontWeight = FontWeight.Bold,
                    fontFamily = DesignFonts.spartanBold
                )
                // Marks how much of the template has been copied. Each search starts here, so the
                // parts are found and highlighted in order.
                var currentIndex = 0

                // Copies the template up to the next occurrence of part, then appends part highlighted
                fun appendHighlighted(part: String) {
                    // Example: in "You have 3 gifts left", part "3" is found at 9. This appends
                    // "You have ", then a bold "3", and sets currentIndex to 10. Then "gifts" is
                    // found at 11, so " " is appended followed by a bold "gifts", and currentIndex
                    // becomes 16.
                    val partStart = textTemplate.indexOf(part, currentIndex)
                    // A part that is not found is skipped and currentIndex stays where it was, so
                    // that text is left for the final tail copy without highlighting. An empty
                    // part matches at currentIndex and appends nothing.
                    if (partStart >= 0) {
                        append(textTemplate.substring(currentIndex, partStart))
                        withStyle(highlightStyle) {
                            append(part)
                        }
                        currentIndex = partStart + part.length
                    }
                }

                // The calls must follow the order in which the values appear in the template. The
                // search only moves forward, so a value placed before one already highlighted
                // would not be found and would stay plain.
                appendHighlighted(remainingAllowance.toString())
                appendHighlighted(gifts)
                appendHighlighted(formattedDate)
                // Copies whatever follows the last highlighted part.
                if (currentIndex < textTemplate.length) {
                    append(textTemplate.substring(currentIndex))
                }
            }
            ScalableAnnotatedText(
                text = formattedText,
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding, top = 8.dp, bottom = 16.dp),
                color = colorResource(id = R.color.gifting_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )


            // Same pill layout and weights as in Loading; the link text uses gifting_link_color
            // and the label is white.
            Row(
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        color = colorResource(id = R.color.custom_box_background),
                        shape = RoundedCornerShape(25.dp)
                    ), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(264f)
                        .fillMaxHeight()
                        .padding(horizontal = 8.dp)
                ) {
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        // Lets the user long-press and copy the link text.
                        SelectionContainer {
                            ScalableText(
                                text = item1?.pathWithToken ?: "",
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(id = R.color.gifting_link_color),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
                // Share button on the right of the pill; only its right corners are rounded to
                // match the row.
                Box(
                    modifier = Modifier
                        .weight(100f)
                        .fillMaxHeight()
                        .background(
                            color = colorResource(id = R.color.gift_button_background),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 25.dp,
                                bottomEnd = 25.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .clickable {
                            // Order: close the sheet, launch the chooser, then notify the caller.
                            // Unlike Loading, this branch also calls onShareLinkClicked after the
                            // chooser is started.
                            onCloseIconClicked()
                            shareLink(item1?.pathWithToken ?: "", shareLauncher, title)
                            onShareLinkClicked()


                        },
                ) {
                    Row(modifier = Modifier.align(Alignment.Center)) {

                        Image(
                            painter = painterResource(R.drawable.share),
                            contentDescription = "share", // Description for accessibility
                            modifier = Modifier
                                .padding(start = 8.dp),
                            colorFilter = ColorFilter.tint(colorResource(id = BrightcoveR.color.white))
                        )
                        // Label drawn in white over the gift_button_background color.
                        ScalableText(
                            text = stringResource(R.string.gift_share),
                            modifier = Modifier.padding(start = 8.dp),
                            color = colorResource(id = BrightcoveR.color.white),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = DesignFonts.spartanBold,
                            textAlign = TextAlign.Center
                        )
                    }

                }


            }
            // Footer with the gift count, or 10 when it is null.
            ScalableText(
                text = stringResource(R.string.access_link, item ?: "10"),
                modifier = Modifier.padding(start = horizontalPadding,
                    top = 16.dp,
                    end = horizontalPadding,
                    bottom = 46.dp),
                color = colorResource(id = R.color.gifting_text_color_gray),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = DesignFonts.spartanBold,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }

        else -> {}
    }

}
/**
 * Builds a plain-text ACTION_SEND intent that carries url as EXTRA_TEXT, wraps it in a chooser
 * titled "Share URL", and starts it with the given launcher. The launcher's result callback
 * decides what happens when the chooser returns.
 */
fun shareLink(url: String, shareLauncher: ActivityResultLauncher<Intent>, title: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        // The title and subject extras are added only for a non-empty title, so receiving apps do
        // not get a blank subject.
        if(title.isNotEmpty()) {
            putExtra(Intent.EXTRA_TITLE, title)
            putExtra(Intent.EXTRA_SUBJECT, title)
        }
        putExtra(Intent.EXTRA_TEXT, url)
    }
    // The chooser is shown each time, so the user picks a target app instead of a stored default
    // handling the send.
    val shareIntent: Intent = Intent.createChooser(sendIntent, "Share URL")
    // Starts the chooser through the launcher registered in ShareButtonStatus, whose result
    // callback there is empty.
    shareLauncher.launch(shareIntent)
}
