package com.sylavel.selritia.models.exceptions

/** A live blog request that failed: the HTTP status (1001 for no network) and its message. */
class SelriTiaException(val code: Int, message: String) : Exception(message)
