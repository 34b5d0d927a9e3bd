package com.sollario.reader_sdk.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sollario.reader_sdk.component.object.content.BaseContent;

/**
 * A reader screen that shows one piece of content handed to it in its arguments (a
 * {@link com.sollario.reader_sdk.component.object.content.SimpleContent} of T). The arguments are
 * read in onCreate, before the views are set up; subclasses load the content and call
 * loadCompleted once it shows.
 */
public abstract class SimpleContentFragment<T> extends BaseFragment {

    protected BaseContent mContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupArguments(getArguments());
    }

    /** Reads the content to show from the fragment's arguments. */
    public void setupArguments(Bundle arguments) {
    }

    /** Starts showing the content; the subclass calls loadCompleted once it shows. */
    public void loadContent() {
    }

    /** Called by the subclass once its content shows. */
    protected void loadCompleted() {
    }
}
