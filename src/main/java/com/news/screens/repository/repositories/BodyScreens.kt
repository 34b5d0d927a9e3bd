package com.news.screens.repository.repositories

/**
 * Wraps the screen items; the list itself may not be null.
 */
data class BodyScreens(val screens: List<ScreenItem>)
