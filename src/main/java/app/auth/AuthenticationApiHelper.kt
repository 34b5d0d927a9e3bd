package app.auth

/**
 * The app's access to the signed-in account, injected as one instance for the whole app.
 */
class AuthenticationApiHelper
