/*
 * Static helpers that map EditText offsets to layout lines, plus dp-to-pixel conversion and debug
 * logging. The line helpers depend on getLayout, which is null before the view is laid out.
 */
package text.layout;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;

public abstract class TextLayoutUtils {

    /**
     * Returns -1 when there is no layout yet or the selection start is -1; otherwise returns the
     * line holding the selection start.
     */
    public static int getSelectionLine(EditText editText) {
        int index = Selection.getSelectionStart(editText.getText());
        Layout layout = editText.getLayout();
        if (layout == null) {
            return -1;
        }

        return (index != -1) ? layout.getLineForOffset(index) : -1;
    }

    /**
     * context must be an Activity or the cast throws. Adding 0.5 before truncating rounds to the
     * nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, so 8.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) (dp * metrics.density + 0.5);
    }

    public static int getLineEnd(EditText editText, int line) {
        int position;
        Layout layout = editText.getLayout();

        // A -1 line, as returned by getSelectionLine, passes straight through; any other line
        // needs a non-null layout.
        if (-1 != line) {
            position = layout.getLineEnd(line);
        } else {
            position = -1;
        }

        return position;
    }

    // Walks back over wrapped layout lines until a line preceded by a '\n' is reached.
    public static int getPreviousLineStart(EditText editText, int line) {
        Layout layout = editText.getLayout();

        int position = 0;

        if (line > 0) {
            position = layout.getLineStart(line);
            if (position > 0) {
                char currentCharacter = editText.getText().toString().charAt(position - 1);
                while (currentCharacter != '\n') {
                    if (line > 0) {
                        line--;
                        position = layout.getLineStart(line);
                        if (position > 1) {
                            position--;
                            currentCharacter = editText.getText().toString().charAt(position);
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        return position;
    }

    /**
     * Writes msg at debug level under a fixed tag.
     */
    public static void logDebug(String msg) {
        Log.d("CAKE", msg);
    }

}
