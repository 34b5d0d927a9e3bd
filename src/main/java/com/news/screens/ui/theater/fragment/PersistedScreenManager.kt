package ui.theater.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.news.screens.R
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.misc.ChildPersistedScreenFragment
import com.news.screens.ui.misc.PersistedScreenFragment
import com.news.screens.ui.misc.withArguments
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel

interface PersistedScreenManager {
    val tag: String

    fun createPersistedScreenFragment(app: App<*>, theater: Theater<*, *>, screen: Screen<*>)

    fun createChildPersistedScreenFragment()

    fun getContainer(rootView: ViewGroup, persistedScreen: TheaterViewModel.PersistedScreen?): FrameLayout
}
