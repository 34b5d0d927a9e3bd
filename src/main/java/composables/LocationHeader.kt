/*
 * Shows a full-width location row with a tinted pin icon and a heavy-weight label. Tapping
 * anywhere on it starts MyLocalEditActivity through the Context the caller passes in. The
 * composable keeps no state, so each tap simply launches a new activity.
 */
package composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.handset.MyLocalEditActivity
import com.sylavel.heraldsun.R

@Composable
fun LocationHeader(context: Context) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // This is an explicit intent with no extras or flags, so the opened screen gets
                // nothing from this header.
                context.startActivity(Intent(context, MyLocalEditActivity::class.java))
            }
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, leaving the label beside it
            // to carry the meaning for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_location),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = R.color.na_water_deep_blue)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This uses the same colour resource as the icon tint, so the icon and label always
            // match.
            Text(
                text = stringResource(id = R.string.change_my_location),
                color = colorResource(id = R.color.na_water_deep_blue),
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )
        }
    }
}
