/*
 * Turns each Communicator UI event into an activity launch from the caller's Context: a web view
 * of a fixed URL, the preroll video player, a one-image gallery, the saved-articles screen or a
 * recipe page. No state is held between calls, so each method builds its Intent and starts it at
 * once. There are two exceptions: the snackbar action may finish the calling activity instead, and
 * recipe navigation prefers a supplied launcher over the context.
 */
package com.sylavel.handset.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.logging2.Logger2
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.article.PrerollAdsVideoActivity
import com.sylavel.api.content.model.Image
import com.sylavel.handset.SavedArticlesActivity
import com.sylavel.handset.WebViewActivity
import com.sylavel.heraldsun.R
import com.sylavel.torvitec.RecipesActivity
import com.sylavel.torvitec.interfaces.Communicator
import launcher.IntentLauncher

class AppCommunicator : Communicator {

    override fun onClickDeliciousLink(context: Context) {
        context.startActivity(
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(
                    "extra_url",
                    context.getString(R.string.delicious_external_url)
                )
            }
        )
    }

    override fun onVideoViewClicked(context: Context, originId: String, title: String, customParam: String) {
        // The environment mode is read from preferences on every click, so a change to the stored
        // setting applies to the next video opened.
        val envMode = AppPreferences.getEnvMode(context)
        Logger2.debug("testmode:%s", envMode)
        context.startActivity(
            PrerollAdsVideoActivity.createIntent(context, originId, "", envMode, title)
        )
    }

    override fun onImageClickedOpenAppInExtendedView(
        context: Context,
        imageUrl: String,
        caption: String
    ) {
        // The gallery takes a list, so the single image is wrapped in a one-element list and
        // opened at index 0.
        val galleryList = ArrayList<Image>()
        val image = Image().apply {
            setLink(imageUrl)
            setDescription(caption)
        }
        galleryList.add(image)
        context.startActivity(GalleryActivity.createIntent(context, galleryList, 0))
    }

    override fun onSnackBarActionClickToNavigateSavedRecipe(
        context: Context,
        tabIndex: Int,
        shouldFinishParentTaste: Boolean
    ) {
        // When the flag is true, the context must be an Activity or the cast throws
        // ClassCastException. When it is false, the saved-articles screen opens on the requested
        // tab.
        if (shouldFinishParentTaste) {
            (context as Activity).finish()
        } else {
            context.startActivity(
                Intent(
                    context,
                    SavedArticlesActivity::class.java
                ).apply {
                    putExtra("selected_tab_position_key", tabIndex)
                })
        }
    }

    override fun navigateToRecipePageFromSavedRecipe(
        context: Context,
        recipeId: String,
        extraActionCallback: IntentLauncher?
    ) {
        val intent = Intent(context, RecipesActivity::class.java).apply {
            putExtra("recipe_id_key", recipeId)
            putExtra("activity_name_key", "SearchActivity")
        }
        // If extraActionCallback is null, the intent is started directly on the context.
        extraActionCallback?.launch(intent) ?: context.startActivity(intent)
    }
}
