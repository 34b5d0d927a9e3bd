package com.sylavel.handset.ui.states

import com.sylavel.api.config.model.Section
import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker
import com.sylavel.taldatia.common.viewmodel.UiStateMarker

/**
 * State of the My News tab: which screen the user's access and preferences lead to, and whether a
 * save is running.
 */
data class MyNewsState(
    val myNewsUiState: MyNewsUiState,
    val isLoading: Boolean = false
) : UiIntentMarker

sealed interface MyNewsUiState

data object AnonymousUserState : MyNewsUiState

data object LoggedInNonSubscriberState : MyNewsUiState

data object EssentialUserState : MyNewsUiState

data object ConnectAccountState : MyNewsUiState

data object PreferenceCacheNotReady : MyNewsUiState

/**
 * A subscriber without preferences picks topics from sections; selectedSlugs are the ticked ones.
 */
data class EmptyPreferenceState(
    val sections: List<Section>,
    val selectedSlugs: Set<String> = emptySet()
) : MyNewsUiState

data class SubscriberWithPreferenceState(val sections: List<Section>) : MyNewsUiState

sealed interface MyNewsEvent : UiStateMarker {
    data class TopicClicked(val slug: String) : MyNewsEvent
    data object SaveAndExitClicked : MyNewsEvent
    data object ConnectAccountDenialClicked : MyNewsEvent
    data object EditTopicsClicked : MyNewsEvent
    data object AddMoreTopicsClicked : MyNewsEvent
    data class InternalStateUpdate(val uiState: MyNewsUiState) : MyNewsEvent
}

sealed interface MyNewsEffect : UiEventMarker {
    data class NavigateToEdit(val selectedTopics: List<String>) : MyNewsEffect
}
