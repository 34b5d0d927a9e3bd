/*
 * A ViewPager whose swiping can be switched off. While it is locked, both touch hooks return false
 * before reaching the pager's own handling, so drags neither change the page nor get consumed.
 */
package com.lanrinex.makunatlib.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockedViewPager extends ViewPager
{
    /**
     * Both touch handlers unbox this flag, so it must never be set to null. It starts unlocked.
     */
    private Boolean locked = Boolean.valueOf(false);

    public LockedViewPager(Context paramContext)
    {
        super(paramContext);
    }

    public LockedViewPager(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public void setLocked(Boolean paramBoolean)
    {
        this.locked = paramBoolean;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
    {
        if (this.locked.booleanValue())
            return false;
        return super.onInterceptTouchEvent(paramMotionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
        if (this.locked.booleanValue())
            return false;
        return super.onTouchEvent(paramMotionEvent);
    }
}
