package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationApiHelper
import app.news.ContentSection
import app.news.NoSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SavePreferenceViewModel(private val application: Application,
                              private val authenticationApiHelper: AuthenticationApiHelper) : ViewModel() {

    private var mutableUiState = MutableStateFlow<ContentSection>(NoSection)
    private val uiState = mutableUiState.stateIn(viewModelScope, SharingStarted.Eagerly, NoSection).asLiveData()
}
