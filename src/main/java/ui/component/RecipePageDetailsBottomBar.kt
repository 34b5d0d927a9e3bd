/*
 * Shows a thin progress bar above a row holding a save toggle and a share icon for a recipe
 * details page. On first composition it loads the recipe image through Coil and writes the bitmap
 * to the cache with saveBitmapToCache. The save icon keeps its own state, seeded from isSaved,
 * flips it on each click and reports the new value upward. The share icon calls onShareClicked and
 * then builds an ACTION_SEND intent with the recipe link and title, opening it through a chooser.
 */
package ui.component

import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.recipe.mapper.saveBitmapToCache
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.sylavel.torvitec.R
import design.ThemeLocals as priroVan
import design.LocalTorviTecPadding
import java.io.File
import recipe.ui.model.RecipeReviewsModel

@Composable
fun RecipePageDetailsBottomBar(
    recipe: RecipeReviewsModel? = null,
    progress: Float,
    openReviewScreen: () -> Unit,
    onShareClicked: () -> Unit,
    onSavedRecipeClicked: (Boolean) -> Unit,
    isSaved: Boolean,
) {
    // The same context serves the Coil loader, the cache write, the content resolver for the clip
    // data and starting the chooser activity.
    val context = LocalContext.current
    // remember has no key, so isSaved is read only on first composition; a later change to isSaved
    // from the caller does not reset the icon, which from then on follows only local clicks.
    var saved by remember { mutableStateOf(isSaved) }
    // Load the recipe image once and keep a copy of it in the cache for sharing
    LaunchedEffect(key1 = Unit) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(
                recipe?.imageUrl
            )
            .allowHardware(false)
            .build()
        // execute suspends until the load ends; any result other than SuccessResult skips the
        // cache write, so nothing is written if the URL is null or the load fails.
        val imageResult = imageLoader.execute(request)
        if (imageResult is SuccessResult) {
            val drawable = imageResult.drawable
            // allowHardware(false) on the request keeps this bitmap in ordinary memory, which
            // Android needs before its pixels can be read or compressed.
            val bitmap = (drawable as BitmapDrawable).bitmap
            saveBitmapToCache(context, bitmap)
        }
    }
    // This lambda is not remembered, so each recomposition creates a new instance; the share click
    // handler below is keyed on it and is rebuilt with it.
    val onShare = {
        val imagesFolder = File(context.cacheDir, "images")
        val file = File(imagesFolder, "image.png")
        // Create the share Intent
        val generatedUrl: String = "Hi, I thought you'd like this: ${recipe?.link}"

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(
                Intent.EXTRA_TEXT,
                generatedUrl
            )
            putExtra(Intent.EXTRA_TITLE, recipe?.recipeTitle)
            // Assigning flags replaces any earlier flags; this one lets the chosen app read the
            // URI carried in clipData.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            clipData = ClipData.newUri(
                context.contentResolver,
                "",
                Uri.parse("")
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                putExtra(Intent.EXTRA_STREAM, "")
            }
        }

        // Launch share intent
        val chooserIntent = Intent.createChooser(shareIntent, "ShareWith")
        context.startActivity(chooserIntent)
    }
    // The bar spans the full width at 4dp; progress is drawn as a fraction where 0 is empty and 1
    // is full.
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier.background(
            Color.Transparent
        ).height(4.dp).fillMaxWidth(),
        color = priroVan.current.getPrimaryColor(),
        trackColor = priroVan.current.dividerColor,
    )
    Row(
        modifier = Modifier.background(priroVan.current.lightColor).padding(horizontal = LocalTorviTecPadding.current.recipeDetailPageHorizontalPadding).fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // The weighted Spacer takes all free width, so both icons sit against the end of the row
        // despite Arrangement.Start.
        Spacer(Modifier.weight(1f))

        // The drawable follows the local saved state, so the icon changes immediately on click
        // without waiting for isSaved to change.
        Icon(
            painter = painterResource(if (saved) R.drawable.ic_savefull else R.drawable.ic_saveempty),
            contentDescription = "Saved Icon",
            modifier = Modifier
                .padding(end = 35.dp)
                .size(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = remember(onSavedRecipeClicked) {
                        {
                            // The state flips before the callback, so the caller gets the new
                            // value: saved false, one click, saved becomes true and
                            // onSavedRecipeClicked(true) runs.
                            saved = !saved
                            onSavedRecipeClicked(saved)
                        }
                    },
                ),
            tint = priroVan.current.darkColor,
        )

        Icon(
            painter = painterResource(R.drawable.ic_share),
            contentDescription = "Share Icon",
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = remember(onShareClicked, onShare) {
                        {
                            // The caller's callback runs before the chooser is started.
                            onShareClicked()
                            onShare()
                        }
                    },
                ),
            tint = priroVan.current.darkColor,
        )
    }
}
