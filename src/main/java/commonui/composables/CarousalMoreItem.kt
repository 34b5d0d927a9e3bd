package commonui.composables

import designsystem.components.ScalableText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.commonui.R

//default icon for CarousalMoreItem, below
@Composable
fun CarousalMoreDefaultIcon(
	iconColor: Color? = colorResource(R.color.colorPrimaryVariant),          //default colorPrimaryVariant
	iconBackgroundColor: Color = MaterialTheme.colorScheme.secondary
) {
	// RoundedCornerShape(100) is a percentage, so the 36dp background is a circle, and the 8dp
	// padding after it leaves a 20dp chevron inside.
	Icon(
		painter = painterResource(R.drawable.ic_chevron_right),
		modifier = Modifier
			.height(36.dp)
			.width(36.dp)
			.background(iconBackgroundColor, RoundedCornerShape(100))
			.padding(8.dp),
		tint = iconColor ?: colorResource(R.color.colorPrimaryVariant),
		contentDescription = "Carousel Arrow"
	)
}

/**
 * Card showing a mandatory message and a mandatory title above an icon.
 * Every other parameter (modifier, text styles, size, cornerRadius, elevation,
 * background/icon/border colors, default icon, clicks etc...) has a default.
 */

@Composable
fun CarousalMoreItem(
	modifier: Modifier = Modifier,
	title: String,
	message: String,
	titleStyle: TextStyle = MaterialTheme.typography.headlineSmall,
	messageStyle: TextStyle = MaterialTheme.typography.labelLarge,
	width: Dp = dimensionResource(R.dimen.carousal_width),
	height: Dp = dimensionResource(R.dimen.carousal_height),
	cornerRadius: Dp = 8.dp,
	elevation: Dp = 8.dp,
	backgroundColor: Color = colorResource(R.color.background),       //default is the app background
	iconColor: Color? = when (isSystemInDarkTheme()) {
		// A caller may pass null here; the default icon then tints with colorPrimaryVariant
		// instead.
		false -> Color.White            //if the theme is light
		else -> Color.Black              //if the theme is dark
	},
	iconBackground: Color = MaterialTheme.colorScheme.secondary,
	icon: @Composable () -> Unit = { CarousalMoreDefaultIcon(iconColor, iconBackground) },
	clickArg: Any? = null,          //optional argument passed to onClick
	fillHeight: Boolean = false,         //fill the available height instead of using height
	borderColor: Color = Color.Black,
	onClick: ((Any?) -> Unit)? = null,    //nullable, so no onClick lambda will be active
	outerPadding: Dp = 0.dp,
	border: BorderStroke = BorderStroke(1.dp, borderColor)
) {
	// outerPadding goes outside the Card, so it spaces the card from its neighbours. Passing
	// border overrides borderColor.
	Card(
		modifier = modifier.padding(outerPadding),
		shape = RoundedCornerShape(cornerRadius),
		elevation = CardDefaults.cardElevation(
			defaultElevation = elevation,
		),
		border = border
	) {
		// When fillHeight is true, height is ignored. Width always applies. The clickable covers
		// the whole box.
		Box(Modifier
			.then(
				if (fillHeight)
					Modifier.fillMaxHeight()
				else Modifier.height(height)
			)
			.clickable { onClick?.invoke(clickArg) }
			.width(width)
			.background(backgroundColor),
			contentAlignment = Alignment.Center
		)
		{
			Column(         /*   the message and title for this carousel */
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// The message is drawn above the title, whatever the parameter order suggests.
				ScalableText(
					message,
					style = messageStyle,
					textAlign = TextAlign.Center,
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 16.dp, vertical = 4.dp)
				)
				ScalableText(
					title,
					style = titleStyle,
					textAlign = TextAlign.Center,
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 16.dp)
				)
				// This keeps a fixed 16dp gap between the texts and the icon.
				Spacer(modifier = Modifier.height(16.dp))
				// A custom icon replaces the default, so iconColor and iconBackground have no
				// effect unless that icon uses them.
				icon()      //default is CarousalMoreDefaultIcon
			}
		}
	}
}
