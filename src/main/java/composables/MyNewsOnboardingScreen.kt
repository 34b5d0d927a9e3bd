/*
 * Renders the My News onboarding screen for a user with no saved topic preferences: a header, a
 * wrapping grid of selectable topic chips and an add-more button, plus a save bar pinned to the
 * bottom once something is selected. myNewsOnboardingScreen reads the sections and selected slugs
 * from EmptyPreferenceState and passes them down to the child composables, which keep no state and
 * only report clicks. Every click becomes a MyNewsEvent sent through onEvent, so a chip's look
 * changes only after the caller supplies a new state and this screen recomposes.
 */
package composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.api.config.model.Section
import com.sylavel.handset.ui.states.EmptyPreferenceState
import com.sylavel.handset.ui.states.MyNewsEvent
import com.sylavel.heraldsun.R
import commonui.composables.PreferenceSaveBar
import designsystem.components.ScalableText
import theme.AppColors
import theme.AppTypography

/**
 * The screen is stateless: what is shown as selected comes entirely from state, and each user
 * action leaves through onEvent.
 */
@Composable
fun myNewsOnboardingScreen(
    state: EmptyPreferenceState,
    onEvent: (MyNewsEvent) -> Unit
) {
    val sections = state.sections
    val selectedSlugs = state.selectedSlugs

    // The save bar appears only while at least one slug is selected; with an empty selection it is
    // removed from the layout altogether.
    val selectedCount = selectedSlugs.size
    val showFloatingButton = selectedCount > 0

    // Wider side padding on large screens
    val horizontalPadding = if (LocalConfiguration.current.screenWidthDp > 600) 100.dp else 16.dp

    Box(modifier = Modifier.fillMaxSize()) {
        // Bottom padding is applied before verticalScroll, so the scrolling area ends 80.dp above
        // the bottom, where the save bar sits. Horizontal padding is applied after it, so it
        // insets the scrolled content itself.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 80.dp)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            headerSection()

            Spacer(modifier = Modifier.height(32.dp))

            // selectedSlugs is converted to the List that topicsGrid takes. Each chip then checks
            // membership in that list, so 20 sections with 5 selected means up to 100 string
            // comparisons per composition.
            topicsGrid(
                sections,
                selectedSlugs.toList()
            ) { slug -> onEvent(MyNewsEvent.TopicClicked(slug)) }

            Spacer(modifier = Modifier.height(32.dp))

            addMoreTopicsButton { onEvent(MyNewsEvent.AddMoreTopicsClicked) }
        }

        if (showFloatingButton) {

            // Aligned to the Box's BottomCenter, the bar overlays the strip left free by the
            // Column's bottom padding instead of covering the last topics.
            PreferenceSaveBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                selectedCount = selectedCount,
                saveTextStyle = AppTypography.actionTextStyle().merge(TextStyle(color = MaterialTheme.colorScheme.primary)),
                selectedTextStyle = AppTypography.label().copy(color = MaterialTheme.colorScheme.background),
                onSave = { onEvent(MyNewsEvent.SaveAndExitClicked) }
            )
        }
    }
}

@Composable
fun headerSection() {

    // The intro is built as an AnnotatedString so that only the two phrases wrapped in withStyle
    // are bold. The plain parts take the colour and style passed to Text below. This copy is
    // written inline, while the title comes from a string resource.
    val prefix = buildAnnotatedString {

        withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppTypography.fontFamily())) {
            append("Add topics to My News")
        }

        append(" to personalise your experience. To ")

        withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppTypography.fontFamily())) {
            append("add or edit")
        }

        append(" your topics, select the Edit button in the top corner.")
    }

    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(R.drawable.ic_explore_gray),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color.Gray
        )
        Spacer(modifier = Modifier.height(16.dp))
        ScalableText(
            text = stringResource(R.string.welcome_to_my_news),
            fontWeight = FontWeight.Bold,
            style = AppTypography.title().copy(color = MaterialTheme.colorScheme.onSurface)
        )

        // This 12.dp spacer adds to the Text's 24.dp top padding, leaving a 36.dp gap below the
        // title.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            prefix,
            modifier = Modifier.padding(top = 24.dp),
            color = AppColors.secondaryText(),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = AppTypography.fontFamily(),
                textAlign = TextAlign.Center
            )
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun topicsGrid(
    sections: List<Section>,
    selectedSlugs: List<String>,
    onTopicClick: (String) -> Unit
) {
    // FlowRow wraps chips onto a new line when the width runs out. Each line is centred, with 8.dp
    // between chips and 10.dp between lines.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A chip counts as selected when its slug is in the list, and a click reports that same
        // slug. Two sections sharing a slug therefore appear selected together and send the same
        // event.
        sections.forEach { section ->
            val isSelected = selectedSlugs.contains(section.slug)
            topicChip(
                title = section.title,
                selected = isSelected,
                onClick = { onTopicClick(section.slug) }
            )
        }
    }
}

@Composable
fun topicChip(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {

    // Selected and unselected chips swap fill and content colours. The border stays primary in
    // both states, so a chip keeps the same outline and size when toggled.
    val borderColor = MaterialTheme.colorScheme.primary
    val containerColor = if (selected) borderColor else MaterialTheme.colorScheme.background
    val contentColor = if (selected) MaterialTheme.colorScheme.background else borderColor

    Surface(
        onClick = onClick,
        modifier = Modifier.height(40.dp),
        shape = RoundedCornerShape(24.dp),
        color = containerColor,
        border = BorderStroke(
            1.dp,
            borderColor
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon shows the "added" drawable when the chip is selected and the add drawable
            // otherwise. The add drawable comes from a different package's R class.
            Icon(
                painter = painterResource(
                    if (selected) R.drawable.ic_added_topic
                    else com.soldebex.pdf.tools.R.drawable.fab_add
                ),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = contentColor
            )

            Spacer(modifier = Modifier.width(8.dp))

            ScalableText(
                text = title,
                color = contentColor,
                style = AppTypography.label().copy(
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp
                )
            )
        }
    }
}


/**
 * Fixed at 172.dp by 48.dp, this button only forwards its click. The rounded shape and primary
 * border match the chips above it.
 */
@Composable
fun addMoreTopicsButton(onClick: () -> Unit) {

    val shape = RoundedCornerShape(24.dp)
    val stroke = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)

    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .width(172.dp)
            .height(48.dp),
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colorScheme.primary
        ),
        border = stroke
    ) {
        Text(
            text = "Add more topics"
        )
    }
}
