package com.news.screens.errors.network

import java.io.IOException

/**
 * A response that should carry a body came without one.
 */
class ResponseWithoutBodyException : IOException("response without body")
