/*
 * Draws a subscription offer screen with Jetpack Compose from an MESubscribeUiState and a set of
 * callbacks. MESubscribeContent works out which of the monthly and yearly plans are visible and
 * keeps the chosen billing period in local remembered state. It feeds the chosen plan's amounts
 * into the call-to-action button and the renewal line. The plan cards only change that state when
 * tapped; the button then calls onSubscribeMonthly or onSubscribeYearly depending on it. Private
 * helpers draw the benefit rows, the plan cards with a round selection mark and tags, the bulleted
 * terms, and a disclaimer whose annotated spans call onOpenTerms or onOpenPrivacy.
 */
package app.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.heraldsun.R

/**
 * ME subscribe: masthead, benefits card, monthly/yearly plan cards with custom selection indicator,
 * auto-renew copy and terms with links to the terms and the privacy policy.
 */
@Composable
fun MESubscribeContent(
    uiState: MESubscribeUiState,
    onSkip: () -> Unit,
    onSubscribeMonthly: () -> Unit,
    onSubscribeYearly: () -> Unit,
    onAlreadySubscriber: () -> Unit,
    onOpenTerms: () -> Unit,
    onOpenPrivacy: () -> Unit
) {
    // Only the inner Column uses this scroll state, so the back arrow drawn later in the same Box
    // stays fixed while the content scrolls.
    val scrollState = rememberScrollState()
    val showMonthlyFirst = uiState.monthlyPlan.isVisible
    // The yearly plan is hidden whenever isTwtFlavor is true, whatever yearlyPlan.isVisible says;
    // the monthly plan depends only on its own isVisible flag.
    val showYearly = !uiState.isTwtFlavor && uiState.yearlyPlan.isVisible
    val monthlyLabel = stringResource(R.string.month)
    val yearlyLabel = stringResource(R.string.year)
    // Keyed on both visibility flags, so the selection is dropped and recomputed whenever either
    // flag changes. The initial choice is monthly if shown, else yearly if shown, else monthly
    // when neither card is drawn.
    var selectedPlan by remember(showMonthlyFirst, showYearly) {
        mutableStateOf(
            when {
                showMonthlyFirst -> BillingPeriod.MONTHLY
                showYearly -> BillingPeriod.YEARLY
                else -> BillingPeriod.MONTHLY
            }
        )
    }
    // Without a monthly plan only the yearly one can stay selected
    if (!showMonthlyFirst && showYearly && selectedPlan == BillingPeriod.MONTHLY) {
        selectedPlan = BillingPeriod.YEARLY
    }
    // The yearly plan's data is used only when yearly is both selected and shown. Every other
    // case, including no visible plan, falls back to monthlyPlan, so the button and renewal text
    // always have an amount to format.
    val selectedPlanUi = when {
        selectedPlan == BillingPeriod.YEARLY && showYearly -> uiState.yearlyPlan
        else -> uiState.monthlyPlan
    }
    // Unlike selectedPlanUi, this label depends on selectedPlan alone.
    val selectedPeriodLabel = if (selectedPlan == BillingPeriod.YEARLY) yearlyLabel else monthlyLabel
    // Secondary text colour shared by the renewal line and all the terms text below.
    val creditColor = colorResource(R.color.onboarding_text_sub_main_color)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.icon_tint_color),
        contentColor = colorResource(R.color.subscribe_cta_text_color)
    )

    // The Box layers the scrolling content and the back arrow. statusBarsPadding is applied to the
    // Box, so both children start below the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorPrimary))
            .statusBarsPadding()
    ) {
        // The 72 dp top padding keeps the masthead below the arrow, which occupies 16 to 40 dp
        // from the top of the Box. navigationBarsPadding comes after verticalScroll, so the bottom
        // inset becomes part of the scrolled content rather than a fixed margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .navigationBarsPadding()
                .padding(start = 20.dp, end = 20.dp, top = 72.dp, bottom = 40.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.logo_masthead_main),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Benefits card holding nine BenefitRow entries separated by 12 dp spacers, clipped to
            // 10 dp rounded corners.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.me_subscribe_plan_card_background_blue)
                )
            ) {
                Column {
                    BenefitRow(
                        title = stringResource(R.string.featuring_benefit_title_main),
                        description = stringResource(R.string.featuring_benefit_description_main)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.desc_benefit_title_2),
                        description = stringResource(R.string.desc_benefit_description_2)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.feeds_benefit_title),
                        description = stringResource(R.string.feeds_benefit_description)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.weather_benefit_title),
                        description = stringResource(R.string.weather_benefit_description)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.offers_benefit_title),
                        description = stringResource(R.string.offers_benefit_description)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.opinions_benefit_title),
                        description = stringResource(R.string.opinions_benefit_description)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.article_rating_benefit_title),
                        description = stringResource(R.string.article_rating_benefit_description)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.independent_benefit_title),
                        description = stringResource(R.string.independent_benefit_description)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    BenefitRow(
                        title = stringResource(R.string.comments_commenting_benefit_title),
                        description = stringResource(R.string.comments_commenting_benefit_description)
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))

            // selectableGroup marks this column as one group for accessibility services, matching
            // the Role.RadioButton that each plan card sets through selectable.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectableGroup()
            ) {
                // A card's onClick only updates selectedPlan; no subscribe callback runs until the
                // button below is pressed.
                if (showMonthlyFirst) {
                    SubscriptionPlanCard(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.monthly_plan),
                        subtitle = monthlyLabel,
                        planUiState = uiState.monthlyPlan,
                        selected = selectedPlan == BillingPeriod.MONTHLY,
                        onClick = { selectedPlan = BillingPeriod.MONTHLY }
                    )
                }
                if (showYearly) {
                    // The 12 dp spacer sits inside the yearly branch, so a gap precedes the yearly
                    // card even when the monthly card is hidden.
                    Spacer(modifier = Modifier.height(12.dp))
                    SubscriptionPlanCard(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.annual_plan),
                        subtitle = yearlyLabel,
                        planUiState = uiState.yearlyPlan,
                        selected = selectedPlan == BillingPeriod.YEARLY,
                        onClick = { selectedPlan = BillingPeriod.YEARLY }
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))

            // The onClick repeats the showYearly check used for selectedPlanUi, so the callback
            // that fires matches the plan whose amount the button shows. The button is disabled
            // when neither plan is visible.
            Button(
                onClick = {
                    if (selectedPlan == BillingPeriod.YEARLY && showYearly) onSubscribeYearly()
                    else onSubscribeMonthly()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = showMonthlyFirst || showYearly,
                shape = RoundedCornerShape(32.dp),
                colors = buttonColors
            ) {
                // subscribe_for_selected is formatted with the selected plan's amount and then the
                // period label, e.g. the monthly amount followed by the month string.
                Text(
                    text = stringResource(
                        R.string.subscribe_for_selected,
                        selectedPlanUi.amount,
                        selectedPeriodLabel
                    ),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
            // Uses renewalAmount, or the plan's amount when renewalAmount is an empty string, with
            // the same period label as the button.
            Text(
                text = stringResource(
                    R.string.auto_renew_at_any_time,
                    selectedPlanUi.renewalAmount.ifEmpty { selectedPlanUi.amount },
                    selectedPeriodLabel
                ),
                color = creditColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 18.sp, lineHeight = 25.sp),
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(24.dp))
            // Terms block: heading, note, three bullets and the linked disclaimer, all in
            // creditColor at small sizes.
            Text(stringResource(R.string.terms_and_conditions), color = creditColor, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(8.dp))
            Text(stringResource(R.string.please_note), color = creditColor, fontSize = 12.sp)
            TermsBulletText(stringResource(R.string.subscription_period_will))
            TermsBulletText(stringResource(R.string.credit_card_will_be_charged))
            TermsBulletText(stringResource(R.string.you_can_manage_your_subscription))
            Spacer(modifier = Modifier.height(8.dp))
            // Taps on the disclaimer's terms and privacy spans go straight to the screen's own
            // callbacks.
            TermsDisclaimerText(
                text = stringResource(R.string.breach_subscription_tc_pp),
                onTermsClick = onOpenTerms,
                onPrivacyClick = onOpenPrivacy
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Drawn after the Column in the same Box, so it paints on top and does not scroll. Tapping
        // it calls onSkip, and the skip string gives screen readers a content description.
        Icon(
            painter = painterResource(R.drawable.baseline_keyboard_arrow_left_24),
            contentDescription = stringResource(R.string.skip),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 20.dp, top = 16.dp)
                .size(24.dp)
                .clickable(onClick = onSkip),
            tint = colorResource(R.color.subscribe_text_primary_color)
        )
    }
}

/**
 * Check icon followed by a single Text. The bold title and the description are two spans of one
 * annotated string, so the description continues on the title's line and wraps with it.
 */
@Composable
internal fun BenefitRow(title: String, description: String) {
    Row(verticalAlignment = Alignment.Top) {
        // The 2 dp top padding moves the icon down toward the first text line, since the Row
        // aligns its children to the top.
        Icon(
            painter = painterResource(R.drawable.ic_check_green),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp),
            tint = colorResource(R.color.icon_tint_color)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.onboarding_text_main_color),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(title)
                    // The space is appended inside the bold span, separating title from
                    // description.
                    append(" ")
                }
                withStyle(SpanStyle(color = colorResource(R.color.onboarding_text_sub_main_color))) {
                    append(description)
                }
            },
            style = MaterialTheme.typography.headlineSmall.copy(fontSize = 18.sp, lineHeight = 25.sp)
        )
    }
}

/**
 * Rounded pill with bold 14 sp text. The caller's modifier comes before clip, background and
 * padding, so a caller's offset, alpha or outer padding acts on the whole pill.
 */
@Composable
private fun PlanTag(
    text: String,
    background: Color,
    textColor: Color,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    shape: Shape = RoundedCornerShape(6.dp),
    modifier: Modifier = Modifier,
) {
    // Clip comes first so the background fills only the shape; the padding after it adds space
    // inside the coloured area.
    Box(
        modifier = modifier
            .clip(shape)
            .background(background)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp
        )
    }
}

/**
 * A 22 dp circle. When selected it has a blue 1 dp ring, a fill in the token colour and a blue
 * ic_circle_right icon in the centre. When unselected it has a ring in the secondary text colour,
 * no fill and no icon.
 */
@Composable
private fun SelectionIndicator(selected: Boolean) {
    val token = colorResource(R.color.subscribe_cta_text_color)
    val labelBlue = colorResource(R.color.label_blue_color)
    val creditColor = colorResource(R.color.onboarding_text_sub_main_color)
    Box(
        modifier = Modifier
            .size(22.dp)
            .border(1.dp, if (selected) labelBlue else creditColor, CircleShape)
            .background(if (selected) token else Color.Transparent, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // When unselected the icon is not composed at all, so the circle stays empty.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_circle_right),
                contentDescription = null,
                tint = labelBlue
            )
        }
    }
}

/**
 * A Box stacking a selectable Card and, when the plan has a savePercent, a most popular tag over
 * the card's top-start edge. The Card carries the selection state and the radio role. The visible
 * selection comes from the border and the SelectionIndicator.
 */
@Composable
private fun SubscriptionPlanCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    planUiState: PlanUiState,
    selected: Boolean,
    onClick: () -> Unit
) {
    val onboardingTextMain = colorResource(R.color.onboarding_text_main_color)
    val onboardingTextSub = colorResource(R.color.onboarding_text_sub_main_color)
    // In dark theme the selected stroke uses the white colour resource from the player library's R
    // class and the unselected stroke uses weather_font_grey. In light theme they use
    // label_blue_color and weather_divider_bg.
    val selectedStrokeColorRes =
        if (isSystemInDarkTheme()) com.brightcove.player.R.color.white else R.color.label_blue_color
    val unselectedStrokeColorRes =
        if (isSystemInDarkTheme()) R.color.weather_font_grey else R.color.weather_divider_bg
    Box(modifier = modifier) {
        // Selected cards get a 2 dp border and unselected ones a 1 dp border, so selection changes
        // both colour and thickness.
        val border = when {
            selected -> BorderStroke(2.dp, colorResource(selectedStrokeColorRes))
            else -> BorderStroke(1.dp, colorResource(unselectedStrokeColorRes))
        }
        // When a savePercent is present, the card is pushed down 12 dp to leave room for the tag
        // drawn at the top of the Box. The padding comes before selectable, so only the card
        // itself responds to taps, not the gap above it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = if (planUiState.isVisible && planUiState.savePercent != null) 12.dp else 0.dp
                )
                .selectable(
                    selected = selected,
                    role = Role.RadioButton,
                    onClick = onClick
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.me_subscribe_plan_card_background)
            ),
            shape = RoundedCornerShape(10.dp),
            border = border
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The indicator is 22 dp wide and the spacer after it 12 dp, which is why the
                    // pill and description below are inset by 34 dp to line up with the title.
                    SelectionIndicator(selected = selected)
                    Spacer(modifier = Modifier.size(12.dp))
                    // Weight 1f gives the title area all the leftover width, pushing the price to
                    // the end of the row.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            title,
                            color = onboardingTextMain,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // This save tag is drawn with alpha 0, so it takes up the width of a tag
                        // beside the title while showing nothing. Its condition is the same as the
                        // one for the top padding and the most popular tag.
                        if (planUiState.isVisible && planUiState.savePercent != null) {
                            Spacer(modifier = Modifier.width(8.dp))
                            PlanTag(
                                text = stringResource(R.string.save_percent, planUiState.savePercent),
                                background = colorResource(R.color.me_subscribe_save_badge_background),
                                textColor = colorResource(R.color.me_subscribe_save_badge_text),
                                horizontalPadding = 8.dp,
                                verticalPadding = 4.dp,
                                modifier = Modifier.alpha(0f)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(10.dp))
                    // Bold amount followed directly by the period subtitle, with no spacer between
                    // them.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            planUiState.amount,
                            color = onboardingTextMain,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp)
                        )
                        Text(subtitle, color = onboardingTextSub)
                    }
                }
                // The sale pill gets its own line between the header row and the description, only
                // when showBlackFridayPill is set.
                if (planUiState.showBlackFridayPill) {
                    PlanTag(
                        text = stringResource(R.string.black_friday_sale),
                        background = colorResource(R.color.me_subscribe_save_badge_background),
                        textColor = colorResource(R.color.me_subscribe_save_badge_text),
                        horizontalPadding = 8.dp,
                        verticalPadding = 4.dp,
                        modifier = Modifier.padding(start = 34.dp)
                    )
                }
                // Small gap above the description, which is inset 34 dp to align with the title.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    planUiState.description,
                    modifier = Modifier.padding(start = 34.dp),
                    color = onboardingTextSub,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Composed after the Card, so it paints over it; its shape leaves the bottom-start corner
        // square. At a font scale of 1 the tag is about 24 dp tall: a 16 sp line plus 4 dp of
        // padding above and below. Offset 1 dp down, it spans roughly 1 to 25 dp and overlaps the
        // card, which starts at 12 dp.
        if (planUiState.isVisible && planUiState.savePercent != null) {
            PlanTag(
                text = stringResource(R.string.most_popular),
                background = colorResource(R.color.label_blue_color),
                textColor = colorResource(R.color.subscribe_cta_text_color),
                horizontalPadding = 11.dp,
                verticalPadding = 4.dp,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp),
                modifier = Modifier.offset {
                    // roundToPx converts at the current density; at a density of 2.75, for
                    // example, 1 dp is 2.75 px and rounds to a 3 px downward shift.
                    IntOffset(0.dp.roundToPx(), 1.dp.roundToPx())
                }
            )
        }
    }
}

/**
 * The bullet glyph comes from the terms_and_conditions_bullet_point string with a 6 dp gap after
 * it, then the text at 12 sp. The bullet keeps the default font size.
 */
@Composable
private fun TermsBulletText(text: String) {
    // The 8 dp top padding spaces consecutive bullets, because the caller places them one after
    // another without spacers.
    Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
        Text(
            stringResource(R.string.terms_and_conditions_bullet_point),
            modifier = Modifier.padding(end = 6.dp),
            color = colorResource(R.color.onboarding_text_sub_main_color)
        )
        Text(text, color = colorResource(R.color.onboarding_text_sub_main_color), fontSize = 12.sp)
    }
}

/**
 * Same bullet layout as TermsBulletText, but the body is an annotated string from buildLegalText
 * shown in a ClickableText so that tapped spans can call back.
 */
@Composable
private fun TermsDisclaimerText(
    text: String,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val color = colorResource(R.color.onboarding_text_sub_main_color)
    // Remembered with text as its only key, so buildLegalText runs again only when text changes,
    // not on every recomposition.
    val annotated = remember(text) {
        buildLegalText(text, color)
    }

    Row(verticalAlignment = Alignment.Top) {
        Text(
            stringResource(R.string.terms_and_conditions_bullet_point),
            modifier = Modifier.padding(end = 6.dp),
            color = color
        )
        // ClickableText passes the character offset of the tap. Asking for annotations on the
        // collapsed range from offset to offset returns those covering that character, and only
        // the first one is used. A tap outside every annotation does nothing.
        ClickableText(
            text = annotated,
            style = MaterialTheme.typography.bodySmall.copy(color = color),
            onClick = { offset ->
                val target = annotated.getStringAnnotations(start = offset, end = offset).firstOrNull()
                if (target != null) {
                    // Only the tags "privacy" and "terms" trigger a callback. Any other
                    // annotation is ignored.
                    when (target.tag) {
                        "privacy" -> onPrivacyClick()
                        "terms" -> onTermsClick()
                    }
                }
            }
        )
    }
}
