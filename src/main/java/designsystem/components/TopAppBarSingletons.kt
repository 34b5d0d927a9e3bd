package designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavel.prirovan.R

/**
 * Each lambda is held in a val of an object, so it is built once and every caller gets the same
 * instance; a slot given one of these sees an unchanged argument across recompositions. The opt-in
 * covers TopAppBarDefaults.topAppBarColors, which Material3 marks experimental. Empty lambdas fill
 * a slot with nothing, and the RowScope ones can only go where a RowScope receiver is expected.
 * Lambdas 3, 4 and 5 draw the same logo fixed at 160 dp wide, so resizing it means editing all
 * three.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TopAppBarSingletons {
	
	// Start lambda number: 1
	val lambda1: @Composable () -> Unit = {}
	
	// Start lambda number: 2
	val lambda2: @Composable () -> Unit = {}
	
	// Start lambda number: 3
	val lambda3: @Composable () -> Unit = {
		Image(painterResource(R.drawable.ic_news_au_logo_sample), "Logo", Modifier.width(160.dp))
	}
	
	// Start lambda number: 4
	val lambda4: @Composable () -> Unit = {
		Image(
			painter = painterResource(R.drawable.ic_news_au_logo_sample),
			contentDescription = "Logo",
			modifier = Modifier.width(160.dp)
		)
	}
	
	// Start lambda number: 5
	val lambda5: @Composable () -> Unit = {
		Image(
			painter = painterResource(R.drawable.ic_news_au_logo_sample),
			contentDescription = "Logo",
			modifier = Modifier.width(160.dp)
		)
	}
	
	// Start lambda number: 6
	val lambda6: @Composable () -> Unit = {
		UpliftTopAppBar(
			title = "Explore",
			titleTextAppearance = MaterialTheme.typography.headlineMedium.copy(
				color = Color.White
			),
			fontWeight = FontWeight.Bold,
			leadingIconId = R.drawable.baseline_keyboard_arrow_left_24,
			leadingIconContentDescription = "Back",
			leadingIconTint = MaterialTheme.colorScheme.onBackground,
			trailingIconId = R.drawable.baseline_settings_24,
			trailingIconContentDescription = "Settings",
			trailingIconTint = MaterialTheme.colorScheme.onBackground,
			colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.onSecondaryContainer),
		)
	}
	
	// Start lambda number: 7
	val lambda7: @Composable () -> Unit = {
		SearchBox(placeholder = "Search")
	}
	
	// Start lambda number: 8
	val lambda8: @Composable () -> Unit = {}
	
	// Start lambda number: 9
	val lambda9: @Composable RowScope.() -> Unit = {}
	
	// Start lambda number: 10
	val lambda10: @Composable () -> Unit = {}
	
	// Start lambda number: 11
	val lambda11: @Composable RowScope.() -> Unit = {}
	
	// Start lambda number: 12
	val lambda12: @Composable () -> Unit = {}
	
	// Start lambda number: 13
	val lambda13: @Composable () -> Unit = {}
	
	// Start lambda number: 14
	val lambda14: @Composable () -> Unit = {}
	
	// Start lambda number: 15
	val lambda15: @Composable () -> Unit = {}
	
	// Start lambda number: 16
	val lambda16: @Composable () -> Unit = {}
	
	// Start lambda number: 17
	val lambda17: @Composable () -> Unit = {}
	
	// Start lambda number: 18
	val lambda18: @Composable () -> Unit = {}
	
	// Start lambda number: 19
	val lambda19: @Composable () -> Unit = {}
	
	// Start lambda number: 20
	val lambda20: @Composable RowScope.() -> Unit = {}
	
}
