/*
 * Describes one facet a user follows: its type, source domain, display order, device and an
 * optional layout string. setLayoutId builds that layout string from card states. equals and
 * hashCode cover every constructor field, while toString prints a shorter form.
 */
package com.news.c3po

data class UserFacetInput(
    val facetId: String,
    val type: FacetType,
    val name: String,
    val followedFromDomain: String,
    val order: Int,
    var layoutId: String? = null,
    val device: String = DEVICE_TYPE_MOBILE,
    val followedFacetUrl: String? = null
) {

    // Encodes the card states as "key:value" pairs separated by '|'
    fun setLayoutId(map: Map<String, Boolean>) {
        val builder = StringBuilder()
        for (cardState in map) builder.append("${cardState.key}:${cardState.value}|")
        // Removes the trailing '|'. Pairs follow the map's iteration order, so {a=true, b=false}
        // gives "a:true|b:false". An empty map sets layoutId to "", not null.
        if (builder.isNotEmpty()) builder.deleteCharAt(builder.length - 1)
        layoutId = builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFacetInput) return false
        if (facetId != other.facetId) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (followedFromDomain != other.followedFromDomain) return false
        if (order != other.order) return false
        if (layoutId != other.layoutId) return false
        if (device != other.device) return false
        if (followedFacetUrl != other.followedFacetUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = facetId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + followedFromDomain.hashCode()
        // order is already an Int, so it is added without hashCode().
        result = 31 * result + order
        // A null layoutId adds 0, matching equals. Because layoutId is a var, setLayoutId changes
        // the hash, so a stored instance must not be mutated while it sits in a hash-based set.
        result = 31 * result + (layoutId?.hashCode() ?: 0)
        result = 31 * result + device.hashCode()
        result = 31 * result + (followedFacetUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilder()
        .append("{facetId: \"").append(facetId)
        .append("\", type: ").append(type)
        .append(", name: \"").append(name)
        .append("\", followedFromDomain: \"").append(followedFromDomain)
        .append("\", order: ").append(order)
        .append(if (layoutId != null) ", layoutId: \"$layoutId\"}" else "}")
        .toString()

    companion object {
        const val DEVICE_TYPE_MOBILE = "mobile"
        const val DEVICE_TYPE_DESKTOP = "desktop"
    }
}
