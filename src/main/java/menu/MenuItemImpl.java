/*
 * Standalone menu item that keeps its state in plain fields: setters store values and return this
 * for chaining, and getters read them back. The checkable, checked, hidden and enabled states
 * share one int bit field. Icon tint is recorded as a list and a mode, each with its own flag, and
 * updateIcon wraps the current icon and applies them whenever the icon or a tint changes, so icon
 * and tint setters work in any order. Action views, action providers and submenus are not
 * supported: their setters throw UnsupportedOperationException, and most related getters return
 * null or false.
 */
package menu;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import menucompat.ExtendedMenuItem;

public class MenuItemImpl implements ExtendedMenuItem {

    /**
     * Only stored and reported through getOrder; nothing in this class reorders items by it.
     */
    private final int order;
    private MenuItem.OnMenuItemClickListener onMenuItemClickListener;
    // Bits: 1 checkable, 2 checked, 8 hidden, 16 enabled.
    private int flags = 16;
    private CharSequence title;
    private CharSequence titleCondensed;
    private Intent intent;
    private char alphabeticShortcut;
    /**
     * Default modifier mask 4096. It is kept until a setter that takes modifiers replaces it with
     * KeyEvent.normalizeMetaState of the given mask.
     */
    private int alphabeticModifiers = 4096;
    private char numericShortcut;
    /**
     * Same default as the alphabetic mask. Only the two-argument setNumericShortcut and the
     * four-argument setShortcut change it.
     */
    private int numericModifiers = 4096;
    private Drawable icon;
    private Context context;
    /**
     * Null until setIconTintList is called; hasIconTint records that a tint was set even when the
     * list passed in was null.
     */
    private ColorStateList iconTintList = null;
    private PorterDuff.Mode iconTintMode = null;
    /**
     * These flags, not null checks, decide whether updateIcon applies the tint list and the tint
     * mode.
     */
    private boolean hasIconTint = false;
    private boolean hasIconTintMode = false;
    private CharSequence contentDescription;
    private CharSequence tooltipText;
    private final int itemId;
    private final int groupId;

    /**
     * Starts with flags at their defaults: enabled, visible, not checkable and unchecked. The
     * context is kept for the resource-id forms of setTitle and setIcon.
     */
    public MenuItemImpl(Context context, int groupId, int itemId, int category, int order, CharSequence title) {
        this.context = context;
        this.itemId = itemId;
        this.groupId = groupId;
        this.order = order;
        this.title = title;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public androidx.core.view.b_2 getActionProviderCompat() {
        return null;
    }

    @Override
    public ExtendedMenuItem setActionProviderCompat(androidx.core.view.b_2 provider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ExtendedMenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ExtendedMenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    /**
     * Show-as-action hints have no effect on this item; this variant forwards to setShowAsAction
     * and returns this for chaining.
     */
    @Override
    public ExtendedMenuItem setShowAsActionFlags(int actionEnum) {
        setShowAsAction(actionEnum);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Stored lowercased, so 'A' and 'a' give the same shortcut; the numeric shortcut is stored
        // exactly as given.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable drawable) {
        this.icon = drawable;
        // Reapplies any tint set earlier, so calling setIcon after setIconTintList still tints the
        // new icon.
        updateIcon();
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Returns at once when there is no icon or no tint list or mode has been set yet. Otherwise it
     * wraps the icon through DrawableCompat.r and mutates it, so tinting does not change state
     * shared with other drawables. It then stores the result as the icon and applies whichever of
     * the tint list and tint mode has been set.
     */
    private void updateIcon() {
        Drawable drawable = this.icon;
        if (drawable == null || (!this.hasIconTint && !this.hasIconTintMode)) {
            return;
        }
        Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.r(drawable).mutate();
        // From here on getIcon returns this wrapped drawable, not the drawable passed to setIcon.
        this.icon = wrapped;
        if (this.hasIconTint) {
            androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, this.iconTintList);
        }
        if (this.hasIconTintMode) {
            // this.icon now refers to the wrapped drawable, so the list and the mode are applied
            // to the same object.
            androidx.core.graphics.drawable.DrawableCompat.setTintMode(this.icon, this.iconTintMode);
        }
    }

    @Override
    public ExtendedMenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public ExtendedMenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList colorStateList) {
        this.iconTintList = colorStateList;
        // The flag is set before updateIcon runs, so the new tint takes effect immediately,
        // including on an icon that is already set.
        this.hasIconTint = true;
        updateIcon();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode mode) {
        this.iconTintMode = mode;
        this.hasIconTintMode = true;
        updateIcon();
        return this;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public ActionProvider getActionProvider() {
        // Throws, unlike getActionProviderCompat, which returns null, so calling this always
        // fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    @Override
    public CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public int getGroupId() {
        return this.groupId;
    }

    @Override
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return this.numericShortcut;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set or it was set to null.
        CharSequence condensed = this.titleCondensed;
        return condensed != null ? condensed : this.title;
    }

    @Override
    public CharSequence getTooltipText() {
        return this.tooltipText;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        // Bit test on flags. With the default value 16 this is false, isEnabled is true and
        // isVisible is true.
        return (this.flags & 1) != 0;
    }

    @Override
    public boolean isChecked() {
        return (this.flags & 2) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (this.flags & 16) != 0;
    }

    @Override
    public boolean isVisible() {
        // Visibility is stored inverted: bit 8 set means hidden, so a clear bit, as in the
        // default, means visible.
        return (this.flags & 8) == 0;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // -2 is every bit except 1, so only the checkable bit is replaced. Example: flags 16 with
        // true gives 1 | 16 = 17.
        this.flags = (checkable ? 1 : 0) | (this.flags & (-2));
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // -3 clears only bit 2. Example: from 17, setChecked(true) gives 2 | 17 = 19. The
        // checkable bit is not consulted, so an item can be checked without being checkable.
        this.flags = (checked ? 2 : 0) | (this.flags & (-3));
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // -17 clears only bit 16. Example: setEnabled(false) on 19 gives 0 | 3 = 3, and isEnabled
        // then returns false.
        this.flags = (enabled ? 16 : 0) | (this.flags & (-17));
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericShortcut = numericChar;
        // normalizeMetaState adds the general modifier bit whenever a left or right variant of
        // that modifier is set.
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence titleCondensed) {
        this.titleCondensed = titleCondensed;
        return this;
    }

    /**
     * The only setter that replaces both modifier masks at once; each char follows the same rules
     * as in its single setter.
     */
    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Sets bit 8 to hide. Example: from 19, setVisible(false) gives (19 & ~8) | 8 = 27, and
        // isVisible then returns false.
        this.flags = (this.flags & (-9)) | (visible ? 0 : 8);
        return this;
    }

    @Override
    public MenuItem setTitle(int titleRes) {
        // Resolves the string immediately through the context's resources and stores the text, not
        // the id; an unknown id makes the resource lookup throw.
        this.title = this.context.getResources().getString(titleRes);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Loads the drawable through ContextCompat, then reapplies any recorded tint, as
        // setIcon(Drawable) does.
        this.icon = androidx.core.content.ContextCompat.getDrawable(this.context, iconRes);
        updateIcon();
        return this;
    }
}
