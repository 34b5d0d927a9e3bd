/*
 * Mirrors the AdView load outcome into Compose state: true after a successful load, false after a
 * failure, so observers recompose.
 */
package tortevik

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdvertiserAdListener(private val isLoaded: MutableState<Boolean>) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)

        isLoaded.value = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        isLoaded.value = true
    }
}
