package comments.theme

import androidx.compose.ui.graphics.Color
import colors.actionPrimary

/** Colour of the comments screens' loading spinners: the comments' primary action colour. */
val LoadingIndicatorColor: Color = actionPrimary()
