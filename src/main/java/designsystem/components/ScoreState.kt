package designsystem.components

import app.model.ScoreCardUiModel

/**
 * A sealed class representing different UI states of Score fetching.
 */
sealed class ScoreState {

    /**
     * Data class representing State with list of [ScoreUiModel] upon successful data fetch.
     */
    data class Success(val scoreUiModels: List<ScoreCardUiModel>) : ScoreState()

    /**
     * A static class representing loading state for score while data is being fetched.
     */
    object LoadingState : ScoreState()

    /**
     * Data class representing error state.
     * @param errorMessage the message describing the error
     */
    data class Error(val errorMessage: String) : ScoreState()

    /**
     * Compile-time constant, so it is inlined wherever it is read and belongs to the class, not to
     * any state instance.
     */
    companion object {
        const val INITIAL_VALUE = 0
    }
}
