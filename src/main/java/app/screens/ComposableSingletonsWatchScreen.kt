/*
 * Provides shared composable lambdas for a watch screen: a logo image and vertical spacers meant
 * to be lazy list items.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R

object WatchScreenComposables {
    /**
     * The null contentDescription keeps the logo out of accessibility announcements and treats it
     * as decoration.
     */
    val tvLogo: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.dt_tv_logo),
            contentDescription = null
        )
    }

    /**
     * The LazyItemScope receiver lets these lambdas be passed directly as item content in a lazy
     * list.
     */
    val headerSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val sectionSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * This spacer is taller than the other two, adding 32 dp instead of 8 dp.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
