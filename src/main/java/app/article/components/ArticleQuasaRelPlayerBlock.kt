/*
 * Shows an inline player row for an article, but only when the player data carries a non-empty
 * content id. Otherwise it draws nothing. The row fills the width, wraps its height and passes the
 * data's project, content and article ids and its duration on to BodyQuasaRelPlayer.
 */
package app.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.article.model2.QuasaRelPlayerData
import app.player.BodyQuasaRelPlayer
import app.ui.dimens.LocalDimens

@Composable
fun ArticleQuasaRelPlayerBlock(
    modifier: Modifier = Modifier.padding(horizontal = LocalDimens.current.space24),
    quasaRelPlayerData: QuasaRelPlayerData?,
    autoPlay: Boolean = false
) {
    when {
        // A null data object and a null or empty contentId both end composition here, so no empty
        // row takes up space.
        quasaRelPlayerData?.contentId.isNullOrEmpty() -> return
        else -> {
            Row(
                modifier = modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only contentId was checked, so projectId and articleId may still reach the
                // player as null. A missing duration falls back to 0f.
                BodyQuasaRelPlayer(
                    quasaRelPlayerData?.projectId,
                    quasaRelPlayerData?.contentId,
                    quasaRelPlayerData?.articleId,
                    quasaRelPlayerData?.contentDuration ?: 0f,
                    Alignment.CenterStart,
                    PaddingValues(),
                    visible = true
                )
            }
        }
    }
}
