/*
 * Provides a run method that does nothing and returns at once.
 */
package app.home

class ChildNoopCoroutine() {
    fun run() { }
}
