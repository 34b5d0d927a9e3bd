package com.sylavel.newskit.data

/**
 * A permission was denied and the system no longer shows its request dialog, so the user must grant
 * it in the app's settings.
 */
class PermissionDialogHiddenException : SecurityException("Permission denied and its request dialog is no longer shown")
