package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sylavel.heraldsun.R
import theme.AppColors
import theme.AppTypography

/** The label of the swipe-up page's dismiss button, set as the intro page's NEXT button is. */
object SwipeUpScreenSingletons {
    val swipeUpButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.text_done).uppercase(), style = AppTypography.button, color = AppColors.background())
    }
}
