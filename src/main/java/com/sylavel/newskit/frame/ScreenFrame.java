/*
 * Shows a nested screen as a single frame whose children are laid out in an inner list. The
 * constructor turns the screen's frame params into child frames and indexes the screen's own
 * layouts, frame styles and text styles by id. When the base container pushes layouts and styles
 * down to children, the overrides merge the incoming maps with these screen-level maps, and the
 * screen's entries win on a clash. The view holder binds the children through a FrameAdapter and a
 * non-scrolling layout manager. setChildFrames can swap the children after binding; it needs a
 * bound frame, and the frame needs a container.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.news.screens.events.EventBus;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.base.Screen;
import com.news.screens.models.styles.ContainerLayout;
import com.news.screens.models.styles.FrameLayout;
import com.news.screens.models.styles.FrameStyle;
import com.news.screens.models.styles.FrameTextStyle;
import com.news.screens.models.styles.Layouts;
import com.news.screens.models.styles.Margin;
import com.news.screens.models.styles.Style;
import com.news.screens.ui.container.Container;
import com.news.screens.ui.container.FrameAdapter;
import com.news.screens.ui.layoutmanager.FramesLayoutManager;
import com.news.screens.ui.tools.EventsManager;
import com.news.screens.ui.transform.DataTransforms;
import com.news.screens.util.Util;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.ScreenFrameParams;
import com.sylavel.newskit.di.HasNewsKitComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

@Deprecated
public class ScreenFrame extends ContainerFrame<ScreenFrameParams> {

    /**
     * Must match the type returned by ViewHolderFactory.getViewTypes, so that this frame is paired
     * with a holder inflated from frame_screen.
     */
    private static final String VIEW_TYPE_SCREEN = "ScreenFrame.VIEW_TYPE_SCREEN";

    /**
     * The same list instance is kept for the frame's lifetime. replaceChildFrames clears and
     * refills it in place, so getChildFramesIterable and the holder both read the current
     * children.
     */
    private final List<Frame<?>> frames = new ArrayList<>();
    /**
     * Keyed by layout id. If two layouts share an id, the later one in the screen's list replaces
     * the earlier one.
     */
    private final Map<String, FrameLayout> frameLayoutsMap;
    private final Map<String, FrameStyle> frameStylesMap;
    private final Map<String, FrameTextStyle> textStylesMap;
    /**
     * Used both here and in replaceChildFrames to turn FrameParams into Frame instances.
     */
    protected final DataTransforms dataTransforms;

    public ScreenFrame(Context context, ScreenFrameParams frameParams) {
        super(context, frameParams);
        dataTransforms = new DataTransforms(context);
        Screen<?> screen = frameParams.getScreen();
        // getScreen and getFrames must be non-null. An empty list leaves frames empty without
        // calling the transform.
        if (!screen.getFrames().isEmpty()) frames.addAll(dataTransforms.paramsToFrames(screen.getFrames()));
        frameLayoutsMap = new HashMap<>();
        Layouts layouts = screen.getLayouts();
        // A missing Layouts object or layout list leaves the map empty, so only inherited layouts
        // reach the children.
        if (layouts != null) {
            List<FrameLayout> frameLayouts = layouts.getFrameLayouts();
            if (frameLayouts != null) {
                for (FrameLayout frameLayout : frameLayouts) {
                    frameLayoutsMap.put(frameLayout.getId(), frameLayout);
                }
            }
        }

        frameStylesMap = new HashMap<>();
        textStylesMap = new HashMap<>();
        Style styles = screen.getStyles();
        if (styles != null) {
            List<FrameStyle> frameStyles = styles.getFrameStyles();
            if (frameStyles != null) {
                for (FrameStyle frameStyle : frameStyles) {
                    frameStylesMap.put(frameStyle.getIdentifier(), frameStyle);
                }
            }
            // Text styles are read only when the screen has a Style object; otherwise both style
            // maps stay empty.
            List<FrameTextStyle> textStyles = styles.getTextStyles();
            if (textStyles != null) {
                for (FrameTextStyle frameStyle : textStyles) {
                    textStylesMap.put(frameStyle.getIdentifier(), frameStyle);
                }
            }
        }
    }

    @Override
    protected Iterable<Frame<?>> getChildFramesIterable() {
        return frames;
    }

    @Override
    protected void setLayoutsForChildFrames(@NonNull Map<String, ? extends FrameLayout> layoutMap) {
        // copy the child frames layout and override with new ones specified directly in the screen
        Map<String, FrameLayout> map = new HashMap<>(layoutMap);
        // putAll runs after the copy so that the screen's entries replace inherited ones. For
        // example, inherited {a:L1} and screen {a:L2, b:L3} give {a:L2, b:L3}. The caller's map is
        // not modified.
        map.putAll(frameLayoutsMap);

        super.setLayoutsForChildFrames(map);
    }

    @Override
    protected void setStyleForChildFrames(@NonNull Map<String, ? extends FrameStyle> styleMap) {
        // copy the child frames style and override with new ones specified directly in the screen
        Map<String, FrameStyle> map = new HashMap<>(styleMap);
        map.putAll(frameStylesMap);

        super.setStyleForChildFrames(map);
    }

    @Override
    protected void setTextStylesForChildFrames(@Nullable Map<String, ? extends FrameTextStyle> styleMap) {
        // copy the child frames style and override with new ones specified directly in the screen
        Map<String, FrameTextStyle> map = new HashMap<>();
        // Unlike the layout and frame-style overrides, a null incoming map is allowed here and
        // treated as empty.
        if (styleMap != null) {
            map.putAll(styleMap);
        }
        map.putAll(textStylesMap);

        super.setTextStylesForChildFrames(map);
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_SCREEN;
    }

    /**
     * Called only from ViewHolder.setChildFrames. The list is replaced before the container check,
     * so a missing container throws after the children have already changed.
     */
    private void replaceChildFrames(List<FrameParams> framesParams) {
        frames.clear();
        frames.addAll(dataTransforms.paramsToFrames(framesParams));

        Container c = getContainer();
        Objects.requireNonNull(c);
        // Restyling runs after the new children exist, so they pick up the merged layouts and
        // styles before the adapter receives them.
        c.updateFramesStyle(Collections.singletonList(this));
    }

    /**
     * Registered under the type key "screen"; it builds a ScreenFrame from ScreenFrameParams.
     */
    public static class Factory implements FrameFactory<ScreenFrameParams> {
        @Override
        public Frame make(Context context, ScreenFrameParams frameParams) {
            return new ScreenFrame(context, frameParams);
        }

        @Override
        public Class<ScreenFrameParams> paramClass() {
            return ScreenFrameParams.class;
        }

        @Override
        public String typeKey() {
            return "screen";
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<ScreenFrame.ViewHolder> {
        @Override
        public ScreenFrame.ViewHolder makeViewHolder(LayoutInflater layoutInflater, ViewGroup parent, String viewType) {
            // Only one view type is registered, so viewType is not consulted.
            View view = layoutInflater.inflate(R.layout.frame_screen, parent, false);
            return new ScreenFrame.ViewHolder(view);
        }

        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_SCREEN};
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class ViewHolder extends ContainerFrame.ViewHolder<ScreenFrame> {

        protected final RecyclerView recyclerView;
        /**
         * Filled by the application component inside the constructor. It must be set before
         * eventsManager is created, because EventsManager takes it.
         */
        @Inject
        EventBus eventBus;
        protected final EventsManager eventsManager;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.child_frames_list);
            // The application context must implement HasNewsKitComponent, or this cast throws
            // ClassCastException.
            HasNewsKitComponent hasComponent = (HasNewsKitComponent) itemView.getContext().getApplicationContext();
            hasComponent.getNewsKitComponent().inject(this);
            eventsManager = new EventsManager(eventBus);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void forEachChildViewHolder(Consumer<FrameViewHolderRegistry.FrameViewHolder<?>> callback) {
            // Visits only the child views currently attached to the inner RecyclerView, not every
            // child frame. Holders of other types are skipped.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                if (holder instanceof FrameViewHolderRegistry.FrameViewHolder) {
                    callback.accept(((FrameViewHolderRegistry.FrameViewHolder) holder));
                }
            }
        }

        @Override
        public void bind(ScreenFrame frame) {
            super.bind(frame);
            // Paired with destroy in unbind, so each bind/unbind cycle creates and tears down the
            // events manager once.
            eventsManager.create();
            FrameAdapter frameAdapter = createAdapter(frame);
            // The text scale is initialised with this holder's color styles before the adapter is
            // attached.
            frameAdapter.getTextScale().initView(getColorStyles());
            recyclerView.setAdapter(frameAdapter);
            // A new layout manager is created on every bind, and its container layout depends on
            // the current device orientation.
            FramesLayoutManager framesLayoutManager = createFramesLayoutManager();
            framesLayoutManager.setContainerLayout(getOrientationLayout(frame));
            recyclerView.setLayoutManager(framesLayoutManager);
            // The layout manager gets its frames only after the adapter has committed the list, so
            // both use the same children. It receives a copy, so a later clear and refill in
            // replaceChildFrames does not change its list directly.
            frameAdapter.submitList(frame.frames, () -> framesLayoutManager.setFrames(new ArrayList<>(frame.frames)));
        }

        /**
         * Protected hook for subclasses. It supplies the frame's color and gradient styles, the
         * shared events manager and the diff callback from the app config.
         */
        protected FrameAdapter createAdapter(ScreenFrame frame) {
            return new FrameAdapter(
                    recyclerView.getContext(),
                    frame.getColorStyles(),
                    frame.getGradientStyles(),
                    null,
                    null,
                    null,
                    eventsManager,
                    frame.getAppConfig().getDiffUtilFramesCallback());
        }

        protected FramesLayoutManager createFramesLayoutManager() {
            return new ContainerFrameLayoutManager(recyclerView.getContext());
        }

        @Override
        public void unbind() {
            super.unbind();
            // The adapter is null when unbind runs without a prior bind. In that case the
            // text-scale teardown and eventsManager.destroy are skipped.
            FrameAdapter frameAdapter = (FrameAdapter) recyclerView.getAdapter();
            if (frameAdapter != null) {
                frameAdapter.getTextScale().onDestroyView();
                eventsManager.destroy();
            }
            // Detaching both means the next bind starts with a fresh adapter and layout manager.
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }

        /**
         * Requires a bound frame, or requireNonNull throws. With no adapter attached, only the
         * frame's data changes and the next bind shows it. With an adapter, the layout manager
         * must also be set, or the callback throws.
         */
        protected void setChildFrames(List<FrameParams> frames) {
            ScreenFrame f = Objects.requireNonNull(getFrame());
            f.replaceChildFrames(frames);
            FrameAdapter adapter = (FrameAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.submitList(f.frames, () -> {
                    FramesLayoutManager layoutManager =
                            (FramesLayoutManager) recyclerView.getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    layoutManager.setFrames(new ArrayList<>(f.frames));
                });
            }
        }

        /**
         * Picks the screen layout for the current orientation and falls back to the default layout
         * when it is missing. The frame's top and bottom margins are then added on top of it.
         */
        protected ContainerLayout getOrientationLayout(ScreenFrame frame) {
            ScreenFrameParams params = frame.getParams();
            ContainerLayout portraitLayout;
            ContainerLayout landscapeLayout;
            Layouts layouts = params.getScreen().getLayouts();
            if (layouts == null) {
                // This early return skips the margin addition, so the frame's own top and bottom
                // margins are not applied when the screen has no layouts.
                return defaultContainerLayout();
            } else {
                portraitLayout = layouts.getPortraitLayout();
                landscapeLayout = layouts.getLandscapeLayout();
            }
            int orientation = itemView.getContext().getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    // portraitLayout is reused to hold whichever layout is chosen, landscape
                    // included.
                    portraitLayout = landscapeLayout == null ?
                            defaultContainerLayout()
                            : landscapeLayout;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    portraitLayout = portraitLayout == null ?
                            defaultContainerLayout()
                            : portraitLayout;
                    break;
                // Any other orientation value, such as undefined, uses the default layout.
                default:
                    portraitLayout = defaultContainerLayout();
            }

            // Margins are adjusted on a ContainerLayout constructed from the chosen layout rather
            // than on the chosen object itself.
            portraitLayout = new ContainerLayout(portraitLayout);
            Margin margins = portraitLayout.getMargins();
            // Adds to the existing margin instead of replacing it. For example, a layout top of 10
            // plus a converted frame top of 12 gives 22.
            margins.setTop(margins.getTop() + Util.dpToPx(itemView.getContext(), frame.getTopMargin()));
            margins.setBottom(margins.getBottom() + Util.dpToPx(itemView.getContext(), frame.getBottomMargin()));

            return portraitLayout;
        }

        private static ContainerLayout defaultContainerLayout() {
            // A fallback layout with all four margins zero, built fresh on each call so the caller
            // can change its margins.
            return new ContainerLayout(false, 1, 0, new Margin(0, 0, 0, 0));
        }

        @SuppressWarnings("WeakerAccess")
        protected static class ContainerFrameLayoutManager extends FramesLayoutManager {

            private ContainerFrameLayoutManager(Context context) {
                super(context);
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }

            @Override
            public int getHeight() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean canScrollHorizontally() { return false; }

            @Override
            public boolean canScrollVertically() { return false; }

        }
    }
}
