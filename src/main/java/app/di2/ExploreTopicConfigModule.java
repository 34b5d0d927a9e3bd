/*
 * Creates the ExploreTopicConfigAPI from the given Retrofit via
 * AppModule.INSTANCE.provideExploreTopicApi; a null result throws NullPointerException through
 * Dagger's check.
 */
package app.di2;

import com.sylavel.api.config.service.ExploreTopicConfigAPI;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ExploreTopicConfigModule implements Factory {
    public static ExploreTopicConfigAPI provide(Retrofit retrofit) {
        return (ExploreTopicConfigAPI) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExploreTopicApi(retrofit));
    }
}
