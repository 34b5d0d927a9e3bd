package com.news.screens.frames

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.ViewGroup

import com.news.screens.SKAppConfig
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.events.EventBus
import com.news.screens.events.FrameEvent
import com.news.screens.frames.network.CallStartWithCached
import com.news.screens.frames.network.GenerateCachedAndNetworkRequest
import com.news.screens.frames.network.Result
import com.news.screens.frames.states.RuntimeFrameStateManager
import com.news.screens.models.Image
import com.news.screens.models.base.Action
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.BarStyle
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.FrameLayout
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.FrameTextStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.models.styles.Height
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.news.screens.repository.Repository
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.container.Container
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.DeviceUtils
import com.news.screens.util.extensions.ContextExtension

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

import okhttp3.OkHttpClient
import okhttp3.Response

import kotlin.coroutines.CoroutineContext

/**
 * A [Frame] holds the data of a single block, together with its layouts, styles and margins,
 * and gives access to the injected dependencies needed to render it.
 */
abstract class Frame<out P : FrameParams>constructor(
    val context: Context,
    params: P,
) : CoroutineScope {

    /**
     * Must be initialised before the init block, which injects into it and then reads httpClient
     * from it.
     */
    private val injected = FrameInjected()

    /**
     * With a SupervisorJob, one failing child coroutine doesn't cancel its siblings. close()
     * cancels only the children, so the scope still accepts new launches afterwards.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Actual FrameParams instance passed with this Frame. It can be useful for accessing any of the
     * parameters need for specific Frame instance implementations.
     */
    val params: P

    /**
     * Supervisor Job is used in order to prevent the failure of one subchild fails causing a general cancel event
     * to all the rest.
     */
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    /**
     * coroutineContext reads this on every access, so an override takes effect for every launch.
     */
    protected open val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    protected open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Composite Disposable is a RX concept used to handled RX subscriptions.
     *
     * For cancelling coroutines, CoroutineScope instances handle it.
     */
    val disposable = CompositeDisposable()

    /**
     * <p>
     * The [SKAppConfig] application configuration class
     * that might need to be used for implementation.
     * </p>
     */
    val appConfig: SKAppConfig get() = injected.appConfig

    /**
     * Frame ID as given by the params.
     */
    val id: String? = params.id

    val router: Router get() = injected.router
    val imageLoader: ImageLoader get() = injected.imageLoader
    val eventBus: EventBus get() = injected.eventBus

    /**
     * The app repository, cast to a [Repository] of [App]s.
     */
    val appRepository: Repository<App<*>> get() = injected.appRepository as Repository<App<*>>

    val runtimeStateManager: RuntimeFrameStateManager get() = injected.stateManager

    val intentHelper: IntentHelper get() = injected.intentHelper

    /**
     * <p>The [SchedulersProvider] giving access to providing of Schedulers.</p>
     */
    val schedulersProvider: SchedulersProvider get() = injected.schedulersProvider

    /**
     * <p>The [ImageUriTransformer] for image URL transformation operations.</p>
     */
    val imageUriTransformer: ImageUriTransformer get() = injected.imageUriTransformer

    protected val httpClient: OkHttpClient

    /**
     * This [FrameLayout] contains default sizing and positioning data for this Frame, built from
     * its params. It is used for both [portraitLayout] and [landscapeLayout] until other layouts
     * are set.
     *
     * @see portraitLayout
     * @see landscapeLayout
     */
    val defaultLayout: FrameLayout
    val margin: Margin

    /**
     * Margins of this Frame.
     */
    var topMargin: Int

    var rightMargin: Int

    var bottomMargin: Int

    var leftMargin: Int

    /**
     * [FrameLayout] used when the device is in portrait mode.
     */
    var portraitLayout: FrameLayout

    /**
     * [FrameLayout] used when the device is in landscape mode.
     */
    var landscapeLayout: FrameLayout

    open var containerInfo: ContainerInfo? = null

    /**
     * Cached height of the frame at the last measurement pass.
     */
    var cachedHeight = 0

    /**
     * Width which [cachedHeight] is based on.
     */
    var widthOfCachedHeight = 0

    /**
     * The container that holds this Frame, used by [requestLayout].
     */
    open var container: Container? = null

    /**
     * <p>The [Map] of [Action]s indexed by their ID.</p>.
     */
    open var actions: Map<String, Action> = emptyMap()

    /**
     * <p>The [Map] of [FrameTextStyle]s indexed by their ID.</p>.
     */
    open var textStyles: Map<String, FrameTextStyle> = emptyMap()

    /**
     * <p>The [Map] of [ColorStyle]s indexed by their ID.</p>.
     */
    open var colorStyles: Map<String, ColorStyle> = emptyMap()

    /**
     * <p>The [Map] of [GradientStyle]s indexed by their ID.</p>.
     */
    open var gradientStyles: Map<String, GradientStyle> = emptyMap()

    /**
     * <p>The [List] of all [BarStyle]s.</p>.
     */
    open var barStyles: List<BarStyle> = emptyList()

    init {
        this.params = params

        // Default layout as a FrameLayout with no variations by orientation and for any width
        defaultLayout = FrameLayout().apply {
            // Only the layout gets the fallback ID; the Frame's own id property stays null when
            // params carry none.
            id = params.id ?: DEFAULT_ID
            // Defaulting to intrinsic height (WRAP_CONTENT).
            height = params.height ?: Height.intrinsic()
            columnStart = params.columnStart
            // A column span of 0 counts as unset and becomes 1.
            columnSpan = if (params.columnSpan == 0) DEFAULT_COLUMN_SPAN else params.columnSpan
            isIgnoresContainerMargin = params.ignoreContainerMargin
            isIgnoreContainerGutter = params.ignoreContainerGutter
            isTuckingEnabled = true
        }

        // Default values for margins.
        margin = params.margin ?: Margin()

        // Params margins are in dp and are stored here in pixels.
        topMargin = ContextExtension.dpToPx(context, margin.top)
        bottomMargin = ContextExtension.dpToPx(context, margin.bottom)
        leftMargin = ContextExtension.dpToPx(context, margin.left)
        rightMargin = ContextExtension.dpToPx(context, margin.right)

        // Defines both portrait and landscape layouts to use the default/empty layout
        portraitLayout = defaultLayout
        // Both orientations share the same instance until setLayouts replaces one, so changing one
        // also changes the other.
        landscapeLayout = defaultLayout

        // Injects the dependencies this Frame relies on.
        (context.applicationContext as HasScreenKitComponent).getScreenKitComponent()
            .inject(injected)

        // Has to run after the injection above; before it, injected holds no client.
        httpClient = injected.httpClient
    }

    private fun setLayouts(portraitLayout: FrameLayout, landscapeLayout: FrameLayout) {
        this.portraitLayout = portraitLayout
        this.landscapeLayout = landscapeLayout
    }

    /**
     * Picks the portrait and landscape layouts referenced by the params' layout IDs from
     * [frameLayouts], keeping the current ones when they are missing.
     */
    open fun setLayouts(frameLayouts: Map<String, FrameLayout>) {
        // A missing layout ID or an ID absent from the map keeps the current layout for that
        // orientation.
        frameLayouts[params.portraitLayoutID]?.let { portraitLayout = it }
        frameLayouts[params.landscapeLayoutID]?.let { landscapeLayout = it }
    }

    /**
     * Set a style for this Frame.
     *
     * Applies the [FrameStyle] referenced by the params' style ID: background color, background
     * color ID, background gradient ID and margins for the current orientation. Without a style,
     * the margins are reset to a default [Margin].
     */
    open fun setStyle(frameStyles: Map<String, FrameStyle>) {
        // Without a matching style, the three background fields below are set to null, and any
        // earlier values are lost.
        val frameStyle = frameStyles[params.styleID]

        // Frame back ground color.
        params.backgroundColor = frameStyle?.getBackgroundColor(ContextExtension.getOrientation(context))
        params.backgroundColorID = frameStyle?.getBackgroundColorID(ContextExtension.getOrientation(context))
        params.backgroundGradientID = frameStyle?.getBackgroundGradientID(ContextExtension.getOrientation(context))

        // Frame margins.
        val margin =
            frameStyle?.getMargins(ContextExtension.getOrientation(context)) ?: Margin()
        // These values are assigned as they come, with no dp conversion. Without a style they
        // become the Margin() defaults, which replace the params margins set in init.
        topMargin = margin.top
        rightMargin = margin.right
        bottomMargin = margin.bottom
        leftMargin = margin.left
    }

    /**
     * Applies the text styles of this Frame to its texts.
     */
    abstract fun setFrameTextStyle()

    /**
     * Sets Text style into the target [Text]
     * using the parameter map [FrameTextStyle] to search reference keys into.
     */
    protected open fun applyTextStylesToText(text: Text?, styles: Map<String, FrameTextStyle>) {
        text?.setFrameTextStyleFromMap(styles)
    }

    /**
     * Sets Text style into this [Text], as [applyTextStylesToText] does.
     */
    @JvmName("applyTextStylesToReceiverText")
    protected fun Text?.applyTextStylesToText(styles: Map<String, FrameTextStyle>) =
        applyTextStylesToText(this, styles)

    /**
     * <p>
     * Signals that this [Frame] is about to be gone.
     * </p>
     */
    fun close() {
        // clear() disposes the current subscriptions but lets new ones be added later. dispose()
        // would reject them.
        disposable.clear()
        coroutineContext.cancelChildren()
    }

    /**
     * Requests the cached and the network response of [url].
     */
    protected open fun fetchUrl(url: String): Observable<Response> {
        // Both requests come from one generated request pair, and they are subscribed on the
        // high-priority scheduler.
        val result: Result = GenerateCachedAndNetworkRequest.INSTANCE.call(httpClient, url)
        return CallStartWithCached().callOkHttp(result.network, result.cached)
            .subscribeOn(injected.schedulersProvider.highPriorityScheduler())
    }

    /**
     * Like [fetchUrl], with each response body read as a [String] and delivered on the main thread.
     */
    protected open fun fetchUrlAsString(url: String): Observable<StringResponse> {
        // observeOn with delayError set to true lets items already emitted, such as a cached
        // response, reach the main thread before a later error.
        return fetchUrl(url)
            .map { response: Response ->
                try {
                    // A missing body and a read failure both end the stream through onError; an
                    // IOException arrives wrapped in a RuntimeException.
                    val body = response.body
                        ?: throw IllegalStateException("Null body received")
                    // string() reads and closes the body, so the kept Response cannot supply it
                    // again.
                    return@map StringResponse(response, body.string())
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
            .observeOn(AndroidSchedulers.mainThread(), true)
    }

    /**
     * <p>
     * Given the [Frame] width bounds, can
     * provide a calculated height to be reused on relayouts for efficiency.
     * Returns WRAP_CONTENT when no height is cached for that width.
     * </p>
     *
     * @param width the [Frame]'s desired width
     */
    fun getHeightForWidth(width: Int): Int {
        // Only an exact width match counts. After setCachedHeight(300, 1080), width 1080 returns
        // 300, and width 720 returns WRAP_CONTENT (-2). Before any caching, width 0 returns 0.
        return if (widthOfCachedHeight == width) cachedHeight else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * <p>
     * Whether this [Frame] is being displayed on a tablet.
     * </p>
     */
    fun isOnTabletDevice(): Boolean {
        return DeviceUtils.DeviceType.DEVICE_TYPE_TABLET == DeviceUtils.getDeviceType(context)
    }

    /**
     * <p>
     * Whether this [Frame] is being displayed in portrait orientation.
     * </p>
     */
    fun isInPortraitMode(): Boolean {
        return ContextExtension.isInPortraitOrientation(context)
    }

    /**
     * <p>
     * Log an event to analytics.
     * </p>
     */
    open fun logEvent(frameEvent: FrameEvent) {
        // Sends a copy that carries this Frame's containerInfo, replacing whatever container info
        // the given event had.
        eventBus.send(
            FrameEvent(
                frameEvent.event,
                frameEvent.category,
                frameEvent.action,
                frameEvent.label,
                frameEvent.value,
                containerInfo
            )
        )
    }

    /**
     * Asks the container holding this Frame, if any, to lay out again.
     */
    fun requestLayout() {
        container?.requestLayout()
    }

    /**
     * <p>
     * Resolve the provided [String] `uri` to a [Uri] based on any [ImageUriTransformer]
     * provided by the host application.
     * </p>
     *
     * @param uri    a [String] format of the [Uri] to resolve/transform
     * @param width  the desired width of the image.
     * @param height the desired height of the image.
     * @return the new [Uri] resolved using any transform logic provided by the host application.
     */
    fun resolveImageUri(uri: String, width: Int, height: Int): Uri? {
        return imageUriTransformer.transform(uri, width, height)
    }

    fun getLayoutByOrientation(orientation: Int): FrameLayout {
        // Any value other than ORIENTATION_PORTRAIT, including undefined, selects the landscape
        // layout.
        return if (orientation == Configuration.ORIENTATION_PORTRAIT) portraitLayout else landscapeLayout
    }

    /**
     * The type of view this Frame renders.
     */
    abstract val viewType: String

    /**
     * <p>
     * Resolve the provided [Image] into a `Uri` ready for consumption.
     * </p>
     *
     * @param image  the [Image] to be processed
     * @param width  the desired width of the image.
     * @param height the desired height of the image.
     * @return the resolved [Uri].
     *
     * @see resolveImageUri
     */
    fun resolveImageUri(image: Image, width: Int, height: Int): Uri? {
        return resolveImageUri(image.url, width, height)
    }

    /**
     * Caches a measured height together with the width it is based on.
     *
     * @param cachedHeight        the new measured height value.
     * @param widthOfCachedHeight the current width which the new height is based on.
     *
     * @see getHeightForWidth
     */
    fun setCachedHeight(cachedHeight: Int, widthOfCachedHeight: Int) {
        this.cachedHeight = cachedHeight
        this.widthOfCachedHeight = widthOfCachedHeight
    }

    open class StringResponse(val response: Response, val body: String)

    companion object {
        private const val DEFAULT_COLUMN_SPAN = 1
        const val DEFAULT_ID = "no-id"
    }

}
