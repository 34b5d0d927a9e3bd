/*
 * Builds and drives a strip of style presets inside a caller-supplied parent. The constructor
 * inflates the layout, creates four checkable action buttons (each wrapped in a weighted
 * FrameLayout), prepares a separate single button, wires the close button, and then lays
 * everything out for the given orientation. Clicks are fanned out to registered listener lists,
 * and action buttons report their fixed index. Orientation and fixedWidth feed applyLayout, which
 * rebuilds the constraints, while night mode, fixedWidth and the selected flag feed
 * updateBackgroundColors. Callers fill the buttons from a SnackbarAction through updatePresets, or
 * switch to single-button mode, which swaps the wrappers out for one button in the overlay
 * container.
 */
package com.soldebex.pdf.widget.preset.component.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import bartheme.NightColorScheme;
import presetmodel.PlayerConfig;
import presetmodel.SingleButtonContent;
import presetmodel.SnackbarAction;
import presettheme.ColorScheme;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.model.PresetItem;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.TransitionUtils;
import com.soldebex.pdf.utils.ViewUtils;
import com.soldebex.pdf.widget.toolbar.component.view.ActionButton;

import java.util.ArrayList;
import java.util.List;

public class PresetBar {
    /**
     * The container the layout is inflated into; views are looked up through it, and getContext
     * and getView both read it, so it is replaced when the bar moves to another parent.
     */
    protected ViewGroup parent;

    protected ConstraintLayout presetBarContainer;
    protected LinearLayout presetButtonContainer;
    protected FrameLayout closeContainer;
    protected AppCompatImageView closeIcon;

    /**
     * Holds the single button while single-button mode is on, and is emptied and hidden when the
     * mode is switched off.
     */
    protected FrameLayout overlayContainer;
    protected PresetSingleButton singleButton;

    protected final ColorScheme colorScheme;

    /**
     * Read only by updateBackgroundColors, where it picks between the night selected and
     * unselected colours; it has no effect in day mode unless fixedWidth is set.
     */
    protected boolean selected;
    /**
     * When true, applyLayout sizes the bar along its long axis from R.dimen.toolbar_preset_width
     * instead of MATCH_PARENT, the single button gets zero margins, and updateBackgroundColors
     * uses the night colours.
     */
    protected boolean fixedWidth = false;

    /**
     * Both lists are filled in the constructor in the same order, so index i in one matches index
     * i in the other and the index reported to OnPresetClickListener; no method here resizes them,
     * which lets setSingleButtonMode restore the wrappers.
     */
    protected final List<PresetActionButton> actionButtons = new ArrayList<>();
    protected final List<FrameLayout> buttonWrappers = new ArrayList<>();

    /**
     * Listeners are called in registration order; a listener added twice is called twice, and no
     * method removes one.
     */
    private final List<OnPresetClickListener> presetListeners = new ArrayList<>();
    private final List<OnCloseClickListener> closeListeners = new ArrayList<>();
    private final List<OnSingleButtonClickListener> singleButtonListeners = new ArrayList<>();

    protected PdfViewCtrlTabHostFragment2.ToolbarOrientation orientation;

    /**
     * Order matters: views must be looked up before hideBar and the button loop use them, and
     * setOrientation runs last because applyLayout needs the close, button and overlay containers
     * and all action buttons to exist.
     */
    public PresetBar(ViewGroup parent, PdfViewCtrlTabHostFragment2.ToolbarOrientation orientation) {
        this.orientation = orientation;
        Context context = parent.getContext();

        colorScheme = ColorScheme.of(context);

        this.parent = parent;
        // Attaching to parent is what lets the following findViewById calls on parent find the
        // inflated views.
        LayoutInflater.from(parent.getContext()).inflate(R.layout.toolbar_preset_bar, parent, true);
        presetBarContainer = parent.findViewById(R.id.preset_bar_container);
        presetBarContainer.setBackgroundColor(colorScheme.background);

        presetButtonContainer = parent.findViewById(R.id.preset_button_container);

        overlayContainer = parent.findViewById(R.id.overlay_container);

        // The bar starts hidden; showBar, or updatePresets with showPresets set, makes it visible.
        hideBar(false);

        // updatePresets and updateSelectedPreset index actionButtons by preset position, so an
        // action with more presets than this count would make actionButtons.get throw
        // IndexOutOfBoundsException.
        int numButtons = 4;
        for (int i = 0; i < numButtons; i++) {
            PresetActionButton presetActionButton = new PresetActionButton(parent.getContext());
            presetActionButton.setIconColor(colorScheme.iconColor);
            presetActionButton.setExpandStyleIconColor(colorScheme.expandStyleIconColor);
            presetActionButton.setSelectedIconColor(colorScheme.selectedIconColor);
            presetActionButton.setDisabledIconColor(colorScheme.disabledIconColor);

            presetActionButton.setSelectedBackgroundColor(colorScheme.selectedBackgroundColor);
            presetActionButton.setClientBackgroundColor(colorScheme.background);

            // fixedWidth is still false at this point, so only night mode selects the night
            // colours here; a later setFixedWidth changes layout only, and the colours follow once
            // updateBackgroundColors runs.
            if (ViewUtils.isNightMode(context) || fixedWidth) {
                presetActionButton.setClientBackgroundColor(NightColorScheme.of(context).unselectedColor);
                presetActionButton.setSelectedBackgroundColor(colorScheme.nightSelectedBackgroundColor);
            }

            presetActionButton.setCheckable(true);
            presetActionButton.setAlwaysShowIconHighlightColor(true);
            // The loop index is captured, so this button always reports i, matching its position
            // in actionButtons.
            bindButtonClick(presetActionButton, i);

            // Weight 1 on every wrapper splits the container's free length equally between the
            // buttons, and the params below centre each button inside its wrapper.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.f);
            presetActionButton.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            FrameLayout wrapper = new FrameLayout(parent.getContext());
            wrapper.setLayoutParams(layoutParams);
            wrapper.addView(presetActionButton);

            buttonWrappers.add(wrapper);
            presetButtonContainer.addView(wrapper);
            actionButtons.add(presetActionButton);
        }

        // The single button gets no parent here; setSingleButtonMode(true) adds it to the overlay
        // container, and until then its layout params are null.
        singleButton = new PresetSingleButton(parent.getContext());
        singleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (OnSingleButtonClickListener listener : singleButtonListeners) {
                    listener.onClick();
                }
            }
        });
        singleButton.setBackgroundColor(colorScheme.selectedBackgroundColor);
        singleButton.setIconColor(colorScheme.iconColor);
        singleButton.setTextColor(colorScheme.textColor);
        singleButton.setExpandStyleIconColor(colorScheme.selectedIconColor);

        closeContainer = parent.findViewById(R.id.close_container);
        closeIcon = closeContainer.findViewById(R.id.close);
        closeIcon.setColorFilter(colorScheme.iconColor);
        // The click target is the whole close container rather than just the icon, so the touch
        // area follows the container's size.
        closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (OnCloseClickListener listener : closeListeners) {
                    listener.onClick();
                }
            }
        });

        // Runs the first layout pass; the single-button sizing inside it is skipped here because
        // that button has no layout params yet.
        setOrientation(this.orientation);
    }

    /**
     * Slides the bar container in or out from the bottom edge over 200 ms; only presetBarContainer
     * is targeted, so sibling views in parent are not animated.
     */
    private Transition createFadeTransition() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Slide(Gravity.BOTTOM));
        transitionSet.addTarget(presetBarContainer);
        transitionSet.setDuration(200);
        transitionSet.setInterpolator(TransitionUtils.interpolator);
        return transitionSet;
    }

    /**
     * Each click forwards the fixed index to every preset listener in registration order; nothing
     * happens when no listener is registered.
     */
    private View bindButtonClick(ActionButton button, final int index) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (OnPresetClickListener listener : presetListeners) {
                    listener.onClick(index);
                }
            }
        });
        return button;
    }

    /**
     * Rebuilds sizes and constraints for the current orientation and fixedWidth. Vertical: the bar
     * fills the width, its height is MATCH_PARENT or the fixed dimension, and the buttons stack
     * from the top edge down to the close container, which sits at the bottom. Horizontal mirrors
     * this along the width, with the close container at the end edge. For example, a vertical bar
     * with fixedWidth false gets height MATCH_PARENT and top and bottom padding of
     * preset_bar_padding.
     */
    private void applyLayout() {
        Resources resources = parent.getContext().getResources();
        int parentSize;
        int containerSize;
        if (PdfViewCtrlTabHostFragment2.ToolbarOrientation.isVertical(orientation)) {
            parentSize = fixedWidth ? (int) resources.getDimension(R.dimen.toolbar_preset_width) : ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams layoutParams = presetBarContainer.getLayoutParams();
            layoutParams.height = parentSize;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            presetBarContainer.setLayoutParams(layoutParams);

            containerSize = (int) resources.getDimension(R.dimen.preset_bar_padding);
            presetBarContainer.setPadding(0, containerSize, 0, containerSize);

            presetButtonContainer.setOrientation(LinearLayout.VERTICAL);

            // Fresh params replace those from the XML, so the ConstraintSet below defines the
            // position; MATCH_CONSTRAINT height lets the container stretch between its top and
            // bottom anchors.
            ConstraintLayout.LayoutParams containerLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            presetButtonContainer.setLayoutParams(containerLayoutParams);

            ConstraintSet containerSet = new ConstraintSet();
            // Each ConstraintSet clones the container after the previous applyTo, so earlier
            // changes carry over instead of being reset to the inflated constraints.
            containerSet.clone(presetBarContainer);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.BOTTOM, R.id.close_container, ConstraintSet.TOP);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            containerSet.constrainWidth(R.id.preset_button_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerSet.constrainHeight(R.id.preset_button_container, ConstraintSet.MATCH_CONSTRAINT);
            containerSet.applyTo(presetBarContainer);

            // The overlay container gets the same box as the button container, so the single
            // button fills exactly the area the preset buttons would.
            ConstraintLayout.LayoutParams overlayContainerLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            overlayContainer.setLayoutParams(overlayContainerLayoutParams);

            ConstraintSet overlayContainerSet = new ConstraintSet();
            overlayContainerSet.clone(presetBarContainer);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.BOTTOM, R.id.close_container, ConstraintSet.TOP);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            overlayContainerSet.constrainWidth(R.id.overlay_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            overlayContainerSet.constrainHeight(R.id.overlay_container, ConstraintSet.MATCH_CONSTRAINT);
            overlayContainerSet.applyTo(presetBarContainer);

            ConstraintSet set = new ConstraintSet();
            set.clone(presetBarContainer);
            // Clearing the top link leaves the bottom anchor as the only vertical one, pinning the
            // close container to the bottom instead of centring it between two anchors; START and
            // END still centre it across the bar.
            set.clear(R.id.close_container, ConstraintSet.TOP);
            set.connect(R.id.close_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(R.id.close_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.close_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.applyTo(presetBarContainer);
        } else {
            // The same dimension that sets a vertical bar's height sets a horizontal bar's width.
            parentSize = fixedWidth ? (int) resources.getDimension(R.dimen.toolbar_preset_width) : ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams layoutParams = presetBarContainer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = parentSize;
            presetBarContainer.setLayoutParams(layoutParams);

            containerSize = (int) resources.getDimension(R.dimen.preset_bar_padding);
            presetBarContainer.setPadding(containerSize, 0, containerSize, 0);

            presetButtonContainer.setOrientation(LinearLayout.HORIZONTAL);

            ConstraintLayout.LayoutParams containerLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            presetButtonContainer.setLayoutParams(containerLayoutParams);

            ConstraintSet containerSet = new ConstraintSet();
            containerSet.clone(presetBarContainer);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.END, R.id.close_container, ConstraintSet.START);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            containerSet.connect(R.id.preset_button_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            containerSet.constrainWidth(R.id.preset_button_container, ConstraintSet.MATCH_CONSTRAINT);
            containerSet.constrainHeight(R.id.preset_button_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerSet.applyTo(presetBarContainer);

            ConstraintLayout.LayoutParams overlayContainerLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            overlayContainer.setLayoutParams(overlayContainerLayoutParams);

            ConstraintSet overlayContainerSet = new ConstraintSet();
            overlayContainerSet.clone(presetBarContainer);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.END, R.id.close_container, ConstraintSet.START);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            overlayContainerSet.connect(R.id.overlay_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            overlayContainerSet.constrainWidth(R.id.overlay_container, ConstraintSet.MATCH_CONSTRAINT);
            overlayContainerSet.constrainHeight(R.id.overlay_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            overlayContainerSet.applyTo(presetBarContainer);

            ConstraintSet set = new ConstraintSet();
            set.clone(presetBarContainer);
            // Clearing START leaves END as the only horizontal anchor, pinning the close container
            // to the end edge; TOP and BOTTOM centre it vertically.
            set.clear(R.id.close_container, ConstraintSet.START);
            set.connect(R.id.close_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(R.id.close_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(R.id.close_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.applyTo(presetBarContainer);
        }

        // Each button receives the orientation itself and adapts its own inner layout to it.
        singleButton.setVerticalLayout(orientation);
        for (PresetActionButton button : actionButtons) {
            button.setVerticalLayout(orientation);
        }

        // Runs last so the single button's margins and size follow the orientation just applied.
        updateSingleButtonLayout();
    }

    /**
     * Sizes the single button inside the overlay: 40 dp across the bar's thin axis and
     * MATCH_PARENT along it. Margins are 0 with fixedWidth or in night mode; otherwise a vertical
     * bar gets 4 dp left and right and 16 dp top and bottom, and a horizontal bar the reverse. The
     * params object is edited in place.
     */
    private void updateSingleButtonLayout() {
        Context context = singleButton.getContext();
        FrameLayout.LayoutParams singleButtonLayoutParams = (FrameLayout.LayoutParams) singleButton.getLayoutParams();
        // The params are null until the button has been added to the overlay container, so calls
        // made before single-button mode is first turned on do nothing; setSingleButtonMode calls
        // this again after adding it.
        if (singleButtonLayoutParams == null) {
            return;
        }

        int horizontalMargin;
        int verticalMargin;
        if (fixedWidth || ViewUtils.isNightMode(getContext())) {
            horizontalMargin = 0;
            verticalMargin = 0;
        } else if (PdfViewCtrlTabHostFragment2.ToolbarOrientation.isVertical(orientation)) {
            horizontalMargin = (int) ViewUtils.dpToPx(context, 4);
            verticalMargin = (int) ViewUtils.dpToPx(context, 16);
        } else {
            horizontalMargin = (int) ViewUtils.dpToPx(context, 16);
            verticalMargin = (int) ViewUtils.dpToPx(context, 4);
        }
        singleButtonLayoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        if (PdfViewCtrlTabHostFragment2.ToolbarOrientation.isVertical(orientation)) {
            singleButtonLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            singleButtonLayoutParams.width = (int) ViewUtils.dpToPx(context, 40);
        } else {
            singleButtonLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            singleButtonLayoutParams.height = (int) ViewUtils.dpToPx(context, 40);
        }
    }

    /**
     * Same registration rules as the other two add methods: order is kept and duplicates are not
     * filtered.
     */
    public void addCloseClickListener(OnCloseClickListener listener) {
        closeListeners.add(listener);
    }

    public void addPresetClickListener(OnPresetClickListener listener) {
        presetListeners.add(listener);
    }

    public void addSingleButtonClickListener(OnSingleButtonClickListener listener) {
        singleButtonListeners.add(listener);
    }

    public Context getContext() {
        return parent.getContext();
    }

    /**
     * Returns the parent passed in, not the inflated bar container.
     */
    public View getView() {
        return parent;
    }

    public PdfViewCtrlTabHostFragment2.ToolbarOrientation getOrientation() {
        return orientation;
    }

    /**
     * With animate set, the visibility change is passed to TransitionUtils together with the slide
     * transition; without it, the bar is hidden at once.
     */
    public void hideBar(boolean animate) {
        if (animate) {
            Transition transition = createFadeTransition();
            TransitionUtils.getInstance().beginTransition(parent, transition, new Runnable() {
                @Override
                public void run() {
                    presetBarContainer.setVisibility(View.GONE);
                }
            });
        } else {
            presetBarContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the flag and recolours immediately; it does not change the checked state of any
     * button.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateBackgroundColors();
    }

    /**
     * Reapplies layout only; background colours that depend on fixedWidth change when
     * updateBackgroundColors next runs, for example through setSelected.
     */
    public void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
        applyLayout();
    }

    /**
     * Switching on removes the wrappers from the button container (they stay in buttonWrappers)
     * and puts the single button in the overlay; switching off re-adds every wrapper in
     * constructor order. Both paths clear the containers first, so calling either twice in a row
     * does not add a view twice.
     */
    public void setSingleButtonMode(boolean singleButtonMode) {
        if (singleButtonMode) {
            presetButtonContainer.setVisibility(View.GONE);
            presetButtonContainer.removeAllViews();

            overlayContainer.setVisibility(View.VISIBLE);
            // The single button may still be in the overlay from an earlier call; removing it
            // first avoids adding a view that already has a parent, which Android rejects with
            // IllegalStateException.
            overlayContainer.removeAllViews();
            overlayContainer.addView(singleButton);
            // Needed here because the button's layout params only exist once it has been added to
            // the overlay.
            updateSingleButtonLayout();
        } else {
            presetButtonContainer.setVisibility(View.VISIBLE);
            overlayContainer.setVisibility(View.GONE);

            presetButtonContainer.removeAllViews();
            // Detaches the single button so it can be added again the next time single-button mode
            // is switched on.
            overlayContainer.removeAllViews();
            for (FrameLayout button : buttonWrappers) {
                presetButtonContainer.addView(button);
            }
        }
    }

    /**
     * Stores the orientation and rebuilds the layout; colours are left as they are.
     */
    public void setOrientation(PdfViewCtrlTabHostFragment2.ToolbarOrientation orientation) {
        this.orientation = orientation;
        applyLayout();

    }

    public void showBar(boolean animate) {
        if (animate) {
            Transition transition = createFadeTransition();
            TransitionUtils.getInstance().beginTransition(parent, transition, new Runnable() {
                @Override
                public void run() {
                    presetBarContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            presetBarContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the button's own visibility; it does not switch single-button mode.
     */
    public void setSingleButtonVisible(boolean visible) {
        singleButton.setButtonVisible(visible);
    }

    /**
     * With showPresets set, shows the bar without animation and fills button i from preset i;
     * otherwise hides the bar without animation. Buttons past the preset count, and buttons whose
     * preset is empty, keep whatever they showed before. The preset count must not exceed the
     * number of action buttons.
     */
    public void updatePresets(SnackbarAction item) {
        if (item.showPresets) {
            showBar(false);
            for (int i = 0; i < item.getPresetCount(); i++) {
                PlayerConfig playerConfig = item.getPlayerConfig(i);
                PresetActionButton button = actionButtons.get(i);

                ArrayList<PresetItem> presetItems = playerConfig.getPresetItems();

                // skip empty presets
                if (presetItems == null || presetItems.isEmpty()) {
                    continue;
                }

                // set icon
                Drawable annotIcon = button.getResources().getDrawable(item.toolbarItem.icon);
                button.setIcon(annotIcon);

                button.setPresetItems(presetItems);

                // the button is hidden as soon as one preset item is not visible
                boolean allVisible = true;
                for (PresetItem preset : presetItems) {
                    if (!preset.isVisible()) {
                        allVisible = false;
                        break;
                    }
                }
                // INVISIBLE rather than GONE keeps the button's weighted slot, so the other
                // buttons do not shift; for example, items with visibility true then false give
                // INVISIBLE.
                button.setVisibility(allVisible ? View.VISIBLE : View.INVISIBLE);

                // set selected
                if (playerConfig.isSelected()) {
                    button.select();
                } else {
                    button.deselect();
                }

                // Only a styleMode of 1 shows the expand-style indicator; every other value hides
                // it.
                if (item.styleMode == 1) {
                    button.showExpandStyle();
                } else {
                    button.hideExpandStyle();
                }
            }
        } else {
            hideBar(false);
        }
    }

    /**
     * Refreshes the preset items of the first selected preset only. Icon, visibility and checked
     * state stay as updatePresets left them, and nothing happens when showPresets is false or no
     * preset is selected.
     */
    public void updateSelectedPreset(SnackbarAction item) {
        if (item.showPresets) {
            for (int i = 0; i < item.getPresetCount(); i++) {
                PlayerConfig playerConfig = item.getPlayerConfig(i);
                if (playerConfig.isSelected()) {
                    PresetActionButton playerButton = actionButtons.get(i);

                    ArrayList<PresetItem> presetItems = playerConfig.getPresetItems();

                    // stop at the first selected preset, even if it is empty
                    if (presetItems == null || presetItems.isEmpty()) {
                        break;
                    }

                    playerButton.setPresetItems(presetItems);
                    break;
                }
            }
        }
    }

    /**
     * Picks one kind of content in a fixed order of precedence: preset file, then a non-zero empty
     * state, then an annotation style with its extra, and the bitmap only when all of these are
     * absent. For example, content holding both a file and a bitmap shows the file.
     */
    public void setSingleButtonContent(SingleButtonContent content) {
        if (content.getPresetFile() != null) {
            singleButton.setPresetFile(content.getPresetFile());
        } else if (content.getEmptyState() != 0) {
            singleButton.setEmptyState(content.getEmptyState());
        } else if (content.getAnnotStyle() != null) {
            singleButton.setPresetAnnotStyle(content.getAnnotStyle(), content.getStyleExtra());
        } else {
            singleButton.setPresetBitmap(content.getPresetBitmap());
        }
    }

    /**
     * In night mode or with fixedWidth, the bar and each button's client background use the night
     * selected or unselected colour chosen by the selected flag. In that case the selected
     * background is the day selectedBackgroundColor when the bar is selected, and the night one
     * otherwise. In day mode without fixedWidth, the selected flag is ignored. The single button
     * is not recoloured here.
     */
    public void updateBackgroundColors() {
        Context context = getContext();

        if (ViewUtils.isNightMode(context) || fixedWidth) {
            NightColorScheme nightColors = NightColorScheme.of(context);

            if (selected) {
                presetBarContainer.setBackgroundColor(nightColors.selectedColor);

                for (PresetActionButton button : actionButtons) {
                    button.setClientBackgroundColor(nightColors.selectedColor);
                    button.setSelectedBackgroundColor(colorScheme.selectedBackgroundColor);
                }
            } else {
                presetBarContainer.setBackgroundColor(nightColors.unselectedColor);

                for (PresetActionButton button : actionButtons) {
                    button.setClientBackgroundColor(nightColors.unselectedColor);
                    button.setSelectedBackgroundColor(colorScheme.nightSelectedBackgroundColor);
                }
            }
        } else {
            presetBarContainer.setBackgroundColor(colorScheme.background);
            for (PresetActionButton button : actionButtons) {
                button.setClientBackgroundColor(colorScheme.background);
                button.setSelectedBackgroundColor(colorScheme.selectedBackgroundColor);
            }
        }
    }

    /**
     * Callback for when a user selects a preset.
     */
    public interface OnPresetClickListener {
        /**
         * Called when a user selects a preset item.
         *
         * @param position the index of the selected preset item, 0 based
         */
        void onClick(int position);
    }

    /**
     * Callback for when a user clicks on the preset close button.
     */
    public interface OnCloseClickListener {
        /**
         * Called when a user clicks the close button.
         */
        void onClick();
    }

    /**
     * Callback for when a user clicks on the single preset button.
     */
    public interface OnSingleButtonClickListener {
        /**
         * Called when a user clicks the single button.
         */
        void onClick();
    }
}
