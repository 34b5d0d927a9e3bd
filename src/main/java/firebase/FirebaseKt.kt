/*
 * Returns the default FirebaseApp through the Firebase entry object.
 */
package firebase

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

fun Firebase.getFirebaseApp(): FirebaseApp {
    return FirebaseApp.getInstance()
}
