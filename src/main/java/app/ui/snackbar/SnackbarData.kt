/*
 * Bundles what is needed to show one snackbar: visibility flag, optional message and action label,
 * icon flag, color intent and config.
 */
package app.ui.snackbar

import snackbar.SnackbarConfig

data class SnackbarData(val show: Boolean,
                        val message: String?,
                        val showTileIcon: Boolean,
                        val actionLabel: String?,
                        val snackbarIntent: SnackbarIntent,
                        val snackbarConfig: SnackbarConfig)
