package com.sylavel.commonui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sylavel.commonapi.model.whatsnew.WhatsNewResponse
import kotlinx.coroutines.launch
import sn.Resource
import yn.WhatsNewRepository

/**
 * ViewModel for the WhatsNew screen. Fetches whats new data from the repository and
 * exposes them as a LiveData object. Consumers of the LiveData object should use the
 * Resource class and the types nested within to decide the course of their action
 */
class WhatsNewViewModel(
    application: Application,
    private val repository: WhatsNewRepository
) : AndroidViewModel(application) {

    private val mutableWhatsNew = MutableLiveData<Resource<WhatsNewResponse>>()
    val whatsNew: LiveData<Resource<WhatsNewResponse>> = mutableWhatsNew

    /**
     * Invokes the WhatsNew repository and stores every emitted result
     */
    fun getWhatsNewUpdates(
        appVersion: String
    ) = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so value can be set directly. Each emission
        // replaces the last one, and collection is cancelled when the ViewModel is cleared.
        repository.fetchWhatsNew(appVersion)
            .collect { response ->
                mutableWhatsNew.value = response
            }
    }
}
