package events

/**
 * Asks for the login screen, posted on the EventBus when a logged-out reader tries something that
 * needs an account (such as opening an empty comments thread to write the first comment).
 */
class LoginRequestEvent
