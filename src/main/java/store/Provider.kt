/*
 * Offers a static factory that returns a new Provider on each call.
 */
package store

class Provider {
    companion object {
        @JvmStatic
        fun create(): Provider {
            return Provider()
        }
    }
}
