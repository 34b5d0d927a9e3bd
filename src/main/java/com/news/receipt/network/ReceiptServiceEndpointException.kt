package com.news.receipt.network

/** A receipt server call that got no usable answer. */
class ReceiptServiceEndpointException(message: String) : Exception(message)
