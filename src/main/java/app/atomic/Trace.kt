/*
 * Event sink whose log ignores events unless overridden; NoOp is the shared do-nothing instance.
 */
package app.atomic

abstract class Trace {
    open fun log(event: Any) {}

    object NoOp : Trace()
}
