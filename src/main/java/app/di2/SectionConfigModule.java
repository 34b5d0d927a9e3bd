package app.di2;

import com.sylavel.api.config.service.SectionConfigAPI;

import retrofit2.Retrofit;

import q70.Factory;
import q70.Preconditions;

public abstract class SectionConfigModule implements Factory {
    /**
     * retrofit goes to provideSectionConfigApi, so the caller decides which Retrofit is used.
     */
    public static SectionConfigAPI provide(Retrofit retrofit) {
        return (SectionConfigAPI) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSectionConfigApi(retrofit));
    }
}
