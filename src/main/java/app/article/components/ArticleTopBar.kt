package app.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.dimens.LocalDimens
import com.sylavel.taldatia.article.R
import d0.e_2
import d0.x0_2
import d0.y0_2

/**
 * A null onBackClick still shows the back button, but tapping it does nothing. The context is read
 * once to get the button's content description.
 */
@Composable
fun ArticleTopBar(
    onBackClick: (() -> Unit)?
) = LocalContext.current.let { context ->
    LocalDimens.current.space00
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = t0.e_2.a.k()
    ) {
        // Title and actions come from ArticleTopBarSingletons, not from parameters, so every
        // caller gets the same ones.
        e_2.f(
            title = ArticleTopBarSingletons.topBarTitle,
            navigationIcon = {
                x0_2.a(onClick = {
                    onBackClick?.let { it() }
                }, content = {
                    y0_2.b(
                        imageVector = x.a_2.a(w.a_2.a),
                        contentDescription = context.getString(R.string.text_back)
                    )
                })
            },
            actions = ArticleTopBarSingletons.topBarActions
        )
    }
}
