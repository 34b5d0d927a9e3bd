/*
 * Builds the settings FragmentContainerView as a factory function, creating a new view on each
 * call.
 */
package com.sylavel.handset

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import com.sylavel.heraldsun.R

internal object FragmentContainerFactory : Function1<Context, FragmentContainerView> {

    override fun invoke(context: Context) = createContainer(context)

    private fun createContainer(context: Context): FragmentContainerView {
        return FragmentContainerView(context).apply {
            // The fixed id lets fragment transactions target this container.
            id = R.id.settings_fragment_container
        }
    }
}
