package firebase

import com.google.firebase.FirebaseApp

/**
 * Ignores its receiver; throws if the default app isn't initialized.
 */
fun SnackbarAction.getFirebaseApp(): FirebaseApp {
    return FirebaseApp.getInstance()
}
