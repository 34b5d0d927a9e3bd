package com.news.screens.network

/**
 * The certificate [pins] ("sha256/...") accepted for the hosts matching [pattern].
 */
class CertificatePin(val pattern: String, vararg val pins: String)
