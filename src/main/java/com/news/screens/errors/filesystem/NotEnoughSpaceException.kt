package com.news.screens.errors.filesystem

import java.io.IOException

/**
 * The device has not enough free space to store a file.
 */
class NotEnoughSpaceException : IOException("not enough space")
