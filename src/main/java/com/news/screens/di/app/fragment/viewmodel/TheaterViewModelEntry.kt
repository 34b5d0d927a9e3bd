package di.app.fragment.viewmodel

import com.news.screens.SKAppConfig
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.SimpleTheaterViewModel
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import kotlin.reflect.KClass

interface TheaterViewModelEntry {
    val paramType: KClass<out TheaterFragmentParams>

    val viewModelType: KClass<out TheaterViewModel>

    fun createViewModel(params: TheaterFragmentParams): TheaterViewModel
}
