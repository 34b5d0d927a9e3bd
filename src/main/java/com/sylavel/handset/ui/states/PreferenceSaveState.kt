package com.sylavel.handset.ui.states

/**
 * Where saving a preference (My Local suburb, My News sections) stands: the edit screens show a
 * progress indicator while a save is in progress, close on success and offer a retry on failure.
 */
sealed interface PreferenceSaveState

data object NotSaving : PreferenceSaveState

data object SaveInProgress : PreferenceSaveState

data object Successful : PreferenceSaveState

data class Failure(val message: String?) : PreferenceSaveState
