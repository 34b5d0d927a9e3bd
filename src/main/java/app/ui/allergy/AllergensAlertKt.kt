/*
 * Draws an allergen notice card in Compose. ConstraintLayout places an info icon, a bold heading
 * to its right, and a body line under the heading. The body line adds the caller's allergen text
 * to a fixed resource string. Colours and fonts come from ThemeLocals.current, and tablets get
 * extra bottom spacing.
 */
package app.ui.allergy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.recipe.mapper.isTablet
import design.ThemeLocals
import com.sylavel.torvitec.R

@Composable
fun AllergensAlertRow(allergens: String? = null) {
    Box {
        // Modifiers apply in order, so the top and bottom padding sits outside the rounded
        // background. The card's top edge therefore starts 16dp below the previous content, and on
        // tablets it also ends 24dp above what follows.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 16.dp, bottom = if (isTablet()) 24.dp else 0.dp)
                .background(color = ThemeLocals.current.infoTipsBgColor, shape = RoundedCornerShape(4.dp))
        ) {
            // These references name the icon, the heading and the body so that the later
            // constrainAs blocks can link them to each other.
            val (icon, title, allergens_r) = createRefs()
            Icon(
                painter = painterResource(id = R.drawable.information_sharp_filled),
                contentDescription = "Icon",
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(16.dp)
                    .constrainAs(icon) {
                        start.linkTo(parent.start, margin = 16.dp)
                    },
                tint = ThemeLocals.current.colorPrimary
            )
            Text(
                text = stringResource(id = R.string.allergens),
                modifier = Modifier.padding(top = 16.dp).constrainAs(title) {
                    start.linkTo(icon.end, margin = 8.dp)
                    // The heading is linked only horizontally to the icon, and this centring on
                    // the icon is what fixes its vertical place.
                    centerVerticallyTo(icon)
                },
                color = ThemeLocals.current.sectionTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeLocals.current.fontFamilyPrimary
            )
            Text(
                text = "${stringResource(id = R.string.recipe_may_contain_soybean_milk_egg)} ${allergens.orEmpty()}",
                modifier = Modifier.wrapContentSize().padding(end = 16.dp).padding(end = 16.dp)
                    .constrainAs(allergens_r) {
                        // Hanging the body from the heading's bottom and start edges keeps it
                        // lined up under the heading and not under the icon.
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                        // The width follows the wrapped text but may shrink to stay within the
                        // available constraints, so long allergen lists wrap onto new lines.
                        width = Dimension.preferredWrapContent
                    }
                    .padding(end = 16.dp, bottom = 16.dp),
                color = ThemeLocals.current.textColorSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                lineHeight = 20.sp
            )
        }
    }
}
