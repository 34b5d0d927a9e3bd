/*
 * Declares the contract for a styling manager that resolves colors and fonts by name and applies
 * them to Android views. Colors are looked up by id, optionally narrowed by a style key and backed
 * by a fallback int. PSColor objects and single styles can be registered, and the apply methods
 * tint images, set text colors and set backgrounds from those ids.
 */
package com.sollario.reader_sdk.component.styling;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.sollario.reader_sdk.IManager;
import com.sollario.reader_sdk.component.listener.FontLoadListener;

public interface IStylingManager extends IManager {
    public static final String TAG = "IStylingManager";

    public static final String BLACK_HEX = "#000000";

    public static final String WHITE_HEX = "#FFFFFF";

    Typeface getFont(String fontName);

    int getColor(String s);

    int getColor(String s, int defaultColor);

    void loadPrimaryFont(Context context);

    void loadSecondaryFont(Context context);

    /**
     * The outcome of loading the font from the url is delivered through the given listener rather
     * than returned.
     */
    void loadFont(String fontName,String url, FontLoadListener fontLoadListener);

    Typeface getPrimaryFont();

    Typeface getSecondaryFont();

    void initFonts();

    int getColor(String colorId,String style);

    int getColor(String colorId,String style,int defaultColor);

    void setBrandColor(int color);

    void setBrandColor(int color,int dimBy);

    void setBrandLightColor(int color);

    void applyColorConfig();

    void addColor(PSColor psColor);

    /**
     * Registers a single style for a color id, the same id-and-style pairing that PSColor keeps in
     * its map.
     */
    void addColorStyle(String colorId,int color,String style);

    /**
     * Returns an android.graphics.Color object rather than the packed int that the getColor
     * methods return.
     */
    Color getFontColour(TextView textView);

    Typeface[] listFonts();

    void installAllFonts();

    void applyImageTint(View view, String colorId);

    void applyImageTint(View view, String colorId,int defaultColor);

    void applyImageTint(View view, String colorId,String style);

    void applyImageTint(View view, String colorId,String style,int defaultColor);

    void applyTextColor(TextView textView, String colorId);

    void applyTextColor(TextView textView, String colorId,int defaultColor);

    void applyTextColor(TextView textView, String colorId,String style);

    void applyTextColor(TextView textView, String colorId,String style,int defaultColor);

    void applyBackgroundColor(View view, String colorId);

    void applyBackgroundColor(View view, String colorId,String style);

    void applyBackgroundColor(View view, String colorId,String style,int defaultColor);

    void applyBackgroundColor(View view, String colorId,int defaultColor);

    void setViewTint(View view, int color);
}
