/*
 * Creates the CommentApiService from an OkHttpClient and host config through NetworkModule. A null
 * result is rejected by Dagger's checkNotNullFromProvides with a NullPointerException instead of
 * being returned.
 */
package app.comment.api;

import com.sylavel.coraltalk.model.ApiHostConfig;
import com.sylavel.coraltalk.service.CommentApiService;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentServiceProvider implements Factory {
    public static CommentApiService createCommentApiService(OkHttpClient okHttpClient, ApiHostConfig apiHostConfig) {
        return (CommentApiService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createCommentApiService(okHttpClient, apiHostConfig));
    }
}
