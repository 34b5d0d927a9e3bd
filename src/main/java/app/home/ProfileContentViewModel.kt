/*
 * Connects the profile screen to authentication and content lookup. authenticate runs the
 * repository's sign-in flow for an activity that is still alive and copies each emitted state into
 * a state flow that starts as Idle and is read through getUiState. syncThinkId separately fetches
 * content for the profile's think id and hands non-blank results to the session manager as contact
 * keys.
 */
package app.home

import android.annotation.SuppressLint
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationApiHelper
import app.authstate.UiState
import app.syvivo.McContentRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ProfileContentViewModel(
    application: Application,
    val authenticationApiHelper: AuthenticationApiHelper,
    private val mcContentRepository: McContentRepository,
) : AndroidViewModel(application) {
    private val app = application
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Idle)
    private val uiStateFlow = mutableUiState.asStateFlow()

    // Returns null when there is no profile or no think id.
    @SuppressLint("CheckResult")
    suspend fun syncThinkId() =
        viewModelScope.async {
            // Runs in viewModelScope, but the caller still suspends on await until the content
            // flow completes; when a think id exists the result is Unit, because the block ends
            // with collect.
            val thinkId =
                authenticationApiHelper.authRepository.profile?.thinkId
                    ?: return@async null
            mcContentRepository.fetchContent(thinkId).collect(object : FlowCollector<String?> {
                override suspend fun emit(value: String?) {
                    if (!value.isNullOrBlank()) {
                        // Every non-blank value is passed on, so several emissions mean several
                        // setContactKey calls; if authSessionManager is null the value is dropped.
                        authenticationApiHelper.sessionHolder.authSessionManager?.setContactKey(value)
                    }
                }
            })
        }.await()

    fun authenticate(
        activity: WeakReference<FragmentActivity>,
        fingerprintAuthed: Boolean,
        trigger: String,
    ) {
        // If the activity has already been collected, nothing is launched and the state keeps its
        // previous value.
        activity.get()?.let { it ->
            viewModelScope.launch {
                authenticationApiHelper.authRepository.authenticate(
                    activity = it,
                    isFacebookNeedingAuth = fingerprintAuthed,
                    trigger = trigger,
                ).collect(object : FlowCollector<UiState?> {
                    override suspend fun emit(value: UiState?) {
                        // Unknown states fall back to idle.
                        when (value) {
                            is UiState.Loading -> {
                                mutableUiState.value = UiState.Loading
                            }

                            is UiState.Success -> {
                                // Success and Error are rebuilt from the emitted data or message
                                // rather than stored as the same objects.
                                mutableUiState.value = UiState.Success(value.data)
                            }

                            is UiState.Error -> {
                                mutableUiState.value = UiState.Error(value.message)
                            }

                            is UiState.Empty -> {
                                mutableUiState.value = UiState.Empty
                            }

                            else -> {
                                // A null emission also lands here and resets the state to Idle.
                                mutableUiState.value = UiState.Idle
                            }
                        }
                    }
                })
            }
        }

    }

    /**
     * Typed as nullable for callers, though the flow itself only ever holds non-null states.
     */
    fun getUiState(): StateFlow<UiState?> = uiStateFlow
}
