/*
 * Dagger members injector for MEMediaDownloadManager. It keeps providers for a FileManager and an
 * EventBus, and on each injectMembers call it fetches one of each and assigns them to the
 * manager's fields. The static setters let either dependency be assigned on its own without a
 * provider.
 */
package com.sylavel.newscomau.app.utils;

import com.news.screens.events.EventBus;
import com.sylavel.newskit.file.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEMediaDownloadManager_MembersInjector implements MembersInjector<MEMediaDownloadManager> {

    private final Provider<FileManager> fileManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    public MEMediaDownloadManager_MembersInjector(Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider) {
        this.fileManagerProvider = fileManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MEMediaDownloadManager> create(Provider<FileManager> fileManagerProvider, Provider<EventBus>
            eventBusProvider) {
        return new MEMediaDownloadManager_MembersInjector(fileManagerProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(MEMediaDownloadManager instance) {
        // The file manager is assigned before the event bus. Each provider is queried again on
        // every injection.
        injectFileManager(instance, fileManagerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectFileManager(MEMediaDownloadManager instance, FileManager fileManager) {
        // Both setters write fields directly, so both target fields must stay non-private and
        // reachable from this package.
        instance.fileManager = fileManager;
    }

    public static void injectEventBus(MEMediaDownloadManager instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
