package app.comments5

/**
 * Marker for the one-shot effects that BaseViewModel sends through setEffect.
 */
interface NavigationEffect2
