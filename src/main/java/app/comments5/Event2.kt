package app.comments5

/**
 * Marker for the user events that BaseViewModel takes through setEvent and hands to handleEvent.
 */
interface Event2
