package com.news.screens.frames;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.news.screens.di.HasScreenKitComponent;
import com.news.screens.events.Event;
import com.news.screens.models.base.AccessibilityItem;
import com.news.screens.models.styles.ColorStyle;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Text;
import com.news.screens.ui.misc.AsyncTextView;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.versions.VersionChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.functions.Function1;

/**
 * Maps each registered view type id to an int view type and makes the view holders for it.
 */
public interface FrameViewHolderRegistry {

    int getViewType(String viewTypeId);

    @Nullable
    String getViewTypeId(int viewType);

    FrameViewHolder<?> makeViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    void register(FrameViewHolderFactory<?> factory);

    /**
     * Shows one frame. bind() keeps the frame until unbind(); the lifecycle, visibility and event
     * callbacks arrive only when the matching needs...() method says so.
     */
    abstract class FrameViewHolder<T extends Frame<?>> extends RecyclerView.ViewHolder
            implements CoroutineScope {

        private final FrameViewHolderInjected injected = new FrameViewHolderInjected();

        /** The holder's subscriptions; unbind() clears them. */
        protected final CompositeDisposable disposable = new CompositeDisposable();

        private final List<ImageLoader.ImageRequest> imageRequests = new ArrayList<>();

        /** The holder's coroutines run on the main thread, like the frame's. */
        private final CompletableJob job = SupervisorKt.SupervisorJob(null);

        @Nullable
        private T frame;

        /** The adapter's text scale; null until the holder is bound by a frame adapter. */
        @Nullable
        private TextScale textScale;

        @Nullable
        private Executor asyncTextExecutor;

        private boolean visible;

        private boolean partiallyVisible;

        /** Set while the holder must not stay stuck at the top of its container (a playing inline video). */
        private boolean ignoreStickyBehaviorTop;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            ((HasScreenKitComponent) itemView.getContext().getApplicationContext())
                    .getScreenKitComponent().inject(injected);
        }

        @CallSuper
        public void bind(T frame) {
            this.frame = frame;
            List<AccessibilityItem> accessibilityConfig = frame.getParams().getAccessibilityConfig();
            if (accessibilityConfig != null) {
                FrameExtensionsKt.bind(accessibilityConfig, getViewToAccessibilityMap());
            }
        }

        @CallSuper
        public void unbind() {
            disposable.clear();
            for (ImageLoader.ImageRequest request : imageRequests) {
                request.cancel();
            }
            imageRequests.clear();
            frame = null;
        }

        protected MainCoroutineDispatcher getMainDispatcher() {
            return Dispatchers.getMain();
        }

        protected CoroutineDispatcher getBackgroundDispatcher() {
            return Dispatchers.getIO();
        }

        @NonNull
        @Override
        public CoroutineContext getCoroutineContext() {
            return getMainDispatcher().plus(job);
        }

        /**
         * Ends the holder's subscriptions and coroutines; new ones may still start afterwards.
         */
        @CallSuper
        public void clear() {
            disposable.clear();
            JobKt.cancelChildren(job, (java.util.concurrent.CancellationException) null);
        }

        /** Keeps an image load of this holder, so unbind() cancels it. */
        protected void addImageRequest(@Nullable ImageLoader.ImageRequest request) {
            if (request != null) {
                imageRequests.add(request);
            }
        }

        /** Asks the frame's container to lay out again. */
        protected void requestLayout() {
            if (frame != null) {
                frame.requestLayout();
            }
        }

        @Nullable
        public T getFrame() {
            return frame;
        }

        public Map<String, ColorStyle> getColorStyles() {
            return frame != null ? frame.getColorStyles() : Collections.emptyMap();
        }

        public Map<String, FrameTextStyle> getTextStyles() {
            return frame != null ? frame.getTextStyles() : Collections.emptyMap();
        }

        public ColorStyleHelper getColorStyleHelper() {
            return injected.colorStyleHelper;
        }

        public TextStyleHelper getTextStyleHelper() {
            return injected.textStyleHelper;
        }

        public VersionChecker getVersionChecker() {
            return injected.versionChecker;
        }

        @Nullable
        public TextScale getTextScale() {
            return textScale;
        }

        public void setTextScale(@Nullable TextScale textScale) {
            this.textScale = textScale;
        }

        @Nullable
        public Executor getAsyncTextExecutor() {
            return asyncTextExecutor;
        }

        public void setAsyncTextExecutor(@Nullable Executor asyncTextExecutor) {
            this.asyncTextExecutor = asyncTextExecutor;
        }

        /**
         * The view that moves with a parallax effect, or null when the frame has none.
         */
        @Nullable
        public View getParallaxView() {
            return null;
        }

        /**
         * Sets the text and applies its styles; an AsyncTextView lays it out on the adapter's
         * executor.
         */
        protected void bindTextView(android.widget.TextView textView, Text text) {
            Map<String, ColorStyle> colorStyles = getColorStyles();
            float textScale = this.textScale != null ? this.textScale.getCurrentTextScale() : 1f;
            if (textView instanceof AsyncTextView && asyncTextExecutor != null) {
                ((AsyncTextView) textView).setTextAsync(text, getTextStyleHelper(), textScale,
                        asyncTextExecutor, colorStyles);
            } else {
                textView.setText(text.getText());
                getTextStyleHelper().applyToTextView(textView, text, textScale, colorStyles);
            }
            if (textView instanceof com.news.screens.ui.misc.TextView) {
                com.news.screens.ui.misc.TextView skTextView = (com.news.screens.ui.misc.TextView) textView;
                if (skTextView.isForceEllipsize()) {
                    skTextView.forceEllipsize(text, getTextStyleHelper(), textScale, colorStyles);
                }
            }
        }

        /**
         * Property names of the frame's accessibility config, each with the view that takes it.
         */
        public Map<String, Function1<AccessibilityItem, Unit>> getViewToAccessibilityMap() {
            return Collections.emptyMap();
        }

        protected Function1<AccessibilityItem, Unit> assignAccessibility(@Nullable View view) {
            return new AssignAccessibilityAction(view);
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Set by the visibility observer; onVisibilityChange runs only when the value changes.
         */
        public void setVisible(boolean visible) {
            if (this.visible != visible) {
                this.visible = visible;
                onVisibilityChange(visible);
            }
        }

        protected void forceIgnoreStickyBehaviorTop(boolean ignore) {
            this.ignoreStickyBehaviorTop = ignore;
        }

        public boolean isPartiallyVisible() {
            return partiallyVisible;
        }

        public void setPartiallyVisible(boolean partiallyVisible) {
            if (this.partiallyVisible != partiallyVisible) {
                this.partiallyVisible = partiallyVisible;
                onPartiallyVisibilityChange(partiallyVisible);
            }
        }

        public boolean needsLifeCycle() {
            return false;
        }

        public boolean needsVisibleObserver() {
            return false;
        }

        public boolean needsEvents() {
            return false;
        }

        public void onAppear() {
        }

        public void onDisappear() {
        }

        public void onDestroyView() {
        }

        public void onVisibilityChange(boolean visible) {
        }

        public void onPartiallyVisibilityChange(boolean partiallyVisible) {
        }

        public void onEvent(Event event) {
        }
    }
}
