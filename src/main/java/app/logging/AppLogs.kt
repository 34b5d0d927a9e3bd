/*
 * Hands out SLF4J loggers by name through a statically callable helper.
 */
package app.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AppLogs {
    @JvmStatic
    fun getLogger2(name: String): Logger {
        val logger = LoggerFactory.getLogger(name)
        return logger
    }
}
