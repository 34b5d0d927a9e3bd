package com.sylavel.videos.util

import java.net.URL

fun resolveCreditedSource(creditedSource: String, originalSource: String?): String {
  // A null or malformed URL throws here and leaves the host empty, so the credited domain is
  // returned.
  val originalSourceHeadDomain = try {
    URL(originalSource).host.toString().replace("www.", "")
  } catch (e: Exception) {
    e.printStackTrace()
    ""
  }

  return when {
    originalSourceHeadDomain.isEmpty() -> BodyHeaderBlock.sourceDomain(creditedSource)
    originalSourceHeadDomain != BodyHeaderBlock.sourceDomain(creditedSource) -> BodyHeaderBlock.sourceDomain(creditedSource)
    else -> ""
  }
}
