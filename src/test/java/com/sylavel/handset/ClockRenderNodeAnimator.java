package com.sylavel.handset;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import java.lang.reflect.Field;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * For the start commands' native graphics: a view's render-node animator (the Handset splash's circular reveal) is
 * run by a render thread that Robolectric's native graphics does not have, so it would never end. This shadow keeps
 * the animator as it is and ends it on the run's clock (the main looper's) once it has run for its duration, as its
 * render thread would.
 */
@Implements(value = android.view.RenderNodeAnimator.class, minSdk = 30, isInAndroidSdk = false)
public class ClockRenderNodeAnimator {
    private static final int STATE_RUNNING = 2;
    private static final int STATE_FINISHED = 3;
    /** How long an animator that is never started is watched. */
    private static final long WATCH_MS = 10_000;

    @RealObject private android.view.RenderNodeAnimator realObject;

    @Implementation
    protected void setTarget(View view) {
        reflector(RenderNodeAnimatorReflector.class, realObject).setTarget(view);
        Handler handler = new Handler(Looper.getMainLooper());
        long created = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            private long started = -1;

            @Override
            public void run() {
                int state = state();
                if (state == STATE_FINISHED) return;
                long now = SystemClock.uptimeMillis();
                if (state == STATE_RUNNING) {
                    if (started < 0) started = now;
                    if (now - started >= realObject.getDuration()) {
                        realObject.end();
                        // Without a render thread the native end tells no listener: finish as its callback would.
                        if (state() != STATE_FINISHED) {
                            ReflectionHelpers.callInstanceMethod(android.graphics.animation.RenderNodeAnimator.class, realObject, "onFinished");
                        }
                        return;
                    }
                } else if (now - created > WATCH_MS) {
                    return;
                }
                handler.postDelayed(this, 16);
            }
        });
    }

    private int state() {
        try {
            Field field = android.graphics.animation.RenderNodeAnimator.class.getDeclaredField("mState");
            field.setAccessible(true);
            return field.getInt(realObject);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @ForType(android.view.RenderNodeAnimator.class)
    interface RenderNodeAnimatorReflector {
        @Direct
        void setTarget(View view);
    }
}
