package com.sylavel.api.config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Fetches a config file, as raw JSON, from the hosting site.
 */
public interface ConfigService {

    @GET("/{version}/{filename}.json")
    Call<String> fetchConfig(@Path("version") String version, @Path("filename") String filename);
}
