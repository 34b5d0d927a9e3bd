/*
 * Shows a promo image that opens the promo's url in another app when tapped. Nothing is drawn
 * without an image link, and the image is clickable only when the url is not blank and some
 * activity handles ACTION_VIEW for it.
 */
package app.article.components

import coil.compose.AsyncImage
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.article.model.BodyPromo

@Composable
fun BodyPromoBlock(
    promoModel: BodyPromo,
    modifier: Modifier = Modifier
) {
    val imageUrl = promoModel.promoImage?.link
    if (imageUrl.isNullOrBlank()) return
    val context = LocalContext.current
    val uri = promoModel.url.takeIf { it.isNotBlank() }?.let(Uri::parse)
    val promoIntent = uri?.let { Intent(Intent.ACTION_VIEW, it) }
    // resolveActivity returns null when no activity matches, so without a handler the image stays
    // plain instead of offering a dead tap.
    val canOpenPromo = promoIntent?.resolveActivity(context.packageManager) != null
    val promoModifier = modifier
        .fillMaxWidth()
        .then(
            if (canOpenPromo) {
                Modifier.clickable {
                    val intent = promoIntent ?: return@clickable
                    // The catch covers the handler going away between composition and the tap; the
                    // click then does nothing.
                    try {
                        ContextCompat.startActivity(context, intent, null)
                    } catch (_: ActivityNotFoundException) {
                    }
                }
            } else {
                Modifier
            }
        )

    // Promo image without content description
    AsyncImage(imageUrl, null, promoModifier)
}
