/*
 * Value type pairing a fragment name with its nesting level and root view hash code.
 */
package sdk.pendo.io.fragment

internal data class FragmentInfo(
    val fragmentName: String,
    val fragmentLevel: Int,
    val rootViewHashCode: Int
)
