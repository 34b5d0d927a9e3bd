package com.news.metroreel.ui.onboarding

/**
 * How the My Local setup screen was opened: NORMAL during onboarding, EDIT when a chosen location
 * is being changed (intent extra INTENT_EXTRA_MODE = EDIT_MODE).
 */
enum class MyLocalSetupMode {
    NORMAL,
    EDIT
}
