package tracking

/**
 * Injected into BaseApplication (BaseApplicationMembersInjector.injectNetworkClient); no file of the
 * tree calls a member of it.
 */
class CastEndCountEvent
