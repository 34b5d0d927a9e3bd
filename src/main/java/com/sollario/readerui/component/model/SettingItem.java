package com.sollario.readerui.component.model;

import android.app.Application;

import com.sollario.reader_sdk.ReaderManagerInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One row of the reader's settings: its id, icon, and title and description as string resources
 * (read out as text in the reader's application), and what the row holds: a next arrow, a toggle
 * switch with its action, or a custom text got when the row is shown.
 */
public class SettingItem {

    private int mId;
    private int mIcon;
    private int mTitle;
    private int mDescription;
    private boolean mShowNextArrow = true;
    private boolean mToggleSwitch;
    private boolean mToggled;
    private Function1<Boolean, Unit> mToggleSwitchAction;
    private boolean mCustomText;
    private Function0<String> mCustomTextGetter;

    public int getMId() {
        return mId;
    }

    public void setMId(int id) {
        mId = id;
    }

    public int getMIcon() {
        return mIcon;
    }

    public void setMIcon(int icon) {
        mIcon = icon;
    }

    public String getMTitle() {
        return text(mTitle);
    }

    public void setMTitle(int title) {
        mTitle = title;
    }

    public String getMDescription() {
        return text(mDescription);
    }

    public void setMDescription(int description) {
        mDescription = description;
    }

    public boolean getShowNextArrow() {
        return mShowNextArrow;
    }

    public void setShowNextArrow(boolean showNextArrow) {
        mShowNextArrow = showNextArrow;
    }

    public boolean isToggleSwitch() {
        return mToggleSwitch;
    }

    public void setToggleSwitch(boolean toggleSwitch) {
        mToggleSwitch = toggleSwitch;
    }

    public boolean isToggled() {
        return mToggled;
    }

    public void setToggled(boolean toggled) {
        mToggled = toggled;
    }

    public Function1<Boolean, Unit> getToggleSwitchAction() {
        return mToggleSwitchAction;
    }

    public void setToggleSwitchAction(Function1<Boolean, Unit> toggleSwitchAction) {
        mToggleSwitchAction = toggleSwitchAction;
    }

    public boolean isCustomText() {
        return mCustomText;
    }

    public void setCustomText(boolean customText) {
        mCustomText = customText;
    }

    public Function0<String> getCustomTextGetter() {
        return mCustomTextGetter;
    }

    public void setCustomTextGetter(Function0<String> customTextGetter) {
        mCustomTextGetter = customTextGetter;
    }

    /** No resource (0), or a reader not started yet, gives no text. */
    private static String text(int resource) {
        Application application = ReaderManagerInstance.getInstance().getApplicationContext();
        return resource != 0 && application != null ? application.getString(resource) : null;
    }
}
