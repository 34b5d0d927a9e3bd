package com.sylavel.newskit.downloads.provider;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker; WorkerFactoryImpl picks the provider whose canonical name matches the
 * worker class WorkManager asks for. A Java interface, so Kotlin reads getCanonicalName() as the
 * property canonicalName.
 */
public interface WorkerProvider {

    ListenableWorker provide(Context appContext, WorkerParameters workerParameters);

    String getCanonicalName();
}
