package logging

import app.logging2.Logger2

/**
 * The short logging calls of the app's view models and helpers, handed on to Logger2's trees.
 */
object Logger {
    fun d(message: String?) = Logger2.forest.debug(message)

    fun log(message: String?) = Logger2.forest.debug(message)

    fun info(message: String?, vararg args: Any?) = Logger2.forest.info(message, *args)

    fun warn(t: Throwable?, message: String?) = Logger2.forest.warn("%s: %s", message, t)

    fun error(t: Throwable?, message: String?) = Logger2.forest.error(t, message)
}
