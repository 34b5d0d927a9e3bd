/*
 * Each @IntoSet method adds one entry object to a Dagger multibound set. The entry captures the
 * dependencies passed to the method, and later creates view models from fragment params. paramType
 * and viewModelType name the params class an entry handles and the view model class it makes.
 * createViewModel then casts its params to that class, so passing params of another class throws
 * ClassCastException. The captured dependencies are shared by every view model that one entry
 * creates, while each createViewModel call constructs a new view model.
 */
package com.sylavel.newskit.di.app.fragment

import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.SimpleTheaterViewModelEntry
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry
import com.news.screens.events.EventBus
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.SimpleTheaterViewModel
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.ui.article.screen.fragment.ArticleParams
import com.sylavel.newskit.ui.article.screen.fragment.ArticleScreenViewModel
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionParams
import com.sylavel.newskit.ui.collection.screen.fragment.CollectionScreenViewModel
import com.sylavel.newskit.ui.fragment.NewskitSimpleTheaterViewModel
import com.sylavel.newskit.ui.fragment.NewskitTheaterFragmentSimple
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.reflect.KClass

/**
 * The view-model entries of NewsKit's screen and theater fragments, added to ScreenKit's sets.
 */
@Module
class NewsKitFragmentsModule {

    /**
     * These five values are captured when Dagger runs this method and are reused for every
     * ArticleScreenViewModel the entry builds. Note that Injected takes eventBus before
     * bookmarkManager, the reverse of the parameter order here.
     */
    @Provides
    @IntoSet
    fun providesArticleScreenViewModelEntry(
        textScaleCycler: TextScaleCycler,
        bookmarkManager: BookmarkManager,
        eventBus: EventBus,
        recentlyViewedManager: RecentlyViewedManager,
        barStyleApplier: BarStyleApplier
    ): ScreenViewModelEntry = object : ScreenViewModelEntry {
        // The getters return the same class on every read, so the entry's params type and
        // view-model type never change after creation.
        override val paramType: KClass<out ScreenFragmentParams> get() = ArticleParams::class
        override val viewModelType: KClass<out ScreenViewModel> get() = ArticleScreenViewModel::class
        // The unchecked cast accepts ArticleParams and its subclasses only; any other
        // ScreenFragmentParams throws ClassCastException.
        override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel = ArticleScreenViewModel(
            ArticleScreenViewModel.Injected(textScaleCycler, eventBus, bookmarkManager, recentlyViewedManager, barStyleApplier),
            params as ArticleParams
        )
    }

    /**
     * Collection screens need only the text scale cycler and the bar style applier, so this entry
     * captures two values against the article entry's five.
     */
    @Provides
    @IntoSet
    fun providesCollectionScreenViewModelEntry(
        textScaleCycler: TextScaleCycler,
        barStyleApplier: BarStyleApplier
    ): ScreenViewModelEntry = object : ScreenViewModelEntry {
        override val paramType: KClass<out ScreenFragmentParams> get() = CollectionParams::class
        override val viewModelType: KClass<out ScreenViewModel> get() = CollectionScreenViewModel::class
        // The cast to CollectionParams throws for params of any other class; each call builds a
        // new CollectionScreenViewModel around the same two captured dependencies.
        override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel = CollectionScreenViewModel(
            CollectionScreenViewModel.Injected(textScaleCycler, barStyleApplier),
            params as CollectionParams
        )
    }

    /**
     * NewsKit's simple theater params (those TheaterFragmentActivity builds), with NewsKit's home
     * theater and tab titles; ScreenKit's entry keeps its own simple params.
     */
    @Provides
    @IntoSet
    fun providesSimpleTheaterViewModelEntry(
        appConfig: NKAppConfig,
        appRepository: AppRepository,
        theaterRepository: TheaterRepository,
        requestParamsBuilder: RequestParamsBuilder
    ): TheaterViewModelEntry = object : SimpleTheaterViewModelEntry(appConfig, appRepository, theaterRepository, requestParamsBuilder) {
        // The type bound shows NewskitTheaterFragmentSimple is a subclass of
        // TheaterFragmentParams.Simple; this entry reports that subclass, not Simple itself, as
        // the params it handles.
        override val paramType: KClass<out TheaterFragmentParams.Simple> get() = NewskitTheaterFragmentSimple::class
        override val viewModelType: KClass<out SimpleTheaterViewModel> get() = NewskitSimpleTheaterViewModel::class
        // The cast is only to TheaterFragmentParams.Simple, not to NewskitTheaterFragmentSimple,
        // so any Simple params passed here are accepted. The four captured values are the same
        // ones given to the SimpleTheaterViewModelEntry superclass.
        override fun createViewModel(params: TheaterFragmentParams): TheaterViewModel = NewskitSimpleTheaterViewModel(
            TheaterViewModel.Injected(appConfig, appRepository, theaterRepository, requestParamsBuilder),
            params as TheaterFragmentParams.Simple
        )
    }
}
