package abtesting.variants

/** What the A/B-testing variants screen shows: the remote-config parameters, in the order loaded. */
data class VariantsState(
    val variants: List<TestVariantDataModel>
)
