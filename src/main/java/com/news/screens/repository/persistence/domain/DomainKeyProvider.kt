package repository.persistence.domain

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

interface DomainKeyProvider {
    fun getDomainFromKey(key: String): String

    fun getHashedKey(key: String): String

    fun makeCacheKey(domain: String, type: String, key: String): String
}
