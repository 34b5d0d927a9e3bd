/*
 * Pairs one config parameter name with its value, which can be of any type.
 */
package abtesting.variants

data class TestVariantDataModel(
    val key: String,
    val value: Any
)
