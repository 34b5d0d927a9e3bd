/*
 * A logging facade. The companion object forest is itself a LogTree, and each of its methods
 * passes the call on to every tree in activeTrees, in array order. LogTree sets out the levels:
 * verbose and debug each take a message, a throwable, or both; info and warn take only a message;
 * error takes a message with or without a throwable. Each tree also holds a per-thread tag. tag()
 * stores the tag on the active trees for the calling thread and returns forest, so a log call can
 * follow it directly.
 */
package app.logging2

abstract class Logger2 {

    companion object forest : LogTree() {

        @JvmStatic
        override fun verbose(message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.verbose(message, *args)
            }
        }

        override fun verbose(t: Throwable?) {
            for (tree in activeTrees) {
                tree.verbose(t)
            }
        }

        override fun verbose(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.verbose(t, message, *args)
            }
        }

        @JvmStatic
        override fun debug(message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.debug(message, *args)
            }
        }

        override fun debug(t: Throwable?) {
            for (tree in activeTrees) {
                tree.debug(t)
            }
        }

        override fun debug(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.debug(t, message, *args);

            }
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.info(message, *args);
            }
        }

        override fun warn(message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.warn(message, *args);
            }
        }

        @JvmStatic
        override fun error(message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.error(message, *args)
            }
        }

        override fun error(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in activeTrees) {
                tree.error(t, message, *args)
            }
        }

        /**
         * Only the trees active right now receive the tag, and only for the calling thread. Trees
         * added later do not get it.
         */
        @JvmStatic
        fun tag(tag: String): LogTree {
            for (tree in activeTrees) {
                tree.tagLocal.set(tag)
            }
            return this
        }

        /**
         * Only activeTrees is read by the logging methods. This list is never read in the code
         * shown.
         */
        private val trees = ArrayList<LogTree>()

        /**
         * The field is volatile, so every thread sees the newest array reference. Each loop reads
         * the field once and iterates that one array.
         */
        @Volatile
        private var activeTrees: Array<LogTree> = emptyArray<LogTree>()
    }

    abstract class LogTree {

        /**
         * Each thread sees its own value. A thread that never called tag() reads null.
         */
        val tagLocal: ThreadLocal<String> = ThreadLocal<String>()
        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun verbose(t: Throwable?)

        abstract fun verbose(t: Throwable?, message: String?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun debug(t: Throwable?)

        abstract fun debug(t: Throwable?, message: String?, vararg args: Any?)

        abstract fun info(message: String?, vararg args: Any?)

        abstract fun warn(message: String?, vararg args: Any?)

        abstract fun error(message: String?, vararg args: Any?)

        abstract fun error(t: Throwable?, message: String?, vararg args: Any?)
    }
}
