package app.ui.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.button.style.ButtonStyle
import button.LocalButtonStyle
import buttongroup.ButtonGroupStyle
import buttongroup.LocalButtonGroupStyles
import app.card.flag.FlagStyle
import app.card.flag.LocalFlagStyle
import app.card.footer.FooterCardStyle
import footer.LocalFooterCardStyle
import app.card.hero.HeroCardStyle
import hero.LocalHeroCardStyle
import app.ui.icon.IconStyle
import app.ui.icon.LocalIconStyle
import app.button.IconButtonStyle
import iconbutton.LocalIconButtonStyle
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
    flagStyle: @Composable () -> FlagStyle = { FlagStyle.resolve() },
    iconStyle: @Composable () -> IconStyle = { IconStyle.resolve() },
    metaItemStyle: @Composable () -> MetaItemStyle = { MetaItemStyle.resolve() },
    separatorStyle: @Composable () -> SeparatorStyle = { SeparatorStyle.resolve() },
    iconButtonStyle: @Composable () -> IconButtonStyle = { IconButtonStyle.resolve() },
    footerCardStyle: @Composable () -> FooterCardStyle = { FooterCardStyle.resolve() },
    heroCardStyle: @Composable () -> HeroCardStyle = { HeroCardStyle.resolve() },
    paginationStyle: @Composable () -> PaginationStyle = { PaginationStyle.DEFAULT },
    buttonGroupStyle: @Composable () -> ButtonGroupStyle = { ButtonGroupStyle.resolve() },
    buttonStyle: @Composable () -> ButtonStyle = { ButtonStyle.resolve() },
    textStyle: @Composable () -> TextStyle = { TextStyle.resolve() },
    imageStyle: @Composable () -> ImageStyle = { ImageStyle.resolve() },
    overrideFeatureStyles: (StyleOverrideBuilder.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Parent styles are read before the provider below, because the provided lambdas run later and
    // would otherwise read their own local and call themselves without end.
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
    val parentImageStyle = LocalImageStyle.current

    // This is the enclosing scope's feature map, so nested calls build on their parent's
    // overrides.
    val defaultProvider = defaultStyleMap.current

    // Working on a copy keeps the parent map unchanged, and classes that are not overridden carry
    // over as they are.
    val resolvedFeatureStyleMap = defaultProvider.toMutableMap()

    overrideFeatureStyles?.let { builderLambda ->
        val builder = StyleOverrideBuilder().apply(builderLambda)
        builder.styles.forEach { (key, styleLambda) ->
            val consumerStyle = styleLambda()
            val defaultStyle = defaultProvider[key]

            // An override for a class replaces that entry, after being merged with the enclosing
            // scope's style of the same class.
            resolvedFeatureStyleMap[key] =
                mergeFeatureStyle(defaultStyle, consumerStyle)
        }
    }

    // Each local holds a lambda, so the merge runs only when a component calls it, not here.
    CompositionLocalProvider(
        LocalFlagStyle provides {
            flagStyle().merge(FlagStyle.resolve(), parentFlagStyle())
        },
        LocalIconStyle provides {
            iconStyle().merge(IconStyle.resolve(), parentIconStyle())
        },
        LocalSeparatorStyle provides {
            separatorStyle().merge(SeparatorStyle.resolve(), parentSeparatorStyle())
        },
        LocalMetaItemStyle provides {
            metaItemStyle().merge(MetaItemStyle.resolve(), parentMetaItemStyle())
        },
        LocalIconButtonStyle provides {
            iconButtonStyle().merge(IconButtonStyle.resolve(), parentIconButtonStyle())
        },
        LocalFooterCardStyle provides {
            footerCardStyle().merge(FooterCardStyle.resolve(), parentFooterCardStyle())
        },
        LocalHeroCardStyle provides {
            heroCardStyle().merge(HeroCardStyle.resolve(), parentHeroCardStyle())
        },
        LocalPaginationStyle provides {
            // Pagination merges over PaginationStyle.DEFAULT rather than a resolved style.
            paginationStyle().merge(PaginationStyle.DEFAULT, parentPaginationStyle())
        },
        LocalButtonGroupStyles provides {
            buttonGroupStyle().merge(ButtonGroupStyle.resolve(), parentButtonGroupStyle())
        },
        LocalButtonStyle provides {
            buttonStyle().merge(ButtonStyle.resolve(), parentButtonStyle())
        },
        LocalTextStyle provides {
            textStyle().merge(TextStyle.resolve(), parentTextStyle())
        },
        LocalImageStyle provides {
            imageStyle().merge(ImageStyle.resolve(), parentImageStyle())
        },
        defaultStyleMap provides resolvedFeatureStyleMap,
    ) {
        content()
    }
}

/**
 * Merges [consumerStyle] with [defaultStyle] when both are of the same class;
 * otherwise [consumerStyle] is used as is.
 */
@Composable
private fun mergeFeatureStyle(defaultStyle: Any?, consumerStyle: Any): Any {
    // With no enclosing style, or one of another class, the consumer style replaces it without
    // merging.
    if (defaultStyle == null || defaultStyle::class != consumerStyle::class) {
        return consumerStyle
    }

    val kClass = consumerStyle::class

    val companionInstance = kClass.companionObjectInstance

    // This check only runs when both styles share a class, so a missing companion fails only on
    // nested overrides.
    if (companionInstance !is StyleableComponent<*>) {
        throw IllegalArgumentException(
            "Feature style ${kClass.simpleName} must have a companion object implementing " +
                "StyleableComponent."
        )
    }

    // The runtime check covers only MergeableStyle itself, because the type argument is erased.
    @Suppress("UNCHECKED_CAST")
    val resolvedConsumerStyle = consumerStyle as MergeableStyle<Any>

    @Suppress("UNCHECKED_CAST")
    val parentStyle =
        (companionInstance as StyleableComponent<Any>).resolve()

    // The argument order matches the component styles above: the consumer style first, then the
    // companion's resolved style, then the enclosing scope's style.
    return resolvedConsumerStyle.merge(parentStyle, defaultStyle)
}
