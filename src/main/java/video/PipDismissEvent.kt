package video

/**
 * Posted on the app's event bus when the user closes the Picture-in-Picture window.
 */
class PipDismissEvent
