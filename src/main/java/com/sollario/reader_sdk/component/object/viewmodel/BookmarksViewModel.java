/*
 * Exposes live bookmark page lists and page updates to the UI by delegating every call to the
 * IContentManager given at construction; the view model holds no other state. Instances are meant
 * to come from create, which scopes them to an activity and builds them through
 * BookmarksViewModelFactory.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BookmarksViewModel extends AndroidViewModel {

    private IContentManager mContentManager;

    // Delegates with the edition's id. Every query in this class passes true as its final flag to
    // the content manager.
    public LiveData getLiveBookmarksForEdition(ReaderEdition edition, String deviceUdid) {
        return mContentManager.getLivePageListFromDb(edition.getId(), deviceUdid, true);
    }

    public LiveData getLiveBookmarksForEdition(String editionGuid, String deviceUdid) {
        return mContentManager.getLivePageListFromDb(editionGuid, deviceUdid, true);
    }

    public BookmarksViewModel(Application application, IContentManager contentManager) {
        super(application);
        mContentManager = contentManager;
    }

    // ViewModelProviders returns the activity's existing instance when there is one, so the
    // factory, and the content manager it carries, is used only the first time.
    public static BookmarksViewModel create(AppCompatActivity activity, BookmarksViewModelFactory factory) {
        BookmarksViewModel viewModel = ViewModelProviders.of(activity, factory).get(BookmarksViewModel.class);
        return viewModel;
    }

    public LiveData getLiveBookmarks() {
        return mContentManager.getLivePageListFromDb(true);
    }

    public LiveData getLiveBookmarksForEditionGuid(String editionGuid) {
        return mContentManager.getLivePageListFromDb(editionGuid, true);
    }

    public LiveData getLiveBookmarksForPageType(String pageType) {
        return mContentManager.getLivePageListFromDb2(pageType, true);
    }

    // Passes null as the second argument to updatePage.
    public void update(BaseReaderPage page) {
        mContentManager.updatePage(page, null);
    }
}
