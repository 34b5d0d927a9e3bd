/*
 * Holds three composable lambdas that emit vertical spacers in lazy list items, kept in an object
 * so each lambda instance is created once and reused.
 */
package app.priteren.hub

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimens

internal object DttvHubComposableSingletons {
    val topSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(LocalDimens.current.space80))
    }

    val middleSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(LocalDimens.current.space08))
    }

    /**
     * Unlike the other two spacers, this height is a fixed 32.dp rather than a LocalDimens value.
     */
    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
