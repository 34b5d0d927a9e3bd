package app.menu.navigation

import androidx.navigation.NavController
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.sylavel.heraldsun.R

/**
 * Shows the Medallia feedback form of the DTTV hub (its feedback banner), tagged with the page it
 * was asked from.
 */
fun NavController.showMedalliaForm() {
    MedalliaDigital.setCustomParameter("pageName", "DTTV")
    MedalliaDigital.showForm(context.getString(R.string.medallia_feedback_form_id))
}
