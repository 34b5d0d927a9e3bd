/*
 * Supplies singleton composable function objects for an edit-comment screen: one draws a close
 * icon, one renders EditComment with fixed arguments, and one wraps that rendering in a Surface.
 * Each property holds an object instance, so every read of a property returns the same function
 * object. buttonLambda reaches EditComment only through errorTextLambda, so changing the
 * EditComment arguments changes both renderings.
 */
package comments.component

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.MaterialTheme

internal object EditScreenLambdas {

    internal val closeIconLambda: @Composable () -> Unit = CloseIconLambda

    private object CloseIconLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // The icon has a null content description and takes its tint from the material3
            // onSurface color, even though Icon itself comes from the older material library.
            Icon(
                painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }

    internal val errorTextLambda: @Composable () -> Unit = ErrorTextLambda

    private object ErrorTextLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // onBackClick is null and articleId and editedPublicComment are empty strings, so only
            // the fixed parent ID and position 0 carry values.
            EditComment(
                parentCommentID = "1873236-123123-12222",
                initialTime = 0L,
                onBackClick = null,
                onEditComment = EditScreenNoOpLambda,
                pos = 0,
                editedPublicComment = "",
                articleId = ""
            )
        }
    }

    internal val buttonLambda: @Composable () -> Unit = EditScreenButtonLambda

    private object EditScreenButtonLambda : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            Surface(
                content = errorTextLambda
            )
        }
    }

    /**
     * Matches the five-parameter onEditComment type; invoke forwards every argument to onNoOp,
     * which ignores them, so an edit submitted from this rendering has no effect.
     */
    private object EditScreenNoOpLambda : (String, String, String, Int, String) -> Unit {

        override fun invoke(
            p1: String,
            p2: String,
            p3: String,
            p4: Int,
            p5: String
        ) {
            onNoOp(
                p1,
                p2,
                p3,
                p4,
                p5
            )
        }

        internal fun onNoOp(
            p1: String,
            p2: String,
            p3: String,
            p4: Int,
            p5: String
        ) {
            // Intentionally does nothing
        }
    }
}
