/*
 * Builds storage keys in the form domain, separator, type, "-", then the SHA-256 hex digest of the
 * item key. The result has spaces turned into underscores and is lowercased. getDomainFromKey
 * reads back the part before the separator.
 */
package com.news.screens.repository.persistence.domain

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

open class DomainKeyProviderImpl: DomainKeyProvider {
  open val DOMAIN_SEPARATOR = "-_-_-_"
  open val SHA_ALGORITHM = "SHA-256"

  override fun getDomainFromKey(key: String): String {
     // Returns the normalised domain, trimmed, with underscores for spaces and lowercased, not the
     // original. An empty key gives "".
     return key.split(DOMAIN_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().firstOrNull().orEmpty()
  }

  override fun getHashedKey(key: String): String {
    try {
      val digest = MessageDigest.getInstance(SHA_ALGORITHM)
      digest.update(key.toByteArray(Charset.defaultCharset()))

      val messageDigest = digest.digest()

      val hexString = StringBuilder()
      for (aMessageDigest in messageDigest) {
        // Masking with 0xFF keeps the byte at 0..255, so byte -1 gives "ff" and not "ffffffff".
        // Single digits get a leading zero, so 32 bytes give 64 characters.
        val h = Integer.toHexString(0xFF and aMessageDigest.toInt())
        if (h.length == 1) {
          hexString.append('0')
        }
        hexString.append(h)
      }
      return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
      // If the algorithm is unavailable, the raw key is used. The replacements in makeCacheKey
      // only change that raw form, because hex output has no '=', '+' or '/'.
      return key
    }
  }

  override fun makeCacheKey(domain: String, type: String, key: String): String {
    val hashedKey = getHashedKey(key).trim().replace("=", "_").replace("+", "_")
        .replace("/", "_")
    return (domain.trim() + DOMAIN_SEPARATOR + type.trim() + "-" + hashedKey)
        .replace(" ", "_")
        .lowercase(Locale.getDefault())
  }
}
