/*
 * Renders a horizontally scrolling row of utility cards, choosing for each utility either a
 * generic card or a larger horoscope card with a background image. UtilityCarousalList owns the
 * scroll state and passes each Utility, the tablet flag and the click callback to UtilityItem.
 * UtilityItem routes by title to its own generic layout or to HoroscopesUtilityItem. Clicks flow
 * back out unchanged through the optional onClick lambda, so a null callback leaves cards inert
 * rather than failing. No state is shared between items, and each card reads only its own Utility.
 */
package app.article.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyListState
import app.article.theme.utilityDescriptionTextStyle
import app.article.theme.utilityTitleTextStyle
import app.article.util.UtilityIconMapper
import app.designsystem.palette.GenericColor
import app.prirovan.compose.ColorPalette
import app.ui.util.compatibleWithViewPager
import com.sylavel.api.article.R
import com.sylavel.taldatia.repo.model.config.Utility
import designsystem.components.ScalableText

/**
 * Lays out the given utilities in a LazyRow, forwarding onClick to every item and passing
 * onPageChanged only to compatibleWithViewPager; an empty list yields an empty row.
 */
@Composable
fun UtilityCarousalList(
    modifier: Modifier = Modifier,
    utilities: List<Utility>,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(0.dp),
    tablet: Boolean = false,
    onClick: ((Utility) -> Unit)? = null,
    onPageChanged: ((Boolean) -> Unit)? = null
) {
    // Remembered so the scroll position survives recomposition instead of snapping back to the
    // first item each time the composable runs again.
    val lazyListState: LazyListState = rememberLazyListState()
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .compatibleWithViewPager(onPageChanged),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 0.dp),
        horizontalArrangement = horizontalArrangement,
    ) {
        // fillParentMaxWidth sizes each card to the LazyRow's full viewport width, so only one
        // card is fully visible at a time and horizontalArrangement spacing falls between
        // full-width cards.
        items(utilities) {
            UtilityItem(
                utility = it,
                tablet = tablet,
                modifier = Modifier.fillParentMaxWidth(),
                onClick = onClick
            )
        }
    }
}

/**
 * Chooses the layout by the utility title and otherwise draws a fixed-height card with icon, title
 * and description; tablet and width are only passed on when the horoscope layout is chosen.
 */
@Composable
fun UtilityItem(
    utility: Utility,
    tablet: Boolean = false,
    width: Dp = Dp.Unspecified,
    onClick: ((Utility) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Case-insensitive exact match: "HOROSCOPES" takes the horoscope path, while "Horoscope" or "
    // Horoscopes" with a leading space falls through to the generic card.
    if(utility.title.equals("Horoscopes", ignoreCase = true)){
        HoroscopesUtilityItem(utility, tablet, width, onClick, modifier)
    }else{
        // Modifier order matters here: height is set before padding, so the outer size is 209dp
        // and the card surface inside the 8dp padding is 193dp tall; clickable comes after
        // padding, so the padded margin does not respond to taps.
        Card(
            modifier = modifier
                .height(209.dp)
                .padding(8.dp).clickable { onClick?.invoke(utility) },
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        ) {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.colorPrimary))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon resource is looked up through UtilityIconMapper with utility.image and
                // 0, and the description doubles as the accessibility label, which may be null.
                Image(
                    painter = painterResource(id = UtilityIconMapper.getDrawableRes(utility.image, 0)),
                    contentDescription = utility.description,
                    modifier = Modifier
                )
                ScalableText(
                    modifier = Modifier.padding(top = 16.dp),
                    text = utility.title,
                    style = utilityTitleTextStyle.copy(
                        color = GenericColor.whiteWhenDarkElseRaisinBlack,
                    ),
                )
                // A null description renders as empty text rather than removing the line, so the
                // 8dp top padding still takes space.
                ScalableText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = utility.description ?: "",
                    textAlign = TextAlign.Center,
                    style = utilityDescriptionTextStyle.copy(
                        color = ColorPalette.textDark,
                    ),
                )
            }
        }
    }
}

/**
 * Draws the horoscope card as a background image chosen by device type, with a text column on the
 * left and a round arrow marker on the right, all inside one clickable Card.
 */
@Composable
fun HoroscopesUtilityItem(
    utility: Utility,
    tablet: Boolean = false,
    width: Dp = Dp.Unspecified,
    onClick: ((Utility) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Without a usable width the item falls back to the window width
    val itemWidth = if (width == Dp.Unspecified || width <= 0.dp) {
        // containerSize is in pixels, so it is converted with the current density; for example,
        // 1080px at density 2.625 gives about 411dp.
        val windowInfo = LocalWindowInfo.current
        with(LocalDensity.current) { windowInfo.containerSize.width.toDp() }
    } else {
        width
    }

    // Tablet and phone differ in both height and background drawable; because only the bottom has
    // 8dp padding, the visible card is 332dp tall on tablet and 232dp on phone.
    val height = if (tablet) 340.dp else 240.dp
    val background = if(tablet) R.drawable.bg_horoscope_tablet else R.drawable.bg_horoscope_mobile
    Card(
        modifier = modifier
            .height(height)
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp).clickable { onClick?.invoke(utility) },
        shape = RoundedCornerShape(24.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            ) {
            // FillBounds stretches the drawable to the box on both axes without keeping its aspect
            // ratio, so it always covers the whole card whatever its height.
            Image(
                painter = painterResource(id = background),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            // The Row's default top alignment places the arrow marker at the upper right, while
            // the Column's weight(1f) takes all width left after the 40dp marker, and its 16dp end
            // padding keeps the text clear of it.
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .padding(16.dp) ){
                Column (modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .fillMaxHeight()) {
                    Row {
                        Image(
                            painter = painterResource(id = R.drawable.ic_horoscope),
                            contentDescription = null)
                        ScalableText(
                            modifier = Modifier
                                .padding(start = 4.dp),
                            text = utility.title,
                            style = TextStyle(Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.charter_roman))
                                )
                            )
                    }
                    // This headline is fixed text and does not come from the Utility, unlike the
                    // title above it and the description below.
                    ScalableText(
                        modifier = Modifier.padding(top = 10.dp),
                        text = "Written in the Stars",
                        style = TextStyle(Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.charter_bold))
                        )
                    )
                    ScalableText(
                        modifier = Modifier.padding(top = 10.dp),
                        text = utility.description ?: "",
                        style = TextStyle(Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.charter_roman))
                        )
                    )
                }
                // The arrow circle has no click handler of its own, so taps on it reach the Card's
                // clickable and report the same utility.
                Box(modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color(0x29FFFFFF)),
                    contentAlignment = Alignment.Center
                ){
                    Image(
                        painter = painterResource(id = R.drawable.icon_right_arrow),
                        contentDescription = null)
                }
            }
        }
    }
}
