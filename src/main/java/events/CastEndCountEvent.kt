package events

/**
 * Arguments that one screen hands to the next (web view, comments, discussion), parcelled into
 * the navigation route.
 */
interface CastEndCountEvent
