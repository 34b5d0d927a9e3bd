package app.comment.api;

import com.sylavel.coraltalk.model.ApiHostConfig;
import com.sylavel.coraltalk.service.CommentApiService;

import okhttp3.OkHttpClient;

import provision.Factory;
import provision.ProviderUtil;

public abstract class CommentServiceProvider implements Factory {
    /**
     * Each call asks NetworkModule for a new service; the result passes through checkProvided
     * before the cast.
     */
    public static CommentApiService createCommentApiService(OkHttpClient okHttpClient, ApiHostConfig apiHostConfig) {
        return (CommentApiService) ProviderUtil.checkProvided(NetworkModule.INSTANCE.createCommentApiService(okHttpClient, apiHostConfig));
    }
}
