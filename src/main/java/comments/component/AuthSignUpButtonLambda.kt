/*
 * Draws the sign-up label as a RowScope extension, so it can only be called from inside a Row's
 * content, as AuthScreenSingletons.signUpButtonLambda does.
 */
package comments.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sylavel.comments.R

import designsystem.components.ScalableText

import comments.design.LocalCommentColors

internal object AuthSignUpButtonLambda {

    /**
     * Size, weight and style are fixed. Only the resolved string and the font family supplied by
     * LocalCommentColors can change what is drawn.
     */
    @Composable
    fun RowScope.drawSignUpButton() {
        // Text comes from string resources. The font family comes from the current comment tokens.
        ScalableText(
            text = stringResource(R.string.text_signup),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary
        )
    }

}
