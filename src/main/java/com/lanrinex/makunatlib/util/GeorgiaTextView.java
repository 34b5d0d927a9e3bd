/*
 * A TextView that replaces its typeface with one built from the bundled fonts/Georgia.ttf asset as
 * soon as it is constructed. Both XML constructors read the android:textStyle attribute and pass
 * it to the selector, which turns every value into the same Georgia face.
 */
package com.lanrinex.makunatlib.util;

import android.content.Context;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class GeorgiaTextView extends AppCompatTextView {
    /**
     * Each call reads the asset again and builds a new Typeface, and nothing is cached between
     * views.
     */
    private Typeface loadGeorgiaTypeface(Context paramContext) {
        return Typeface.createFromAsset(paramContext.getAssets(), "fonts/Georgia.ttf");
    }

    private Typeface selectTypeface(Context paramContext, int paramInt) {
        switch (paramInt){
            default:
                return loadGeorgiaTypeface(paramContext);
            case 0:
        }
        return loadGeorgiaTypeface(paramContext);
    }

    private void applyTextStyle(Context paramContext, AttributeSet paramAttributeSet) {
        // getAttributeIntValue returns the default 0 when textStyle is absent. The attribute set
        // must be non-null, which is the case for views inflated from XML.
        setTypeface(selectTypeface(paramContext, paramAttributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0)));
    }

    public GeorgiaTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        applyTextStyle(paramContext, paramAttributeSet);
    }

    public GeorgiaTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        applyTextStyle(paramContext, paramAttributeSet);
    }
}
