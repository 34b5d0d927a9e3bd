package com.sylavel.handset

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.news.ContentSection

/**
 * What DisposableStatusEffect hands back: when the effect leaves composition it stops the observer
 * it registered on liveData.
 */
internal class DisposableStatusHandle(
    private val liveData: LiveData<ContentSection>?,
    private val observer: Observer<ContentSection>,
) : DisposableEffectResult {
    override fun dispose() {
        liveData?.removeObserver(observer)
    }
}
