package com.news.receipt

/** The log tag of the receipt package. */
const val TAG = "Receipt"
