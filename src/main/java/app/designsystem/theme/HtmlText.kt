package app.designsystem.theme

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** The styled text of an HTML label: its tags become spans (bold, italic, links...). */
fun toAnnotatedString(html: String): AnnotatedString = AnnotatedString.fromHtml(html)
