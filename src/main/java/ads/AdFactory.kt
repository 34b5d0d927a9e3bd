package ads

/**
 * Injected into BaseApplication (BaseApplicationMembersInjector.injectImageLoader); no file of the
 * tree calls a member of it.
 */
class AdFactory
