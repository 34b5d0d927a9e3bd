/*
 * Shows a fixed 300 by 250 dp ad slot in Compose by hosting a caller-supplied AdView inside a
 * vertical LinearLayout through AndroidView, with an optional "Advertisement" label above or below
 * it. The factory first unhooks the AdView from any earlier parent and installs a listener that
 * drops the whole slot after a load failure. It then ties pause, resume and the hardware layer of
 * both the AdView and its container to window attach and detach. The AdView goes into the
 * container only after the container has been laid out, and with hideUntilLoaded the slot stays
 * gone for one second before it is shown and the callback fires.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging2.Logger2

/**
 * The caller owns adView and may pass the same instance to more than one screen, which is why the
 * factory re-parents it. onAdsFirstTimeLoaded is only called on the hideUntilLoaded path, and
 * always with false as its second argument.
 */
@Composable
fun MrecAdvertiserView(
    articleId: String,
    modifier: Modifier = Modifier,
    placement: AdPlacement,
    adView: AdView,
    textStyle: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    textColor: Color = Color.Unspecified,
    showLabel: Boolean = true,
    labelAbove: Boolean = false,
    hideUntilLoaded: Boolean,
    onAdsFirstTimeLoaded: (String, Boolean) -> Unit
) {
    // The scope belongs to this composition, so a pending one-second reveal is cancelled if the
    // slot leaves composition first.
    val scope = rememberCoroutineScope()
    // Set once the ad failed to load; the whole view is then left out.
    val adFailedToLoad = rememberSaveable { mutableStateOf(false) }
    // The flag is saveable, so a failed slot stays hidden after a configuration change such as
    // rotation.
    if (!adFailedToLoad.value) {
        Column(
            modifier = modifier.fillMaxWidth().wrapContentWidth().background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This upper label uses the caller's fontSize.
            if (showLabel && labelAbove) {
                Text(
                    text = "Advertisement",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = textColor,
                    style = textStyle,
                    fontSize = fontSize
                )
            }
            // The factory runs once per created view and update is empty. Later changes to
            // hideUntilLoaded, articleId or placement therefore do not reach views that already
            // exist.
            AndroidView(
                factory = { context ->
                    adView.detachAdView()
                    adView.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            // Setting the flag removes the Column on the next recomposition, which
                            // disposes this AndroidView as well.
                            adFailedToLoad.value = true
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            Logger2.forest.debug("onAdFailedToLoad,")
                        }
                    }
                    if (!adView.isAttachedToWindow) {
                        // When the AdView is not attached, it is paused and its layer dropped at
                        // once. Otherwise a listener does the same on its next detach.
                        adView.pause()
                        adView.setLayerType(View.LAYER_TYPE_NONE, null)
                    } else {
                        adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}

                            override fun onViewDetachedFromWindow(v: View) {
                                // The listener removes itself inside the callback, so it acts on
                                // the first detach only.
                                adView.removeOnAttachStateChangeListener(this)
                                adView.pause()
                                adView.setLayerType(View.LAYER_TYPE_NONE, null)
                            }
                        })
                    }

                    if (adView.isAttachedToWindow) {
                        // When the AdView is already attached, it gets a hardware layer and
                        // resumes now. Otherwise the one-shot listener below does this on its
                        // first attach.
                        adView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        adView.resume()
                    } else {
                        adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                adView.removeOnAttachStateChangeListener(this)
                                adView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                                adView.resume()
                            }

                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }

                    LinearLayout(context).apply {
                        // The container fills the width and wraps its height, inside the fixed 300
                        // by 250 dp box set by the modifier.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.VERTICAL
                        // The branch is taken only after a finished layout pass. A newly built
                        // container has not been laid out yet, so the layout-change listener below
                        // is the usual path.
                        if (isLaidOut && !isLayoutRequested) {
                            // The reveal follows a fixed 1000 ms delay, not an ad-loaded event
                            // from the listener.
                            if (hideUntilLoaded) {
                                visibility = View.GONE
                                adView.visibility = View.GONE
                                removeView(adView)
                                scope.launch(Dispatchers.Main) {
                                    delay(1000)
                                    // The AdView is detached again because it may have gained
                                    // another parent during the delay, and addView requires a view
                                    // with no parent.
                                    adView.detachAdView()
                                    addView(adView)
                                    visibility = View.VISIBLE
                                    adView.visibility = View.VISIBLE
                                    val rootView = rootView
                                    // The layout request goes to the root, so the enclosing
                                    // hierarchy measures the slot that is now visible.
                                    rootView.requestLayout()
                                    // The key is a plain string join. For articleId "a1" and a
                                    // placement whose toString is "TOP", the callback receives
                                    // "a1TOP".
                                    onAdsFirstTimeLoaded(articleId + placement, false)
                                }
                            } else {
                                removeView(adView)
                                adView.detachAdView()
                                addView(adView)
                            }
                        } else {
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // The listener removes itself first, so the AdView is inserted
                                    // on the first layout change only and is not re-added on every
                                    // relayout.
                                    v.removeOnLayoutChangeListener(this)
                                    if (hideUntilLoaded) {
                                        visibility = View.GONE
                                        adView.visibility = View.GONE
                                        removeView(adView)
                                        scope.launch(Dispatchers.Main) {
                                            delay(1000)
                                            adView.detachAdView()
                                            addView(adView)
                                            visibility = View.VISIBLE
                                            adView.visibility = View.VISIBLE
                                            val rootView = rootView
                                            rootView.requestLayout()
                                            onAdsFirstTimeLoaded(articleId + placement, false)
                                        }
                                    } else {
                                        // Without hideUntilLoaded, the AdView is moved into the
                                        // container straight away and stays visible.
                                        removeView(adView)
                                        adView.detachAdView()
                                        addView(adView)
                                    }
                                }
                            })
                        }
                        // The container repeats the AdView's lifecycle handling. It pauses the
                        // AdView and drops its own layer when it is not attached or on its first
                        // detach.
                        if (!isAttachedToWindow) {
                            adView.pause()
                            setLayerType(View.LAYER_TYPE_NONE, null)
                        } else {
                            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {}

                                override fun onViewDetachedFromWindow(v: View) {
                                    removeOnAttachStateChangeListener(this)
                                    adView.pause()
                                    setLayerType(View.LAYER_TYPE_NONE, null)
                                }

                            })
                        }

                        // The container takes a hardware layer and resumes the AdView when it is
                        // attached now or on its first later attach. Since the AdView is also
                        // resumed by its own listener, resume can be called twice.
                        if (isAttachedToWindow) {
                            setLayerType(View.LAYER_TYPE_HARDWARE, null)
                            adView.resume()
                        } else {
                            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    removeOnAttachStateChangeListener(this)
                                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                                    adView.resume()
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                }

                            })
                        }
                    }
                },
                modifier = Modifier
                    .width(300.dp)
                    .height(250.dp)
                    .background(Color.Transparent),
                update = {

                }
            )
            // The lower label ignores the fontSize parameter and always uses 12 sp, unlike the
            // upper label.
            if (showLabel && !labelAbove) {
                Text(
                    text = "Advertisement",
                    modifier = Modifier.padding(top = 4.dp),
                    color = textColor,
                    style = textStyle,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * The AdView is removed from its current parent so it can be added to a new container, because
 * addView on a view that already has a parent throws. A null parent leaves it untouched, and any
 * non-null parent is assumed to be a ViewGroup.
 */
private fun AdView.detachAdView() {
    if (parent != null) {
        (parent as ViewGroup).removeView(this)
    }
}
