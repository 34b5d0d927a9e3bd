/*
 * Adapts the base bar for tablets. After the base constructor has inflated and laid out the bar,
 * it hides the close button, switches the background to the night unselected colour and applies
 * tablet icon sizes; it can also move the bar container to another parent.
 */
package com.soldebex.pdf.widget.preset.component.view;

import android.view.View;
import android.view.ViewGroup;

import bartheme.NightColorScheme;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.tools.R;

public class TabletPresetBar extends PresetBar {
    public TabletPresetBar(ViewGroup parent, PdfViewCtrlTabHostFragment2.ToolbarOrientation orientation) {
        super(parent, orientation);

        closeContainer.setVisibility(View.GONE);

        // Overrides the day background set by the base constructor; a later updateBackgroundColors
        // call in day mode without fixedWidth would set it back.
        NightColorScheme colorScheme = NightColorScheme.of(getContext());
        presetBarContainer.setBackgroundColor(colorScheme.unselectedColor);

        int toolbarIconSize = parent.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_icon_tablet_size);
        int toolbarIconBackgroundSize = parent.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_icon_tablet_background_width);
        for (PresetActionButton button : actionButtons) {
            button.setIconSize(toolbarIconSize);
            button.setBackgroundWidth(toolbarIconBackgroundSize);
        }
        singleButton.setIconSize(toolbarIconSize);
    }

    /**
     * Moves the preset bar to a new parent ViewGroup.
     *
     * @param parent The new parent ViewGroup.
     */
    public void moveToParent(ViewGroup parent) {
        // The container must leave its old parent before it can be added to the new one, and
        // this.parent must still point at the old parent here, so it is reassigned last.
        this.parent.removeView(presetBarContainer);
        parent.addView(presetBarContainer);

        this.parent = parent;
    }
}
