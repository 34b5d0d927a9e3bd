package com.sylavel.torvitec.interfaces

import android.content.Context
import launcher.IntentLauncher

/**
 * What the recipe screens ask of the host app: opening its screens (web view, video, gallery,
 * saved items, a recipe page).
 */
interface Communicator {
    fun onClickDeliciousLink(context: Context)

    fun onVideoViewClicked(context: Context, originId: String, title: String, customParam: String)

    fun onImageClickedOpenAppInExtendedView(context: Context, imageUrl: String, caption: String)

    fun onSnackBarActionClickToNavigateSavedRecipe(context: Context, tabIndex: Int, shouldFinishParentTaste: Boolean)

    fun navigateToRecipePageFromSavedRecipe(context: Context, recipeId: String, extraActionCallback: IntentLauncher?)
}
