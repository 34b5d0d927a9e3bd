/*
 * Draws a header row with a title, an optional tinted logo and a badge, then a horizontally
 * scrolling row of lozenges built from carousalData. Whenever the lifecycle reaches ON_RESUME it
 * asks the view model to refresh its new-tag status, and the flow it exposes decides whether the
 * badge shows. Clicking the header or a lozenge first sends a tracking event through the view
 * model, then calls the matching callback. The selected index is shared by all lozenges, and drag
 * state from the row is reported to the caller.
 */
package app.fennotia

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.home.HomeViewModel
import app.recipe.mapper.buildAnnotatedHeaderTitle
import app.recipe.mapper.compatibleWithViewPager
import app.recipe.mapper.recipeNewTagText
import app.recipe.mapper.rememberLifecycleEvent
import design.ThemeLocals
import model.SubSectionItem
import ui.component.Lozenges
import kotlin.collections.lastIndex

@Composable
fun FennoTiaCarousel(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel? = null,
    @DrawableRes logoResId: Int?,
    carousalData: List<SubSectionItem>,
    onItemClick: ((String, String, String, String, Int) -> Unit)? = null,
    onRecipeHeaderTitleClicked: () -> Unit,
    onDragStateChanged: (state: Boolean) -> Unit
) {
    // Holds the latest lifecycle event, so the effect below restarts each time the event changes
    // and acts only on ON_RESUME.
    val lifecycleObserver: Lifecycle.Event = rememberLifecycleEvent()
    LaunchedEffect(lifecycleObserver) {
        when (lifecycleObserver) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel?.getRecipeNewTagStatus()
            }
            else -> {}
        }
    }
    // Survives recreation through rememberSaveable and starts at the first lozenge, index 0.
    val selectedIndex: MutableIntState = rememberSaveable { mutableIntStateOf(0) }
    // Null when no view model is given, so the badge check below is false and no badge is drawn.
    val statusState = viewModel?.getNewTagStatusFlow()?.collectAsState()
    val lazyState = rememberLazyListState()

    // Only start padding is set here, and the trailing gap is supplied by the spacer after the
    // last lozenge.
    Column(
        modifier = modifier.padding(start = 16.dp,bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier.clickable {
                                viewModel?.trackRecipeCarouselClickEvent(
                                    0,
                                    "recipes by delicious",
                                    "recipe index",
                                    "delicious",
                                    "home",
                                    "home",
                                )
                                onRecipeHeaderTitleClicked()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = buildAnnotatedHeaderTitle(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = ThemeLocals.current.textColorDefault,
                    fontSize = ThemeLocals.fontSizes.current.fennoTiaFontSize)

                // With a null logoResId the row shows just the title and, at most, the badge.
                if (logoResId != null) Image(
                    painter = painterResource(id = logoResId),
                    contentDescription = "delicious logo",
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(width = 100.dp, height = 34.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(ThemeLocals.current.getImageTintColor())
                )
                // The badge appears only when the collected value is exactly false; a true value
                // or a missing state hides it.
                if (statusState?.value == false){
                    recipeNewTagText(ThemeLocals.current.newRecipeTagTextBg)
                }
            }
        }

        // Drag changes from this row are passed straight to onDragStateChanged.
        LazyRow(modifier = Modifier.compatibleWithViewPager{ newState->
                                                    onDragStateChanged(newState)
        },
            state = lazyState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)){
            // Each item becomes one lozenge with the same selectedIndex state, and a null title is
            // shown as an empty string.
            itemsIndexed(carousalData){index, item->
                Lozenges(
                    lozengeItem = item.title ?: "",
                    index = index,
                    selectedIndex = selectedIndex
                ) {

                        // The third argument is "recipe index" for the first lozenge and the item
                        // title for every other one, so index 2 titled "Soups" sends "Soups".
                        viewModel?.trackRecipeHomeLozengeClickEvent(
                            index,
                            item.title ?: "",
                            if (index == 0) "recipe index" else item.title ?: "",
                            "recipe lozenges",
                            "home",
                            "index",
                            item.content?.value ?: "",
                            item.title ?: "",
                        )

                    // The content value is passed twice, and missing content gives empty strings,
                    // while the index is passed unchanged.
                    onItemClick?.invoke(item.content?.type ?: "",
                    item.content?.value ?: "", item.content?.value ?: "",
                    item.title ?: "",
                        index)

                }
                // Adds the 16dp end gap only inside the last item, so an empty list draws no
                // spacer.
                if (index == carousalData.lastIndex){
                    Spacer(Modifier.padding(end = 16.dp))
                }
            }

        }
    }
}
