package com.news.metroreel.ui.onboarding

/** The My News setup tabs are the setup fragment's pages, in the same order (a tab's ordinal is its page). */
typealias OnboardingMyNewsTab = MEMyNewsSetupFragment.OnboardingMyNewsPage
