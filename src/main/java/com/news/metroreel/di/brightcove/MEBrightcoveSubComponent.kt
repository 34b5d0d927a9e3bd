/*
 * Dagger subcomponent under BrightcoveScope that installs BrightcoveModule and injects
 * MEBrightcoveActivity. Its Builder extends the generic BrightcoveSubcomponent.Builder, typed to
 * this subcomponent.
 */
package com.news.metroreel.di.brightcove

import com.news.metroreel.brightcove.MEBrightcoveActivity
import com.sylavel.newskit.brightcove.di.BrightcoveModule
import com.sylavel.newskit.brightcove.di.BrightcoveScope
import com.sylavel.newskit.brightcove.di.BrightcoveSubcomponent

import dagger.Subcomponent

@BrightcoveScope
@Subcomponent(
        modules = [BrightcoveModule::class]
)
abstract class MEBrightcoveSubComponent : BrightcoveSubcomponent() {

    @Subcomponent.Builder
    abstract class Builder : BrightcoveSubcomponent.Builder<MEBrightcoveSubComponent, Builder>()

    abstract fun inject(activity: MEBrightcoveActivity)
}
