/*
 * Outcome type: success carrying any value, idle, or a coded error.
 */
package app.recipe.mapper

sealed class Result2 {
    data class Success(val value: Any?) : Result2()
    object Idle : Result2()
    data class GenericError(
        val code: Int?,
        val error: String?
    ) : Result2()
}
