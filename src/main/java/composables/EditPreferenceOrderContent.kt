/*
 * Builds the full-screen editor for reordering preference items: a title bar with a close action,
 * an explanatory banner, a drag-to-reorder list and a save bar at the bottom. The caller owns the
 * items and their order. This code only reads them through itemsToOrder and reports each drag
 * through onMove, so the caller must apply every move and expose the updated list for the next
 * recomposition.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import commonui.composables.DefaultColors
import commonui.composables.OrderingList
import com.sylavel.heraldsun.R
import app.sports.model.OrderingListItem
import org.burnoutcrew.reorderable.ItemPosition
import theme.AppTypography

/**
 * Every callback is forwarded unchanged. Save and close only notify the caller, and nothing is
 * stored here.
 */
@Composable
fun EditPreferenceOrderContent(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    itemsToOrder: () -> List<OrderingListItem>,
    onSavePressed: () -> Unit,
    onCloseButtonPressed: () -> Unit
) {

    // Inset padding keeps the content clear of the status and navigation bars. Because background
    // comes after the padding in the chain, the inset areas are not painted by this background.
    Column (
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){

        // weight(1f) gives this column whatever height is left once SaveBar is measured, which
        // keeps the save bar in place below it rather than letting the list push it out.
        Column (modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally){

            val editPrefTitle = LocalContext.current.getString(R.string.ordering_title)

            TopBarWithCloseButton(
                title =editPrefTitle,
                closeButtonColor = MaterialTheme.colorScheme.onBackground,
                textColor = MaterialTheme.colorScheme.onBackground,
                onCloseButtonPressed = { onCloseButtonPressed() }
            )
            OrderingMessage()
            Spacer(Modifier.height(32.dp))
            // The list's own weight(1f) takes the space remaining under the title, banner and 32
            // dp spacer. The last positional argument is body typography recoloured with
            // DefaultColors.surface.
            OrderingList(
                modifier = Modifier.weight(1f),
                itemsToOrder = { itemsToOrder() },
                onMove = { fromPos, toPos -> onMove(fromPos, toPos) },
                AppTypography.body.copy(color = DefaultColors.surface)
            )
        }
        // This sits outside the weighted column, so it keeps its own height at the bottom of the
        // outer column.
        SaveBar {
            onSavePressed()
        }
    }
}
/**
 * Full-width banner showing the order_change_message string, centred, over an outlineVariant
 * background.
 */
@Composable
fun OrderingMessage(){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        val orderChangeMsg = LocalContext.current.getString(R.string.order_change_message)
        // background comes before padding, so the tinted band also covers the 32 dp horizontal and
        // 8 dp vertical padding around the text.
        Text(text = orderChangeMsg,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.outlineVariant)
                .fillMaxWidth()
                .padding(
                    horizontal = 32.dp,
                    vertical = 8.dp
                ),
            textAlign = TextAlign.Center,
            style = AppTypography.message.copy(color = MaterialTheme.colorScheme.onBackground)
        )
    }
}
