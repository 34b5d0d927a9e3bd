package com.news.screens.models.base

import java.io.Serializable

/**
 * Vendor-specific settings carried by theater and screen metadata. An app hands its own subclass
 * to ScreenKitApplication.vendorExtensionsType(), and every VendorExtensions value of the JSON is
 * read as that class.
 */
open class VendorExtensions : Serializable
