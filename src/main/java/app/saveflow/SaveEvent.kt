package app.saveflow

/** What the saved recipes screen asks of SaveFlowViewModel. */
sealed interface SaveEvent {
    data object Save : SaveEvent
}
