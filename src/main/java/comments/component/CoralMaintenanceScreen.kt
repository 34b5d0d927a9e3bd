/*
 * Shows a full-screen maintenance notice made of an error image above centred text, where the
 * first occurrence of a given phrase in the message becomes a tappable, blue underlined link to
 * the app's store listing. The message is split around that phrase into an annotated string whose
 * link span carries a "URL" tag. The text's layout result is stored in state on every layout. A
 * tap reads that stored layout to map its position to a character and opens any URL annotated
 * there.
 */
package comments.component

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import comments.design.LocalCommentColors
import app.ui.extensions.findActivity
import designsystem.components.ScalableAnnotatedText

@Composable
fun MaintenanceMessage(message: String, hyperLinkText: String) {
    val context = LocalContext.current
    val annotatedString: AnnotatedString
    // indexOf gives the first match or -1. For message "Please update now" and link "update",
    // startIndex is 7, so the text becomes "Please " + "update" + " now".
    val startIndex: Int = message.indexOf(hyperLinkText)
    // Null until the first layout pass, so a tap that comes before the text is laid out does
    // nothing.
    var textLayout: TextLayoutResult? by remember { mutableStateOf(null) }

    annotatedString = buildAnnotatedString {
        // The blank check matters because indexOf of an empty string returns 0, which would
        // otherwise yield an empty, untappable link.
        if (startIndex >= 0 && hyperLinkText.isNotBlank()) {
            append(message.substring(0, startIndex))
            // The hyperlink text points to the app's store listing
            pushStringAnnotation(
                tag = "URL",
                annotation = "market://details?id=${context.findActivity().packageName}"
            )
            // Only the link phrase gets the link colour and underline; the text around it keeps
            // the style passed to ScalableAnnotatedText.
            withStyle(
                style = SpanStyle(
                    color = Color.Blue,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(hyperLinkText)
            }
            // Closes the annotation opened above, so the text after the link carries no URL tag.
            pop()
            // Skips past the link phrase, so in the example it starts at index 7 + 6 = 13 and
            // appends " now".
            append(message.substring(startIndex + hyperLinkText.length))
        } else {
            append(message)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = "Maintenance",
            modifier = Modifier
        )
        ScalableAnnotatedText(
            modifier = Modifier
                .pointerInput(annotatedString) {
                    detectTapGestures(onTap = { pos ->
                        textLayout?.let { layoutResult ->
                            val pos = layoutResult.getOffsetForPosition(pos)
                            annotatedString.getStringAnnotations("URL", pos, pos).firstOrNull()?.let {
                                try {
                                    context.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    // No installed app handles the store listing link.
                                }
                            }
                        }
                    })
                }
                .padding(top = 20.dp),
            text = annotatedString,
            color = colorResource(R.color.empty_comment_text_color),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
            onTextLayout = { layoutResult ->
                textLayout = layoutResult
            },
        )
    }
}
