package valsara

/** The edge of a [GradientMaskedImage] that fades out. */
enum class AdFactory { Bottom, Left }
