package com.sollario.reader_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the reader's small component views: inflates the subclass's layout into itself on
 * creation, then lets it look up its views.
 */
public abstract class BasicComponentView extends FrameLayout {

    protected View rootView;

    public BasicComponentView(Context context) {
        super(context);
        init(context);
    }

    public BasicComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasicComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BasicComponentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /** The layout this view shows. */
    protected abstract int getLayout();

    protected void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(getLayout(), this, true);
        initView();
    }

    /** Looks up the layout's views; rootView is set. */
    protected void initView() {
    }

    public void hideView() {
        setVisibility(View.GONE);
    }

    /** The view is done with; subclasses let go of what they registered. */
    public void onDestroy() {
    }
}
