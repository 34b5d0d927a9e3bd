/*
 * Exposes one FirebaseAnalytics instance for the process, created from the app context on first
 * access.
 */
package app.analytics2

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Any()

val Firebase.getFirebaseAnalytics: FirebaseAnalytics
    get() {
        // Double-checked locking: the volatile read skips the lock once the instance is set, and
        // the second check stops two threads both creating it.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return instance!!
    }
