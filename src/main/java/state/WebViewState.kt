package state

/**
 * State of one embedded web view, remembered by the composable that shows it for as long as it
 * stays in the composition.
 */
class WebViewState
