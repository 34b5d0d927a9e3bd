/*
 * Gathers small Kotlin helpers: null-combining calls, color parsing, an Rx main-thread guard,
 * subscriber checks on AuthAPI, set replacement, and view lookups. Several helpers use reflection
 * to read or write private fields of screen and frame library classes by their exact field names.
 * Some of these climb superclasses and return null when the field is absent; getContainerLayout
 * checks only the runtime class; getArticleFrames lets the lookup exception escape.
 */
package com.news.metroreel.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import com.news.screens.frames.Frame
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.Layouts
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.container.Container
import com.news.screens.ui.container.ContainerHelper
import com.news.screens.ui.layoutmanager.FramesLayoutManager
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.util.color.ColorParserImpl
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.ContainerFrame
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.io.Serializable
import java.lang.reflect.Field

object KotlinUtil {

    /**
     * exec runs only when all three values are non-null; a null result cannot tell a skipped call
     * from exec returning null.
     */
    inline fun <A, B, C, R> ifNotNull(a: A?, b: B?, c: C?, exec: (A, B, C) -> R): R? {
        return if (a != null && b != null && c != null) exec(a, b, c) else null
    }

    inline fun <A, B, R> ifNotNull(a: A?, b: B?, exec: (A, B) -> R): R? {
        return if (a != null && b != null) exec(a, b) else null
    }

    @ColorInt
    fun parseColor(color: String?, @ColorInt defaultColor: Int): Int {
        var finalColor = defaultColor
        if (color != null) {
            if (color.isNotBlank()) {
                try {
                    // Parse color string
                    finalColor = ColorParserImpl.parse(color)
                } catch (e: Exception) {
                }
            }
        }
        return finalColor
    }
}

/**
 * Off the main thread the observer gets an empty disposable before the error, because Rx requires
 * onSubscribe before any other signal; the caller should stop when this returns false.
 */
fun Observer<*>.checkMainThread(): Boolean {
    var isMainThread = true
    if (Looper.myLooper() != Looper.getMainLooper()) {
        onSubscribe(Disposables.empty())
        onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        isMainThread = false
    }

    return isMainThread
}

fun TheaterActivity.getTheaterRepository(): TheaterRepository? {
    // getDeclaredField sees only fields declared on one class, so the lookup climbs superclasses
    // and ends with null past Object.
    fun getTheaterRepositoryField(c: Class<*>): Field? =
        try {
            c.getDeclaredField("theaterRepository")
        } catch (e: NoSuchFieldException) {
            c.superclass?.let { getTheaterRepositoryField(it) }
        }

    return getTheaterRepositoryField(this.javaClass)?.let {
        it.isAccessible = true
        // The non-null cast requires the field to hold a repository at call time.
        it[this] as TheaterRepository
    }
}

/**
 * Needs both an authenticated session and subscriber status.
 */
fun AuthAPI.isThinkIdReady(): Boolean = this.isAuthenticated && this.isSubscriber

/**
 * Null unless the user is ready as above and has a profile with a think id.
 */
val AuthAPI.thinkId: String?
    get() = if (this.isThinkIdReady()) userProfile?.thinkId else null

fun AuthAPI.isSubscribed(): Boolean = this.isThinkIdReady()

/**
 * The [thinkId] extension in call form (AuthAPI's own getThinkId hides the extension from Kotlin
 * callers): the profile's think id once the user is signed in as a subscriber, else null.
 */
@JvmName("thinkIdOf")
fun getThinkId(authAPI: AuthAPI): String? = if (authAPI.isThinkIdReady()) authAPI.userProfile?.thinkId else null

/**
 * If an equal element already exists, it is removed and e inserted, so the set holds this
 * instance; in a LinkedHashSet it also moves to the end.
 */
fun <T> MutableSet<T>.forceAdd(e: T){
    if(!add(e)){ removeAll { it == e }; add(e)}
}

/**
 * Re-inserts only when nothing was new: with set {a} and c = [a, b], b is added and the old a is
 * kept.
 */
fun <T> MutableSet<T>.forceAddAll(c: Collection<T>){
    if(!addAll(c)){removeAll(c); addAll(c)}
}

/**
 * Replaces persistedScreen with an empty screen that has a fixed id, no frames and default
 * layouts; nothing happens if no class in the hierarchy declares the field.
 */
fun Theater<*, *>.setDefaultPersistedScreen() {
    fun setDefaultPersistedScreenField(c: Class<*>): Field? =
        try {
            c.getDeclaredField("persistedScreen")
        } catch (e: NoSuchFieldException){
            c.superclass?.let { setDefaultPersistedScreenField(it)}
        }

    setDefaultPersistedScreenField(this.javaClass)?.let {
        it.isAccessible = true
        val screen = Screen<Serializable>()
        screen.id = "naPodcastsPersistedPlayer"
        screen.frames = FrameList(mutableListOf())
        screen.layouts = Layouts()
        it.set(this, screen)
    }
}


fun setStaticOrientation(activity: Activity, portraitOnly: Boolean) {
    // Portrait locks the orientation; otherwise it follows the device sensor.
    activity.requestedOrientation = if (portraitOnly) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR
}

// Walks the context wrappers until an Activity is found
val View.activity: Activity?
    get() {
        // Unwraps base contexts and stops at the first Activity; a context that is not a
        // ContextWrapper ends the loop with null.
        var context: Context = this.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }


fun FramesLayoutManager.getContainerLayout(): ContainerLayout? {
    return try {
        // Looks only on the runtime class, not its superclasses; a missing field or a value that
        // is not a ContainerLayout gives null.
        val backingField: Field = javaClass.getDeclaredField("containerLayout")
        backingField.isAccessible = true

        val value = backingField.get(this)

        return (
                when(value){
                    is ContainerLayout -> value
                    else -> null
                })
    } catch(ex: NoSuchFieldException) { null }
}

fun View.contains(x: Int, y: Int): Boolean {
    val rect = Rect()
    // x and y must be in the global coordinates this rect uses, not coordinates local to the view.
    getGlobalVisibleRect(rect)
    return rect.contains(x, y)
}

/**
 * Collects ArticleFrames depth-first, flattening ContainerFrames through getChildFrames and
 * dropping other frame types.
 */
fun Container.getArticleFrames(): List<ArticleFrame> {
    fun getAllArticleFrames(frame: Frame<*>): List<ArticleFrame> =
        when (frame) {
            is ContainerFrame<*> -> frame.getChildFrames().flatMap {
                getAllArticleFrames(it)
            }
            is ArticleFrame -> listOf(frame)
            else -> listOf()
        }

    // Reads the private containerHelper and then its frames list; these lookups are not caught, so
    // a missing field or wrong type throws.
    val containerHelper = with(javaClass.getDeclaredField("containerHelper")) {
                    isAccessible = true
                    get(this@getArticleFrames)
                } as ContainerHelper
    val framesList = with(containerHelper::class.java.getDeclaredField("frames")) {
                    isAccessible = true
                    get(containerHelper)
                } as List<Frame<*>>
    // Top-level frames keep their list order, and each one expands in child order.
    return framesList.flatMap { getAllArticleFrames(it) }
}


/**
 * Returns a copied list of the child frames, or an empty list if no class in the hierarchy
 * declares the field.
 */
@Suppress("UNCHECKED_CAST")
fun ContainerFrame<*>.getChildFrames(): List<Frame<*>> {
    fun getChildFramesIterableField(c: Class<*>): Field? =
        try {
            c.getDeclaredField("childFramesIterable")
        } catch (e: NoSuchFieldException){
            c.superclass?.let { getChildFramesIterableField(it) }
        }

    return getChildFramesIterableField(this.javaClass)?.run {
        isAccessible = true
        (get(this@getChildFrames) as Iterable<Frame<*>>).toList()
    } ?: listOf()
}

/**
 * The literal text "null" in any case also counts: "NULL" and "  " are true, "nul" is false.
 */
fun String?.isNULLOrBlank(): Boolean =
        this == null || this.isBlank() || this.equals("null", ignoreCase = true)


fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    // A Group has no click area of its own, so the listener is attached to each referenced view
    // and receives the view that was clicked.
    this.referencedIds.forEach { id ->
        this.rootView.findViewById<View>(id).setOnClickListener { view -> listener(view) }
    }
}
