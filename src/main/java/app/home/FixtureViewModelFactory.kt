/*
 * Builds a FixtureViewModel2 from the fixture id, sports value and API key that the factory holds.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FixtureViewModelFactory(private val fixtureId: String, private val sports: String, private val apiKey: String) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FixtureViewModel2(fixtureId, sports, apiKey) as T
    }
}
