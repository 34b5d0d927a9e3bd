/*
 * Shows a fixed prefix followed by a phrase that cycles through a list, and each change slides and
 * fades in. A remembered index picks the phrase, a keyed effect advances it on a timer, and
 * AnimatedContent animates between successive strings; a plain function installs it into a
 * ComposeView.
 */
@file:JvmName("AnimatedTextSequenceKt")

package designsystem.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.MaterialTheme
import kotlinx.coroutines.delay

@Composable
fun AnimatedTextSequence(
    staticPrefix: String = "",
    dynamicPhrases: List<String> = emptyList(),
    intervalMillis: Long = 500L,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge,
) {
    // The index survives recomposition but is not reset when the phrase list changes, so it may
    // point past the end of a new list.
    var index by remember { mutableIntStateOf(0) }

    // Advances to the next phrase once per interval, wrapping around at the end.
    LaunchedEffect(dynamicPhrases, intervalMillis) {
        // The effect restarts whenever the list or the interval changes, and with no phrases it
        // ends at once.
        if (dynamicPhrases.isEmpty()) return@LaunchedEffect

        // The first phrase stays for one full interval before the first advance.
        delay(intervalMillis)
        while (true) {
            // For three phrases the index runs 0, 1, 2, 0 and so on.
            index = (index + 1) % dynamicPhrases.size
            delay(intervalMillis)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (staticPrefix.isNotEmpty()) {
                // The trailing space separates the prefix from the phrase.
                ScalableText(
                    text = "$staticPrefix ",
                    modifier = Modifier.wrapContentWidth(),
                    textStyle = textStyle
                )
            }
            // An out-of-range index shows an empty string. For example, index 4 with a new
            // three-item list shows nothing until the next tick sets (4 + 1) % 3 = 2.
            val currentPhrase = dynamicPhrases.getOrNull(index).orEmpty()

            // The new phrase rises in from one full height below while the old one leaves upward,
            // and both fade over 300 ms.
            AnimatedContent(
                targetState = currentPhrase,
                modifier = Modifier.wrapContentWidth(),
                transitionSpec = {
                    (slideInVertically(animationSpec = tween(300)) { height -> height } + fadeIn(tween(300)))
                        .togetherWith(slideOutVertically(animationSpec = tween(300)) { height -> -height } + fadeOut(tween(300))) },
                label = "SplashTextAnimation"
            ) { targetPhrase ->
                ScalableText(
                    text = targetPhrase,
                    modifier = Modifier
                        .wrapContentWidth(),
                    textStyle = textStyle
                )
            }
        }
    }
}

/**
 * Callers supply every argument, since the composable's defaults are not used here.
 */
fun setAnimatedTextSequenceContent(
    composeView: ComposeView,
    staticPrefix: String,
    dynamicPhrases: List<String>,
    intervalMillis: Long,
    textStyle: TextStyle
) {
    composeView.setContent {
        AnimatedTextSequence(
            staticPrefix = staticPrefix,
            dynamicPhrases = dynamicPhrases,
            intervalMillis = intervalMillis,
            textStyle = textStyle
        )
    }
}
