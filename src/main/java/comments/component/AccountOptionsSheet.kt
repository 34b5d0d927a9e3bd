/*
 * Draws the account sheet as a full-width column on the theme background: a right-aligned close
 * button, then two text rows split by a divider. The sheet holds no state of its own. The Job
 * returned by onBackClick is dropped, and each row's tap goes unchanged to the matching caller
 * callback.
 */
package comments.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import comments.design.LocalCommentColors
import designsystem.components.ScalableText
import kotlinx.coroutines.Job

/**
 * The My activity account sheet: a close control, then "Manage account" and "Sign out". Each row
 * only calls back; the caller decides what the action does and when the sheet hides.
 */
@Composable
fun AccountOptionsSheet(
    onBackClick: () -> Job,
    onManageAccountClick: () -> Unit,
    onSignOutClick: () -> Unit,
) {
    // Arrangement.Top keeps the rows packed under the close button if the sheet is given more
    // height than they need.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
    ) {
        // End arrangement pushes the lone close button to the right edge of the full-width row.
        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The lambda wraps onBackClick so that its returned Job is discarded, because
            // IconButton takes a Unit callback.
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null
                )
            }
        }
        // Both options go through AccountOptionRow so they share padding, font and colour.
        AccountOptionRow(stringResource(R.string.comment_manage_account), onManageAccountClick)
        // The divider uses the comments module's divider colour at 1 dp.
        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.divider_background))
        AccountOptionRow(stringResource(R.string.comment_sign_out), onSignOutClick)
    }
}

/**
 * One tappable line of the sheet. Because clickable comes before padding, the 24 by 16 dp padding
 * is part of the touch area.
 */
@Composable
private fun AccountOptionRow(text: String, onClick: () -> Unit) {
    // The font comes from LocalCommentColors, which falls back to the default tokens when no
    // screen provides them.
    ScalableText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = LocalCommentColors.current.fontFamilyPrimary,
    )
}
