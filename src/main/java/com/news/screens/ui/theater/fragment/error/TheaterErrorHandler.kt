package ui.theater.fragment.error

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

interface TheaterErrorHandler {
    fun show(fragment: Fragment, message: String)
}
