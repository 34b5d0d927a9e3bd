/*
 * Static view helpers: loading a font asset into a text view, setting an image by resource name,
 * and picking a daily or weekend image from today's weekday.
 */
package peltavio;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

public abstract class ViewHelper {
    public static void applyFont(TextView view, String fontResId) {
        // The argument is a file name under the assets fonts folder, not a resource id. Each call
        // creates a new Typeface from that asset.
        final String fontName = "fonts/" + fontResId;

        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), fontName);
        view.setTypeface(font);
    }

    public static void setImageByName(ImageView imageView, String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            imageView.setVisibility(View.GONE);
        } else {
            // With a null type, the name must carry its type, as in "drawable/name". An unknown
            // name gives 0, which leaves the view empty but still visible.
            int resId = imageView.getResources().getIdentifier(imageName, null, "com.sylavel.heraldsun");
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public static void setWeekendImage(ImageView imageView, Drawable dailyImage, Drawable weekendImage, boolean delivereSaturdaySpecial) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK);

        // Sunday always counts as weekend, and Saturday only when the flag is set. The day comes
        // from the device clock in the default time zone.
        if (day == Calendar.SUNDAY || (delivereSaturdaySpecial && day == Calendar.SATURDAY)) {
            imageView.setImageDrawable(weekendImage);
        } else {
            imageView.setImageDrawable(dailyImage);
        }
    }
}
