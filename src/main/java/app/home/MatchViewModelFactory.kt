/*
 * Builds a FixtureViewModel from the match id, sport and key it was given; modelClass is never
 * consulted, so the cast is unchecked.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MatchViewModelFactory(
    private val matchId: String,
    private val sports: String,
    private val apiKey: String
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FixtureViewModel(matchId, sports, apiKey) as T

}
