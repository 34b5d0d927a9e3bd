/*
 * Shared lambda ignoring all three arguments; the default player-event callback.
 */
package alrevia

internal val NoOpTriConsumer: (String, String, String?) -> Unit = { _, _, _ -> }
