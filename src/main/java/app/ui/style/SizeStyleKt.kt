package app.ui.style

/**
 * Merges each size and state slot of this style with the same slot of default and currentStyle.
 * Every slot of this must be a MergeableStyle; a null or other value fails the cast and throws.
 */
fun SizeStyle.resolve(default: SizeStyle, currentStyle: SizeStyle) = SizeStyle(
    small = StateStyle(
        enabled = (this.small.enabled as MergeableStyle).merge(
            default.small.enabled,
            currentStyle.small.enabled
        ),
        disabled = (this.small.disabled as MergeableStyle).merge(
            default.small.disabled,
            currentStyle.small.disabled
        )
    ),
    medium = StateStyle(
        enabled = (this.medium.enabled as MergeableStyle).merge(
            default.medium.enabled,
            currentStyle.medium.enabled
        ),
        disabled = (this.medium.disabled as MergeableStyle).merge(
            default.medium.disabled,
            currentStyle.medium.disabled
        )
    ),
    large = StateStyle(
        enabled = (this.large.enabled as MergeableStyle).merge(
            default.large.enabled,
            currentStyle.large.enabled
        ),
        disabled = (this.large.disabled as MergeableStyle).merge(
            default.large.disabled,
            currentStyle.large.disabled
        )
    )
)
