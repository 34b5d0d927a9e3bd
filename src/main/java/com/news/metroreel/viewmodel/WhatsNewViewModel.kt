/*
 * Loads what's-new content for the running app version and hands each result to observers as
 * LiveData. getWhatsNewUpdates collects the repository flow in viewModelScope and writes every
 * emission into the private holder behind the read-only property.
 */
package com.news.metroreel.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.news.metroreel.network.ResultWrapper
import com.news.metroreel.repositories.WhatsNewRepository
import com.news.metroreel.util.AppUtils
import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WhatsNewViewModel
@Inject
constructor(
    application: Application,
    val repository: WhatsNewRepository
) : AndroidViewModel(application) {

    private val _whatsNewResponse = MutableLiveData<ResultWrapper<WhatsNewResponse>>()
    val whatsNewResponse: LiveData<ResultWrapper<WhatsNewResponse>> = _whatsNewResponse

    private val appVersion = AppUtils.getAppVersion(application) ?: ""

    // Each call starts another collection, which ends through the returned Job or when the
    // ViewModel is cleared; postValue keeps only the latest value still waiting for the main
    // thread.
    fun getWhatsNewUpdates(): Job = viewModelScope.launch {
        repository.getWhatsNewUpdates(appVersion).collect { result ->
            _whatsNewResponse.postValue(result)
        }
    }
}
