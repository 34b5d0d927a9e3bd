/*
 * Builds the article screen's top app bar inside a column, taking the title and action slots from
 * ArticleTopBarSingletons and adding a back arrow as the navigation icon. The current Context is
 * captured once so the arrow's content description can be read from the string resources.
 */
package app.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.dimens.LocalDimens
import com.sylavel.taldatia.article.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Alignment

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleTopBar(
    onBackClick: (() -> Unit)?
) = LocalContext.current.let { context ->
    LocalDimens.current.space00
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and actions come from shared slots, so every bar built here shows the same
        // ones.
        TopAppBar(
            title = ArticleTopBarSingletons.topBarTitle,
            navigationIcon = {
                IconButton(onClick = {
                    onBackClick?.let { it() }
                }, content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = context.getString(R.string.text_back)
                    )
                })
            },
            actions = ArticleTopBarSingletons.topBarActions
        )
    }
}
