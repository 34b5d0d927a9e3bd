/*
 * Builds BookmarksViewModel instances from the application and content manager it was given, so
 * ViewModelProviders can use the view model's two-argument constructor.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollario.reader_sdk.component.content.IContentManager;

public class BookmarksViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;
    private final IContentManager mContentManager;

    public BookmarksViewModelFactory(Application application, IContentManager mContentManager) {
        mApplication = application;
        this.mContentManager = mContentManager;
    }

    /**
     * Returns a BookmarksViewModel whatever class is requested; the unchecked cast relies on the
     * caller asking for BookmarksViewModel, as BookmarksViewModel.create does.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new BookmarksViewModel(mApplication, mContentManager);
    }
}
