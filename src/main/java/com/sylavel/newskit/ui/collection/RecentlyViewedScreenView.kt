/*
 * Base view for a collection screen that lists recently viewed articles from the stored metadata
 * held by RecentlyViewedManager. Subclasses decide how each metadata item becomes a FrameParams
 * and how the frames become a CollectionScreen. This base class wires those two steps into one
 * observable, which all three load methods return.
 */
package com.sylavel.newskit.ui.collection

import android.content.Context
import android.os.Bundle
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.ApplicationHandler
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import io.reactivex.Observable
import timber.log.Timber

abstract class RecentlyViewedScreenView(
		context: Context,
		applicationHandler: ApplicationHandler?,
		private val recentlyViewedManager: RecentlyViewedManager,
		screenState: Bundle?
) : CollectionScreenView(
		context = context,
		theaterId = SCREEN_ID,
		screenId = THEATER_ID,
		app = null,
		applicationHandler = applicationHandler,
		screenState = screenState,
		startWithNetwork = false,
		loadCallback = {},
		errorCalback = { Timber.e(it) },
		domain = null
) {
	// Observable.create runs its block on each subscription, so each load rereads
	// recentlyViewedManager.items and rebuilds the screen. For example, three stored items give
	// three frames, passed to buildCollectionScreen in list order.
	private val screenObservable: Observable<CollectionScreen<*>> =
			Observable.create { emitter ->
				emitter.onNext(buildCollectionScreen(
						recentlyViewedManager.items.map { buildFrameParams(it) }
				))
			}

	// Paging is off because the full item list is built in one emission.
	override fun shouldEnablePaging(): Boolean {
		return false
	}

	protected abstract fun buildFrameParams(metadata: StoredArticleMetadata): FrameParams
	protected abstract fun buildCollectionScreen(frames: List<FrameParams>): CollectionScreen<*>

	public override fun networkNoCache(): Observable<CollectionScreen<*>> = screenObservable
	override fun cachedAndNetwork(): Observable<CollectionScreen<*>> = screenObservable
	override fun network(): Observable<CollectionScreen<*>> = screenObservable

	// Rebuilt on every read, with this screen's ids and the parent's container info nested inside.
	override val containerInfo: ContainerInfo
		get() = ContainerInfo("collection", SCREEN_ID, THEATER_ID, super.containerInfo)

	companion object {
		private const val SCREEN_ID = "recently-viewed-articles"
		private const val THEATER_ID = "recently-viewed-articles"
	}
}
