/*
 * Holds a shared composable lambda for the search field's leading icon.
 */
package composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sylavel.heraldsun.R

internal object SearchBoxSingletons2 {
    /**
     * Created once with the object, so every recomposition passes the same lambda instance.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "Search",
            tint = Color.White
        )
    }
}
