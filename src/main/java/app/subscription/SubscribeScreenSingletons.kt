/*
 * Holds a shared composable lambda that lays out three subscription benefit rows in a padded,
 * top-aligned, start-aligned column. Its ColumnScope receiver means it can only be invoked where a
 * ColumnScope is in scope, such as inside a Column body. All titles and descriptions come from
 * string resources, so the text follows the app's resource configuration.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sylavel.heraldsun.R

// Card content listing the subscription benefits
object SubscribeScreenSingletons {

    /**
     * Stored as a val on an object, so every caller gets the same lambda instance.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BenefitRow(
                title = stringResource(R.string.unlimited_access),
                description = stringResource(R.string.to_every_story)
            )
            // Each of the two 10 dp spacers gives the same gap between neighbouring rows.
            Spacer(Modifier.height(10.dp))
            BenefitRow(
                title = stringResource(R.string.customise),
                description = stringResource(R.string.your_news_feed_based_on_your_interests)
            )
            Spacer(Modifier.height(10.dp))
            BenefitRow(
                title = stringResource(R.string.read),
                description = stringResource(R.string.the_digital_replica_of_today)
            )
        }
    }
}
