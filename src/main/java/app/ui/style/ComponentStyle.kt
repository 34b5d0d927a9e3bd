/*
 * Scopes component styles for a subtree of Compose content, layering each scope on the one that
 * encloses it. ComponentStyle captures the style functions the enclosing scope provides, then
 * provides new functions that call the caller's style and merge it with the component's default
 * and the captured parent result. Feature styles travel separately in a private map keyed by
 * class. Overrides from StyleOverrideBuilder are combined with the enclosing scope's entry through
 * mergeFeatureStyle. That merge requires the style's companion to be a StyleFactory and the style
 * itself to be a StyleMerger.
 */
package app.ui.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.button.style.ButtonStyle
import app.button.style.LocalButtonStyle
import buttongroup.ButtonGroupStyle
import buttongroup.LocalButtonGroupStyles
import app.card.flag.FlagStyle
import app.card.flag.LocalFlagStyle
import app.card.footer.FooterCardStyle
import app.card.footer.LocalFooterCardStyle
import app.card.hero.HeroCardStyle
import app.card.hero.LocalHeroCardStyle
import app.ui.icon.IconStyle
import app.ui.icon.LocalIconStyle
import app.button.IconButtonStyle
import app.button.LocalIconButtonStyle
import imagestyle.ImageStyle
import imagestyle.LocalImageStyle
import ui.metaitem.LocalMetaItemStyle
import ui.metaitem.MetaItemStyle
import pagination.LocalPaginationStyle
import pagination.PaginationStyle
import app.card.separator.LocalSeparatorStyle
import app.card.separator.SeparatorStyle
import app.text.LocalTextStyle
import app.text.TextStyle
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObjectInstance

/**
 * Feature styles of the current scope, keyed by their style class.
 */
private val defaultStyleMap = staticCompositionLocalOf<Map<KClass<*>, Any>> { emptyMap() }

/**
 * Provides the component styles to [content]. Each given style is merged with its companion's
 * style and the style of the enclosing scope; [overrideFeatureStyles] replaces or merges
 * feature styles by their class.
 */
@Composable
fun ComponentStyle(
    flagStyle: @Composable () -> FlagStyle = { FlagStyle.default() },
    iconStyle: @Composable () -> IconStyle = { IconStyle.default() },
    metaItemStyle: @Composable () -> MetaItemStyle = { MetaItemStyle.default() },
    separatorStyle: @Composable () -> SeparatorStyle = { SeparatorStyle.default() },
    iconButtonStyle: @Composable () -> IconButtonStyle = { IconButtonStyle.default() },
    footerCardStyle: @Composable () -> FooterCardStyle = { FooterCardStyle.default() },
    heroCardStyle: @Composable () -> HeroCardStyle = { HeroCardStyle.default() },
    paginationStyle: @Composable () -> PaginationStyle = { PaginationStyle.default() },
    buttonGroupStyle: @Composable () -> ButtonGroupStyle = { ButtonGroupStyle.default() },
    buttonStyle: @Composable () -> ButtonStyle = { ButtonStyle.default() },
    textStyle: @Composable () -> TextStyle = { TextStyle.default() },
    imageStyle: @Composable () -> ImageStyle = { ImageStyle.default() },
    overrideFeatureStyles: (StyleOverrideBuilder.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Each local holds a style-producing function. The enclosing scope's function is captured here
    // so that the function provided below can call it instead of the one it replaces.
    val parentFlagStyle = LocalFlagStyle.current
    val parentIconStyle = LocalIconStyle.current
    val parentMetaItemStyle = LocalMetaItemStyle.current
    val parentSeparatorStyle = LocalSeparatorStyle.current
    val parentIconButtonStyle = LocalIconButtonStyle.current
    val parentFooterCardStyle = LocalFooterCardStyle.current
    val parentHeroCardStyle = LocalHeroCardStyle.current
    val parentPaginationStyle = LocalPaginationStyle.current
    val parentButtonGroupStyle = LocalButtonGroupStyles.current
    val parentButtonStyle = LocalButtonStyle.current
    val parentTextStyle = LocalTextStyle.current
    // The image style is held one level deeper, in LocalImageStyle.imageStyleState, rather than
    // directly in a local.
    val parentImageStyle = LocalImageStyle.imageStyleState.current

    // The enclosing ComponentStyle's feature map, or an empty map when there is no enclosing
    // scope.
    val defaultProvider = defaultStyleMap.current

    // A mutable copy is used so the enclosing scope's map is left untouched. Keys that are not
    // overridden are inherited unchanged.
    val resolvedFeatureStyleMap = defaultProvider.toMutableMap()

    overrideFeatureStyles?.let { builderLambda ->
        val builder = StyleOverrideBuilder().apply(builderLambda)
        // Override lambdas run right here during composition, unlike the component styles below,
        // which are evaluated only when a consumer calls the provided function.
        builder.styles.forEach { (key, styleLambda) ->
            val consumerStyle = styleLambda()
            // This is null when no enclosing scope set this key; the consumer style is then stored
            // as is.
            val defaultStyle = defaultProvider[key]

            resolvedFeatureStyleMap[key] =
                mergeFeatureStyle(defaultStyle, consumerStyle)
        }
    }

    // Every provided function recomputes its merge on each call. Calling the parent function
    // chains through all enclosing scopes up to the root.
    CompositionLocalProvider(
        LocalFlagStyle provides {
            // With three nested scopes, the innermost function calls the middle one's, which calls
            // the root's, so the root's style reaches the innermost merge as its parent.
            flagStyle().merge(FlagStyle.default(), parentFlagStyle())
        },
        LocalIconStyle provides {
            iconStyle().merge(IconStyle.default(), parentIconStyle())
        },
        LocalSeparatorStyle provides {
            separatorStyle().merge(SeparatorStyle.default(), parentSeparatorStyle())
        },
        LocalMetaItemStyle provides {
            metaItemStyle().merge(MetaItemStyle.default(), parentMetaItemStyle())
        },
        LocalIconButtonStyle provides {
            iconButtonStyle().merge(IconButtonStyle.default(), parentIconButtonStyle())
        },
        LocalFooterCardStyle provides {
            footerCardStyle().merge(FooterCardStyle.default(), parentFooterCardStyle())
        },
        LocalHeroCardStyle provides {
            heroCardStyle().merge(HeroCardStyle.default(), parentHeroCardStyle())
        },
        LocalPaginationStyle provides {
            paginationStyle().merge(PaginationStyle.default(), parentPaginationStyle())
        },
        LocalButtonGroupStyles provides {
            buttonGroupStyle().merge(ButtonGroupStyle.default(), parentButtonGroupStyle())
        },
        LocalButtonStyle provides {
            buttonStyle().merge(ButtonStyle.default(), parentButtonStyle())
        },
        LocalTextStyle provides {
            textStyle().merge(TextStyle.default(), parentTextStyle())
        },
        LocalImageStyle.imageStyleState provides {
            imageStyle().merge(ImageStyle.default(), parentImageStyle())
        },
        defaultStyleMap provides resolvedFeatureStyleMap,
    ) {
        // Content sees both the rebound component locals and the resolved feature map.
        content()
    }
}

/**
 * Merges [consumerStyle] with [defaultStyle] when both are of the same class;
 * otherwise [consumerStyle] is used as is.
 */
@Composable
private fun mergeFeatureStyle(defaultStyle: Any?, consumerStyle: Any): Any {
    // The classes are compared exactly, so a subclass of the stored style's class counts as
    // different and replaces the stored style instead of merging with it.
    if (defaultStyle == null || defaultStyle::class != consumerStyle::class) {
        return consumerStyle
    }

    val kClass = consumerStyle::class

    val companionInstance = kClass.companionObjectInstance

    // A style of matching class without a StyleFactory companion fails during composition rather
    // than being silently replaced.
    if (companionInstance !is StyleFactory<*>) {
        throw IllegalArgumentException(
            "Feature style ${kClass.simpleName} must have a companion object implementing " +
                "StyleFactory."
        )
    }

    // The cast covers only StyleMerger itself, because the type argument is erased.
    @Suppress("UNCHECKED_CAST")
    val resolvedConsumerStyle = consumerStyle as StyleMerger<Any>

    // The companion's default gives the base values for the merge, the same role that
    // Xxx.default() plays for the component styles.
    @Suppress("UNCHECKED_CAST")
    val parentStyle =
        (companionInstance as StyleFactory<Any>).default()

    // The argument order is companion default first, then the enclosing scope's style. This
    // matches the merge(default, parent) calls made for the component styles.
    return resolvedConsumerStyle.merge(parentStyle, defaultStyle)
}
