package com.news.screens.ui.tools;

import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.styles.Effect;
import com.news.screens.models.styles.EffectType;

import java.util.HashMap;
import java.util.Map;

/**
 * A parallax class, parallaxes Frame's view if parallax effect set in screen style
 */
public class ParallaxManager {

    /**
     * Each SerializedName matches its constant, so the serialized form depends on these strings
     * and not on the Java names.
     */
    public enum Behavior {
        @SerializedName("NONE")
        NONE,
        @SerializedName("FIXED_DELAYED")
        FIXED_DELAYED,
        @SerializedName("FIXED")
        FIXED,
        @SerializedName("CONTINUOUS")
        CONTINUOUS,
        @SerializedName("DELAYED")
        DELAYED
    }

    private final Map<FrameViewHolderRegistry.FrameViewHolder, Behavior> parallaxViews = new HashMap<>();

    /**
     * a factor used to define parallax effect speed, higher gives slower parallax, lower gives faster
     */
    private float parallaxCoefficient = 2f;

    /**
     * convert parallax effect to parallax behavior
     * @param effect - effect to be converted
     * @return behavior
     */
    private Behavior getParallaxBehavior(Effect effect) {
        if (effect == null) {
            return Behavior.NONE;
        }
        // PARALLAX moves by a fraction of the scroll and FIXED moves one-to-one. The delay flag
        // clamps negative offsets to zero. Any other effect type maps to NONE.
        switch (effect.getType()) {
            case PARALLAX:
                return effect.getDelay() ? Behavior.DELAYED : Behavior.CONTINUOUS;
            case FIXED:
                return effect.getDelay() ? Behavior.FIXED_DELAYED : Behavior.FIXED;
            default:
                return Behavior.NONE;
        }
    }

    /**
     * With coefficient 2 and top 100: at scrollY 300, DELAYED and CONTINUOUS give 100, FIXED and
     * FIXED_DELAYED give 200. At scrollY 50, CONTINUOUS gives -25, FIXED gives -50, and both
     * delayed behaviours give 0. NONE always gives 0.
     */
    public float calculateTranslationY(Behavior behavior, int scrollY, int top) {
        float offset = 0;
        switch (behavior) {
            case DELAYED:
                // This is float division, so a zero coefficient yields infinite or NaN offsets
                // rather than an exception.
                offset = Math.max((scrollY - top) / parallaxCoefficient, 0);
                break;
            case CONTINUOUS:
                offset = (scrollY - top) / parallaxCoefficient;
                break;
            case FIXED:
                offset = (scrollY - top);
                break;
            case FIXED_DELAYED:
                offset = Math.max(0, scrollY - top);
                break;
            default:
        }
        return offset;
    }

    public void clear() {
        parallaxViews.clear();
    }

    public float getParallaxCoefficient() {
        return parallaxCoefficient;
    }

    /**
     * Returns the live map, so changes made through it are picked up by onScrollChanged.
     */
    public Map<FrameViewHolderRegistry.FrameViewHolder, Behavior> getParallaxViews() {
        return parallaxViews;
    }

    /**
     * is frame enabled for parallax effect
     *
     * @param item - frame to check
     * @return true if parallax is enabled
     */
    public boolean isParallax(Frame item) {
        // The frame's params must not be null.
        Effect effect = item.getParams().getEffect();
        if (effect == null) {
            return false;
        }
        EffectType type = effect.getType();
        return type == EffectType.PARALLAX || type == EffectType.FIXED;
    }

    /**
     * update parallax views translations, invoke from recycler view on scroll
     * @param scrollY - current scroll offset
     */
    public void onScrollChanged(int scrollY) {
        // HashMap iteration order is unspecified. The first holder without a parallax view throws,
        // and the remaining holders are left unmoved.
        for (Map.Entry<FrameViewHolderRegistry.FrameViewHolder, Behavior> entry : parallaxViews.entrySet()) {
            FrameViewHolderRegistry.FrameViewHolder holder = entry.getKey();
            Behavior behavior = entry.getValue();
            View parallaxView = holder.getParallaxView();
            if (parallaxView == null) {
                throw new IllegalStateException(
                        "parallaxView was null. "
                                + "Did you try to enable parallax after registerViewAndWrapIfNeeded() was called?");
            }
            float offset = calculateTranslationY(behavior, scrollY, holder.itemView.getTop());
            parallaxView.setTranslationY(offset);
        }
    }

    public void register(FrameViewHolderRegistry.FrameViewHolder holder, Frame frame) {
        Behavior behavior = getParallaxBehavior(frame.getParams().getEffect());
        register(holder, behavior);
    }

    /**
     * Registering again replaces the behaviour. A NONE entry still requires a parallax view and is
     * reset to offset 0 on every scroll.
     */
    public void register(FrameViewHolderRegistry.FrameViewHolder frame, Behavior behavior) {
        parallaxViews.put(frame, behavior);
    }

    /**
     * set parallax speed sensibility
     * @param parallaxCoefficient - a factor used to define parallax effect speed, higher gives slower parallax, lower gives faster
     */
    public void setParallaxCoefficient(float parallaxCoefficient) {
        this.parallaxCoefficient = parallaxCoefficient;
    }

    public void unregister(FrameViewHolderRegistry.FrameViewHolder holder) {
        // Only holders that were registered get their translation reset.
        if (parallaxViews.remove(holder) != null) {
            // Reset frame view's position in case we were scrolling/animating it
            View frameView = holder.getParallaxView();
            if (frameView != null) {
                frameView.setTranslationY(0.0f);
            }
        }
    }

}
