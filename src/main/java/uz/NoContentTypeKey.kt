/*
 * Content-type lookup that yields null for every item it receives.
 */
package uz

class NoContentTypeKey : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = null
}
