/*
 * Wraps one blocking OkHttp call in an Observable that executes the request when subscribed, on
 * the subscribing thread. A 2xx response is emitted and the stream completed. Any other status
 * becomes an OkHttpException and that response is closed. Once the subscriber has disposed,
 * nothing is emitted.
 */
package com.news.screens.frames.network;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ObservableFromOkHttpRequest {

    public static final ObservableFromOkHttpRequest INSTANCE = new ObservableFromOkHttpRequest();

    static void executeCall(OkHttpClient client, Request request, ObservableEmitter<Response> emitter) throws Exception {
        try {
            Response response = client.newCall(request).execute();
            if (!emitter.isDisposed()) {
                if (response.isSuccessful()) {
                    emitter.onNext(response);
                } else {
                    emitter.onError(new OkHttpException(response));
                    response.close();
                }
                // After onError this completion is ignored by the create emitter; on success it
                // ends the one-item stream.
                emitter.onComplete();
            } else {
                // Closed here because no subscriber remains to take and close the body.
                response.close();
            }
        } catch (IOException e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    public Observable<Response> call(OkHttpClient client, Request request) {
        return Observable.<Response>create(emitter -> executeCall(client, request, emitter));
    }
}
