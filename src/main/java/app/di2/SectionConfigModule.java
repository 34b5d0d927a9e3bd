/*
 * Creates the SectionConfigAPI from the given Retrofit through
 * AppModule.INSTANCE.provideSectionConfigApi, the same Retrofit-in pattern as
 * ExploreTopicConfigModule; null throws NullPointerException.
 */
package app.di2;

import com.sylavel.api.config.service.SectionConfigAPI;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SectionConfigModule implements Factory {
    public static SectionConfigAPI provide(Retrofit retrofit) {
        return (SectionConfigAPI) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSectionConfigApi(retrofit));
    }
}
