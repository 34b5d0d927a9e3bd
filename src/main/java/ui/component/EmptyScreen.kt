/*
 * Renders a scrolling empty-result screen with a circular search icon, a headline, a two-line
 * styled hint and an action row that passes the caller's click callback through. The padding, the
 * headline size and the icon layout switch between two fixed values depending on isTablet(). The
 * action row's horizontal padding comes from screenHorizontalPadding, given the width size class
 * and the landscape flag of the current configuration. No state is held besides the scroll
 * position kept by rememberScrollState.
 */
package ui.component

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import design.TorviTecColors
import design.ThemeLocals
import app.recipe.mapper.getWidthSizeClass
import app.recipe.mapper.screenHorizontalPadding
import app.recipe.mapper.isTablet
import app.recipe.mapper.isLandscapeMode

@Composable
fun EmptyScreen(onClickDeliciousLink: () -> Unit) {
    // LocalConfiguration is read once here so that configuration is available later for the action
    // row's padding, and a configuration change such as rotation recomposes this screen.
    LocalConfiguration.current.let { configuration ->
        Box(
            Modifier
                .fillMaxSize()
        ) {
            // Padding comes before verticalScroll, so the 80 or 64 dp top and bottom gap sits
            // outside the scrolling area and stays fixed while the content scrolls. The column
            // stacks its children from the top and centres them horizontally.
            Column(
                modifier = Modifier
                    .padding(vertical = if (isTablet()) 80.dp else 64.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 48 dp circle sits behind a 24 dp icon centred inside it, which leaves 12 dp of
                // background on each side.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(TorviTecColors.iconBackgroundColor(), CircleShape)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_taste_ui_search_icon),
                        contentDescription = "Empty Screen",
                        modifier = Modifier.align(Alignment.Center).size(24.dp),
                        tint = TorviTecColors.iconColor(),
                    )
                }

                // wrapContentSize after fillMaxWidth centres the measured text within the full
                // width. The 40 sp line height stays the same whether the font is 32 sp or 28 sp.
                Text(
                    text = stringResource(R.string.we_cannot_find_what_you_looking),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .wrapContentSize(Alignment.Center),
                    fontSize = if (isTablet()) 32.sp else 28.sp,
                    color = ThemeLocals.current.textColorPrimary,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                    lineHeight = 40.sp
                )

                // Both spans share colour and font family and differ only in weight, SemiBold for
                // the first line and Medium for the second. The "\n" between them is appended
                // outside both withStyle blocks, so it carries neither span style.
                val tasteColorTemplateText = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = ThemeLocals.current.textColorSecondary,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular
                        )
                    ) {
                        append(stringResource(R.string.dont_have_recipe_to_match))
                    }
                    append("\n")
                    withStyle(
                        style = SpanStyle(
                            color = ThemeLocals.current.textColorSecondary,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular
                        )
                    ) {
                        append(stringResource(R.string.search_more_great_recipe_at))
                    }
                }

                // No colour or font family is set here, so those come from the spans in
                // tasteColorTemplateText. The 18 sp size and 23 sp line height apply to both
                // lines.
                Text(
                    text = tasteColorTemplateText,
                    modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 23.sp
                )

                // This screen always passes isLoading = false and forwards onClickDeliciousLink
                // unchanged, so the caller decides what the link does.
                ActionOnContent(
                    modifier = Modifier
                        .padding(
                            horizontal = screenHorizontalPadding(
                                getWidthSizeClass(),
                                configuration.isLandscapeMode
                            )
                        ),
                    isLoading = false,
                    onClickDeliciousLink = onClickDeliciousLink
                )
            }
        }
    }
}
