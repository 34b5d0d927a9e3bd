/*
 * Mirrors a LiveData section into Compose state inside a disposable effect. Invoke subscribes an
 * observer tied to the activity's lifecycle, and it returns a handle that carries the same
 * LiveData and observer.
 */
package com.sylavel.handset

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.news.ContentSection

internal class DisposableStatusEffect(
    private val liveData: LiveData<ContentSection>?,
    private val activity: SettingsActivityV2,
    private val status: MutableState<ContentSection?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = Observer { section: ContentSection ->
            status.value = section
        }
        // A null LiveData means nothing is observed, but the null is still passed to the handle.
        liveData?.observe(activity, observer)

        return DisposableStatusHandle(liveData, observer)
    }
}
