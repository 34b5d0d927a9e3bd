/*
 * DSL helper that runs the init block on a fresh InfogramBlock.Builder and returns what build()
 * produces.
 */
package app.config

fun buildConfig(init: InfogramBlock.Builder.() -> Unit): InfogramBlock {
    val builder = InfogramBlock.Builder()
    builder.init()
    return builder.build()
}
