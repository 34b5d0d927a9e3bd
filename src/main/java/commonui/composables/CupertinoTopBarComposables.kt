package commonui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable slot contents for the Cupertino-style top bar.
 */
object CupertinoTopBarComposables {

    /**
     * Slot that renders nothing. Held as a val on the object, so every caller gets the same lambda
     * instance instead of a new one at each call site.
     */
    val emptyTitle: @Composable () -> Unit = {}

    /**
     * Renders nothing, leaving the navigation slot empty. One shared instance, like the other
     * empty slots.
     */
    val emptyNavigationIcon: @Composable () -> Unit = {}

    /**
     * Renders nothing, leaving the actions slot empty. One shared instance, like the other empty
     * slots.
     */
    val emptyActions: @Composable () -> Unit = {}

    /**
     * "Title" text filling the available width.
     */
    @Suppress("ComposableNaming")
    val titleText: @Composable () -> Unit = {
        Text(
            text = "Title",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
        )
    }

    /**
     * Back button that does nothing on click.
     */
    @Suppress("ComposableNaming")
    val navigationIcon: @Composable () -> Unit = {
        defaultCupertinoBackButton(onBackClicked = {})
    }

    /**
     * Icon without a content description.
     */
    @Suppress("ComposableNaming") // It's lambda
    val defaultBackButton: @Composable () -> Unit = {
        Icon(
            imageVector = y.e_2.a(w.b_2.a_2.a),
            contentDescription = ""
        )
    }

    /**
     * Icon button showing [defaultBackButton] that does nothing on click.
     */
    @Suppress("ComposableNaming")
    val topBarAction: @Composable () -> Unit = {
        IconButton(onClick = {}, content = defaultBackButton)
    }
}
