/*
 * Gallery item that downloads a GIF and shows it as an animated image that pauses or resumes on
 * tap. inflateContentView creates the ImageView and subscribes to the shared GifObservable, which
 * fetches the file through Glide on an IO thread and decodes it into a GifDrawable. The result
 * arrives on the main thread at onGifReady, which attaches it and starts it. The subscription is
 * kept in disposable and released only in finalize.
 */
package com.sylavel.newskit.ui.article;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.news.screens.models.ImageData;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.TextScale;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

import timber.log.Timber;

@Deprecated
public class GifGalleryItem extends GalleryItem {
    private ImageView imageView;
    private final ImageUriTransformer transformer;
    private Disposable disposable;
    private boolean paused;

    /**
     * Stateless singleton. The Single it returns does no work until subscribed, and it runs
     * loadGif again for each subscriber.
     */
    static class GifObservable {
        private static final GifObservable instance = new GifObservable();

        private GifObservable() {
        }

        public Single<GifDrawable> call(final ImageData imageData, final View view, ImageUriTransformer imageUriTransformer) {
            return Single.create(emitter -> loadGif(view, imageUriTransformer, imageData, emitter));
        }

        /**
         * Glide's submit().get() blocks until the file is on disk, which is why the caller
         * subscribes on Schedulers.io(). An exception from get or from decoding escapes the lambda
         * and reaches the subscriber as an error.
         */
        private static void loadGif(final View view, ImageUriTransformer imageUriTransformer, final ImageData imageData, SingleEmitter<GifDrawable> emitter) throws Exception {
            File file = Glide.with(view)
                    .asFile()
                    .load(imageUriTransformer.transform(imageData.getImage().getUrl(), 0, 0))
                    .submit()
                    .get();
            // Skips emission when the subscriber has already disposed during the blocking
            // download.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(new GifDrawable(file));
            }
        }
    }

    public GifGalleryItem(final Context context,
                          final TextScale textScale,
                          final ImageData imageData,
                          final ImageUriTransformer transformer, Map<String, ColorStyle> adColorMapping) {
        super(context, textScale, imageData, adColorMapping);
        this.transformer = transformer;
        paused = false;
    }

    private void onGifReady(final GifDrawable gif) {
        if (gif == null) {
            Timber.w("onGifReady called with a null gif, skipping.");
            return;
        }
        if (imageView != null) {
            imageView.setImageDrawable(gif);
            // Each tap flips between start and pause. paused begins false, so the first tap
            // pauses.
            imageView.setOnClickListener(view -> {
                if (paused) {
                    gif.start();
                } else {
                    gif.pause();
                }
                paused = !paused;
            });
        } else {
            Timber.w("onGifReady called with a null imageView, skipping imageView setup.");
        }

        // With this GIF library, a loop count of 0 means repeat forever. start runs even when no
        // view was available.
        gif.setLoopCount(0);
        gif.start();
    }

    @Override
    protected void finalize() throws Throwable {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        super.finalize();
    }

    @Override
    protected View inflateContentView() {
        imageView = new ImageView(getContext());

        disposable = GifObservable.instance
                .call(getImageData(), imageView, transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawable -> onGifReady(drawable), it -> {
            it.printStackTrace();
        });

        return imageView;
    }
}
