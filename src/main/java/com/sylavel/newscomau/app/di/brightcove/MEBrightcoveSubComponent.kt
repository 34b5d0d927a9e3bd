/*
 * Declares a Dagger subcomponent scoped to BrightcoveScope that builds objects from
 * BrightcoveModule, with a builder typed to this concrete subcomponent.
 */
package com.sylavel.newscomau.app.di.brightcove

import com.sylavel.newskit.brightcove.di.BrightcoveModule
import com.sylavel.newskit.brightcove.di.BrightcoveScope
import com.sylavel.newskit.brightcove.di.BrightcoveSubcomponent
import dagger.Subcomponent

@BrightcoveScope
@Subcomponent(modules = [BrightcoveModule::class])
abstract class MEBrightcoveSubComponent : BrightcoveSubcomponent() {

    @Subcomponent.Builder
    abstract class Builder : BrightcoveSubcomponent.Builder<MEBrightcoveSubComponent, Builder>()
}
