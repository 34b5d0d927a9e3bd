package app.ui.style

/**
 * Merges each size and state slot of this style with the same slot of default and currentStyle.
 */
fun <T : StyleMerger<T>> SizeStyle<StateStyle<T>>.resolve(
    default: SizeStyle<StateStyle<T>>,
    currentStyle: SizeStyle<StateStyle<T>>,
) = SizeStyle(
    small = StateStyle(
        enabled = this.small.enabled.merge(
            default.small.enabled,
            currentStyle.small.enabled
        ),
        disabled = this.small.disabled.merge(
            default.small.disabled,
            currentStyle.small.disabled
        )
    ),
    medium = StateStyle(
        enabled = this.medium.enabled.merge(
            default.medium.enabled,
            currentStyle.medium.enabled
        ),
        disabled = this.medium.disabled.merge(
            default.medium.disabled,
            currentStyle.medium.disabled
        )
    ),
    large = StateStyle(
        enabled = this.large.enabled.merge(
            default.large.enabled,
            currentStyle.large.enabled
        ),
        disabled = this.large.disabled.merge(
            default.large.disabled,
            currentStyle.large.disabled
        )
    )
)
