package util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R

/** The "Recipe" label a recipe block shows in place of its rating, in the given colour. */
@Composable
fun RecipeLabel(color: Color, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.recipe).uppercase(),
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}
