package app.recipe.coral

import app.recipe.mapper.Result2
import kotlinx.coroutines.flow.Flow

/**
 * The reader's Coral (commenting) token for the recipe reviews. Each collection asks once: a
 * Result2.Success carries a com.sylavel.torvitec.coral.model.CoralTokenResponse, a failure a
 * GenericError, no network Idle.
 */
interface CoralRepository {
    fun coralTokenResponses(): Flow<Result2>
}
