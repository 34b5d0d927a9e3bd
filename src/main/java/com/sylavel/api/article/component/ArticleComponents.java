/*
 * Builds and holds a fixed set of text styles for article rendering from one long list of fonts,
 * sizes and colours passed to the constructor. Most are plain TextStyle objects, while three
 * composite styles (an ExtendedTextStyle, a DualTextStyle and the nested ComponentWithSlots) are
 * created with zeroed base values and then filled with child styles through setters. Several
 * children are shared instances rather than copies, so the same object can be reached through more
 * than one field or getter. All wiring happens in the constructor; afterwards the object only
 * exposes getters.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ArticleComponents implements Serializable {
    private TextStyle primary;
    private TextStyle tertiary;
    /**
     * Composite style whose subtitle and caption are the same instances stored in quaternary and
     * tertiary, so changing either of those also changes what this style holds.
     */
    private ExtendedTextStyle secondary;
    private TextStyle quaternary;
    private TextStyle inlineStyle;
    private TextStyle lineSpacedStyle;
    private TextStyle alternatePrimary;
    private TextStyle secondLineSpacedStyle;
    private TextStyle extraStyle;
    private DualTextStyle videoTextScaler;
    /**
     * Holds two slot styles built from the slot font and size arguments, both with text colour 0.
     */
    private ComponentWithSlots slotsComponent;

    /**
     * Background is passed to every leaf style, whereas the three composite containers are built
     * with background 0 and null fonts and drawables, so only their child styles carry real fonts
     * and sizes.
     */
    public ArticleComponents(Context context, String tertiaryFont, String quaternaryFont,
                             String lineSpacedFont, String inlineFont, String primaryFont, String videoText,
                             String videoDesc, int background, int tertiaryTextSize,
                             int quaternaryTextSize, int lineSpacedTextSize, int inlineTextSize,
                             int primaryTextSize, int videoTextSize, int videoDescriptionTextSize,
                             int tertiaryTextColor, int quaternaryTextColor, int lineSpacedTextColor,
                             int inlineTextColor, int primaryTextColor,
                             int videoTextColor, int videoDescriptionTextColor,
                             int quaternaryInlineColor, int inlineContentColor, Drawable startDrawable,
                             float glanceLineSpacing, int bodyTextSize, String bodyFont, int bodyTextColor,
                             int secondLineSpacedTextSize, String secondLineSpacedFont,
                             int secondLineSpacedTextColor, int extraTextSize, String extraFont,
                             int extraTextColor, int scalerSecondaryTextSize, String scalerSecondaryFont,
                             int scalerSecondaryTextColor, int primarySlotTextSize, String primarySlotFont,
                             int secondarySlotTextSize, String secondarySlotFont, int accentColor) {
        primary = new TextStyle(context, background, primaryFont, primaryTextSize,
                primaryTextColor, 0, startDrawable, null);
        // Its child styles are attached further down, after tertiary and quaternary have been
        // built; attaching them before that point would store null.
        secondary = new ExtendedTextStyle(context, 0, null, 0,
                0, 0, null, null);
        tertiary = new TextStyle(context, background, tertiaryFont, tertiaryTextSize,
                tertiaryTextColor, 0, null, null);
        quaternary = new TextStyle(context, background, quaternaryFont, quaternaryTextSize,
                quaternaryTextColor, quaternaryInlineColor, null, null);

        // Kept in a local so that one instance is both stored in inlineStyle and reused as the
        // primary style of videoTextScaler.
        TextStyle inlineTextStyle = new TextStyle(context, background, inlineFont, inlineTextSize,
                inlineTextColor, 0, null, null);

        secondary.setBodyStyle(new TextStyle(context, background, bodyFont, bodyTextSize,
                bodyTextColor, 0, null, null));
        secondary.setSubtitleStyle(quaternary);
        secondary.setCaptionStyle(tertiary);
        this.inlineStyle = inlineTextStyle;
        // This style and secondLineSpacedStyle use the longer overload that also takes accentColor
        // and glanceLineSpacing.
        lineSpacedStyle = new TextStyle(context, background, lineSpacedFont,
                lineSpacedTextSize, lineSpacedTextColor, accentColor, 0, null, null,
                glanceLineSpacing);
        // Built from exactly the same arguments as primary, but as a separate object, so changing
        // one leaves the other untouched.
        alternatePrimary = new TextStyle(context, background, primaryFont,
                primaryTextSize, primaryTextColor, 0, startDrawable, null);

        this.secondLineSpacedStyle = new TextStyle(context, background, secondLineSpacedFont,
                secondLineSpacedTextSize, secondLineSpacedTextColor, accentColor, 0, null, null,
                glanceLineSpacing);
        // This overload takes the font before the background, unlike the other TextStyle calls,
        // and applies glanceLineSpacing without an accent colour.
        extraStyle = new TextStyle(context, extraFont, background, extraTextSize, extraTextColor,
                0, null, null, glanceLineSpacing);

        TextStyle scalerSecondaryStyle = new TextStyle(context, background, scalerSecondaryFont,
                scalerSecondaryTextSize,
                scalerSecondaryTextColor, 0, null, null);
        videoTextScaler = new DualTextStyle(context, 0, null, 0,
                0, 0, null, null);
        // Relies on inlineStyle having been assigned above; moving this earlier would leave the
        // dual style's primary null.
        videoTextScaler.setPrimaryStyle(this.inlineStyle);
        videoTextScaler.setSecondaryStyle(scalerSecondaryStyle);
        slotsComponent = new ComponentWithSlots(context, 0, null, 0, 0,
                0, null, null);
        // Both slot styles pass 0 as text colour; the constructor takes no colour argument for
        // them.
        TextStyle primaryText = new TextStyle(context, background, primarySlotFont, primarySlotTextSize,
                0, 0, null, null);
        TextStyle secondaryText = new TextStyle(context, background, secondarySlotFont, secondarySlotTextSize,
                0, 0, null, null);
        slotsComponent.setPrimarySlot(primaryText);
        slotsComponent.setSecondarySlot(secondaryText);
    }

    public TextStyle getLineSpacedStyle() {
        return lineSpacedStyle;
    }

    public TextStyle getPrimary() {
        return primary;
    }

    public ComponentWithSlots getSlotsComponent() {
        return slotsComponent;
    }

    /**
     * Returns the ExtendedTextStyle typed as its TextStyle supertype.
     */
    public TextStyle getSecondary() {
        return secondary;
    }

    public TextStyle getAlternatePrimary() {
        return alternatePrimary;
    }

    public TextStyle getInlineStyle() {
        return inlineStyle;
    }

    public TextStyle getSecondLineSpacedStyle() {
        return secondLineSpacedStyle;
    }

    public TextStyle getTertiary() {
        return tertiary;
    }

    public DualTextStyle getVideoTextScaler() {
        return videoTextScaler;
    }

    /**
     * A TextStyle that also carries two child styles for a primary and a secondary slot; the
     * constructor forwards every argument unchanged to TextStyle, and both slots stay null until
     * their setters run.
     */
    public static class ComponentWithSlots extends TextStyle{
        private TextStyle primarySlot;
        private TextStyle secondarySlot;

        public ComponentWithSlots(Context context, int background,
                           String secondsText, int secondsTextSize, int secondsTextColor,
                           int inlineContentTextColor, Drawable startDrawable, Drawable endDrawable) {
            super(context, background, secondsText, secondsTextSize, secondsTextColor, inlineContentTextColor,
                    startDrawable, endDrawable);
        }

        public void setSecondarySlot(TextStyle secondarySlot) {
            this.secondarySlot = secondarySlot;
        }

        public void setPrimarySlot(TextStyle primarySlot) {
            this.primarySlot = primarySlot;
        }
    }
}
